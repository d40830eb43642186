package com.alsavo.craftsman.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.norvavan.theantsgo.AppManager;
import com.norvavan.theantsgo.payByThirdParty.aliPay.AliPayCallBack;

import java.util.Map;

/**
 * 支付宝支付: hands the order string from the server to the Alipay SDK and reports its result
 * through the callback, on the main thread.
 */
public class AliPay {

    /** resultStatus: 支付成功 */
    private static final String STATUS_SUCCESS = "9000";
    /** resultStatus: 正在处理中, the result is not known yet */
    private static final String STATUS_PROCESSING = "8000";

    private String orderInfo;
    private AliPayCallBack callBack;

    public AliPay(String orderInfo, AliPayCallBack callBack) {
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    /**
     * The SDK call blocks until the user is done, so it runs on its own thread, from the screen
     * on top.
     */
    public void pay() {
        final Activity activity = AppManager.getInstance().getTopActivity();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (STATUS_SUCCESS.equals(status)) {
                            callBack.onComplete();
                        } else if (STATUS_PROCESSING.equals(status)) {
                            callBack.onProcessing();
                        } else {
                            callBack.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
