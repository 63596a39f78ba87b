package X4;

import android.os.Handler;

import java.lang.ref.Reference;

// The payment owner: a refers to its Activity once the owner sets it; payment results go to handler b.
public final class c_2 {
   public Reference a;
   public final Handler b;

   public c_2(Handler handler) {
      this.b = handler;
   }
}
