package v;

import I.g_2;

// Holds a cached value that the capability check reads.
public final class I0_2 {
   public static g_2 a;
}
