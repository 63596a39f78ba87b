package y1;

import g1.z_2;

import i1.T_2;
import i1.W_2;

import java.util.ArrayList;
import java.util.HashSet;

import n1.e_2;

/**
 * A source of a given number of windows. It keeps the callers that prepared it and have it
 * enabled, the listener registrations of its two dispatchers c and d, and the periods it released.
 */
public final class a_2 {
   public final v_2 C;
   public final e_2 c = new e_2();
   public final e_2 d = new e_2();
   public final ArrayList<T_2> prepared = new ArrayList<>();
   public final HashSet<T_2> enabled = new HashSet<>();
   public final ArrayList<y_2> released = new ArrayList<>();

   public a_2(int windows) {
      this.C = new v_2(new b1.O_2(windows));
   }

   // Prepares the source for caller, which also enables it for that caller.
   public void n(T_2 caller, z_2 transferListener, j1.j playerId) {
      this.prepared.add(caller);
      this.enabled.add(caller);
   }

   public void c(T_2 caller) {
      this.enabled.remove(caller);
   }

   public void r(T_2 caller) {
      this.enabled.remove(caller);
      this.prepared.remove(caller);
   }

   public void u(W_2 listener) {
      this.c.c.removeIf(registration -> ((E_2)registration).b == listener);
   }

   public void t(W_2 listener) {
      this.d.c.removeIf(registration -> ((n1.d_2)registration).a == listener);
   }

   public void q(y_2 period) {
      this.released.add(period);
   }
}
