/*
 * A share dialog offering WeChat, WeChat Moments and QQ. The chosen platform name goes to
 * ShareForApp along with the title, content link, an image location, the stored token and tieId,
 * and ShareForApp then shares with a picture. If no image URL was supplied, the bundled logo is
 * written to a new JPEG file and that file's path is shared instead. Taps outside the buttons on
 * the finish area close the dialog without sharing.
 */
package com.alsavo.craftsman.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.kongzue.baseframework.util.Preferences;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.share.ShareBeBackListener;
import com.alsavo.craftsman.share.ShareForApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class ShareDialog extends Dialog implements View.OnClickListener, ShareBeBackListener {
    @BindView(R.id.image_wx)
    TextView imageWx;
    @BindView(R.id.image_qq)
    TextView imageQq;
    @BindView(R.id.image_py)
    TextView imagePy;
    @BindView(R.id.fl_layout_finish)
    FrameLayout flLayoutFinish;
    private TextView view, fasong;
    private String title, content, logurl = "", contenturl, platFormName;
    private TextView image_wx, image_qq, image_py;

    private String tieId = "";
    private Platform platform;
    private int lei = 0;
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";
    private RecyclerView rv;
    private EditText editText;
    private SignListener signListener;
    private Context context;
    private String price, id, member, hm_account;
    private boolean is_myself_video;

    private ArrayList<Map<String, String>> data;

    /**
     * tieId is stored only when logurl is non-null; otherwise it stays "".
     */
    public ShareDialog(@NonNull Context context, String title, String logurl, String tieId, String contenturl, @NonNull SignListener signListener) {
        super(context, R.style.share_style);
        this.context = context;
        this.title = title;
        this.contenturl = contenturl;
        this.logurl = logurl;
        if (logurl != null) {
            this.tieId = tieId;
        }
        this.signListener = signListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_share);
        findViewById(R.id.fl_layout_finish).setOnClickListener(this);
        image_wx = findViewById(R.id.image_wx);
        image_qq = findViewById(R.id.image_qq);
        image_py = findViewById(R.id.image_py);

        image_wx.setOnClickListener(this);
        image_qq.setOnClickListener(this);
        image_py.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_layout_finish:
                dismiss();
                break;
            case R.id.image_wx:
                platFormName = Wechat.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                // If the WeChat client is missing, a toast is shown and the break leaves the
                // dialog open without sharing.
                if (!platform.isClientValid()) {
                    Toast.makeText(context, "请安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                toShare(platFormName);
                dismiss();
                break;
            case R.id.image_py:
                platFormName = WechatMoments.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                if (!platform.isClientValid()) {
                    Toast.makeText(context, "请安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                toShare(platFormName);
                dismiss();
                break;
            // Unlike the two WeChat paths, QQ has no installed-client check and shares straight
            // away.
            case R.id.image_qq:
                platFormName = QQ.NAME;
                price = "将游";
                platform = ShareSDK.getPlatform(platFormName);
                toShare(platFormName);
                dismiss();
                break;
        }

    }

    private void toShare(String platFormName) {

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_share);

        // A null or empty logurl makes this share the saved logo file, with lei set to 1; lei
        // stays 0 when a URL was given. Because the field is overwritten, a later tap reuses the
        // saved path, unless saving failed and left it null, in which case the logo is saved
        // again.
        if (logurl == null || logurl.equals("")) {
            logurl = saveBitmap(context, bmp);
            lei = 1;
        }
        // The token is read from Preferences, with the literal "token" used as the fallback when
        // none is stored.
        ShareForApp shareForApp = new ShareForApp(platFormName, context, lei
                , Preferences.getInstance().getString(context, "token", "token"), tieId,
                logurl, title, content, contenturl, this);
        shareForApp.toShareWithPicUrl();
    }

    /**
     * Share results come back here and are ignored, so success and failure look the same to this
     * dialog.
     */
    @Override
    public void beBack(ShareForApp.PlatformForShare platformForShare, ShareForApp.StatusForShare statusForShare, int i) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public interface SignListener {
        public void sign();
    }

    /**
     * Saves the bitmap as a JPEG at quality 100 under a fixed external path when storage is
     * mounted, or else under the app's files directory, and returns the absolute path, or null on
     * an IOException.
     */
    public String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            // Each call gets a fresh random UUID name, so earlier files are never overwritten.
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // The mkdirs result is not checked; if the directory is still missing,
                // createNewFile throws and the method returns null.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even if compress or flush throws.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        return filePic.getAbsolutePath();
    }

    /**
     * 用随机UUID给图片命名
     */
    private String generateFileName() {
        return UUID.randomUUID().toString();
    }
}
