package X3;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * The path of one corner or edge in its own frame, from (0, a) to (b, c), with the shadow
 * operations that follow it: a line's shadow {x0, y0, x1, y1}, an arc's {left, top, right, bottom,
 * start angle, sweep}; a join is an arc of no size at the point where two shadow angles meet.
 */
public final class u_2 {
   public float a;
   public float b;
   public float c;
   public float e;
   public float f;
   public final ArrayList g = new ArrayList();
   // The segments after the start: two floats a line to, six a cubic to.
   private final ArrayList<float[]> segments = new ArrayList<>();

   public void d(float startY, float shadowStartAngle, float shadowSweepAngle) {
      this.a = startY;
      this.b = 0.0F;
      this.c = startY;
      this.f = shadowStartAngle;
      this.e = (shadowStartAngle + shadowSweepAngle) % 360.0F;
      this.g.clear();
      this.segments.clear();
   }

   // A line's shadow faces a quarter turn left of its direction, outwards on a clockwise outline.
   public void c(float x, float y) {
      this.a(((float)Math.toDegrees(Math.atan2(y - this.c, x - this.b)) + 270.0F) % 360.0F);
      this.g.add(new float[]{this.b, this.c, x, y});
      this.segments.add(new float[]{x, y});
      this.b = x;
      this.c = y;
   }

   // An arc of the oval, drawn as one cubic curve; meant for sweeps of up to 90 degrees.
   public void a(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
      this.a(startAngle);
      this.g.add(new float[]{left, top, right, bottom, startAngle, sweepAngle});
      float cx = (left + right) / 2.0F;
      float cy = (top + bottom) / 2.0F;
      float rx = (right - left) / 2.0F;
      float ry = (bottom - top) / 2.0F;
      double from = Math.toRadians(startAngle);
      double to = Math.toRadians(startAngle + sweepAngle);
      double handle = 4.0D / 3.0D * Math.tan((to - from) / 4.0D);
      this.b = cx + rx * (float)Math.cos(to);
      this.c = cy + ry * (float)Math.sin(to);
      this.segments.add(new float[]{
         cx + rx * (float)(Math.cos(from) - handle * Math.sin(from)), cy + ry * (float)(Math.sin(from) + handle * Math.cos(from)),
         cx + rx * (float)(Math.cos(to) + handle * Math.sin(to)), cy + ry * (float)(Math.sin(to) - handle * Math.cos(to)),
         this.b, this.c});
      this.f = (startAngle + sweepAngle) % 360.0F;
   }

   // Joins the shadow at the current shadow angle to one at angle, turning the shorter way.
   public void a(float angle) {
      if (this.f != angle) {
         float sweep = (angle - this.f + 360.0F) % 360.0F;
         this.g.add(new float[]{this.b, this.c, this.b, this.c, this.f, sweep > 180.0F ? sweep - 360.0F : sweep});
         this.f = angle;
      }
   }

   /**
    * Appends the segments, mapped by transform, to the path's current contour. An empty path
    * starts at the frame's origin, so a corner alone outlines what it cuts off the bounds.
    */
   public void b(Matrix transform, Path path) {
      float[] start = {0.0F, 0.0F, 0.0F, this.a};
      transform.mapPoints(start);
      if (path.isEmpty()) {
         path.moveTo(start[0], start[1]);
      }
      path.lineTo(start[2], start[3]);
      for (float[] segment : this.segments) {
         float[] point = segment.clone();
         transform.mapPoints(point);
         if (point.length == 2) {
            path.lineTo(point[0], point[1]);
         } else {
            path.cubicTo(point[0], point[1], point[2], point[3], point[4], point[5]);
         }
      }
   }
}
