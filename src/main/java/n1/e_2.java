package n1;

import java.util.ArrayList;

// An event dispatcher's listener registrations.
public final class e_2 {
   public final ArrayList<Object> c = new ArrayList<>();
}
