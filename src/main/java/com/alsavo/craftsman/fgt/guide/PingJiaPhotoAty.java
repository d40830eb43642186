/*
 * Lets the user review an order with text, a star rating and up to nine photos, then uploads them
 * through AuthPst.publish. Photos come from the camera, through the TakePhotoUtil callback
 * registered in initViews, or from the gallery, through onActivityResult with request 1002. Both
 * paths insert a PhotoBean before the last entry of imgPath, which PhotoAdapter shows in a
 * horizontal list. The order comes from the "orderBean" or "orderDetailsBean" jump parameter. Its
 * guide and order ids go with the upload. A success code in onComplete hands a "ping" parameter
 * back to the caller and closes the screen.
 */
package com.alsavo.craftsman.fgt.guide;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.norvavan.theantsgo.base.BaseView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.OrderBean;
import com.alsavo.craftsman.bean.OrderDetailsBean;
import com.alsavo.craftsman.bean.forum.PhotoBean;
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_pingjia_photo)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class PingJiaPhotoAty extends BaseAty implements BaseView {
    @BindView(R.id.my_title)
    MyTitleBarView1 mMyTitle;
    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;

    private AuthPst authPst;
    /**
     * Backs PhotoAdapter and is shared with it. Picked photos sit before one trailing placeholder
     * entry (empty path, state false, null bitmap). Every insert and delete path keeps the list at
     * nine entries or fewer.
     */
    private List<PhotoBean> imgPath;
    private PhotoAdapter adapter;
    private OrderDetailsBean orderDetailsBean;
    private OrderBean.DataBean orderBean;

    RecyclerView rv;
    private String m_id;
    private String isDao = "1";
    private String type ="2";
    /**
     * Set by the gallery path when the list fills to nine photos and cleared by any delete. While
     * it is set, a tap on iv_add only shows a toast.
     */
    private boolean isjiu = false;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(me);
        rv = findViewById(R.id.rv);
        imgPath = new ArrayList<>();
        mMyTitle.setTitle("评价");
        mTvComplete.setText(R.string.confirm_the_release);
        authPst = new AuthPst();

        // Either bean may be passed and both are kept. Submitting prefers orderBean, but initDatas
        // lets orderDetailsBean decide the header that is shown.
        if (getParameter() != null) {
            if(getParameter().get("orderBean")!=null)
            {
                orderBean = (OrderBean.DataBean) getParameter().get("orderBean");
            }
            if(getParameter().get("orderDetailsBean")!=null)
            {
                orderDetailsBean = (OrderDetailsBean) getParameter().get("orderDetailsBean");
            }

        }
        // Registers the camera result handler here, so it is in place before the chooser dialog
        // can open the camera.
        Callback();
    }

    private void Callback() {
        // Only the first returned path is used. Example: with two photos plus the placeholder
        // (size 3), the new photo goes to index 2 and the placeholder moves to index 3.
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] returnPicPaths) {
                String path = returnPicPaths[0];
                Bitmap bitmap = compressPixel(path);
                PhotoBean photoBean = new PhotoBean();
                photoBean.setBitmap(bitmap);
                photoBean.setImgPath(path);
                photoBean.setState(true);
                //添加到倒数第二个位置
                imgPath.add(imgPath.size() - 1, photoBean);
                // Ten entries can only follow an insert into a list of nine. Removing index 9
                // drops the entry that was last before the insert, normally the placeholder, so at
                // most nine remain. This path leaves isjiu unchanged.
                if (imgPath.size() == 10) {
                    imgPath.remove(9);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(me,"发生错误，请在Logcat查看详情",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }



    @Override
    public void isPermission() {
        // Both camera and storage access are requested because the chooser offers camera capture
        // and gallery picking. The chooser dialog is shown from onSuccess, while onFail only shows
        // a toast.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permission) {
                        showCustomAlertDialog();
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
    }


    private void openPicAlum() {
        // The gallery picker is started with request code 1002, the only code onActivityResult
        // handles. A different code here would make picked images be ignored.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
    }

    //照片弹框
    private void showCustomAlertDialog() {
        // The first button opens the camera, whose result arrives in the handler set up by
        // Callback. The second opens the gallery picker, whose result arrives in onActivityResult.
        HeadPicDialog.Builder builder = new HeadPicDialog.Builder(this, "拍照", "从相册选择") {
            @Override
            public void setCamera() {//拍照
                TakePhotoUtil.getInstance(me).doOpenCamera();
            }

            @Override
            public void setPicAlbum() {//相册选择
                openPicAlum();
            }

        };
        builder.create().show();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Relies on initViews having already created imgPath and found rv.
        initAdapter();
        if (orderBean != null) {
            tvName.setText(orderBean.getRealname());
            Glide.with(getApplicationContext()).load(orderBean.getHead_pic()).into(ivOrderHead);
        }
        // Runs after the orderBean block, so when both beans are present the details bean's name
        // and avatar are the ones shown.
        if(orderDetailsBean!=null)
        {
            tvName.setText(orderDetailsBean.getData().getRealname());
            Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
        }
    }

    @Override
    public void setEvents() {
        rcRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
                // Keeps tvStarNum in step with the bar, because onViewClicked sends this text, not
                // the bar's value, as the score.
                tvStarNum.setText(String.valueOf(rating));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful pick for request 1002. A cancelled pick comes back with a
        // different result code and is ignored.
        if (RESULT_OK == resultCode && 1002 == requestCode) {

            final Uri uri = data.getData();

            // The content Uri is turned into a file path because PhotoBean and the upload both
            // work from paths.
            final String path = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);

            final Bitmap bitmap = compressPixel(path);
            PhotoBean photoBean = new PhotoBean();
            photoBean.setBitmap(bitmap);
            photoBean.setImgPath(path);
            photoBean.setState(true);
            //添加到倒数第二个位置
            imgPath.add(imgPath.size() - 1, photoBean);
            // Applies the same ten-to-nine trim as the camera path. Here reaching nine also sets
            // isjiu, so further add taps are refused.
            if (imgPath.size() == 10) {
                imgPath.remove(9);
                isjiu = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Seeds the placeholder only when the list is empty, so a second call keeps existing photos.
     * The adapter holds the imgPath instance itself, which is why later changes only need
     * notifyDataSetChanged.
     */
    void initAdapter() {

        if (imgPath.size() == 0) {
            PhotoBean photoBean1 = new PhotoBean();
            photoBean1.setBitmap(null);
            photoBean1.setImgPath("");
            photoBean1.setState(false);
            imgPath.add(photoBean1);
        }
        adapter = new PhotoAdapter(R.layout.item_add_photo, imgPath);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));

        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        if (isjiu) {
                            toast("最多选择9张图片!");
                            return;
                        }
                        isPermission();
                        break;
                    case R.id.iv_delete:
                        // After removing the tapped entry, a placeholder is appended, then dropped
                        // again if one was already last. Example: deleting a from [a, b, +] gives
                        // [b, +, +], where the entry before last has an empty path, so the extra
                        // one goes, leaving [b, +]. With nine photos and no placeholder, deleting
                        // one leaves eight plus a fresh placeholder.
                        imgPath.remove(position);
                        isjiu = false;
                        if (imgPath.size() == 0) {
                            PhotoBean photoBean1 = new PhotoBean();
                            photoBean1.setBitmap(null);
                            photoBean1.setImgPath("");
                            photoBean1.setState(false);
                            imgPath.add(photoBean1);
                        } else {

                            PhotoBean photoBean1 = new PhotoBean();
                            photoBean1.setBitmap(null);
                            photoBean1.setImgPath("");
                            photoBean1.setState(false);
                            imgPath.add(photoBean1);
                            if (imgPath.size() < 2) {
                                return;
                            }
                            PhotoBean photoBean2 = imgPath.get(imgPath.size() - 2);
                            if (photoBean2.getImgPath().equals("")) {
                                imgPath.remove(imgPath.size() - 1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                String pingjia = mEtInfo.getText().toString().trim();
                List<File> files = new ArrayList<>();
                // Entries with an empty path, the placeholder, are skipped, so only real photos
                // become upload files.
                for (int i = 0; i < imgPath.size(); i++) {
                    if (imgPath.get(i).getImgPath().equals("")) {

                    } else {
                        if (imgPath.get(i).getImgPath() != null) {
                            files.add(new File(imgPath.get(i).getImgPath()));
                        }
                    }
                }

                // Only the review text is required; the files list may be empty.
                if (pingjia.equals("")) {
                    toast("请输入评价");
                    return;
                }


                // orderBean wins when both beans are present, and if neither was passed nothing is
                // sent. The wait dialog shown here is dismissed in onComplete, onError or
                // onException.
                if (orderBean != null) {
                    WaitDialog.show(me,"");
                    authPst.publish(token, orderBean.getGuide_id(), "2", "1", tvStarNum.getText().toString().trim(), pingjia, files, orderBean.getOrder_id(), this);
                }
                else if (orderDetailsBean != null) {
                    WaitDialog.show(me,"");
                    authPst.publish(token, orderDetailsBean.getData().getGuide_id(), "2", "1", tvStarNum.getText().toString().trim(), pingjia, files, orderDetailsBean.getData().getOrder_id(), this);
                }
                break;
        }
    }

    /**
     * The BaseView loading and dialog hooks are left empty. Only onException, onComplete and
     * onError act on the request.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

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
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast(e.toString());
    }

    @Override
    public void onComplete(String flag, String json) {
        WaitDialog.dismiss();
        // Only the publish flag is handled. A success code shows the server message, returns the
        // "ping" parameter and closes the screen, while any other code only removes the wait
        // dialog.
        if (flag.equals(InteractionPst.publish)) {
            Map<String, String> resultMapPublish = JSONUtils.parseKeyAndValueToMap(json);
            if (resultMapPublish.get("code").equals(SuccessCode)) {
                Log.e("publish", json);
                toast(resultMapPublish.get("message"));
                setResponse(new JumpParameter().put("ping", "ping"));
                finish();
            }
        }
    }

    @Override
    public void onError(String flag, Map<String, String> resultMap) {
        WaitDialog.dismiss();
        toast(resultMap.get("message"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
