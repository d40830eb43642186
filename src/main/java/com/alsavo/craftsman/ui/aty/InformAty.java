/*
 * Runs a report form: the user ticks one or more reasons from a fixed list, may type details and a
 * phone number, and attaches up to three pictures from the camera or gallery. Reason taps keep the
 * list of selected ids in step with each bean's state flag. Picked pictures arrive in
 * onActivityResult and are inserted before a trailing tile with an empty path. The title bar's
 * right text submits: it joins the ids, turns the non-empty picture paths into files, shows a wait
 * dialog and hands everything to AuthPst, which answers through the BaseView callbacks that
 * dismiss the dialog.
 */
package com.alsavo.craftsman.ui.aty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.JuBaoBean;
import com.alsavo.craftsman.bean.forum.PhotoBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.ListUtils;
import com.alsavo.craftsman.view.MyTitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_inform)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class InformAty extends BaseAty implements BaseView {
    @BindView(R.id.my_title)
    MyTitleBarView myTitle;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.rv_tu)
    RecyclerView rvTu;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Picture tile adapter; it is created by initPhotoAdapter and refreshed after each add or
     * delete.
     */
    private Photo2Adapter adapter;
    private AuthPst authPst;
    private String isDao = "1";
    /**
     * The four reason beans shown in rv; their state flags mirror the contents of list.
     */
    private List<JuBaoBean> mGideList;
    /**
     * Ids of the ticked reasons as strings "1" to "4", in tap order; they are joined into
     * report_type on submit.
     */
    private List<String> list;
    /**
     * Sent unchanged as the type argument of every report.
     */
    private String type = "2";
    String info = "";
    String phone = "";
    /**
     * Picture tiles in display order: real pictures first, then at most one tile with an empty
     * path and a null bitmap.
     */
    private List<PhotoBean> imgPath;
    private String report_type = "";
    /**
     * When set, add taps show a limit toast instead of asking for permission; any delete clears
     * it.
     */
    private boolean isjiu = false;

    @Override
    public void initViews() {
        super.initViews();

        ButterKnife.bind(me);
        myTitle.setTitle(R.string.inform);
        // The right-hand title text is the submit control handled in onViewClicked.
        myTitle.setRightText(R.string.commit);
        myTitle.isHideRightText(false);


        // initDatas and the click handlers add to these lists, so they must exist before those
        // run.
        mGideList = new ArrayList<>();
        imgPath = new ArrayList<>();
        list = new ArrayList<>();

        authPst = new AuthPst();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        initPhotoAdapter();

        // Builds the four fixed reasons with ids 1 to 4, which match position + 1; the click
        // handler relies on this when it adds or removes ids.
        for (int i = 0; i < 4; i++) {
            JuBaoBean lableBean = new JuBaoBean();
            if (i == 0) {
                lableBean.setId("1");
                lableBean.setName("骚扰");
                lableBean.setState(false);
            } else if (i == 1) {
                lableBean.setId("2");
                lableBean.setName("欺诈");
                lableBean.setState(false);
            } else if (i == 2) {
                lableBean.setId("3");
                lableBean.setName("违法");
                lableBean.setState(false);
            } else if (i == 3) {
                lableBean.setId("4");
                lableBean.setName("其他");
                lableBean.setState(false);
            }
            mGideList.add(lableBean);
        }
        initAdapter();

    }

    private void initAdapter() {

        InformAdapter adapter1 = new InformAdapter(R.layout.item_select_lable, mGideList);
        LinearLayoutManager mGideManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mGideManager);
        rv.setAdapter(adapter1);

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one reason. For example, tapping position 1 while it is unticked sets
                // its state and adds "2"; a second tap removes "2" by value, because a String
                // argument selects List.remove(Object).
                if (mGideList.get(position).isState()) {
                    mGideList.get(position).setState(false);
                    list.remove(String.valueOf(position + 1));
                } else {
                    mGideList.get(position).setState(true);
                    list.add(String.valueOf(position + 1));
                }
                // Only the tapped row is rebound, so only its icon changes.
                adapter.notifyItemChanged(position);
            }
        });
    }

    void initPhotoAdapter() {

        // Seeds one empty tile when there are no pictures, so the horizontal strip always starts
        // with a tile.
        if (imgPath.size() == 0) {
            PhotoBean bean = new PhotoBean();
            bean.setBitmap(null);
            bean.setImgPath("");
            bean.setState(false);
            imgPath.add(bean);
        }
        adapter = new Photo2Adapter(R.layout.item_jubao_photo, imgPath);
        rvTu.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        rvTu.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deletes the tapped tile, then appends an empty tile and drops it again
                        // if an empty tile was already last, so at most one stays. For example,
                        // [A, B, empty] minus A gives [B, empty, empty]; the second-to-last path
                        // is empty, so the last is removed, leaving [B, empty]. A full [A, B, C]
                        // minus A gives [B, C, empty] and nothing is dropped.
                        imgPath.remove(position);
                        isjiu = false;
                        if (imgPath.size() == 0) {
                            PhotoBean bean = new PhotoBean();
                            bean.setBitmap(null);
                            bean.setImgPath("");
                            bean.setState(false);
                            imgPath.add(bean);
                        } else {
                            PhotoBean bean = new PhotoBean();
                            bean.setBitmap(null);
                            bean.setImgPath("");
                            bean.setState(false);
                            imgPath.add(bean);

                            if (imgPath.size() < 2) {
                                return;
                            }
                            if (imgPath.get(imgPath.size() - 2).getImgPath().equals("")) {
                                imgPath.remove(imgPath.size() - 1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;


                    case R.id.iv_add:
                        // When the limit flag is set, a toast replaces the call to isPermission.
                        if (isjiu) {
                            toast("最多选择3张图片!");
                        } else {
                            isPermission();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; request code 1001 is the camera result and 1002 the gallery
        // result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //调用相机返回
                case 1001:
                    // The camera result is read from the inherited imageFile, resolved to a real
                    // path, and downsampled by compressPixel for display.
                    String camerPath = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(imageFile));
                    Bitmap bmCamer = compressPixel(camerPath);
                    PhotoBean bean1 = new PhotoBean();
                    bean1.setBitmap(bmCamer);
                    bean1.setImgPath(camerPath);
                    bean1.setState(true);
                    // New pictures go just before the last tile, keeping the empty tile last. For
                    // example, [A, B, empty] becomes [A, B, C, empty]; at size 4, index 3 (the
                    // empty tile) is removed, leaving three pictures and no empty tile.
                    imgPath.add(imgPath.size() - 1, bean1);
                    if (imgPath.size() == 4) {
                        imgPath.remove(3);
                    }
                    adapter.notifyDataSetChanged();
                    break;

                //调用相册返回
                case 1002:
                    // The gallery hands back the chosen picture as the intent's data Uri, which is
                    // resolved to a file path.
                    Uri photoUri = data.getData();
                    String photoPath = FileUtil.getRealFilePathFromUri(getApplicationContext(), photoUri);
                    Bitmap bmPhoto = compressPixel(photoPath);
                    PhotoBean bean = new PhotoBean();
                    bean.setBitmap(bmPhoto);
                    bean.setImgPath(photoPath);
                    bean.setState(true);
                    imgPath.add(imgPath.size() - 1, bean);
                    if (imgPath.size() == 4) {
                        imgPath.remove(3);
                        // The flag makes later add taps show the limit toast until a delete clears
                        // it.
                        isjiu = true;
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setEvents() {

    }



    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Details and phone are optional; they are trimmed and sent as they are, even when
                // empty.
                info = etInfo.getText().toString().trim();
                phone = etPhone.getText().toString().trim();

                // At least one reason is required; ListUtils.join turns the ids, for example ["3",
                // "1"], into one string.
                if (list.size() == 0) {
                    toast("请选择举报原因！");
                    return;
                } else {
                    report_type = ListUtils.join(list);
                }

                if (imgPath.size() == 0) {
                    toast("请上传图片！");
                    return;
                }

                // Only tiles with a non-empty path become files, so the empty tile is left out;
                // [A, empty] sends one file.
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < imgPath.size(); i++) {
                    if (imgPath.get(i).getImgPath() != null && !imgPath.get(i).getImgPath().equals("")) {
                        fileList.add(new File(imgPath.get(i).getImgPath()));
                    }
                }
                // The dialog stays up until onException, onComplete or onError dismisses it.
                WaitDialog.show(me, "");
                // This screen is the listener, and results arrive in onComplete or onError.
                // The screen stays open until the reply arrives.
                authPst.submitReport(token, report_type, info, phone, m_id, type, fileList, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * onStarted, onLoading and onCancelled do nothing, so no upload progress is shown.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onException(Exception ex) {
        // Transport failures show the exception text and leave the form open.
        WaitDialog.dismiss();
        toast(ex.toString());
    }

    @Override
    public void onComplete(String url, String json) {
        WaitDialog.dismiss();
        // Only the submitReport reply is handled. The screen closes only when code equals the
        // inherited SuccessCode; otherwise the dialog is dismissed and the form stays open.
        if (url.equals(MemberHttp.submitReport)) {
            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(json);
            String code = maps.get("code");
            if (code.equals(SuccessCode)) {
                Log.e("publish", json);
                toast(maps.get("message"));
                finish();
            }
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(String url, Map<String, String> maps) {
        // Server-side failures show the message field of the reply.
        WaitDialog.dismiss();
        toast(maps.get("message"));
    }

    /**
     * This and the remaining BaseView callbacks are required by the interface but do nothing here.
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
    public void showDialog(String str) {

    }

    @Override
    public void removeDialog() {

    }
}
