package R5;

// A task with a result.
public interface a_2 {
   Object b();
}
