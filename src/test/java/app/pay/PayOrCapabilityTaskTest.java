/*
 * Tests the two jobs of PayOrCapabilityTask, which its first argument picks. With 0 it pays an
 * order string for an owner and posts the result to the owner's handler. With 1 it checks whether
 * the camera's characteristics list the stream use case of every item. Payment results go through
 * a main-looper handler that records each message, so they are seen only after the looper is
 * idled.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PayOrCapabilityTaskTest {
   private final List<Object> messages = new ArrayList<>();
   /**
    * Each handled message is stored as the string "what obj", so the assertions can look for what
    * 0 and the fields of the result map in its text.
    */
   private final X4.c_2 owner = new X4.c_2(new Handler(Looper.getMainLooper(), message -> messages.add(message.what + " " + message.obj)));

   @Test
   public void paysEachOrderAndSendsItsResultToTheOwner() {
      // The owner must refer to a live, set-up Activity before paying; the next test shows what
      // happens when it does not.
      owner.a = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get());
      assertSame(Unit.INSTANCE, new PayOrCapabilityTask(0, owner, "order=1").invoke());
      assertSame(Unit.INSTANCE, new PayOrCapabilityTask(0, owner, "order=2").invoke());
      // Results are posted, not delivered during invoke, so the main looper must be idled before
      // they can be counted.
      ShadowLooper.idleMainLooper();
      assertEquals(2, messages.size());
      for (int order = 1; order <= 2; order++) {
         String message = messages.get(order - 1).toString();
         // Messages come in the order the tasks ran; each carries what 0, the unpaid status 6001
         // and its own order string.
         assertTrue(message, message.startsWith("0 {") && message.contains("resultStatus=6001") && message.contains("order=" + order));
      }
   }

   @Test
   public void paymentNeedsALiveActivity() {
      // With owner.a never assigned, invoke is expected to throw a Kotlin uninitialised-property
      // error naming weakActivity.
      UninitializedPropertyAccessException unset = assertThrows(UninitializedPropertyAccessException.class, () -> new PayOrCapabilityTask(0, owner, "order").invoke());
      assertTrue(unset.getMessage().contains("weakActivity"));
      // A reference whose activity is null still lets invoke return Unit, but no result is ever
      // posted.
      owner.a = new WeakReference<>(null);
      assertSame(Unit.INSTANCE, new PayOrCapabilityTask(0, owner, "order").invoke());
      ShadowLooper.idleMainLooper();
      assertTrue(messages.isEmpty());
   }

   private static w.j camera(long... useCases) {
      CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
      if (useCases.length > 0) {
         // With no use cases given, the key is left unset, which is how a camera that reports none
         // is built.
         Shadow.<ShadowCameraCharacteristics>extract(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, useCases);
      }
      return new w.j(characteristics);
   }

   private static Object supports(w.j camera, long... useCases) {
      List<I.T0_2> items = new ArrayList<>();
      for (long useCase : useCases) {
         items.add(new I.T0_2(useCase));
      }
      // Job 1 takes the camera info and the item list and returns a Boolean.
      return new PayOrCapabilityTask(1, new v.J0_2(camera), items).invoke();
   }

   @Test
   public void supportsOnlyWhenTheCameraReportsEveryUseCase() {
      w.j camera = camera(1, 2, 4);
      // 1 and 4 are both among 1, 2, 4, so the answer is true; with 1 and 3 it is false, because 3
      // is missing even though 1 is present.
      assertEquals(true, supports(camera, 1, 4));
      assertEquals(false, supports(camera, 1, 3));
      assertEquals(true, supports(camera));
      assertEquals(false, supports(camera(), 1));
      // A null camera fails with a NullPointerException whose message names characteristicsCompat.
      NullPointerException missing = assertThrows(NullPointerException.class, () -> supports(null, 1));
      assertTrue(missing.getMessage().contains("characteristicsCompat"));
   }
}
