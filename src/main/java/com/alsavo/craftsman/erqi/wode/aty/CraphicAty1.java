/*
 * Lets the user build a route's picture-and-text story as an ordered list of rows and then submit
 * it. Photos come from the camera through TakePhotoUtil or from the album through
 * onActivityResult, and text comes back from PhotoTextAddAty. All of them land in mList, which
 * PhotoAdapter shows once the first row exists. position_de is shared by the item clicks and both
 * photo paths, and decides whether a new photo replaces a row or is appended. On submit the rows
 * become one comma-separated layout string plus a list of image rows, which AuthPst sends;
 * onComplete then moves on to RouteIntroAty1.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.alsavo.craftsman.aty.guide.PhotoTextAddAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.PhotoTextBean;
import com.alsavo.craftsman.bean.RouteInfBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图文创作界面
 */
@Layout(R.layout.aty_craphic1)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
@DarkStatusBarTheme(false)
public class CraphicAty1 extends BaseAty implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_weizi)
    ImageView ivWeizi;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Text of the row being edited, passed to the editor as its starting content.
     */
    private String content = "";
    /**
     * Route id sent with the route-info request and the submit; it stays "1" when the caller
     * passes none.
     */
    private String way_id = "1";


    PhotoAdapter adapter;

    /**
     * Rows in display order. Photo rows carry a path and a bitmap with empty content, and text
     * rows carry content with an empty path. At submit, an empty content is what marks a row as a
     * photo.
     */
    List<PhotoTextBean> mList;   //布局
    /**
     * Rebuilt on each submit from the photo rows in order, so its index j matches the "img-j"
     * marker in the layout string.
     */
    List<PhotoTextBean> imgList; //只有图片

    AuthPst authPst;
    /**
     * -1 means the next photo is appended; any other value is the index that the next photo
     * replaces, and it is reset to -1 after use.
     */
    int position_de = -1;    //返回的图片位置
    /**
     * Set when the caller passed an "again" value of any kind; it is only forwarded to
     * RouteIntroAty1 after a successful submit.
     */
    boolean isAgain = false;

    @Override
    public void initViews() {
        super.initViews();
        // Views are bound before anything below can touch rv or the image fields.
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        imgList = new ArrayList<>();
        authPst = new AuthPst();

        if (null != getParameter()) {
            if (null != getParameter().get("way_id"))
                way_id = getParameter().get("way_id").toString();
            if (null != getParameter().get("again"))
                isAgain = true;
        }

        // The photo callback is registered here, before any camera can be opened, so the first
        // photo taken is received.
        Callback();
        qingqiu();
    }

    private void qingqiu() {
        HttpRequest.POST(me, LookPst.wayInfo, new Parameter()
                        .add("token", token)
                        .add("way_id", way_id)
                        .add("type", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map;
                            map = JSONUtils.parseKeyAndValueToMap(response);
                            // A response without a code field is ignored, which also keeps the
                            // equals call below from running on null.
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                try {
                                    RouteInfBean bean = new Gson().fromJson(response, RouteInfBean.class);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void isPermission() {
        // All three permissions are requested together. The photo-source dialog appears only after
        // they are granted; otherwise a toast is shown.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissionArray) {
                showCustomAlertDialog();
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }

    //图片回调
    private void Callback() {
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] imagePaths) {
                // Only the first returned path is used. The insert-or-replace steps that follow
                // match the album path in onActivityResult.
                String path = imagePaths[0];
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                PhotoTextBean photoTextBean = new PhotoTextBean();
                photoTextBean.setPath(path);
                photoTextBean.setBitmap(bitmap);
                photoTextBean.setContent("");
                // Example: with three rows and position_de at 1, the row at index 1 is swapped for
                // the new photo and the list stays at three rows; with -1 the photo becomes the
                // fourth row.
                if (position_de != -1) {
                    mList.remove(position_de);
                    mList.add(position_de, photoTextBean);
                    position_de = -1;
                } else {
                    mList.add(photoTextBean);
                }
                // The adapter and the recycler view are set up on the first row; later rows only
                // refresh it.
                if (adapter == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Exception error) {
                Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
            }
        });

    }

    /**
     * 调用系统相册
     */
    private void openPicAlum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1002 is how onActivityResult tells an album pick apart from other results.
        startActivityForResult(intent, 1002);
    }

    private void showCustomAlertDialog() {
        HeadPicDialog.Builder head = new HeadPicDialog.Builder(this, "拍照", "从相册选择") {
            @Override
            public void setCamera() {
                // 拍照
                TakePhotoUtil.getInstance(me).doOpenCamera();
            }

            @Override
            public void setPicAlbum() {
                // 从相册选取
                openPicAlum();
            }
        };
        head.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to TakePhotoUtil first, so camera results reach the callback
        // set in Callback; only code 1002 is handled here.
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // For an album pick with RESULT_OK, data carries the picked image's Uri, which
                // FileUtil turns into a file path for decoding.
                Uri uri = data.getData();
                String filePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                PhotoTextBean photoTextBean = new PhotoTextBean();
                photoTextBean.setPath(filePath);
                photoTextBean.setBitmap(bitmap);
                photoTextBean.setContent("");
                if (position_de != -1) {
                    mList.remove(position_de);
                    mList.add(position_de, photoTextBean);
                    position_de = -1;
                } else {
                    mList.add(photoTextBean);
                }
                if (adapter == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void initAdapter() {
        // The adapter is built over mList itself, so later changes to mList show after
        // notifyDataSetChanged.
        adapter = new PhotoAdapter(R.layout.item_photo_text, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_tu:
                        // The permission request only opens a dialog, and the photo comes back
                        // after the user picks a source. The position_de set next is therefore
                        // already in place when the photo arrives, so it replaces this row.
                        isPermission();
                        position_de = position;
                        break;
                    case R.id.iv_delete:
                        // Deleting shifts every later row down by one index.
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_content:
                        // The row is taken out before editing; a "text" result puts a new text
                        // item back at the same index, and no result or a blank text puts the
                        // original back.
                        content = mList.get(position).getContent();
                        final PhotoTextBean removedItem = mList.remove(position);
                        jump(PhotoTextAddAty.class, new JumpParameter().put("content", content), new OnJumpResponseListener() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            public void OnResponse(JumpParameter data) {
                                if (null == data || ((null == data.get("text") || data.get("text").toString().trim().isEmpty()) && null == data.get("de"))) {
                                    mList.add(position, removedItem);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                if (null != data) {
                                    if (null != data.get("text")) {
                                        PhotoTextBean photoTextBean = new PhotoTextBean();
                                        photoTextBean.setContent(data.get("text").toString().trim());
                                        photoTextBean.setPath("");
                                        mList.add(position, photoTextBean);
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else if (null != data.get("de")) {
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation as the back icon. Returning true consumes the
        // key, so the activity closes only when the dialog's button calls finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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

    @OnClick({R.id.iv_back, R.id.iv_weizi, R.id.iv_tu, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.iv_tu:
                // The toolbar picture button always appends, clearing any index left over from an
                // earlier row click.
                position_de = -1;
                isPermission();
                break;
            case R.id.iv_weizi:
                jump(com.alsavo.craftsman.aty.guide.PhotoTextAddAty.class, new OnJumpResponseListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void OnResponse(JumpParameter data) {
                        if (null != data) {
                            if (null != data.get("text") && !data.get("text").toString().trim().isEmpty()) {
                                PhotoTextBean photoTextBean = new PhotoTextBean();
                                photoTextBean.setContent(data.get("text").toString().trim());
                                photoTextBean.setPath("");
                                // New text from PhotoTextAddAty1 is always appended at the end. A
                                // blank text adds nothing.
                                mList.add(photoTextBean);
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                // Each text row adds its content and each photo row adds "img-" plus a running
                // photo count, joined by commas with none after the last. Example: a text row "a"
                // followed by two photo rows gives "a,img-0,img-1", and imgList holds the two
                // photos in that order. An empty mList sends an empty string and no images.
                StringBuffer s = new StringBuffer();
                imgList = new ArrayList<>();
                int j = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (i == mList.size() - 1) {
                        if (!mList.get(i).getContent().equals("")) {
                            s.append(mList.get(i).getContent());
                        } else {
                            s.append("img-" + j);
                            imgList.add(mList.get(i));
                            j++;
                        }
                    } else {
                        if (!mList.get(i).getContent().equals("")) {
                            s.append(mList.get(i).getContent() + ",");
                        } else {
                            s.append("img-" + j + ",");
                            imgList.add(mList.get(i));
                            j++;
                        }
                    }
                }
                String imgTextStr = s.toString();
                // The wait dialog stays up until onComplete, onError or onException dismisses it,
                // or the activity is destroyed.
                WaitDialog.show(me, "正在加载中...");
                authPst.imgText(token, way_id, imgTextStr, imgList, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here as well, so the dialog does not outlive the activity.
        WaitDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onException(Exception ex) {
        WaitDialog.dismiss();
        Log.e("imgTextStr_error", ex.toString());
        toast(ex.toString());
    }

    @Override
    public void onComplete(String tag, String json) {
        WaitDialog.dismiss();
        // Only the upload's tag is acted on. The server message is shown, the route id and the
        // "again" flag are passed on to RouteIntroAty1, and this screen closes.
        if (tag.equals(LookPst.imgTextStr)) {
            Log.e("imgTextStr", json);
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
            String message = map.get("message");
            toast(message);
            if (isAgain) {
                jump(RouteIntroAty1.class, new JumpParameter().put("way_id", way_id).put("again", "again"));
            } else {
                jump(RouteIntroAty1.class, new JumpParameter().put("way_id", way_id));
            }
            finish();
        }
    }

    @Override
    public void onError(String tag, Map<String, String> map) {
        WaitDialog.dismiss();
        // A failed upload logs and shows the server's message, and the user stays on this screen
        // with the rows intact.
        Log.e("imgTextStr_error", map.get("message"));
        toast(map.get("message"));
    }

    /**
     * These and the remaining BaseView and activity callbacks below have no behaviour here.
     */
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
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    public void initDatas(JumpParameter data) {

    }

    @Override
    public void setEvents() {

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
}
