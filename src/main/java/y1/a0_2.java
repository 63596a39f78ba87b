package y1;

// The entry list's order; stored and handed on only.
public final class a0_2 {
}
