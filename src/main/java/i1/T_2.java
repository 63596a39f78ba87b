package i1;

import app.shape.ShapePathProvider;

// The caller that the entry list hands to a source.
public final class T_2 {
   public final ShapePathProvider a;

   public T_2(ShapePathProvider list) {
      this.a = list;
   }
}
