package com.norvavan.theantsgo.payByThirdParty.aliPay;

/**
 * 支付宝支付结果.
 */
public interface AliPayCallBack {

    /** The payment is being processed; its result is not known yet. */
    void onProcessing();

    /** The payment went through. */
    void onComplete();

    /** The payment failed or was cancelled. */
    void onFailure();
}
