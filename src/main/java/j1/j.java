package j1;

// Handed in by the entry list's caller, stored or passed on only.
public final class j {
}
