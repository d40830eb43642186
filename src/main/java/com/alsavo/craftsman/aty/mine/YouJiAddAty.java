/*
 * Lets the user enter a title and choose a cover image, then hands both to PublishPhotoAty
 * together with a category id. initViews reads cate_id and isdao from the launch parameters.
 * onActivityResult records the chosen image path, from a file for request 1001 or from a returned
 * Uri for request 1002, and shows it as a preview. The tv_right click checks the title and image
 * before jumping and closing this screen. Leaving through the back key or the back icon first asks
 * for confirmation.
 */
package com.alsavo.craftsman.aty.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.ui.aty.set.PublishPhotoAty;
import com.alsavo.craftsman.uitl.FileUtil;

import java.io.File;

@Layout(R.layout.aty_add_youji)
@NavigationBarBackgroundColor(a = 0, r = 0, g = 0, b = 0)
@DarkStatusBarTheme(false)
public class YouJiAddAty extends BaseAty {

    AuthPst authPst;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_jiage_xian)
    TextView tvJiageXian;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    /**
     * Both fields default to empty, so the equals check and the forwarded cate_id never meet null.
     * A launch without isdao therefore takes the guide path.
     */
    private String isdao = "";
    private String cate_id = "";


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        authPst = new AuthPst();

        // Each present value is stored in trimmed string form. An absent key leaves that field's
        // default.
        if (getParameter() != null) {
            if (getParameter().get("cate_id") != null) {
                cate_id = getParameter().get("cate_id").toString().trim();
            }
            if (getParameter().get("isdao") != null) {
                isdao = getParameter().get("isdao").toString().trim();
            }
        }



    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancel, leaves cropImagePath and the preview
        // untouched, so an earlier choice survives.
        if (resultCode == RESULT_OK) {
            Uri uri;

            switch (requestCode) {
                // Request 1001 ignores the returned Intent and builds the Uri from imageFile.
                // FileUtil then resolves it to a filesystem path, and the image is decoded without
                // sampling options into ivFengmian.
                case 1001:
                    uri = Uri.fromFile(imageFile);
                    cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);

                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    head_img = new File(cropImagePath);
                    ivFengmian.setImageBitmap(bitMap);

                    break;

                // Request 1002 takes the Uri from the returned Intent and resolves it the same
                // way. Whichever result arrives last overwrites head_img and cropImagePath.
                case 1002:
                    uri = data.getData();
                    cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);

                    Bitmap bitMap2 = BitmapFactory.decodeFile(cropImagePath);
                    head_img = new File(cropImagePath);
                    ivFengmian.setImageBitmap(bitMap2);

                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of the back key is intercepted. Returning true consumes it, so the
        // activity stays open until the dialog's confirm button calls finish. All other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_add_photo, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same confirmation as the back key. Nothing closes until the user confirms.
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;

            case R.id.tv_right:
                // Checks run in order and stop at the first failure with a toast. The trimmed
                // title is checked first, then a null or empty cropImagePath.
                String title = etTitle.getText().toString().trim();


                if (isEmpty(title)) {
                    toast("标题不能为空!");
                    return;
                }

                if (cropImagePath == null || cropImagePath.equals("")) {
                    toast("请选择图片!");
                    return;
                }


                // isdao "1" sends the "user" key. Any other isdao, including empty, sends the
                // "guide" key. Both paths finish this screen after the jump.
                if (isdao.equals("1")) {
                    jump(PublishPhotoAty.class, new JumpParameter().put("user", "user")
                            .put("cate_id", cate_id).put("title", title).put("cropImagePath", cropImagePath));
                    finish();
                } else {
                    jump(PublishPhotoAty.class, new JumpParameter().put("guide", "guide")
                            .put("cate_id", cate_id).put("title", title).put("cropImagePath", cropImagePath));
                    finish();
                }


                break;

            case R.id.iv_add_photo:

                isPermission();

                break;

            default:
                break;
        }
    }

    /**
     * Both fields are set only by onActivityResult. cropImagePath stays null until an image result
     * arrives, and the submit check and the jump depend on it.
     */
    File head_img;
    String cropImagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
