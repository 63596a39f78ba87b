package X3;

import android.graphics.RectF;

// A corner size: an absolute size, no more than half the shorter side of the bounds it is used in.
public final class c_2 {
   public final float size;

   public c_2(float size) {
      this.size = size;
   }

   public float a(RectF bounds) {
      return Math.min(this.size, Math.min(bounds.width(), bounds.height()) / 2.0F);
   }
}
