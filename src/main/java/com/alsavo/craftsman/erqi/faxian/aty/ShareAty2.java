/*
 * Shows a share panel with QQ, WeChat friends and WeChat Moments buttons plus a close area, and
 * hands the chosen platform to ShareForApp. initDatas reads the title, content, link, logo url and
 * optional tieId from the JumpParameter; setEvents wires the buttons; onClick picks the ShareSDK
 * platform and calls toShare. When no logo url was passed, toShare decodes the bundled share icon,
 * writes it to a JPEG through saveBitmap and shares using that local path with lei set to 1.
 */
package com.alsavo.craftsman.erqi.faxian.aty;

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
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
public class ShareAty2 extends BaseAty implements ShareBeBackListener, View.OnClickListener {

    @BindView(R.id.fl_layout_finish)
    FrameLayout flLayoutFinish;
    @BindView(R.id.image_qq)
    TextView imageQq;
    @BindView(R.id.image_wx)
    TextView imageWx;
    @BindView(R.id.image_py)
    TextView imagePy;

    private FrameLayout fl_layout_finish;
    private TextView image_qq, image_wx, image_py;

    /**
     * logurl starts as "" but initDatas overwrites it with whatever getString returns, which may
     * be null; toShare treats null and "" alike.
     */
    private String title, content, contenturl, platFormName, logurl = "";
    /**
     * Share mode flag passed to ShareForApp; 0 by default, set to 1 once a locally saved logo file
     * replaces the url.
     */
    private int lei = 0;
    private String tieId = "";
    private String price;
    private Platform platform;


    @Override
    public void initViews() {
        fl_layout_finish = findViewById(R.id.fl_layout_finish);
        image_wx = findViewById(R.id.image_wx);
        image_qq = findViewById(R.id.image_qq);
        image_py = findViewById(R.id.image_py);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        title = jumpParameter.getString("title");
        content = jumpParameter.getString("content");
        contenturl = jumpParameter.getString("contenturl");
        logurl = jumpParameter.getString("logurl");
        // tieId keeps its "" default when the parameter is absent, so ShareForApp never receives
        // null here.
        if (jumpParameter.getString("tieId") != null)
            tieId = jumpParameter.getString("tieId");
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
            // Unlike the two WeChat cases, QQ is shared without checking that its client is
            // installed.
            case R.id.image_qq://QQ
                platFormName = QQ.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                break;
            case R.id.image_wx://微信好友
                platFormName = Wechat.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                // For WeChat targets an uninstalled client ends the click with a toast before
                // toShare is reached.
                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;
            case R.id.image_py://朋友圈
                platFormName = WechatMoments.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                if (!platform.isClientValid()) {
                    toast("请安装微信");
                    return;
                }
                break;
        }
        // Uses the field set by the case above, so toShare gets the name of the platform just
        // chosen.
        toShare(platFormName);
    }

    private void toShare(String platName) {
        // Decoded on every share, even when a logo url is already set and the bitmap goes unused.
        Bitmap bitmap = BitmapFactory.decodeResource(me.getResources(), R.mipmap.icon_logo_share);
        // Without a logo url, the bundled share icon is saved locally and used instead
        if (logurl == null || logurl.equals("")) {
            // saveBitmap returns null on an IOException, which leaves logurl null so the next
            // click tries saving again; lei stays 1 either way.
            logurl = saveBitmap(me, bitmap);
            lei = 1;
        }
        // Result callbacks go to me cast to ShareBeBackListener; this class's own beBack ignores
        // them.
        ShareForApp share = new ShareForApp(platName, getApplicationContext(), lei, token, tieId, logurl, title, content, contenturl, (ShareBeBackListener) me);
        share.toShareWithPicUrl();
    }

    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";

    /**
     * 保存bitmap到本地
     */
    public String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        // External storage is used only when its state is MEDIA_MOUNTED; otherwise the file goes
        // under the app's private files directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            // A random UUID name makes every call create a new file, e.g.
            // /sdcard/dskqxt/pic/<uuid>.jpg.
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // Parent folders are created first, since createNewFile fails when the directory
                // does not exist.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // JPEG at quality 100; any alpha in the icon is lost in this format.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even if compress or flush throws.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return filePic.getAbsolutePath();
    }

    private String generateFileName() {
        return UUID.randomUUID().toString();
    }



    @Override
    public void beBack(ShareForApp.PlatformForShare platformForShare, ShareForApp.StatusForShare statusForShare, int what) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
