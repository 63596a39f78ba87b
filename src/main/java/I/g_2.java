package I;

// The cached value of v.I0_2; read only.
public final class g_2 {
}
