package y1;

// A period by its id, as its holder keeps it.
public final class t_2 implements y_2 {
   public final Object a;

   public t_2(Object id) {
      this.a = id;
   }
}
