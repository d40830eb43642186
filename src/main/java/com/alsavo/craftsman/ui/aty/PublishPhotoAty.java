/*
 * Lets the user post an article with text and up to nine pictures. imgPath backs the photo list:
 * chosen pictures come first, followed by one placeholder bean with state false and an empty path
 * that shows the add button. Tapping add asks for permissions, then offers camera or album, and
 * onActivityResult inserts the results before the placeholder. Submitting compresses each picture
 * and passes them with the text to AuthPst.submitCard, which reports back through this class's
 * BaseView callbacks.
 */
package com.alsavo.craftsman.ui.aty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.forum.PhotoBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.GlideLoader;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc : 发布图文文章
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_publish_photo)
@NavigationBarBackgroundColor(a = 0, r = 0, g = 0, b = 0)
public class PublishPhotoAty extends BaseAty implements BaseView {
    /**
     * Found by id in initViews; initAdapter needs it set before it attaches the adapter.
     */
    RecyclerView rv;

    private PhotoAdapter adapter;
    private ImageView iv_back;
    private TextView tv_title;

    /**
     * Adapter data. Every entry with an empty path is a placeholder and is skipped on submit.
     */
    private List<PhotoBean> imgPath;

    /**
     * Stays null when no cate_id parameter arrives, and is passed to submitCard as is.
     */
    private String cate_id;
    private Bitmap bitmap;
    private ArrayList<String> pathList;
    /**
     * This default is overwritten whenever jump parameters exist: "1" with a "user" parameter and
     * "2" without one.
     */
    private String isDao = "1";
    /**
     * Post type for picture posts; PublishArticleAty sends "1".
     */
    private String type = "2";
    private AuthPst authPst;
    /**
     * Counts pictures taken with the camera, and the album picker's limit is 9 minus this value.
     * Album picks and deletions do not change it, and initAdapter resets it only when it creates
     * the first placeholder.
     */
    private int yiShu=0;
    /**
     * Set true when an album pick fills the list to nine pictures.
     */
    private boolean isjiu = false;

    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @BindView fields, so it must run before mTvComplete gets its text below.
        ButterKnife.bind(me);
        rv = findViewById(R.id.rv);
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        // Created here, before initDatas builds the adapter on top of it.
        imgPath=new ArrayList<>();
        tv_title.setText(R.string.publish_photo);
        mTvComplete.setText(R.string.confirm_the_release);
        authPst=new AuthPst();
        pathList = new ArrayList<>();
        if (getParameter()!=null){
            if (getParameter().get("cate_id")!=null){
                cate_id=getParameter().get("cate_id").toString().trim();
            }
            if (getParameter().get("videoThumbnail")!=null){
                // The thumbnail arrives in the jump parameters as a Bitmap object and is cast
                // directly.
                bitmap=(Bitmap) getParameter().get("videoThumbnail");
            }
            if (getParameter().get("user")!=null){
                isDao="1";
            }else {
                isDao="2";
            }

        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button calls finish, so dismissing the dialog keeps the picked
                // pictures and the text.
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, which keeps the default back handling from closing the
        // screen before the dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;  // 是否拦截后续处理
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initDatas(JumpParameter parameter) {
        // Builds the list after initViews has created imgPath and found rv.
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取返回的图片列表
        if (requestCode == 1002) {
            // Album picks arrive as path strings in the select_result extra.
            if (resultCode == RESULT_OK && data != null) {
                List<String> path = data.getStringArrayListExtra("select_result");
                for (String p : path) {
                    // Stops once the placeholder is gone, which means nine pictures are already in
                    // the list. For example, with seven pictures plus the placeholder and three
                    // picks, the second pick brings the size to ten and drops the placeholder, so
                    // the third pick is skipped here.
                    if (!imgPath.get(imgPath.size() - 1).getImgPath().equals("")) {
                        break;
                    }
                    PhotoBean beanm = new PhotoBean();
                    // The row shows the bitmap that compressPixel returns, while the unchanged
                    // path is kept for the upload.
                    Bitmap bitmapm = compressPixel(p);
                    beanm.setBitmap(bitmapm);
                    beanm.setImgPath(p);
                    beanm.setState(true);
                    // Inserting at size - 1 keeps the placeholder as the last entry.
                    imgPath.add(imgPath.size() - 1, beanm);
                    // Ten entries means nine pictures plus the placeholder, so index 9 is the
                    // placeholder. Removing it leaves no add button.
                    if (imgPath.size()==10){
                        imgPath.remove(9);
                        isjiu = true;
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        }
        // 获取摄像头照片
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The picture comes from imageFile and not from the returned Intent, so data is not
            // read on this path.
            String imgPath2 = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(imageFile));
            Bitmap image = compressPixel(imgPath2);
            PhotoBean bean2 = new PhotoBean();
            bean2.setBitmap(image);
            bean2.setImgPath(imgPath2);
            bean2.setState(true);
            // Uses the same insertion before the placeholder as the album path; each camera result
            // adds exactly one picture.
            imgPath.add(imgPath.size() - 1, bean2);
            // Counting it shrinks the number of pictures the next album pick can return.
            yiShu++;
            // As above, the tenth entry is the placeholder and is dropped; unlike the album path,
            // isjiu is not set here.
            if (imgPath.size()==10){
                imgPath.remove(9);
            }
            adapter.notifyDataSetChanged();
        }
    }

    void initAdapter() {

        // Adds the placeholder only when the list is empty, so building the adapter again keeps
        // the existing pictures.
        if (imgPath.size()==0){
            PhotoBean bean=new PhotoBean();
            bean.setBitmap(null);
            bean.setImgPath("");
            bean.setState(false);
            imgPath.add(bean);
            yiShu=0;
        }
        // The adapter holds imgPath itself, so every change to the list shows once
        // notifyDataSetChanged runs.
        adapter = new PhotoAdapter(R.layout.item_add_photo, imgPath);
        rv.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The adapter holds this same list, so position indexes imgPath directly.
                        imgPath.remove(position);
                        // Removing the only entry leaves an empty list, and a fresh placeholder
                        // restores the add slot.
                        if (imgPath.size()==0){
                            PhotoBean bean=new PhotoBean();
                            bean.setBitmap(null);
                            bean.setImgPath("");
                            bean.setState(false);
                            imgPath.add(bean);

                        }else {
                            // A placeholder is appended unconditionally and then removed if one
                            // was already there, so exactly one ends up last. For example,
                            // deleting A from [A, B, placeholder] gives [B, placeholder, new
                            // placeholder]; the entry before last has an empty path, so the new
                            // one is removed. With nine pictures and no placeholder, deleting one
                            // leaves eight pictures and the new placeholder stays.
                            PhotoBean beans=new PhotoBean();
                            beans.setBitmap(null);
                            beans.setImgPath("");
                            beans.setState(false);
                            imgPath.add(beans);
                            if (imgPath.size()<2){
                                return;
                            }


                            if (imgPath.get(imgPath.size()-2).getImgPath().equals("")){
                                imgPath.remove(imgPath.size()-1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_add:
                        // Camera and storage access are requested together, and the camera/album
                        // chooser opens only from onSuccess. Otherwise a toast reports the
                        // failure.
                        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
                            @Override
                            public void onSuccess(String[] permissions) {
                                //做需要权限的操作
                                new HeadPicDialog.Builder(me, "拍照", "从相册选择"){
                                    @Override
                                    public void setCamera() {
                                        openCamera();
                                    }

                                    @Override
                                    public void setPicAlbum() {
                                        // The limit is 9 minus the camera count, so with two
                                        // camera pictures one pick may return at most seven. The
                                        // loop in onActivityResult still drops anything beyond the
                                        // ninth picture.
                                        ImageConfig imageConfig
                                                = new ImageConfig.Builder(

                                                new GlideLoader())
                                                // 状态栏颜色
                                                .steepToolBarColor(getResources().getColor(R.color.blue))
                                                // 标题的背景颜色
                                                .titleBgColor(getResources().getColor(R.color.blue))
                                                // 提交按钮字体的颜色
                                                .titleSubmitTextColor(getResources().getColor(R.color.white))
                                                // 标题颜色
                                                .titleTextColor(getResources().getColor(R.color.white))
                                                // 开启多选
                                                .mutiSelect()
                                                // 多选时的最大数量
                                                .mutiSelectMaxSize(9 - yiShu)
                                                // 已选择的图片路径
                                                .pathList(pathList)
                                                // 拍照后存放的图片路径
                                                .filePath("/ImageSelector/Pictures")
                                                // 开启拍照功能
                                                .showCamera()
                                                .build();

                                        ImageSelector.open(me, imageConfig);
                                    }

                                }.create().show();
                            }

                            @Override
                            public void onFail() {
                                toast("申请权限失败");
                            }
                        });
                        break;
                }
            }
        });

    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_complete) {
            // The text may be empty, because this path has no check that stops the request.
            String content=mEtInfo.getText().toString().trim();
            // Every picture is compressed here on the click's thread, before the wait dialog
            // appears.
            List<File> lists=new ArrayList<>();
            // Placeholders have an empty path and are skipped, and each remaining file is
            // compressed with Compressor.
            for (int i=0;i<imgPath.size();i++){
                if (!imgPath.get(i).getImgPath().equals("")&&imgPath.get(i).getImgPath()!=null){
                    File files=new File(imgPath.get(i).getImgPath());
                    // A file that fails to compress is logged and left out, while the other files
                    // are still uploaded.
                    try {
                        lists.add(new Compressor(this).compressToFile(files));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The screen is closed in onComplete once the upload succeeds.
            WaitDialog.show(me, "");
            // This activity is passed as the BaseView that receives the result. The wait dialog
            // stays up until onComplete, onError or onException dismisses it.
            authPst.submitCard(token, cate_id, isDao, type, content, lists, null, "", this);
        }
    }

    /**
     * The remaining BaseView callbacks are left empty; the submit path uses WaitDialog directly
     * instead.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onException(Exception e) {
        // Shows the exception's string form, which is its class name followed by any message.
        WaitDialog.dismiss();
        toast(e.toString());
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onComplete(String action, String json) {
        WaitDialog.dismiss();
        // Only the submit action is handled. A success code shows the server message and closes
        // the screen, and any other code leaves the screen open with no message.
        if (action.equals(ForumPst.submitCardStr)) {
            Map<String, String> stringAndValueToMap = JSONUtils.parseKeyAndValueToMap(json);
            if (stringAndValueToMap.get("code").equals(SuccessCode)){
                // Logs the raw reply at error level under the tag submitCardStr.
                Log.e("submitCardStr", json);
                toast(stringAndValueToMap.get("message"));
                finish();
            }
        }
    }

    @Override
    public void onError(String action, Map<String, String> errorMap) {
        WaitDialog.dismiss();
        // Shows the server's message and keeps the pictures and text in place for another try.
        toast(errorMap.get("message"));
    }

    @Override
    public void removeContent() {
    }

    @Override
    public void showContent() {
    }

}
