/*
 * Lets the user share a titled link to WeChat friends, WeChat Moments or QQ through ShareSDK.
 * initDatas takes the title, text, link, optional logo URL and optional tieId from the
 * JumpParameter. setEvents wires the close area and the three platform buttons. onClick picks the
 * platform, and for both WeChat targets it stops with a toast when the client is missing. toShare
 * then hands everything, plus the inherited token, to ShareForApp; when no logo URL arrived, the
 * bundled share logo is first written to a JPEG file and that file's path is used instead.
 */
package com.alsavo.craftsman.aty.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.share.ShareBeBackListener;
import com.alsavo.craftsman.share.ShareForApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

@Layout(R.layout.aty_share)
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ShareAty extends BaseAty implements View.OnClickListener,ShareBeBackListener{

    @BindView(R.id.fl_layout_finish)
    FrameLayout flLayoutFinish;
    @BindView(R.id.image_qq)
    TextView imageQq;
    @BindView(R.id.image_wx)
    TextView imageWx;
    @BindView(R.id.image_py)
    TextView imagePy;

    /**
     * Separate references to the same four views, filled by findViewById in initViews; setEvents
     * attaches the listeners to these, not to the bound fields above.
     */
    private FrameLayout fl_layout_finish;
    private TextView   image_wx;
    private TextView   image_qq;
    private TextView   image_py;

    private String title;
    private String content;
    private String contenturl;
    private Platform platform;
    private String platFormName;
    private String price;
    private String logurl = "";


    /**
     * Stays empty when the caller passed no tieId, because initDatas only overwrites it with a
     * non-null value.
     */
    private String tieId = "";
    /**
     * Becomes 1 once toShare substitutes the saved local logo file for a missing logo URL;
     * otherwise 0 is passed to ShareForApp.
     */
    private int lei = 0;
    @Override
    public void initViews() {
        fl_layout_finish = (FrameLayout) findViewById(R.id.fl_layout_finish);
        image_wx = (TextView) findViewById(R.id.image_wx);
        image_qq = (TextView) findViewById(R.id.image_qq);
        image_py = (TextView) findViewById(R.id.image_py);
    }

    @Override
    public void initDatas(JumpParameter p) {

        title = p.getString("title");
        content = p.getString("content");
        contenturl = p.getString("contenturl");
        // May leave logurl null or empty; toShare treats both as no logo and falls back to the
        // bundled image.
        logurl = p.getString("logurl");
        if (p.getString("tieId") != null){
            tieId = p.getString("tieId");
        }
        log("=====title====" + title + "\n=========conten=========" + content + "\n=====contenturl======" + contenturl);


    }

    @Override
    public void setEvents() {
        fl_layout_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_wx.setOnClickListener(this);
        image_qq.setOnClickListener(this);
        image_py.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_py:
                platFormName = WechatMoments.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                // Only the two WeChat cases check for an installed client; the QQ case always goes
                // on to toShare.
                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;
            case R.id.image_qq:
                platFormName = QQ.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                break;
            case R.id.image_wx:
                platFormName = Wechat.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;
        }
        toShare(platFormName);
    }


    private void toShare(String platFormName) {
        Bitmap bitmap = BitmapFactory.decodeResource(me.getResources(),
                R.mipmap.icon_logo_share);
        // After the first fallback, logurl holds the saved file path, so later clicks reuse that
        // file instead of writing another; if saveBitmap failed, logurl is null and the next click
        // tries again.
        if (logurl == null || logurl.equals("")) {
            logurl = saveBitmap(me, bitmap);
            lei = 1;
        }
        ShareForApp shareForApp = new ShareForApp(
                platFormName,
                getApplicationContext(),
                lei,
                token,
                tieId,
                logurl,
                title,
                content,
                contenturl,
                ShareAty.this);
        shareForApp.toShareWithPicUrl();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Share results reported by ShareForApp arrive here, but the platform, status and code are
     * ignored, so the activity stays open after sharing.
     */
    @Override
    public void beBack(ShareForApp.PlatformForShare platformForShare, ShareForApp.StatusForShare statusForShare, int i) {

    }



    /**
     * Used as-is when external storage is mounted; IN_PATH is instead appended to the app's
     * private files directory.
     */
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";


    /**
     * 保存bitmap到本地
     *
     * @param context
     * @param mBitmap
     * @return
     */

    public String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + IN_PATH;
        }
        try {
            // With storage mounted, the file becomes /sdcard/dskqxt/pic/ followed by a random UUID
            // and .jpg.
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // Creates any missing directories on the first save; the random UUID name means
                // the file normally does not exist yet.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // Quality 100 keeps the logo at full JPEG quality, and the finally block closes
                // the stream even if writing fails.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // This null reaches toShare as logurl, which then passes null to ShareForApp with lei
            // set to 1.
            return null;
        }

        return filePic.getAbsolutePath();
    }

    /**
     * 用随机UUID给图片命名
     *
     * @return
     */

    private String generateFileName() {
        return UUID.randomUUID().toString();
    }

}
