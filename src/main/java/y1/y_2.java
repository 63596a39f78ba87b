package y1;

// A period of a source.
public interface y_2 {
}
