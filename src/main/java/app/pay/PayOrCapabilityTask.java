/*
 * Runs one of two jobs chosen by taskType at construction, casting context and payload to what
 * that job needs. Kind 0 reads an Activity from the owner's weak reference, runs an Alipay payV2
 * call with the order string, posts the result map to the owner's Handler and returns Unit. Any
 * other kind returns a Boolean telling whether every payload item's stream use case is one the
 * camera advertises.
 */
package app.pay;

import I.T0_2;

import X4.c_2;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import v.J0_2;

import w.j;

public final class PayOrCapabilityTask implements Function0<Object> {
   public final int taskType;

   public final Object context;
   public final Object payload;

   public PayOrCapabilityTask(int taskType, Object context, Object payload) {
      this.taskType = taskType;
      this.context = context;
      this.payload = payload;
   }

   // Kind 0 runs an Alipay payment; any other kind checks the items' stream use cases against the camera's.
   @Override
   public final Object invoke() {
      // Starts false, so the result stays false below API 33, when the camera reports no use
      // cases, or when some item's use case is missing.
      boolean supported = false;
      c_2 owner;
      String orderInfo;
      PayTask payTask;
      switch (this.taskType) {
         case 0:
            owner = (c_2)this.context;
            orderInfo = (String)this.payload;
            Reference activityRef = owner.a;
            if (activityRef == null) {
               // This call throws, so a null reference never reaches get() below.
               Intrinsics.throwUninitializedPropertyAccessException("weakActivity");
            }
            Activity activity = (Activity) activityRef.get();
            // If the Activity has already been collected, no payment runs and no message is
            // posted, but Unit is still returned.
            if (activity != null) {
               payTask = new PayTask(activity);
               Map payResult = payTask.payV2(orderInfo, true);
               Log.d("onMethodCall", "payResult = " + payResult);
               Handler handler = owner.b;
               // The caller gets the result only through this message: what is 0 and obj is the
               // result map, handled on the Handler's thread.
               handler.sendMessage(handler.obtainMessage(0, payResult));
            }
            return Unit.INSTANCE;
         default:
            J0_2 camera = (J0_2) this.context;
            j characteristics = camera.m;
            Intrinsics.checkNotNullExpressionValue(characteristics, "characteristicsCompat");
            List items = (List) this.payload;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               long[] useCases = (long[]) characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
               if (useCases != null && useCases.length != 0) {
                  HashSet cameraUseCases = new HashSet();
                  for (long useCase : useCases) {
                     cameraUseCases.add(Long.valueOf(useCase));
                  }
                  Iterator iterator = items.iterator();
                  while (true) {
                     // Reaching the end means every item matched: with camera use cases {1, 3},
                     // items using 1 and 3 give true, while an item using 4 breaks out with false.
                     // An empty item list gives true.
                     if (!iterator.hasNext()) {
                        supported = true;
                        break;
                     }
                     if (!cameraUseCases.contains(Long.valueOf(((T0_2) iterator.next()).c.a))) {
                        break;
                     }
                  }
               }
            }
            return Boolean.valueOf(supported);
      }
   }
}
