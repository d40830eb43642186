/*
 * Wraps one ShareSDK share: a constructor stores the content, then toShare (bitmap) or
 * toShareWithPicUrl (image URL or path) fills Platform.ShareParams for the platform named by
 * platFormName, registers this object as listener and starts the share. ShareSDK then calls
 * onComplete, onError or onCancel, which map the platform name to PlatformForShare and pass it, a
 * StatusForShare and the action code to the ShareBeBackListener. A completed share with a
 * non-empty tieId also posts token and tieId to InteractionPst.share, ignoring the reply. Only QQ,
 * Wechat and WechatMoments results reach the listener.
 */
package com.alsavo.craftsman.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvavan.theantsgo.util.L;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.http.InteractionPst;

import java.util.HashMap;

/**
 * 分享
 */

public class ShareForApp implements PlatformActionListener {

    /**
     * Must be non-null, since the callbacks call it without a check.
     */
    private ShareBeBackListener shareBeBackListener;
    /**
     * Compared with equals against the ShareSDK platform NAME constants, so it must not be null
     * when a share method runs.
     */
    private String platFormName;
    private String title;
    private String text;
    private String titleUrl;
    private Context context;
    private String token;
    /**
     * Sent as be_id after a completed share; null or empty skips that request.
     */
    private String tieId;
    private Bitmap bitmap;
    private String picUrl;
    /**
     * Set only by the second constructor, so it stays 0 with the first.
     */
    int lei;

    /**
     * For toShare; context, token and tieId stay null, so onComplete sends no share record.
     */
    public ShareForApp(String platFormName, Bitmap bitmap, String title, String text, String titleUrl,
                       ShareBeBackListener shareBeBackListener) {
        this.platFormName = platFormName;
        this.bitmap = bitmap;
        this.title = title;
        this.text = text;
        this.titleUrl = titleUrl;
        this.shareBeBackListener = shareBeBackListener;
    }

    /**
     * For toShareWithPicUrl and for shares recorded on the server; bitmap is left null.
     */
    public ShareForApp(String platFormName, Context context, int lei, String token, String tieId, String picUrl, String title, String text, String titleUrl, ShareBeBackListener shareBeBackListener) {
        this.platFormName = platFormName;
        this.context = context;
        this.token = token;
        this.tieId = tieId;
        this.picUrl = picUrl;
        this.lei = lei;
        this.title = title;
        this.text = text;
        this.titleUrl = titleUrl;
        this.shareBeBackListener = shareBeBackListener;
    }

    /**
     * Only Wechat gets the link through setUrl, and only SinaWeibo and QQ through setTitleUrl; any
     * other platform, WechatMoments included, is shared without a link.
     */
    public void toShare() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);  //分享标题
        sp.setText(text);
        if(platFormName.equals(Wechat.NAME)){
            sp.setUrl(titleUrl);
        }else if(platFormName.equals(SinaWeibo.NAME)||platFormName.equals(QQ.NAME)){
            sp.setTitleUrl(titleUrl);
        }

        sp.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(platFormName);
        // Registering this object routes the result back to this instance's callbacks.
        platform.setPlatformActionListener(this);
        platform.share(sp);
        Log.d("zdl", "toShare: 分享");
    }

    //图片路径
    public void toShareWithPicUrl() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        // Unlike toShare, WechatMoments gets a link here and SinaWeibo does not.
        if (platFormName.equals(Wechat.NAME)) {
            sp.setUrl(titleUrl);
        } else if (platFormName.equals(WechatMoments.NAME)) {
            sp.setUrl(titleUrl);
        } else if (platFormName.equals(QQ.NAME)) {
            sp.setTitleUrl(titleUrl);
        }

        // lei 为 0 时 picUrl 是网络图片地址，否则是本地图片路径
        if (lei == 0) {
            sp.setImageUrl(picUrl);
        } else {
            sp.setImagePath(picUrl);
        }
        sp.setTitle(title);  //分享标题
        sp.setText(text);
        Platform platform = ShareSDK.getPlatform(platFormName);
        platform.setPlatformActionListener(this);
        platform.share(sp);
        L.e("分享");
    }

    /**
     * Called by ShareSDK on success; i passes unchanged to beBack. A SinaWeibo success matches no
     * branch, so neither the record nor the callback happens.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e("=====成功=====", hashMap.toString());
        if (platform.getName().equals(Wechat.NAME)) {
            // The reply is ignored and beBack below does not wait for it, so Success means the
            // platform share worked, not that the record was saved.
            if (tieId != null && !tieId.equals("")) {
                HttpRequest.POST(context, InteractionPst.share,
                new Parameter()
                        .add("token", token)
                        .add("be_id", tieId),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                    }
                });
            }
            shareBeBackListener.beBack(PlatformForShare.Wechat, StatusForShare.Success, i);
        } else if (platform.getName().equals(QQ.NAME)) {
            if (tieId != null && !tieId.equals("")) {
                HttpRequest.POST(context, InteractionPst.share,
                    new Parameter()
                            .add("token", token)
                            .add("be_id", tieId),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {

                        }
                    });
            }
            shareBeBackListener.beBack(PlatformForShare.QQ, StatusForShare.Success, i);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            if (tieId != null && !tieId.equals("")) {
                HttpRequest.POST(context, InteractionPst.share,
                    new Parameter()
                            .add("token", token)
                            .add("be_id", tieId),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {

                        }
                    });
            }
            shareBeBackListener.beBack(PlatformForShare.WechatMoments, StatusForShare.Success, i);
        }
    }

    /**
     * Logs code and message, so throwable must be non-null, then reports Error for the three
     * handled platforms.
     */
    @Override
    public void onError(Platform platform,int i, Throwable throwable) {
        Log.e("=====失败====", i+"====="+throwable.getMessage());
        if (platform.getName().equals(Wechat.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.Wechat, StatusForShare.Error, i);
        } else if (platform.getName().equals(QQ.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.QQ, StatusForShare.Error, i);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.WechatMoments, StatusForShare.Error, i);
        }
    }

    /**
     * Reports Cancel with the action code, again only for QQ, Wechat and WechatMoments.
     */
    @Override
    public void onCancel(Platform platform,int i) {
        Log.e("=====取消====", i+"");
        if (platform.getName().equals(Wechat.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.Wechat, StatusForShare.Cancel, i);
        } else if (platform.getName().equals(QQ.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.QQ, StatusForShare.Cancel, i);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            shareBeBackListener.beBack(PlatformForShare.WechatMoments, StatusForShare.Cancel, i);
        }
    }

    /**
     * Only these three values exist, so results from SinaWeibo or any other platform have nothing
     * to map to.
     */
    public enum PlatformForShare {
        QQ, Wechat, WechatMoments
    }

    /**
     * Success comes from onComplete, Error from onError, Cancel from onCancel.
     */
    public enum StatusForShare {
        Success, Error, Cancel
    }
}
