package i1;

import b1.O_2;

import java.util.ArrayList;

import y1.a0_2;

// The entry list's timeline: its holders in order, its window count the sum of their sizes.
public final class e0_2 extends O_2 {
   public final ArrayList<Y_2> holders;
   public final a0_2 order;

   public e0_2(ArrayList<Y_2> holders, a0_2 order) {
      super(count(holders));
      this.holders = new ArrayList<>(holders);
      this.order = order;
   }

   private static int count(ArrayList<Y_2> holders) {
      int windows = 0;
      for (Y_2 holder : holders) {
         windows += holder.a.C.b.o();
      }
      return windows;
   }
}
