package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK's PayTask, which no registry here serves; no payment service is
 * reached. Every order comes back unpaid: status 6001 (not completed), naming the order.
 */
public final class PayTask {
   public PayTask(Activity activity) {
   }

   public Map<String, String> payV2(String orderInfo, boolean showLoading) {
      Map<String, String> result = new HashMap<>();
      result.put("resultStatus", "6001");
      result.put("memo", "not paid: " + orderInfo);
      result.put("result", "");
      return result;
   }
}
