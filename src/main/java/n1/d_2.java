package n1;

// One registration of a source's dispatcher d: the listener.
public final class d_2 {
   public Object a;
}
