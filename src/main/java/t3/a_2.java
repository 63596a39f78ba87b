package t3;

import X3.u_2;

// A rounded corner treatment: a quarter circle from the left side up to the top side.
public final class a_2 {
   public void e(u_2 path, float interpolation, float size) {
      float radius = size * interpolation;
      path.d(radius, 180.0F, 90.0F);
      path.a(0.0F, 0.0F, 2.0F * radius, 2.0F * radius, 180.0F, 90.0F);
   }
}
