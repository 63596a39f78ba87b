/*
 * Tests ShapePathProvider in two roles. Built with no arguments, it outlines a shape model in 100
 * x 100 bounds, hands shadows to a listener and clips paths to a corner. Built with four
 * arguments, it is an ordered list of holders whose offsets, source registrations and period
 * releases are checked. The outline helper asserts that each built path fills the bounds exactly,
 * then turns the path into a Region so single points can be probed.
 */
package app.shape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import i1.Y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y1.a_2;
import y1.t_2;

@RunWith(RobolectricTestRunner.class)
public class ShapePathProviderTest {
   private final RectF bounds = new RectF(0, 0, 100, 100);
   /**
    * shapes and list are separate instances, so the path tests never touch the entry list's state.
    */
   private final ShapePathProvider shapes = new ShapePathProvider();
   private final ShapePathProvider list = new ShapePathProvider(new i1.J_2(), new j1.c_2(), new e1.t_2(), new j1.j());

   private Region outline(X3.k model, float interpolation, M.j listener) {
      Path path = new Path();
      shapes.buildPath(model, interpolation, bounds, listener, path);
      RectF pathBounds = new RectF();
      path.computeBounds(pathBounds, true);
      // The four distances from the path's bounds to 0,0-100,100 must add up to within 1e-3, so
      // each side of a rounded outline still reaches the edge of the bounds.
      assertEquals(bounds.toShortString(), 0, Math.abs(pathBounds.left) + Math.abs(pathBounds.top) + Math.abs(pathBounds.right - 100) + Math.abs(pathBounds.bottom - 100), 1e-3);
      Region region = new Region();
      // The clip region is the bounds themselves, so contains tells whether a pixel lies inside
      // the outline.
      region.setPath(path, new Region(0, 0, 100, 100));
      return region;
   }

   private static X3.k rounded(float size) {
      // Gives one rounded treatment and one absolute size to all four corners; the edge is a bare
      // Object, which k only stores.
      return new X3.k(new t3.a_2(), new X3.c_2(size), new Object());
   }

   @Test
   public void buildPathOutlinesRoundedCornersAndHandsOnShadows() {
      X3.g_2 drawable = new X3.g_2();
      // Sets bits 0 to 8, one more than the eight corner and edge flags. After buildPath only bit
      // 8 is left, so each of bits 0-7 is expected to be cleared as its shadow is handed on.
      drawable.d.set(0, 9);
      Region region = outline(rounded(20), 1, new M.j(drawable));
      // With radius 20, the centre and the edge midpoints lie inside, while points one pixel in
      // from each corner fall in the cut-away quarter circles.
      for (int[] inside : new int[][]{{50, 50}, {50, 1}, {98, 50}, {50, 98}, {1, 50}}) {
         assertTrue(Arrays.toString(inside), region.contains(inside[0], inside[1]));
      }
      for (int[] corner : new int[][]{{1, 1}, {98, 1}, {98, 98}, {1, 98}}) {
         assertFalse(Arrays.toString(corner), region.contains(corner[0], corner[1]));
      }
      assertEquals(8, drawable.d.nextSetBit(0));
      // Each of the four corner shadows and each of the four edge shadows holds at least one
      // operation.
      assertEquals(4, Arrays.stream(drawable.b).filter(shadow -> shadow != null && !shadow.a.isEmpty()).count());
      assertEquals(4, Arrays.stream(drawable.c).filter(shadow -> shadow != null && !shadow.a.isEmpty()).count());
      // At interpolation 0.5 the radius is 20 x 0.5 = 10 and the arc centre is (10,10). (3,3) lies
      // 9.9 from it, so it is inside, whereas it is 24 from (20,20) and outside the radius-20 arc.
      // A null listener is accepted.
      assertTrue(outline(rounded(20), 0.5F, null).contains(3, 3));
   }

   @Test
   public void cornersFollowTheirOwnTreatmentAndSize() {
      // All corners start at size 0. Only f and h, the second and fourth sizes, become 40, and the
      // probes show these are the top-right and bottom-left corners, while top-left and
      // bottom-right stay square.
      X3.k model = rounded(0);
      model.f = new X3.c_2(40);
      model.h = new X3.c_2(40);
      Region region = outline(model, 1, null);
      assertFalse(region.contains(95, 4));
      assertFalse(region.contains(4, 95));
      assertTrue(region.contains(4, 4));
      assertTrue(region.contains(95, 95));
   }

   @Test
   public void overlappingCornersClampTheEdgesToNothing() {
      X3.g_2 drawable = new X3.g_2();
      // c_2.a clamps a size of 60 to half of 100, which is 50, so neighbouring corners meet and
      // every edge between them has no length.
      outline(rounded(60), 1, new M.j(drawable));
      assertEquals(1, drawable.c[0].a.size());
      // The first edge's shadow is one line of zero length, from 0,0 to 0,0 in its own frame.
      assertArrayEquals(new float[]{0, 0, 0, 0}, (float[])drawable.c[0].a.get(0), 0);
   }

   @Test
   public void intersectsCornerKeepsOnlyTheOverlap() {
      // The corner checks below run on the same provider after it has built the radius-20 outline.
      outline(rounded(20), 1, null);
      Path edge = new Path();
      edge.addRect(0, 0, 40, 4, Path.Direction.CW);
      // Index 3 is expected to be the top-left corner: the 0,0-40,4 strip meets it and is cut down
      // in place to at most the corner's size, 20, in width.
      assertTrue(shapes.intersectsCorner(edge, 3));
      RectF overlap = new RectF();
      edge.computeBounds(overlap, true);
      assertTrue(overlap.toShortString(), overlap.right <= 20.001F && overlap.bottom <= 4);
      Path topRight = new Path();
      topRight.addRect(90, 0, 100, 10, Path.Direction.CW);
      // A copy is passed here, so topRight stays unchanged for the index-0 check, which finds the
      // top-right overlap.
      assertFalse(shapes.intersectsCorner(new Path(topRight), 3));
      assertTrue(shapes.intersectsCorner(topRight, 0));
   }

   private List<Integer> offsets() {
      List<Integer> offsets = new ArrayList<>();
      // shapeEntries is read as a raw list of Y_2 holders; d is each holder's window offset.
      for (Object holder : (ArrayList)list.shapeEntries) {
         offsets.add(((Y_2)holder).d);
      }
      return offsets;
   }

   private static ArrayList<Y_2> holders(int... sizes) {
      ArrayList<Y_2> holders = new ArrayList<>();
      for (int size : sizes) {
         holders.add(new Y_2(new a_2(size)));
      }
      return holders;
   }

   @Test
   public void entriesKeepContiguousOffsets() {
      // Sizes 2, 3 and 4 give 9 windows and offsets 0, 2 and 2 + 3 = 5.
      assertEquals(9, list.insertEntries(0, holders(2, 3, 4), new y1.a0_2()).o());
      assertEquals(List.of(0, 2, 5), offsets());
      // A size-1 holder at index 1 shifts each later offset by one, giving 0, 2, 3 and 6 and 10
      // windows in all.
      assertEquals(10, list.insertEntries(1, holders(1), new y1.a0_2()).o());
      assertEquals(List.of(0, 2, 3, 6), offsets());
      // The end index is exclusive, so the holders at 1 and 2 go, leaving the sizes 2 and 4 at
      // offsets 0 and 2.
      list.removeEntries(1, 3);
      assertEquals(List.of(0, 2), offsets());
      list.removeEntries(0, 2);
      assertSame(b1.O_2.a, list.buildResult());
   }

   @Test
   public void enabledListRegistersPendingHoldersAndReleasesRemovedOnes() {
      // Once the list is enabled, inserting a holder prepares its source once, registers one
      // listener on each of its dispatchers c and d, and leaves the holder in pendingEntries.
      list.enabled = true;
      Y_2 holder = holders(5).get(0);
      list.insertEntries(0, new ArrayList<>(List.of(holder)), new y1.a0_2());
      a_2 source = holder.a;
      assertEquals(1, source.prepared.size());
      assertEquals(1, source.c.c.size());
      assertEquals(1, source.d.c.size());
      assertTrue(((HashSet)list.pendingEntries).contains(holder));
      // flushEmptyEntries disables the source of the pending holder and clears the pending set.
      list.flushEmptyEntries();
      assertTrue(source.enabled.isEmpty());
      assertTrue(((HashSet)list.pendingEntries).isEmpty());
      // Removing the holder releases its source, leaving prepared and both registration lists
      // empty.
      list.removeEntries(0, 1);
      assertTrue(source.prepared.isEmpty());
      assertTrue(source.c.c.isEmpty() && source.d.c.isEmpty());
   }

   @Test
   public void removeEntryReleasesThePeriodThenTheUnusedHolder() {
      list.enabled = true;
      ArrayList<Y_2> holders = holders(1, 2);
      t_2 first = new t_2("first");
      t_2 second = new t_2("second");
      ((IdentityHashMap)list.cornerMatrices).put(first, holders.get(0));
      ((IdentityHashMap)list.cornerMatrices).put(second, holders.get(1));
      // With periods live, inserted holders are disabled at once rather than kept pending.
      list.insertEntries(0, holders, new y1.a0_2());
      // Each holder records its period's id, which keeps it in use through the removals below.
      holders.get(0).c.add(first.a);
      holders.get(1).c.add(second.a);
      assertTrue(((HashSet)list.pendingEntries).isEmpty());
      assertTrue(holders.get(0).a.enabled.isEmpty());
      // Removing the first holder while its period is still recorded leaves its source prepared.
      list.removeEntries(0, 1);
      assertEquals(1, holders.get(0).a.prepared.size());
      // removeEntry finds the holder through cornerMatrices, hands the period to the source's
      // released list and empties the holder's ids; the holder has already been removed, so its
      // source is released too.
      list.removeEntry(first);
      assertEquals(List.of(first), holders.get(0).a.released);
      assertTrue(holders.get(0).c.isEmpty());
      assertTrue(holders.get(0).a.prepared.isEmpty());
      // The second holder is still in the list, so its source stays prepared after its period
      // goes.
      list.removeEntry(second);
      assertEquals(1, holders.get(1).a.prepared.size());
      // A period with no entry in cornerMatrices fails with a NullPointerException.
      assertThrows(NullPointerException.class, () -> list.removeEntry(new t_2("unknown")));
   }
}
