package X3;

import java.util.BitSet;

// The drawable's shadow state: one shadow per corner and per edge; bits 0-3 of d are corners, 4-7 edges.
public final class g_2 {
   public final BitSet d = new BitSet(8);
   public final n_2[] b = new n_2[4];
   public final n_2[] c = new n_2[4];
}
