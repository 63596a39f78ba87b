package X3;

// The shape model: a treatment and a size for each corner, and an edge treatment for each side.
public final class k {
   public t3.a_2 a;
   public t3.a_2 b;
   public t3.a_2 c;
   public t3.a_2 d;
   public c_2 e;
   public c_2 f;
   public c_2 g;
   public c_2 h;
   public Object i;
   public Object j_2;
   public Object k;
   public Object l;

   // Every corner gets the same treatment and size, every side the same (straight) edge.
   public k(t3.a_2 corner, c_2 size, Object edge) {
      this.a = this.b = this.c = this.d = corner;
      this.e = this.f = this.g = this.h = size;
      this.i = this.j_2 = this.k = this.l = edge;
   }
}
