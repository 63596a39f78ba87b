package b1;

// A timeline: o() is its window count; a is the empty one.
public class O_2 {
   public static final O_2 a = new O_2(0);
   private final int windows;

   public O_2(int windows) {
      this.windows = windows;
   }

   public int o() {
      return this.windows;
   }
}
