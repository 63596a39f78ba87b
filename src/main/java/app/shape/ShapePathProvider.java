/*
 * The same fields serve two unrelated roles, set by which constructor ran, and each method casts
 * them to its own role's types, so calling a method of the other role throws ClassCastException.
 * In the shape role, buildPath lays four corner treatments at the corners of a rectangle using
 * per-corner matrices, joins them with edges, and can record each piece's drawing operations as
 * shadows on a listener's drawable. In the entry role, an ordered list of Y_2 holders keeps each
 * holder's d as the summed size of the holders before it. insertEntries and removeEntries maintain
 * that list, attachListeners registers each holder's source, and removeEntry, flushEmptyEntries
 * and removeEntryIfEmpty release holders once their c collection is empty.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import X3.c_2;
import X3.g_2;
import X3.k;
import X3.n_2;
import X3.u_2;

import b1.O_2;

import g1.z_2;

import i1.J_2;
import i1.T_2;
import i1.W_2;
import i1.X_2;
import i1.Y_2;
import i1.e0_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Objects;

import y1.E_2;
import y1.a0_2;
import y1.y_2;

public final class ShapePathProvider {
   public final Object cornerTreatments;
   public final Object scratchPath;
   public Object shapeModel;
   public final Object cornerPath;
   public final Object edgePath;
   public final Object edgeTreatment;
   public final Object cornerMatrices;
   public Object tempPoints;
   public final Object pendingEntries;
   public final Object tempPoint;
   public final Object shapeEntries;
   /**
    * In the shape role this lets edges overlapping a corner be drawn separately and merged by
    * union; in the entry role it gates listener attachment and release. The first constructor sets
    * it true, the second leaves it false.
    */
   public boolean enabled;

   /**
    * Shape role: cornerTreatments holds one u_2 per corner, shapeEntries the corner matrices,
    * cornerMatrices the edge matrices, shapeModel and tempPoints two-float point buffers, and the
    * Path fields are scratch outlines reused by every buildPath call.
    */
   public ShapePathProvider() {
      this.cornerTreatments = new u_2[4];
      this.shapeEntries = new Matrix[4];
      this.cornerMatrices = new Matrix[4];
      this.tempPoint = new PointF();
      this.cornerPath = new Path();
      this.edgePath = new Path();
      this.edgeTreatment = new u_2();
      this.shapeModel = new float[2];
      this.tempPoints = new float[2];
      this.pendingEntries = new Path();
      this.scratchPath = new Path();
      this.enabled = true;

      // Every slot is filled here so buildPath can reset and reuse the objects without allocating
      // or checking for null.
      for(int corner = 0; corner < 4; ++corner) {
         ((u_2[])this.cornerTreatments)[corner] = new u_2();
         ((Matrix[])this.shapeEntries)[corner] = new Matrix();
         ((Matrix[])this.cornerMatrices)[corner] = new Matrix();
      }

   }

   // Second use of the same fields: an ordered list of entries plus their listener registrations.
   public ShapePathProvider(J_2 listener, j1.c_2 collector, e1.t_2 collectorHandler, j1.j playerToken) {
      // Entry role: cornerTreatments is the player token, cornerPath the listener, shapeModel the
      // current order, cornerMatrices maps items by identity to holders, tempPoint maps holder
      // keys b to holders, shapeEntries is the ordered list, edgePath maps holders to
      // registrations, and pendingEntries queues holders. tempPoints stays null, so
      // attachListeners passes null as the transfer listener unless the field is assigned.
      this.cornerTreatments = playerToken;
      this.cornerPath = listener;
      this.shapeModel = new a0_2();
      this.cornerMatrices = new IdentityHashMap<>();
      this.tempPoint = new HashMap<>();
      this.shapeEntries = new ArrayList<>();
      this.scratchPath = collector;
      this.edgeTreatment = collectorHandler;
      this.edgePath = new HashMap<>();
      this.pendingEntries = new HashSet<>();
   }

   public O_2 insertEntries(int index, ArrayList<Y_2> holders, a0_2 order) {
      // An empty batch leaves the list and the stored order untouched and only recomputes offsets.
      if(holders.isEmpty()) {
         return this.buildResult();
      } else {
         this.shapeModel = order;

         for(int position = index; position < holders.size() + index; ++position) {
            Y_2 holder = holders.get(position - index);
            // Holders go in at increasing positions, so the entry at position - 1 is the one just
            // inserted or the existing one before the index. Its offset plus its size gives this
            // holder's offset, and the holder's e flag and c collection are reset for reuse.
            if(position > 0) {
               Y_2 previous = (Y_2)((ArrayList)this.shapeEntries).get(position - 1);
               holder.d = previous.a.C.b.o() + previous.d;
               holder.e = false;
               holder.c.clear();
            } else {
               holder.d = 0;
               holder.e = false;
               holder.c.clear();
            }

            int size = holder.a.C.b.o();

            // Every entry after the insertion point moves down by this holder's size: with sizes
            // [2, 3] at offsets [0, 2], inserting size 4 at index 1 gives the new holder offset 2
            // and pushes the old second entry to 6.
            for(int following = position; following < ((ArrayList)this.shapeEntries).size(); ++following) {
               ((Y_2)((ArrayList)this.shapeEntries).get(following)).d += size;
            }

            ((ArrayList)this.shapeEntries).add(position, holder);
            ((HashMap)this.tempPoint).put(holder.b, holder);
            if(this.enabled) {
               this.attachListeners(holder);
               // While no items are in the identity map the holder waits in pendingEntries;
               // otherwise its source's c is called with the caller at once, the same call
               // flushEmptyEntries makes for queued holders.
               if(((IdentityHashMap)this.cornerMatrices).isEmpty()) {
                  ((HashSet)this.pendingEntries).add(holder);
               } else {
                  X_2 registration = (X_2)((HashMap)this.edgePath).get(holder);
                  if(registration != null) {
                     T_2 caller = registration.b;
                     registration.a.c(caller);
                  }
               }
            }
         }

         // buildResult recomputes every offset from scratch, so the result does not depend on the
         // incremental shifts above.
         return this.buildResult();
      }
   }

   public void buildPath(k appearance, float interpolation, RectF bounds, M.j listener, Path path) {
      // The caller's path and both scratch outlines are cleared first, so nothing from a previous
      // call leaks in.
      path.rewind();
      Path overlapPath = (Path)this.cornerPath;
      overlapPath.rewind();
      Path boundsPath = (Path)this.edgePath;
      boundsPath.rewind();
      // The rectangle of the bounds is later subtracted from an edge found to overlap a corner.
      boundsPath.addRect(bounds, Path.Direction.CW);

      int index;
      // Corners go clockwise from the top-right: index 0 uses f and b, 1 uses g and c at
      // bottom-right, 2 uses h and d at bottom-left, 3 uses e and a at top-left.
      for(index = 0; index < 4; ++index) {
         c_2 cornerSize;
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  cornerSize = appearance.f;
               } else {
                  cornerSize = appearance.e;
               }
            } else {
               cornerSize = appearance.h;
            }
         } else {
            cornerSize = appearance.g;
         }

         t3.a_2 cornerTreatment;
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  cornerTreatment = appearance.b;
               } else {
                  cornerTreatment = appearance.a;
               }
            } else {
               cornerTreatment = appearance.d;
            }
         } else {
            cornerTreatment = appearance.c;
         }

         u_2 cornerShape = ((u_2[])this.cornerTreatments)[index];
         // The corner size is resolved against the bounds before the treatment fills this corner's
         // u_2.
         cornerTreatment.e(cornerShape, interpolation, cornerSize.a(bounds));
         int next = index + 1;
         // Rotation is (index + 1) % 4 * 90, so indexes 0 to 3 get 90, 180, 270 and 0 degrees,
         // turning each corner's local drawing to face outward at its corner.
         float rotation = next % 4 * 90;
         ((Matrix[])this.shapeEntries)[index].reset();
         PointF corner = (PointF)this.tempPoint;
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  corner.set(bounds.right, bounds.top);
               } else {
                  corner.set(bounds.left, bounds.top);
               }
            } else {
               corner.set(bounds.left, bounds.bottom);
            }
         } else {
            corner.set(bounds.right, bounds.bottom);
         }

         ((Matrix[])this.shapeEntries)[index].setTranslate(corner.x, corner.y);
         ((Matrix[])this.shapeEntries)[index].preRotate(rotation);
         // The corner's end point (b, c) mapped into place is where the following edge starts;
         // cornerMatrices[index] is placed there with the same rotation, so each edge is drawn in
         // its own local frame.
         u_2 endShape = ((u_2[])this.cornerTreatments)[index];
         ((float[])this.shapeModel)[0] = endShape.b;
         ((float[])this.shapeModel)[1] = endShape.c;
         ((Matrix[])this.shapeEntries)[index].mapPoints((float[])this.shapeModel);
         ((Matrix[])this.cornerMatrices)[index].reset();
         ((Matrix[])this.cornerMatrices)[index].setTranslate(((float[])this.shapeModel)[0], ((float[])this.shapeModel)[1]);
         ((Matrix[])this.cornerMatrices)[index].preRotate(rotation);
      }

      int next;
      // A second pass is needed because each edge's length depends on the next corner's position,
      // which the first pass has already computed.
      for(index = 0; index < 4; index = next) {
         u_2 shape = ((u_2[])this.cornerTreatments)[index];
         ((float[])this.shapeModel)[0] = 0.0F;
         ((float[])this.shapeModel)[1] = shape.a;
         ((Matrix[])this.shapeEntries)[index].mapPoints((float[])this.shapeModel);
         // Only the first corner starts a subpath; later ones are joined to the path with a
         // straight line.
         if(index == 0) {
            path.moveTo(((float[])this.shapeModel)[0], ((float[])this.shapeModel)[1]);
         } else {
            path.lineTo(((float[])this.shapeModel)[0], ((float[])this.shapeModel)[1]);
         }

         ((u_2[])this.cornerTreatments)[index].b(((Matrix[])this.shapeEntries)[index], path);
         // The shadow keeps its own copies of the matrix and of the operation list, so later reuse
         // of the shared u_2 objects does not change what is stored; bits 0 to 3 of d are cleared
         // for corners.
         if(listener != null) {
            u_2 cornerShape = ((u_2[])this.cornerTreatments)[index];
            Matrix transform = ((Matrix[])this.shapeEntries)[index];
            g_2 drawable = (g_2)listener.b;
            BitSet flags = drawable.d;
            flags.set(index, false);
            cornerShape.a(cornerShape.e);
            Matrix transformCopy = new Matrix(transform);
            ArrayList operations = new ArrayList(cornerShape.g);
            n_2 shadow = new n_2(operations, transformCopy);
            drawable.b[index] = shadow;
         }

         next = index + 1;
         int nextIndex = next % 4;
         shape = ((u_2[])this.cornerTreatments)[index];
         ((float[])this.shapeModel)[0] = shape.b;
         ((float[])this.shapeModel)[1] = shape.c;
         ((Matrix[])this.shapeEntries)[index].mapPoints((float[])this.shapeModel);
         shape = ((u_2[])this.cornerTreatments)[nextIndex];
         ((float[])this.tempPoints)[0] = 0.0F;
         ((float[])this.tempPoints)[1] = shape.a;
         ((Matrix[])this.shapeEntries)[nextIndex].mapPoints((float[])this.tempPoints);
         // Length runs from this corner's end to the next corner's start, minus 0.001 and never
         // below zero: an end at (90, 0) and a next start at (10, 0) give 79.999.
         float edgeLength = Math.max((float)Math.hypot(((float[])this.shapeModel)[0] - ((float[])this.tempPoints)[0], ((float[])this.shapeModel)[1] - ((float[])this.tempPoints)[1]) - 0.001F, 0.0F);
         u_2 edgeShape = (u_2)this.edgeTreatment;
         edgeShape.d(0.0F, 270.0F, 0.0F);
         Object edge;
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  edge = appearance.j_2;
               } else {
                  edge = appearance.i;
               }
            } else {
               edge = appearance.l;
            }
         } else {
            edge = appearance.k;
         }

         Objects.requireNonNull(edge);
         edgeShape.c(edgeLength, 0.0F);
         // The edge is drawn alone into a scratch path first, so it can be tested against both
         // neighbouring corners.
         Path edgeOnly = (Path)this.pendingEntries;
         edgeOnly.reset();
         edgeShape.b(((Matrix[])this.cornerMatrices)[index], edgeOnly);
         // Edges that overlap a neighbouring corner are collected separately and merged at the end.
         if(this.enabled && (this.intersectsCorner(edgeOnly, index) || this.intersectsCorner(edgeOnly, nextIndex))) {
            edgeOnly.op(edgeOnly, boundsPath, Path.Op.DIFFERENCE);
            ((float[])this.shapeModel)[0] = 0.0F;
            ((float[])this.shapeModel)[1] = edgeShape.a;
            ((Matrix[])this.cornerMatrices)[index].mapPoints((float[])this.shapeModel);
            // An overlapping edge starts its own subpath in overlapPath at its mapped start point
            // (0, a), not joined to the main outline.
            overlapPath.moveTo(((float[])this.shapeModel)[0], ((float[])this.shapeModel)[1]);
            edgeShape.b(((Matrix[])this.cornerMatrices)[index], overlapPath);
         } else {
            // An edge that overlaps neither corner is appended straight to the outline.
            edgeShape.b(((Matrix[])this.cornerMatrices)[index], path);
         }

         if(listener != null) {
            Matrix transform = ((Matrix[])this.cornerMatrices)[index];
            g_2 drawable = (g_2)listener.b;
            // Edge shadows use bits 4 to 7 of d, so they never clash with the corner bits.
            drawable.d.set(index + 4, false);
            edgeShape.a(edgeShape.e);
            Matrix transformCopy = new Matrix(transform);
            ArrayList operations = new ArrayList(edgeShape.g);
            n_2 shadow = new n_2(operations, transformCopy);
            drawable.c[index] = shadow;
         }
      }

      path.close();
      overlapPath.close();
      // The overlapping edges are merged into the outline only when at least one was collected.
      if(!overlapPath.isEmpty()) {
         path.op(overlapPath, Path.Op.UNION);
      }

   }

   public O_2 buildResult() {
      // With no entries the shared O_2.a value is returned and no offsets are touched.
      if(((ArrayList)this.shapeEntries).isEmpty()) {
         return O_2.a;
      } else {
         int offset = 0;

         // Offsets are a running sum of sizes: sizes [2, 3, 1] give d values [0, 2, 5].
         for(int position = 0; position < ((ArrayList)this.shapeEntries).size(); ++position) {
            Y_2 holder = (Y_2)((ArrayList)this.shapeEntries).get(position);
            holder.d = offset;
            offset += holder.a.C.b.o();
         }

         // The result is built from the live list and order fields, not from copies.
         return new e0_2((ArrayList)this.shapeEntries, (a0_2)this.shapeModel);
      }
   }

   public void flushEmptyEntries() {
      Iterator iterator = ((HashSet)this.pendingEntries).iterator();

      // Holders whose c is not yet empty stay queued for a later flush; removal goes through the
      // iterator, so the set is never changed while it is being iterated.
      while(iterator.hasNext()) {
         Y_2 holder = (Y_2)iterator.next();
         if(holder.c.isEmpty()) {
            X_2 registration = (X_2)((HashMap)this.edgePath).get(holder);
            if(registration != null) {
               T_2 caller = registration.b;
               registration.a.c(caller);
            }

            iterator.remove();
         }
      }

   }

   /**
    * Releases a holder only once it is marked removed (e) and has nothing left in c. The holder
    * must have a registration: reading it throws NullPointerException when the map has none.
    */
   public void removeEntryIfEmpty(Y_2 holder) {
      if(holder.e && holder.c.isEmpty()) {
         // The registration leaves the map first, then its source gets the caller and listener
         // that attachListeners created for this holder, and the holder also leaves the pending
         // queue.
         X_2 registration = (X_2)((HashMap)this.edgePath).remove(holder);
         T_2 caller = registration.b;
         y1.a_2 source = registration.a;
         source.r(caller);
         W_2 eventListener = registration.c;
         source.u(eventListener);
         source.t(eventListener);
         ((HashSet)this.pendingEntries).remove(holder);
      }

   }

   /**
    * The given edge path is replaced in place by its intersection with corner index, drawn through
    * that corner's matrix.
    */
   public boolean intersectsCorner(Path edge, int index) {
      ((Path)this.scratchPath).reset();
      ((u_2[])this.cornerTreatments)[index].b(((Matrix[])this.shapeEntries)[index], (Path)this.scratchPath);
      RectF area = new RectF();
      edge.computeBounds(area, true);
      ((Path)this.scratchPath).computeBounds(area, true);
      edge.op((Path)this.scratchPath, Path.Op.INTERSECT);
      edge.computeBounds(area, true);
      // RectF.isEmpty is true when width or height is not positive, so this is true when the
      // intersection has positive width and height.
      return !area.isEmpty() || area.width() > 1.0F && area.height() > 1.0F;
   }

   public void attachListeners(Y_2 holder) {
      y1.a_2 source = holder.a;
      // The caller and listener are stored in the registration so removeEntryIfEmpty can later
      // hand the same objects back to the source.
      T_2 caller = new T_2(this);
      W_2 eventListener = new W_2(this, holder);
      ((HashMap)this.edgePath).put(holder, new X_2(source, caller, eventListener));
      z_2 transferListener = (z_2)this.tempPoints;
      j1.j playerToken = (j1.j)this.cornerTreatments;
      // A thread without a Looper falls back to the main Looper, so the Handler can always be
      // created.
      Looper looper = Looper.myLooper();
      if(looper == null) {
         looper = Looper.getMainLooper();
      }

      Handler handler = new Handler(looper, null);
      n1.e_2 dispatcher = source.c;
      E_2 registration = new E_2();
      registration.a = handler;
      registration.b = eventListener;
      // The Handler-bound entry goes onto source.c's list and a plain one onto source.d's, both
      // before source.n is called with the caller, transfer listener and player token.
      dispatcher.c.add(registration);
      dispatcher = source.d;
      n1.d_2 secondRegistration = new n1.d_2();
      secondRegistration.a = eventListener;
      dispatcher.c.add(secondRegistration);
      source.n(caller, transferListener, playerToken);
   }

   /**
    * The item must be in the identity map, which compares keys by reference; otherwise reading
    * its holder throws NullPointerException. Pending holders are flushed only while other items
    * remain in the map.
    */
   public void removeEntry(y_2 item) {
      Y_2 holder = (Y_2)((IdentityHashMap)this.cornerMatrices).remove(item);
      y1.a_2 source = holder.a;
      // The item leaves the holder's source and its key a leaves the holder's c, which can leave c
      // empty and make the holder releasable.
      source.q(item);
      holder.c.remove(((y1.t_2)item).a);
      // Queued holders are flushed only while other items are still mapped; an empty map means the
      // next insertion queues holders again.
      if(!((IdentityHashMap)this.cornerMatrices).isEmpty()) {
         this.flushEmptyEntries();
      }

      // The holder is released only if removeEntries has also marked it removed.
      this.removeEntryIfEmpty(holder);
   }

   public void removeEntries(int start, int end) {
      // Walking backwards keeps lower positions valid: removing [1, 3) takes position 2 and then
      // 1.
      for(int position = end - 1; position >= start; --position) {
         Y_2 holder = (Y_2)((ArrayList)this.shapeEntries).remove(position);
         ((HashMap)this.tempPoint).remove(holder.b);
         int size = holder.a.C.b.o();

         // Each removal pulls every following entry up by the removed size, the reverse of the
         // shift in insertEntries.
         for(int following = position; following < ((ArrayList)this.shapeEntries).size(); ++following) {
            ((Y_2)((ArrayList)this.shapeEntries).get(following)).d -= size;
         }

         // Marking the holder removed lets removeEntry release it later when its c empties; with
         // enabled it is released now if c is already empty.
         holder.e = true;
         if(this.enabled) {
            this.removeEntryIfEmpty(holder);
         }
      }

   }
}
