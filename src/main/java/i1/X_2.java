package i1;

import y1.a_2;

// What attachListeners registered for a holder: its source, the caller and the listener.
public final class X_2 {
   public final a_2 a;
   public final T_2 b;
   public final W_2 c;

   public X_2(a_2 source, T_2 caller, W_2 listener) {
      this.a = source;
      this.b = caller;
      this.c = listener;
   }
}
