// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Alipay is a
// billing service and is not rebuilt: every payment answers unpaid, with result status 6001 (the
// payer cancelled), and no money moves.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order {@code orderInfo}; the answer holds "resultStatus" ("9000" paid, anything
     * else not), "result" and "memo". Here it is always "6001".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "Payment cancelled: the billing service is a stand-in and takes no payment.");
        return answer;
    }
}
