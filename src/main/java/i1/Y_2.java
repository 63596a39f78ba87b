package i1;

import java.util.ArrayList;

import y1.a_2;

// An entry of the list: its source, a unique key, the ids of its live periods, its offset, and whether it was removed.
public final class Y_2 {
   public final a_2 a;
   public final Object b = new Object();
   public final ArrayList<Object> c = new ArrayList<>();
   public int d;
   public boolean e;

   public Y_2(a_2 source) {
      this.a = source;
   }
}
