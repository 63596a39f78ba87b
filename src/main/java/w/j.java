package w;

import android.hardware.camera2.CameraCharacteristics;

// The camera's characteristics: a(key) is its value for key.
public final class j {
   private final CameraCharacteristics characteristics;

   public j(CameraCharacteristics characteristics) {
      this.characteristics = characteristics;
   }

   public Object a(CameraCharacteristics.Key key) {
      return this.characteristics.get(key);
   }
}
