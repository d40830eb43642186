/*
 * Stand-in for the unserved Alipay SDK (a pay service not rebuilt here): only the members the app
 * needs. No Alipay exists here, so every payment answers unpaid: resultStatus "6001" (the user
 * cancelled). Test hook (for code under src/test only): setPaidForTests(true) makes payments
 * answer resultStatus "9000" (paid) until set back to false.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only; see the note at the top of this file. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Answers resultStatus, result and memo, as the real payV2 does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTests ? "" : "用户取消");
        return result;
    }

    /** The same answer as one string: resultStatus={...};memo={...};result={...}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = payV2(orderInfo, showPayLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
    }
}
