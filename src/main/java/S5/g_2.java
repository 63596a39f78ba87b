package S5;

// Checks that name the property or parameter at fault.
public final class g_2 {
   public static void g(String name) {
      throw new IllegalStateException("property " + name + " has not been initialized");
   }

   public static void e(String name, Object value) {
      if (value == null) {
         throw new NullPointerException(name + " must not be null");
      }
   }
}
