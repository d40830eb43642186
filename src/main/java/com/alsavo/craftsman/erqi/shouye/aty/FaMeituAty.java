/*
 * Shows a form for posting one photo with a nickname, phone number, shooting location and
 * description, tagged with a city taken from the launch extras. On every resume it fetches a
 * background image and an info text from two endpoints. Picking a photo flows from a tap on iv to
 * a bottom menu, then a permission request, then TakePhotoUtil opening the gallery or camera. The
 * result comes back through onActivityResult to the ReturnPhoto callback, which stores the path
 * and shows the photo. Publishing validates the fields in order and sends everything as one
 * multipart POST.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

@Layout(R.layout.aty_fa_meitu)
public class FaMeituAty extends BaseAty {
    /**
     * Serves both as the tap target for choosing a photo and as the preview of the chosen one.
     */
    private ImageView iv;
    /**
     * Empty until a photo comes back; http() refuses to submit while it stays empty.
     */
    private String selectImagePath = "";
    private TextView tv_fabu,tv_shuoming;
    private ImageView iv_back,iv_bg;
    private EditText et_name,et_phone,et_address,et_shuoming;
    /**
     * Stays null when the launch extras carry no usable city, and http() adds it to the request
     * unchanged.
     */
    private String city;


    @Override
    public void initViews() {
        super.initViews();

        et_shuoming=(EditText)findViewById(R.id.et_shuoming);
        iv_bg=(ImageView)findViewById(R.id.iv_bg);
        iv=(ImageView)findViewById(R.id.iv);
        tv_fabu=(TextView)findViewById(R.id.tv_fabu);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        et_name=(EditText)findViewById(R.id.et_name);
        et_phone=(EditText)findViewById(R.id.et_phone);
        et_address=(EditText)findViewById(R.id.et_address);
        tv_shuoming=(TextView) findViewById(R.id.tv_shuoming);
        // Registering the ReturnPhoto callback here puts it in place before the user can open the
        // gallery or camera.
        Callback();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the return from the gallery or camera, so
        // the background and text reload each time.
        beijing();
        shuomingHttp();
    }

    private void beijing(){
        HttpRequest.POST(me, background, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Map<String,String> map= JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")){
                        // The "data" field of the reply is itself a JSON object, parsed into a
                        // second map whose "value" holds the image URL.
                        Map<String,String> map1= JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        String url=map1.get("value");
                        // thumbnail(0.3f) first shows a copy at 30% of the full size while the
                        // full image loads.
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(me).load(url).thumbnail(0.3f).into(iv_bg);
                    }
                }else {
                    // Only a transport failure is reported; a reply whose code is not "1" leaves
                    // the background unchanged without a message.
                    toast("网络异常");
                }
            }
        });
    }

    private  void  shuomingHttp(){
        HttpRequest.POST(me, infoOfJourney, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Map<String,String> map= JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")){
                        Map<String,String> map1= JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // Fills the description text from data.info; any code other than "1"
                        // leaves the previous text in place.
                        tv_shuoming.setText(map1.get("info"));

                    }
                }else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // city is assigned only when isNull rejects the extra; otherwise the field keeps its
        // previous value.
        if(!isNull(parameter.getString("city"))) {
            city=parameter.getString("city");
        }

    }

    /**
     * Checks nickname, phone, address, description and photo in that order, and the first empty
     * one shows its own toast and stops. For example, a filled nickname with an empty phone shows
     * only the phone message and sends no request.
     */
    private void http(){
        if (et_name.getText().toString()!=null&&!et_name.getText().toString().equals("")){
            if (et_phone.getText().toString()!=null&&!et_phone.getText().toString().equals("")){
                if (et_address.getText().toString()!=null&&!et_address.getText().toString().equals("")){
                    if(et_shuoming.getText().toString()!=null&&!et_shuoming.getText().toString().equals("")) {
                        if (selectImagePath!=null&&!selectImagePath.equals("")){
                            // Text fields go as form values and the photo goes as a File part, so
                            // the request only starts once selectImagePath names a chosen image.
                            HttpRequest.POST(me, addJourney, new Parameter().add("token",token).add("nickname",et_name.getText().toString())
                                    .add("account",et_phone.getText().toString()).add("address",et_address.getText().toString())
                                    .add("remark",et_shuoming.getText().toString()).add("city",city)
                                    .add("img",new File(selectImagePath)), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error==null){
                                        Map<String,String> map= JSONUtils.parseKeyAndValueToMap(response);
                                        // Only code "1" shows the server message and closes the
                                        // screen. Any other code shows the server message and
                                        // leaves the form open.
                                        if (map.get("code").equals("1")){
                                            toast(map.get("message"));
                                            finish();
                                        }else {
                                            toast(map.get("message"));
                                        }
                                    }else {
                                        toast("网络异常");
                                    }
                                }
                            });
                        }else {
                            // Shown when every text field is filled but no photo has been picked
                            // yet.
                            Toast.makeText(application,"图片不能为空",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(application,"说明不能为空",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(application,"拍摄地不能为空",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(application,"手机号不能为空",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(application,"昵称不能为空",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on is how TakePhotoUtil receives the gallery or camera result that
        // leads to onGetPhotos.
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode,resultCode,data);
    }

    private void Callback(){
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] photos) {
                // Only the first returned path is kept, and a later pick replaces the earlier one
                // in both the field and the preview.
                selectImagePath = photos[0];//显示第一张图片
                Glide.with(me).load(selectImagePath).into(iv);
            }

            @Override
            public void onError(Exception e) {
                // The toast carries only a generic message, and the details go to the log through
                // printStackTrace.
                Toast.makeText(me,"发生错误，请在Logcat查看详情",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setEvents() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items=new String[]{"从相册选择","拍照"};
                // Menu index 0 is the gallery entry and index 1 the camera entry, matching the
                // order of items.
                BottomMenu.build(me, items, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Storage and camera permissions are requested on every choice, even for
                        // the gallery; when they are denied the empty onFail leaves the screen as
                        // it was.
                        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, new OnPermissionResponseListener() {
                            @Override
                            public void onSuccess(String[] permission) {
                                if (index == 0) {
                                    TakePhotoUtil.getInstance(me).doOpenGallery();
                                } else {
                                    TakePhotoUtil.getInstance(me).doOpenCamera();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });


                    }
                }).setMenuTextInfo(new TextInfo().setFontColor(me.getResources().getColor(R.color.ziti_hei))
                ).setButtonTextInfo(new TextInfo().setFontColor(me.getResources().getColor(R.color.colorAccent))).showDialog();
            }
        });

        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reruns the full validation before any request is sent.
                http();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without sending anything, so unsent form input is dropped.
                finish();
            }
        });
    }
}
