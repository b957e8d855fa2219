// Stand-in for the Alipay SDK's PayTask, which no package registry serves. It never reaches Alipay: every payment
// ends unpaid with Alipay's "network error" result (resultStatus 6002).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("memo", "payment service not reachable");
        result.put("result", "");
        return result;
    }
}
