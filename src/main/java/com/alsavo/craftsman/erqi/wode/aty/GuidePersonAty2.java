/*
 * Loads the signed-in member's profile from the server and lets the user edit and resubmit it:
 * nickname, gender, city, description, a head picture and, when type is "1", the values in
 * et_shengao and et_tizhong. The type jump parameter picks the bean that parses the load response
 * and decides whether those two fields are required. A new head picture comes either from the
 * camera, through the TakePhotoUtil callback registered in initViews, or from a gallery pick
 * returned to onActivityResult; both paths store the file in head_pic for the submit. The save
 * button validates the inputs and calls AuthPst.modBaseData with this activity as the BaseView
 * listener. onComplete then hands a result back to the caller and closes the screen.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.norvavan.theantsgo.base.BaseView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.MemberGuideInfoBean;
import com.alsavo.craftsman.bean.MemberInfoBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

@Layout(R.layout.aty_personaty2)
@NavigationBarBackgroundColor(a = 00, r = 0, g = 0, b = 0)
@DarkStatusBarTheme(true)
public class GuidePersonAty2 extends BaseAty implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ShapedImageView ivHead;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_desc)
    EditText tvDesc;

    private String nickname = "";
    /**
     * Filled only when the user saves; it keeps its last value (1 at first) if the gender label
     * reads neither 男 nor 女.
     */
    private int sex = 1;
    private String city = "";
    private String desc = "";

    /**
     * Stays null until a picture is picked, and is passed to modBaseData as it is.
     */
    private File head_pic;

    private AuthPst authPst;

    /**
     * Defaults to "1" unless the caller passes a "type" parameter; "1" selects MemberInfoBean on
     * load and makes both extra fields required on save.
     */
    private String type = "1";

    private String region_name = "";
    /**
     * Set first from the loaded profile, then replaced by the city picker; saving is refused while
     * it is empty.
     */
    private String city_id = "";

    private EditText et_shengao;
    private EditText et_tizhong;
    

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // These two are looked up directly rather than bound by ButterKnife, so the generated
        // unbind never clears them.
        et_shengao=findViewById(R.id.et_shengao);
        et_tizhong=findViewById(R.id.et_tizhong);

        if(getParameter()!=null&&getParameter().get("type")!=null){
            type=getParameter().get("type").toString();
        }

        authPst = new AuthPst();

        // Registers the photo callback at startup so that later camera results, forwarded from
        // onActivityResult, reach onGetPhotos.
        Callback();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Posts the token and type; a reply whose code equals SuccessCode fills the form, any
        // other code shows the server's message, and a transport error shows a fixed toast.
        HttpRequest.POST(me,
                MemberHttp.memberDataStr,
                new Parameter()
                        .add("token", token)
                        .add("type",type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            String code = stringMap.get("code");
                            if (code.equals(SuccessCode)) {
                                if(type.equals("1")){
                                    MemberInfoBean memberInfoBean = new Gson().fromJson(response, MemberInfoBean.class);
                                    tvNickname.setText(memberInfoBean.getData().getNickname());
                                    // Places the cursor at the end of the loaded nickname.
                                    tvNickname.setSelection(memberInfoBean.getData().getNickname().length());
                                    tvGender.setText(memberInfoBean.getData().getSex());
                                    tvCity.setText(memberInfoBean.getData().getCity());
                                    tvDesc.setText(memberInfoBean.getData().getDesc());
                                    // Appending an empty string turns the value into text for the
                                    // EditText.
                                    et_shengao.setText(memberInfoBean.getData().getHeight()+"");
                                    et_tizhong.setText(memberInfoBean.getData().getWeight()+"");
                                    city_id = memberInfoBean.getData().getCity_id();
                                    Glide.with(getApplicationContext()).load(memberInfoBean.getData().getHead_pic()).into(ivHead);
                                }else {
                                    MemberGuideInfoBean guideInfoBean = new Gson().fromJson(response, MemberGuideInfoBean.class);
                                    tvNickname.setText(guideInfoBean.getData().getNickname());
                                    tvNickname.setSelection(guideInfoBean.getData().getNickname().length());
                                    tvGender.setText(guideInfoBean.getData().getSex());
                                    tvCity.setText(guideInfoBean.getData().getCity());
                                    tvDesc.setText(guideInfoBean.getData().getDesc());
                                    city_id = guideInfoBean.getData().getCity_id();
                                    Glide.with(getApplicationContext()).load(guideInfoBean.getData().getHead_pic()).into(ivHead);
                                }


                            } else {
                                toast(stringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to TakePhotoUtil first, which is how camera captures reach the
        // callback; the gallery pick is then handled here.
        TakePhotoUtil.getInstance(me)
                .onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {

            switch (requestCode) {

                // Matches the request code used by openPicAlum.
                case 1002:
                    Uri uri = data.getData();
                    String imgPath = FileUtil.getRealFilePathFromUri(getApplicationContext(),uri);
                    BitmapFactory.decodeFile(imgPath);
                    // Shows a scaled copy while head_pic keeps the path of the picked file for
                    // upload.
                    ivHead.setImageBitmap(compressPixel(imgPath));
                    head_pic= new File(imgPath);

                    break;

            }

        }

    }

    private void Callback() {
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] imgPath) {
                // Only the first returned path is used.
                String path = imgPath[0];
                BitmapFactory.decodeFile(path);
                ivHead.setImageBitmap(compressPixel(path));
                head_pic= new File(path);
            }

            @Override
            public void onError(Exception exception) {
                Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void isPermission() {
        // Asks for camera and storage access; once granted, the source chooser opens, and
        // otherwise a toast is shown.
        requestPermission(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissionName) {
                        showCustomAlertDialog();
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
    }

    /**
     * 从相册中取图片
     */
    private void openPicAlum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
    }

    /***
     * 提示框
     */
    private void showCustomAlertDialog() {

        // HeadPicDialog offers two buttons; setCamera handles the first and setPicAlbum the
        // second.
        final HeadPicDialog.Builder dialog = new HeadPicDialog.Builder(this, "拍照", "从相册选择") {
            @Override
            public void setCamera() {
                // 拍照
                TakePhotoUtil.getInstance(me)
                        .doOpenCamera();

            }

            @Override
            public void setPicAlbum() {
                // 相册
                openPicAlum();
            }
        };
        dialog.create().show();
    }


    @OnClick({R.id.iv_back, R.id.rl_head, R.id.tv_right, R.id.rl_gender, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                isPermission();
                break;
            case R.id.rl_city:
                // If the picker returns no parameter, the city shown and city_id stay unchanged.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            region_name = parameter.getString("region_name");
                            city_id = parameter.getString("city_id");
                            tvCity.setText(region_name);
                        }
                    }
                });
                break;
            case R.id.tv_right:
                nickname = tvNickname.getText().toString().trim();
                // Maps the gender label to the sent code: 男 gives 1 and 女 gives 2.
                if ("男".equals(tvGender.getText().toString().trim())) {
                    sex = 1;
                } else if ("女".equals(tvGender.getText().toString().trim())) {
                    sex = 2;
                }
                desc = tvDesc.getText().toString().trim();

                // Checks run in order: nickname, city, description, then for type "1" the
                // et_tizhong value before the et_shengao value. The first failure shows a toast
                // and returns without sending anything.
                if (isEmpty(nickname)) {
                    toast("请输入昵称");
                    return;
                }
                if (isEmpty(city_id)) {
                    toast("请选择城市");
                    return;
                }
                if (isEmpty(desc)) {
                    toast("请输入简介");
                    return;
                }
                if (type.equals("1") && isEmpty(et_tizhong.getText().toString())) {
                    toast("请输入体重");
                    return;
                }
                if (type.equals("1") && isEmpty(et_shengao.getText().toString())) {
                    toast("请输入身高");
                    return;
                }

                // The sex value is sent as text, for example 女 becomes "2"; the reply comes back
                // through onComplete or onError.
                authPst.modBaseData(token, nickname, sex + "", city_id, desc,head_pic,type,et_shengao.getText().toString(),et_tizhong.getText().toString(), this);
                break;
            case R.id.rl_gender:
                // Reuses the two-button dialog as a gender chooser; it changes only the label, and
                // sex is read from it on save.
                HeadPicDialog.Builder dialog = new HeadPicDialog.Builder(this, "男", "女") {
                    @Override
                    public void setCamera() {
                        tvGender.setText("男");
                    }

                    @Override
                    public void setPicAlbum() {
                        tvGender.setText("女");
                    }
                };
                dialog.create().show();
                break;
        }

    }

    @Override
    public void onException(Exception error) {
        Log.e("exception", error.toString());
    }

    @Override
    public void onComplete(String url, String response) {
        // Only the profile-update reply is handled: its message is shown, a "shua" result goes
        // back to the opener, and the screen closes.
        if (url.equals(MemberHttp.modBaseDataStr)) {
            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
            toast(stringMap.get("message"));
            setResponse(new JumpParameter().put("shua","shua"));
            finish();
        }
    }

    @Override
    public void onError(String url, Map<String, String> stringMap) {
        // Shows the message field of the failed reply.
        toast(stringMap.get("message"));
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }
}
