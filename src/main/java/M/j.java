package M;

import X3.g_2;

// The listener that buildPath hands each corner's and edge's shadow to.
public final class j {
   public final g_2 b;

   public j(g_2 drawable) {
      this.b = drawable;
   }
}
