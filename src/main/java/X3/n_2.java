package X3;

import android.graphics.Matrix;

import java.util.ArrayList;

// One shadow: the shadow operations of a corner or edge and the matrix that places them.
public final class n_2 {
   public final ArrayList a;
   public final Matrix b;

   public n_2(ArrayList operations, Matrix transform) {
      this.a = operations;
      this.b = transform;
   }
}
