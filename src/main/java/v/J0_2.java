package v;

import w.j;

// Camera info: m holds the camera's characteristics.
public final class J0_2 {
   public final j m;

   public J0_2(j characteristics) {
      this.m = characteristics;
   }
}
