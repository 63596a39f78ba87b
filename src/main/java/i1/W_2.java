package i1;

import app.shape.ShapePathProvider;

// The listener that the entry list registers with a source's dispatchers for one holder.
public final class W_2 {
   public final ShapePathProvider a;
   public final Y_2 b;

   public W_2(ShapePathProvider list, Y_2 holder) {
      this.a = list;
      this.b = holder;
   }
}
