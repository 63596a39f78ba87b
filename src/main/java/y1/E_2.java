package y1;

import android.os.Handler;

// One registration of a source's dispatcher c: the listener and the handler it is called on.
public final class E_2 {
   public Handler a;
   public Object b;
}
