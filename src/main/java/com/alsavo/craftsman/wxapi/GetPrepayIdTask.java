package com.alsavo.craftsman.wxapi;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends the prepay order the server made to WeChat. The result comes back to WeChat's
 * pay entry screen, not here; without WeChat on the device the request is simply not sent.
 */
public class GetPrepayIdTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private PayReq req = new PayReq();

    public GetPrepayIdTask(Context context, String sign, String appId, String nonceStr, String packageValue,
                           String timeStamp, String prepayId, String partnerId, String extData) {
        this.context = context.getApplicationContext();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.extData = extData;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        return api.sendReq(req);
    }
}
