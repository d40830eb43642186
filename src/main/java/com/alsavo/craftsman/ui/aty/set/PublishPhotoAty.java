/*
 * Lets the user collect up to nine photos from the camera or an album picker, add a description,
 * and upload them together with a cover image. initViews reads the optional jump parameters into
 * fields, and initDatas then builds a horizontal list backed by imgPath, whose last entry is an
 * add placeholder while fewer than nine photos are held. Taps on add or delete in that list, and
 * results returned to onActivityResult, edit imgPath in place and refresh the adapter, with yiShu
 * tracking the photo count. The confirm button compresses every real photo, puts the cover first
 * and hands everything to AuthPst, whose outcome returns through the BaseView callbacks.
 */
package com.alsavo.craftsman.ui.aty.set;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.forum.PhotoBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.GlideLoader;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.MyTitleBarView;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布照片
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_publish_photo2)
public class PublishPhotoAty extends BaseAty implements BaseView {


    /**
     * Set in initViews from whether a "user" parameter was passed, then sent to submitCard.
     */
    private String isDao = "1";//有无经验  1有，2无
    private String cate_id;//发布的模块id
    /**
     * Passed unchanged to submitCard as its type argument; nothing in this class reassigns it.
     */
    private String type = "4";
    private AuthPst authPst;
    private Bitmap bitmap;//传来的图标
    /**
     * 技能主题
     */
    private String title = "";

    private PhotoAdapter adapter;
    /**
     * Shared with the adapter as its backing list. An entry with an empty path and state false is
     * the add placeholder, which is kept last while fewer than nine photos are held.
     */
    private List<PhotoBean> imgPath;
    /**
     * Handed to the album picker as its already-selected paths.
     */
    private ArrayList<String> pathList;
    /**
     * Camera and album results increment this, and deletes decrement it. The album picker is
     * capped at 9 minus this count.
     */
    private int yiShu = 0;//本次已选择的张数
    private boolean isjiu = false;
    /**
     * Compressed and placed first in the upload list; if that compression fails, the upload goes
     * out without a cover.
     */
    private String cropImagePath = "";//作品封面


    @BindView(R.id.my_title)
    MyTitleBarView mMyTitle;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    /**
     * Not annotated for binding, so initViews looks it up by id.
     */
    RecyclerView rv;


    @Override
    public void initViews() {
        super.initViews();

        // Binding has to run before the title view and the button text are set just below.
        ButterKnife.bind(me);
        // initAdapter, called from initDatas, uses rv and imgPath, so both must exist before then.
        rv = (RecyclerView) findViewById(R.id.rv);

        imgPath = new ArrayList<>();//添加图片列表
        mMyTitle.setTitle(R.string.publish_photo);
        mTvComplete.setText(R.string.confirm_the_release);

        authPst = new AuthPst();
        pathList = new ArrayList<>();


        // Every key is optional; an absent key leaves the field's default, so cate_id stays null
        // and title stays empty.
        if (getParameter() != null) {
            if (getParameter().get("cate_id") != null) {
                cate_id = getParameter().get("cate_id").toString().trim();
            }

            if (getParameter().get("videoThumbnail") != null) {
                bitmap = (Bitmap) getParameter().get("videoThumbnail");
            }

            if (getParameter().get("title") != null) {
                title = getParameter().get("title").toString();
            }

            if (getParameter().get("cropImagePath") != null) {
                cropImagePath = getParameter().get("cropImagePath").toString();
            }

            /**
             * 作品
             */
            if (getParameter().get("user") != null) {
                // Only whether "user" is present counts; its value is never read.
                isDao = "1";//有经验带图
            } else {
                isDao = "2";//无经验不带图
            }
        }
    }


    @Override
    public void initDatas(JumpParameter parameter) {
        initAdapter();
    }

    /**
     * 配置适配器
     */
    void initAdapter() {
        // An empty list gets one placeholder so an add cell is visible, and the photo count starts
        // at zero.
        if (imgPath.size() == 0) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setBitmap(null);
            photoBean.setImgPath("");
            photoBean.setState(false);

            imgPath.add(photoBean);
            yiShu = 0;
        }


        // The adapter holds imgPath itself, so later edits to that list appear after
        // notifyDataSetChanged.
        adapter = new PhotoAdapter(R.layout.item_add_photo, imgPath);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        //监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_add: //添加
                        // Camera and storage permissions are all requested before the
                        // camera-or-album dialog opens; a refusal only shows a toast.
                        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {

                            @Override
                            public void onSuccess(String[] permission) {
                                new HeadPicDialog.Builder(me, "拍照", "从相册选择") {

                                    @Override
                                    public void setCamera() {

                                        openCamera();

                                    }

                                    @Override
                                    public void setPicAlbum() {

                                        // The cap leaves room for what is already held: with three
                                        // photos in the list, the picker allows six more.
                                        ImageConfig imageConfig
                                                = new ImageConfig.Builder(
                                                new GlideLoader())
                                                // 状态栏颜色
                                                .steepToolBarColor(getResources().getColor(R.color.blue))
                                                // 标题栏颜色
                                                .titleBgColor(getResources().getColor(R.color.blue))
                                                // 标题提交文字颜色
                                                .titleSubmitTextColor(getResources().getColor(R.color.white))
                                                // 标题文字颜色
                                                .titleTextColor(getResources().getColor(R.color.white))
                                                // 开启多选
                                                .mutiSelect()
                                                // 多选图片个数
                                                .mutiSelectMaxSize(9 - yiShu)
                                                // 已选择的图片路径
                                                .pathList(pathList)
                                                // 拍照保存的图片路径
                                                .filePath("/ImageSelector/Pictures")
                                                // 开启拍照功能
                                                .showCamera()
                                                .build();

                                        // Picked paths come back to onActivityResult, which
                                        // accepts them under request code 1002.
                                        ImageSelector.open(me, imageConfig);   // 开启图片选择
                                    }
                                }.create().show();

                            }

                            @Override
                            public void onFail() {
                                toast("申请权限失败");
                            }
                        });

                        break;

                    case R.id.iv_delete://删除

                        // The count drops only when a real photo with a path is removed, and it
                        // never goes below zero.
                        if (!imgPath.get(position).getImgPath().equals("") && yiShu > 0) {
                            yiShu--;
                        }
                        imgPath.remove(position);

                        //给最后一个添加图标
                        if (imgPath.size() == 0) {
                            PhotoBean photoBean = new PhotoBean();
                            photoBean.setBitmap(null);
                            photoBean.setImgPath("");
                            photoBean.setState(false);
                            imgPath.add(photoBean);
                        } else {

                            // Otherwise a placeholder is appended and then dropped again if one
                            // already sits before it. With photos A, B and a placeholder, deleting
                            // A gives B, placeholder, placeholder, and the last entry is removed.
                            // With nine photos and no placeholder, deleting one leaves eight
                            // photos followed by a new placeholder, so adding works again.
                            PhotoBean photoBean = new PhotoBean();
                            photoBean.setBitmap(null);
                            photoBean.setImgPath("");
                            photoBean.setState(false);
                            imgPath.add(photoBean);

                            if (imgPath.size() < 2) {

                                return;

                            }
                            if (imgPath.get(imgPath.size() - 2).getImgPath().equals("")) {

                                imgPath.remove(imgPath.size() - 1);

                            }
                        }

                        // The whole list is redrawn because positions after the removed item
                        // shift.
                        adapter.notifyDataSetChanged();

                        break;
                }
            }
        });
    }


    /**
     * 处理结果
     *
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //图像路径
        if (requestCode == 1002 && resultCode == RESULT_OK) {

            // A null intent adds nothing.
            if (data != null) {
                for (String s : data.getStringArrayListExtra(
                        "select_result")) {

                    // Without the trailing placeholder 9 photos are present, so no more are added.
                    if (!imgPath.get(imgPath.size() - 1).getImgPath().equals("")) {
                        break;
                    }

                    PhotoBean photoBean = new PhotoBean();
                    // The cell shows the bitmap from compressPixel, while the path is kept for the
                    // upload.
                    photoBean.setBitmap(compressPixel(s));
                    photoBean.setImgPath(s);
                    photoBean.setState(true);

                    // Inserting at size minus one keeps the placeholder last.
                    imgPath.add(imgPath.size() - 1, photoBean);
                    yiShu++;
                    // Nine photos plus the placeholder make ten entries, so dropping index 9
                    // removes the placeholder. The add cell then disappears, and the check above
                    // ends the loop. For example, picking three with eight already held adds one
                    // and drops the other two.
                    if (imgPath.size() == 10) {

                        imgPath.remove(9);
                        isjiu = true;

                    }
                    // Refreshes after each photo is added rather than once after the loop.
                    adapter.notifyDataSetChanged();
                }
            }

        }

        //图片路径
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The camera branch, request code 1001, resolves the path of imageFile and adds one
            // photo from it.
            String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(imageFile));
            Bitmap bitmap = compressPixel(realFilePathFromUri);

            //1.图片数据
            PhotoBean photoBean = new PhotoBean();
            photoBean.setBitmap(bitmap);
            photoBean.setImgPath(realFilePathFromUri);
            photoBean.setState(true);

            // Uses the same placement as the album branch: the photo goes before the last entry,
            // and a tenth entry is trimmed from index 9.
            imgPath.add(imgPath.size() - 1, photoBean);
            yiShu++;
            if (imgPath.size() == 10) {

                imgPath.remove(9);

            }

            adapter.notifyDataSetChanged();


        }

    }

    @Override
    public void setEvents() {

    }


    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_complete:
                String info = mEtInfo.getText().toString().trim();

                List<File> fileList = new ArrayList<>();

                // Placeholders have empty paths, so they are skipped and only real photos are
                // uploaded.
                for (int i = 0; i < imgPath.size(); i++) {

                    if (!imgPath.get(i).getImgPath().equals("") && imgPath.get(i).getImgPath() != null) {

                        File file = new File(imgPath.get(i).getImgPath());
                        try {
                            // Each photo is compressed into a new file; one that fails is logged
                            // and left out, while the rest are still sent.
                            fileList.add(new Compressor(this).compressToFile(file));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //作品封面
                try {
                    // Index 0 puts the cover ahead of all photos.
                    fileList.add(0, new Compressor(this).compressToFile(new File(cropImagePath)));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The wait dialog stays up until onComplete, onError or onException dismisses it.
                WaitDialog.show(me, "");
                // Passing this as the BaseView routes the request's outcome to the callbacks
                // below.
                authPst.submitCard(token, cate_id, isDao, type, info, fileList, null, title,this);

                // The screen is closed in onComplete once the upload succeeds.
                break;
        }
    }

    /**
     * The dialog and content hooks do nothing here; progress is shown only through WaitDialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String message) {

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
    public void onException(Exception ex) {
        // Closes the wait dialog, then shows the exception's text; the screen stays open.
        WaitDialog.dismiss();

        toast(ex.toString());

    }

    @Override
    public void onComplete(String url, String result) {
        WaitDialog.dismiss();
        // Only a reply for submitCardStr is examined; a reply for any other url just closes the
        // dialog.
        if (url.equals(ForumPst.submitCardStr)) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
            // A non-success code closes the dialog without showing a message and keeps the screen
            // open.
            if (map.get("code").equals(SuccessCode)) {
                Log.e("submitCardStr",result);
                toast(map.get("message"));
                finish();
            }

        }

    }

    @Override
    public void onError(String url, Map<String, String> map) {
        // Closes the dialog and shows the message taken from the error map.
        WaitDialog.dismiss();
        toast(map.get("message"));
    }

    /**
     * Upload progress is not shown.
     */
    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }


}
