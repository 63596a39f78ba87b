package y1;

import b1.O_2;

// What a source shows: b is its timeline.
public final class v_2 {
   public final O_2 b;

   public v_2(O_2 timeline) {
      this.b = timeline;
   }
}
