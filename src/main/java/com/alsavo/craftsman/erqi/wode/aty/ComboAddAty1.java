/*
 * Collects the first step of a package (title, price, cover image and city) and either publishes a
 * new package or edits an existing one, then moves on to the next screen. initViews checks for a
 * "niding" jump parameter. With it, the mode is type 2 and the price fields are hidden; without
 * it, the mode is type 1. initDatas enters edit mode when "again" is passed and prefills the form
 * through initHttp. The cover comes from the camera callback set up in Callback or from the album
 * result in onActivityResult, and both paths store it in head_img. The next-step click validates
 * the form, shows a wait dialog and calls AuthPst with this activity as listener. onComplete then
 * forwards way_id to RouteIntroAty1 or CraphicAty1 and finishes.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.ComboAddBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.uitl.DecimalInputTextWatcher;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

/**
 * 套餐添加
 */
@Layout(R.layout.aty_add_combo1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class ComboAddAty1 extends BaseAty implements BaseView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.tv_jiage_xian)
    TextView tvJiageXian;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city2)
    TextView tvCity2;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    /**
     * Created in initViews. Its publish and edit results return through the BaseView callbacks
     * below, because onViewClicked passes this activity as the listener.
     */
    AuthPst authPst;

    /**
     * The cover file picked by camera or album. It is required only for new packages. In edit mode
     * it stays null unless a new image is picked, because initHttp shows the remote cover without
     * filling this field.
     */
    File head_img;
    /**
     * Stays empty until the detail request prefills it or SelectCityAgainAty returns a choice.
     * While it is empty, submitting is blocked.
     */
    private String city_id = "";
    /**
     * True only after initDatas sees again="again". It selects editWay instead of publishService
     * and drops the cover requirement.
     */
    private boolean isAgain = false;
    private String way_id = "";
    /**
     * Sent with publishService as a string, so 1 becomes "1". It is 2 only in niding mode.
     */
    private int type = 1;
    /**
     * When true, price validation is skipped, so money goes out as "". A successful save then
     * leads to RouteIntroAty1 rather than CraphicAty1.
     */
    private boolean isNiDing = false;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // Only the presence of the "niding" key matters, not its value. Both other branches leave
        // the price row visible with type 1.
        if (getParameter() != null){
            if (getParameter().get("niding") != null){
                isNiDing = true;
                tvJiageXian.setVisibility(View.GONE);
                rlJiage.setVisibility(View.GONE);
                type = 2;
            }else {
                tvJiageXian.setVisibility(View.VISIBLE);
                rlJiage.setVisibility(View.VISIBLE);
                type = 1;
            }
        }else {
            tvJiageXian.setVisibility(View.VISIBLE);
            type = 1;
            rlJiage.setVisibility(View.VISIBLE);
        }
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney,10,1));
        // Registers the camera return handler up front, so a capture started later from the picker
        // dialog has a receiver.
        Callback();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null){
            // Only the exact value "again" switches to edit mode. Any other value, or no value,
            // leaves a blank new-package form.
            if (parameter.getString("again") != null && parameter.getString("again").equals("again")){
                way_id = parameter.getString("way_id");
                isAgain = true;
                initHttp();
            }
        }
    }

    /**
     * 详情接口
     */
    void initHttp(){
        // Detail request for an existing package. Only code "1" prefills title, price, cover and
        // city. Any other code or a failure shows a message and leaves the form empty.
        HttpRequest.POST(me, LookPst.editWay
                , new Parameter().add("token",token)
                        .add("way_id",way_id)
                        .add("type","1")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error != null){
                            toast("获取详情失败");
                            return;
                        }
                        // The code is compared as the string "1", so a response shaped like
                        // {"code":"1","data":{...}} prefills the form.
                        Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code") != null && map.get("code").equals("1")){
                            ComboAddBean bean = new Gson().fromJson(response, ComboAddBean.class);
                            etTitle.setText(bean.getData().getTitle());
                            etMoney.setText(String.valueOf(bean.getData().getPrice()));
                            ivFengmian.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(bean.getData().getHead_img()).into(ivFengmian);
                            // A prefilled city satisfies the city check on submit without the user
                            // opening the city picker again.
                            city_id = bean.getData().getCity_id();
                            tvCity2.setText(bean.getData().getCity());
                        }else {
                            toast("获取详情失败");
                        }
                    }
                });
    }


    @Override
    public void setEvents() {
        // Tapping the cover preview opens the same permission-then-picker flow as the add-photo
        // button.
        ivFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhotoUtil first, so camera captures reach onGetPhotos. Album
        // picks are told apart by REQUES_CODE_PIC_ALBUM below.
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUES_CODE_PIC_ALBUM: // 这里是相册
                    Uri uri = data.getData();
                    String sdfile = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);  // 解析地址
                    // If the content URI cannot be turned into a file path, the previous head_img
                    // and preview are kept.
                    if (sdfile == null){
                        toast("图片路径获取失败");
                        break;
                    }
                    head_img = new File(sdfile);
                    ivFengmian.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(sdfile).into(ivFengmian); // 显示图片
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press and returns true, so the screen closes only when the user
        // confirms in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @OnClick({R.id.iv_back, R.id.tv_go_xia, R.id.iv_add_photo, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });

                break;
            case R.id.tv_go_xia:  //下一步
                // Checks run in order: title, then price (skipped in niding mode), then cover (new
                // packages only), then city. The first failure shows a toast and returns before
                // the wait dialog appears.
                String title = etTitle.getText().toString().trim();
                String money = "";
                if (isEmpty(title)){
                    toast("标题不能为空!");
                    return;
                }
                if (!isNiDing){
                    money = etMoney.getText().toString().trim();
                    if (isEmpty(money)){
                        toast("价格不能为空!");
                        return;
                    }
                }
                if (!isAgain){
                    if (head_img == null){
                        toast("封面图片不能为空!");
                        return;
                    }
                }

                if (isEmpty(city_id)){
                    toast("请选择套餐城市!");
                    return;
                }
                // The dialog is dismissed in onComplete, onError, onException or onDestroy. The
                // other listener callbacks leave it showing.
                WaitDialog.show(me, "正在加载中...");
                if (!isAgain){
                    authPst.publishService(token,title,money,head_img,type+"","",city_id,this);
                }else {
                   // Edit mode sends the stored way_id with the current fields. head_img may be
                   // null here when no new cover was picked.
                   authPst.editWay(token,way_id,"2",title,money,city_id,head_img,this);
                }
                break;
            case R.id.iv_add_photo: //拍照
                isPermission();
                break;
            case R.id.rl_city:
                // SelectCityAgainAty hands back city_id and region_name. A null response, for
                // example leaving without choosing, keeps the previous city.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null){
                            city_id = parameter.getString("city_id");
                            tvCity2.setText(parameter.getString("region_name"));
                        }
                    }
                });




                break;

        }
    }
    @Override
    public void isPermission() {
        // Camera and storage permissions are requested together. Only success opens the picker
        // dialog; failure shows a toast.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                showCustomAlertDialog();
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }

    private void Callback() {
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] photos) {
                // Only the first returned path is used. It becomes both the upload file and the
                // decoded preview bitmap.
                String newfile = photos[0];
                Bitmap bitmap = BitmapFactory.decodeFile(newfile);
                head_img = new File(newfile);
                ivFengmian.setVisibility(View.VISIBLE);
                ivFengmian.setImageBitmap(bitmap); // 显示图片
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }

    /**
     * Request code for the album picker. It separates album results from the camera results that
     * TakePhotoUtil handles in onActivityResult.
     */
    private static final int REQUES_CODE_PIC_ALBUM = 1002;

    private void openPicAlum() {
        Intent picIntent = new Intent(Intent.ACTION_PICK, null);
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picIntent, REQUES_CODE_PIC_ALBUM);
    }

    private void showCustomAlertDialog() {
            // Two choices: the first opens the camera through TakePhotoUtil, which answers in
            // Callback. The second opens the album, which answers in onActivityResult.
            new HeadPicDialog.Builder(this, "拍照", "从相册选择") {
                @Override
                public void setCamera() {
                    TakePhotoUtil.getInstance(me).doOpenCamera();
                }

                @Override
                public void setPicAlbum() {
                    openPicAlum();
                }
            }.create().show();
    }

    @Override
    public void onException(Exception error) {
        // Request failures close the wait dialog and show the exception text, so the user can
        // retry.
        WaitDialog.dismiss();
        toast(error.toString());
        Log.e("exception",error.toString());
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onComplete(String api, String data) {
        WaitDialog.dismiss();
        // The publish response nests the new id: data is parsed again as its own object, for
        // example {"data":{"way_id":"5"}} gives way_id "5" to the next screen.
        if (api.equals(LookPst.publishServiceStr)){
            Map<String,String> dataMap = JSONUtils.parseKeyAndValueToMap(data);
            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(dataMap.get("data"));
            if (isNiDing){
                if (isAgain){
                    jump(RouteIntroAty1.class, new JumpParameter().put("way_id",map.get("way_id")).put("again","again"));
                }else {
                    jump(RouteIntroAty1.class, new JumpParameter().put("way_id",map.get("way_id")));
                }
                finish();
            }else {
                jump(CraphicAty1.class, new JumpParameter().put("way_id",map.get("way_id")).put("again","again"));
                finish();
            }
        }
        // After an edit, the way_id stored locally is forwarded; nothing from the response body is
        // used for navigation.
        if (api.equals(LookPst.editWay)){
            JSONUtils.parseKeyAndValueToMap(data);
            if (isNiDing){
                if (isAgain){
                    jump(RouteIntroAty1.class, new JumpParameter().put("way_id",way_id).put("again","again"));
                }else {
                    jump(RouteIntroAty1.class, new JumpParameter().put("way_id",way_id));
                }
                finish();
            }else {
                jump(CraphicAty1.class, new JumpParameter().put("way_id",way_id).put("again","again"));
                finish();
            }
        }
    }

    @Override
    public void onError(String api, Map<String, String> error) {
        WaitDialog.dismiss();
        // Shows the "message" entry of the error map.
        toast(error.get("message"));
        Log.e("error",error.get("message"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String msg) {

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

    @Override
    protected void onDestroy() {
        // Closes any wait dialog still showing, so it does not outlive this screen.
        WaitDialog.dismiss();
        super.onDestroy();
    }

}
