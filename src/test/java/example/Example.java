/*
 * Runs each job of the two classes once and prints what comes back, with no assertions. It prints
 * rounded outlines at corner sizes 20 and 60 and interpolations 1 and 0.5, together with corner
 * checks. It then prints an entry list's offsets and source state through inserts and removals,
 * two payments and one with no activity, and camera use-case checks. Each part builds its own
 * objects; only the provider, the list and the main looper carry state from one step to the next.
 */
package example;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;

import app.pay.PayOrCapabilityTask;
import app.shape.ShapePathProvider;

import i1.Y_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import y1.a_2;

// README's example: does the host's part for each job and prints what it gives back.
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() {
      // The outline of a 100 x 100 shape with rounded corners.
      RectF bounds = new RectF(0, 0, 100, 100);
      // One provider builds all four outlines, and each intersectsCorner call follows the
      // buildPath just before it.
      ShapePathProvider shapes = new ShapePathProvider();
      // c_2.a clamps size 60 to 50, half the 100 side, so the four arcs meet; at interpolation
      // 0.5, size 20 gives radius 10.
      for (float corner : new float[]{20, 60}) {
         for (float interpolation : new float[]{1, 0.5F}) {
            Path path = new Path();
            X3.g_2 drawable = new X3.g_2();
            // Only the eight corner and edge flags are set, so the printed set shows which of them
            // buildPath left uncleared.
            drawable.d.set(0, 8);
            shapes.buildPath(new X3.k(new t3.a_2(), new X3.c_2(corner), new Object()), interpolation, bounds, new M.j(drawable), path);
            RectF pathBounds = new RectF();
            path.computeBounds(pathBounds, true);
            Region region = new Region();
            region.setPath(path, new Region(0, 0, 100, 100));
            // (3,3) tells the radii apart: it is outside a radius-20 arc but inside a radius-10
            // one.
            System.out.println("outline, corners " + corner + " x " + interpolation + ": bounds " + pathBounds.toShortString()
                  + ", holds centre " + region.contains(50, 50) + ", (50,1) " + region.contains(50, 1)
                  + ", (1,1) " + region.contains(1, 1) + ", (3,3) " + region.contains(3, 3)
                  + ", corner/edge shadows " + Arrays.stream(drawable.b).filter(s -> s != null).count()
                  + "/" + Arrays.stream(drawable.c).filter(s -> s != null).count() + ", flags left " + drawable.d);
            Path edge = new Path();
            edge.addRect(0, 0, 40, 4, Path.Direction.CW);
            // Corner index 3 is the top-left one; a match cuts the strip down in place, so overlap
            // shows the part that is kept.
            boolean overlaps = shapes.intersectsCorner(edge, 3);
            RectF overlap = new RectF();
            edge.computeBounds(overlap, true);
            Path apart = new Path();
            // A square around the centre, printed for comparison with the edge strip.
            apart.addRect(40, 40, 60, 60, Path.Direction.CW);
            System.out.println("  top-left corner meets 0,0-40,4: " + overlaps + " (overlap " + overlap.toShortString()
                  + "), meets 40,40-60,60: " + shapes.intersectsCorner(apart, 3));
         }
      }

      // An ordered list of sources of 2, 3 and 4 windows, then one of 1.
      ShapePathProvider list = new ShapePathProvider(new i1.J_2(), new j1.c_2(), new e1.t_2(), new j1.j());
      ArrayList<Y_2> holders = new ArrayList<>();
      for (int windows : new int[]{2, 3, 4}) {
         holders.add(new Y_2(new a_2(windows)));
      }
      // Sizes 2, 3 and 4 give 9 windows at offsets 0, 2 and 5.
      System.out.println("list, insert 2,3,4: windows " + list.insertEntries(0, holders, new y1.a0_2()).o() + ", offsets " + offsets(list));
      // One window inserted at index 1 gives 10 windows and offsets 0, 2, 3 and 6.
      System.out.println("list, insert 1 at 1: windows " + list.insertEntries(1, new ArrayList<>(List.of(new Y_2(new a_2(1)))), new y1.a0_2()).o() + ", offsets " + offsets(list));
      list.removeEntries(1, 3);
      // The end index is exclusive, so indices 1 and 2 go, leaving offsets 0 and 2 and 2 + 4 = 6
      // windows.
      System.out.println("list, remove 1..3: windows " + list.buildResult().o() + ", offsets " + offsets(list));
      list.removeEntries(0, 2);
      // An empty list's buildResult is expected to be the shared empty timeline O_2.a.
      System.out.println("list, remove all: empty timeline " + (list.buildResult() == b1.O_2.a));
      list.enabled = true;
      list.tempPoints = new g1.z_2();
      a_2 source = new a_2(5);
      Y_2 holder = new Y_2(source);
      list.insertEntries(0, new ArrayList<>(List.of(holder)), new y1.a0_2());
      // Expected: prepared 1, enabled 1, registrations 1/1, with the holder pending.
      System.out.println("sources, inserted: " + state(source) + ", pending " + ((java.util.HashSet)list.pendingEntries).contains(holder));
      // Flushing disables the pending holder's source, so enabled drops to 0.
      list.flushEmptyEntries();
      System.out.println("sources, flushed: " + state(source));
      y1.t_2 period = new y1.t_2("period-1");
      holder.c.add(period.a);
      ((IdentityHashMap)list.cornerMatrices).put(period, holder);
      // With a period recorded on it, removing the holder keeps its source prepared.
      list.removeEntries(0, 1);
      System.out.println("sources, removed while a period lives: " + state(source));
      // Removing the last period releases it and then the source, so the released count becomes 1
      // and prepared drops to 0.
      list.removeEntry(period);
      System.out.println("sources, period removed: " + state(source) + ", released periods " + source.released.size());
      try {
         // An id missing from cornerMatrices throws a NullPointerException, which is caught so the
         // run goes on.
         list.removeEntry(new y1.t_2("unknown"));
      } catch (NullPointerException e) {
         System.out.println("sources, unknown period: " + e.getClass().getSimpleName());
      }

      // Two orders paid through the stand-in, then an owner whose activity was never set.
      List<Object> messages = new ArrayList<>();
      Handler handler = new Handler(Looper.getMainLooper(), message -> messages.add(message.what + " " + message.obj));
      X4.c_2 owner = new X4.c_2(handler);
      owner.a = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get());
      // Each order is paid in turn; invoke returns Unit while the results wait on the main looper.
      for (String order : new String[]{"order=1&amount=9.99", "order=2&amount=20.00"}) {
         System.out.println("payment, pay " + order + ": returns " + (new PayOrCapabilityTask(0, owner, order).invoke() == kotlin.Unit.INSTANCE ? "Unit" : "?"));
      }
      // Idling the looper delivers both queued messages, each printed as what 0 followed by the
      // result map with status 6001.
      ShadowLooper.idleMainLooper();
      System.out.println("payment, handler got: " + messages);
      try {
         // A fresh owner whose a was never set makes invoke throw an error naming weakActivity.
         new PayOrCapabilityTask(0, new X4.c_2(handler), "order=3").invoke();
      } catch (kotlin.UninitializedPropertyAccessException e) {
         System.out.println("payment, no activity: " + e.getMessage());
      }

      // A camera reporting stream use cases 1, 2 and 4, and one reporting none.
      w.j camera = camera(new long[]{1, 2, 4});
      // Items 1 and 4 are both reported (true), 3 is not (false), and an empty item list passes
      // (true).
      for (long[] items : new long[][]{{1, 4}, {1, 3}, {}}) {
         System.out.println("camera check, camera 1,2,4, items " + Arrays.toString(items) + ": " + supported(camera, items));
      }
      // A camera that reports no use cases fails the check for item 1.
      System.out.println("camera check, camera none, items [1]: " + supported(camera(null), new long[]{1}));
   }

   /**
    * Lists each holder's offset d, in list order.
    */
   static String offsets(ShapePathProvider list) {
      List<Integer> offsets = new ArrayList<>();
      for (Object holder : (ArrayList)list.shapeEntries) {
         offsets.add(((Y_2)holder).d);
      }
      return offsets.toString();
   }

   /**
    * Counts the callers that prepared and enabled the source and the listener registrations on its
    * dispatchers c and d.
    */
   static String state(a_2 source) {
      return "prepared " + source.prepared.size() + ", enabled " + source.enabled.size()
            + ", registrations " + source.c.c.size() + "/" + source.d.c.size();
   }

   static w.j camera(long[] useCases) {
      CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
      if (useCases != null) {
         org.robolectric.shadow.api.Shadow.<ShadowCameraCharacteristics>extract(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, useCases);
      }
      return new w.j(characteristics);
   }

   /**
    * Wraps each use case in an item and runs job 1 with the camera, returning its Boolean.
    */
   static Object supported(w.j camera, long[] useCases) {
      List<I.T0_2> items = new ArrayList<>();
      for (long useCase : useCases) {
         items.add(new I.T0_2(useCase));
      }
      return new PayOrCapabilityTask(1, new v.J0_2(camera), items).invoke();
   }
}
