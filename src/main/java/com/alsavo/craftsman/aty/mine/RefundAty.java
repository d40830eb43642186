/*
 * Shows a summary of one order and lets the user file a refund request for it, with a chosen
 * reason, an optional note and an optional photo. The order arrives through the jump parameters as
 * either an OrderBean.DataBean or an OrderDetailsBean.DataBean. initViews stores whichever is
 * present, and initDatas fills the views from it, preferring the OrderBean when both exist.
 * Tapping the reason row fetches reason options from the server and shows a picker, whose choice
 * is kept in refund_type. The photo row asks for camera and storage permissions and then offers
 * camera or album; either route stores a file path in cropImagePath and shows a preview. The
 * submit button posts token, reason, order id, the optional note and the optional file, and closes
 * the screen when the server answers with code "1".
 */
package com.alsavo.craftsman.aty.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.wode.aty.WebViewAty1;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.OrderBean;
import com.alsavo.craftsman.bean.OrderDetailsBean;
import com.alsavo.craftsman.bean.TuiQianBean;
import com.alsavo.craftsman.dialog.SelectResultDialog;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotations give the base framework the layout to inflate, a navigation bar colour with
 * alpha 0 (fully transparent) and the non-dark status bar theme.
 */
@Layout(R.layout.aty_refund)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class RefundAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_lanague)
    TextView tvLanague;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.rl_tuikuan)
    RelativeLayout rlTuikuan;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.dao_zheng)
    ImageView daoZheng;
    @BindView(R.id.ll_zheng_dao)
    RelativeLayout llZhengDao;
    @BindView(R.id.btn_fukuan)
    Button btnFukuan;
    @BindView(R.id.ll_dao)
    LinearLayout llDao;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.iv_way_img)
    ImageView ivWayImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_peonums)
    TextView tvPeonums;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    /**
     * Set from the "orderBean" jump parameter. When non-null it wins over orderDetailsBean, both
     * for what is displayed and for the order id sent on submit.
     */
    private OrderBean.DataBean orderBean;
    /**
     * Set from the "orderDetailsBean" jump parameter and read only when orderBean is null.
     */
    OrderDetailsBean.DataBean orderDetailsBean;
    /**
     * Path of the image to upload, where an empty string means no image was chosen and no file is
     * attached. Camera and album both overwrite it, so the last one to return decides.
     */
    private String cropImagePath="";
    /**
     * Reason type delivered by SelectResultDialog. Submit refuses to send while it is still empty.
     */
    private String refund_type="";
    /**
     * Trimmed text of the note field, filled at submit time. It is sent only when it is not empty.
     */
    private String refund_info="";
    /**
     * Filled at submit time from whichever order bean is present.
     */
    private String order_id="";
    private Map<String,String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Copies any passed-in order beans into fields and registers the photo callback. A missing
     * parameter leaves its field null. initDatas and the submit branch both read these fields, so
     * this step must run first.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        if (getParameter()!=null){
            if (getParameter().get("orderBean")!=null){
                orderBean= (OrderBean.DataBean) getParameter().get("orderBean");
            }
            if (getParameter().get("orderDetailsBean")!=null){
                orderDetailsBean= (OrderDetailsBean.DataBean) getParameter().get("orderDetailsBean");
            }
        }
        // Registers the TakePhotoUtil listener up front, so a camera result forwarded from
        // onActivityResult already has a receiver.
        Callback();
    }

    @Override
    public void setEvents() {

    }

    /**
     * Fills the amount, the status and the type-specific section from orderBean, or else from
     * orderDetailsBean. If both are null, every view keeps its layout default. The parameter
     * argument is not read; the data comes from the fields set in initViews.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (orderBean!=null){
            // The amount is shown as the currency sign, a space and the raw pay_money value.
            tvJine.setText("￥ "+orderBean.getPay_money());
            // Status codes "0" to "7" each map to one label, and any other value leaves the label
            // as the layout set it. getStatus must be non-null, because equals is called on it.
            if (orderBean.getStatus().equals("0")){
                tvStatus.setText("待接单");
            }else if (orderBean.getStatus().equals("1")){
                tvStatus.setText("已完成");
            }else if (orderBean.getStatus().equals("2")){
                tvStatus.setText("待支付");
            }else if (orderBean.getStatus().equals("3")){
                tvStatus.setText("待完成");
            }else if (orderBean.getStatus().equals("4")){
                tvStatus.setText(" 退款 ");
            }else if (orderBean.getStatus().equals("5")){
                tvStatus.setText("取消订单");
            }else if (orderBean.getStatus().equals("6")){
                tvStatus.setText("待签约");
            }else if (orderBean.getStatus().equals("7")){
                tvStatus.setText("待评价");
            }
            // Order type picks the sections to show. Type 1 shows only the detail block. Type 2
            // adds the provider header with avatar, name and rating. Type 3 shows the header and
            // the package block with its route image and title, and hides the detail block. Any
            // other value changes no visibility.
            switch (orderBean.getOrder_type()){
                case 1:
                    llTaocan.setVisibility(View.GONE);
                    rlHead.setVisibility(View.GONE);
                    llDetails.setVisibility(View.VISIBLE);
                    tvSpot.setText(orderBean.getSpot());
                    tvTime.setText(orderBean.getTime());
                    tvPeonum.setText(orderBean.getPeople()+"人");
                    // Only the value "1" shows the yes label; every other value, including an
                    // empty string, shows no.
                    if (orderBean.getCar().equals("1")){
                        tvCar.setText("是");
                    }else {
                        tvCar.setText("否");
                    }
                    tvService.setText(orderBean.getService());
                    tvLanague.setText(orderBean.getLanguage());
                    tvDesc.setText(orderBean.getInfo());
                    break;
                case 2:
                    llTaocan.setVisibility(View.GONE);
                    rlHead.setVisibility(View.VISIBLE);
                    llDetails.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(orderBean.getHead_pic())
                            .into(ivOrderHead);
                    tvName.setText(orderBean.getRealname());
                    rcRate.setRating(orderBean.getStar());
                    // The label follows the whole-star part of the rating. For example, 4.7 floors
                    // to 4 and gets the second label. Values under 1, or of 6 or more, match no
                    // branch and leave tvStarNum unchanged.
                    if (Math.floor(orderBean.getStar())==5){
                        tvStarNum.setText("五星上将");
                    }else if (Math.floor(orderBean.getStar())==4){
                        tvStarNum.setText("上将");
                    }else if (Math.floor(orderBean.getStar())==3){
                        tvStarNum.setText("中将");
                    }else if (Math.floor(orderBean.getStar())==2){
                        tvStarNum.setText("少将");
                    }else if (Math.floor(orderBean.getStar())==1){
                        tvStarNum.setText("准将");
                    }
                    tvSpot.setText(orderBean.getSpot());
                    tvTime.setText(orderBean.getTime());
                    tvPeonum.setText(orderBean.getPeople()+"人");
                    if (orderBean.getCar().equals("1")){
                        tvCar.setText("是");
                    }else {
                        tvCar.setText("否");
                    }
                    tvService.setText(orderBean.getService());
                    tvLanague.setText(orderBean.getLanguage());
                    tvDesc.setText(orderBean.getInfo());
                    break;
                case 3:
                    llTaocan.setVisibility(View.VISIBLE);
                    rlHead.setVisibility(View.VISIBLE);
                    llDetails.setVisibility(View.GONE);
                    Glide.with(getApplicationContext())
                            .load(orderBean.getHead_pic())
                            .into(ivOrderHead);
                    tvName.setText(orderBean.getRealname());
                    rcRate.setRating(orderBean.getStar());
                    if (Math.floor(orderBean.getStar())==5){
                        tvStarNum.setText("五星上将");
                    }else if (Math.floor(orderBean.getStar())==4){
                        tvStarNum.setText("上将");
                    }else if (Math.floor(orderBean.getStar())==3){
                        tvStarNum.setText("中将");
                    }else if (Math.floor(orderBean.getStar())==2){
                        tvStarNum.setText("少将");
                    }else if (Math.floor(orderBean.getStar())==1){
                        tvStarNum.setText("准将");
                    }
                    // Only type 3 loads the route image and title into the package block.
                    Glide.with(getApplicationContext())
                            .load(orderBean.getWay_img())
                            .into(ivWayImg);
                    tvTitle.setText(orderBean.getWay_name());
                    // Type 3 shows the head count in the package block's own field, because the
                    // detail block is hidden.
                    tvPeonums.setText(orderBean.getPeople()+"人");
                    break;
            }
        }else if (orderDetailsBean!=null){
            tvJine.setText("￥ "+orderDetailsBean.getPay_money());
            if (orderDetailsBean.getStatus().equals("0")){
                tvStatus.setText("待接单");
            }else if (orderDetailsBean.getStatus().equals("1")){
                tvStatus.setText("已完成");
            }else if (orderDetailsBean.getStatus().equals("2")){
                tvStatus.setText("待支付");
            }else if (orderDetailsBean.getStatus().equals("3")){
                tvStatus.setText("待完成");
            }else if (orderDetailsBean.getStatus().equals("4")){
                tvStatus.setText(" 退款 ");
            }else if (orderDetailsBean.getStatus().equals("5")){
                tvStatus.setText("取消订单");
            }else if (orderDetailsBean.getStatus().equals("6")){
                tvStatus.setText("待签约");
            }else if (orderDetailsBean.getStatus().equals("7")){
                tvStatus.setText("待评价");
            }
            switch (orderDetailsBean.getOrder_type()){
                case 1:
                    llTaocan.setVisibility(View.GONE);
                    rlHead.setVisibility(View.GONE);
                    llDetails.setVisibility(View.VISIBLE);
                    tvSpot.setText(orderDetailsBean.getSpot());
                    tvTime.setText(orderDetailsBean.getTime());
                    tvPeonum.setText(orderDetailsBean.getPeople()+"人");
                    if (orderDetailsBean.getCar().equals("1")){
                        tvCar.setText("是");
                    }else {
                        tvCar.setText("否");
                    }
                    tvService.setText(orderDetailsBean.getService());
                    tvLanague.setText(orderDetailsBean.getLanguage());
                    tvDesc.setText(orderDetailsBean.getInfo());
                    break;
                case 2:
                    llTaocan.setVisibility(View.GONE);
                    rlHead.setVisibility(View.VISIBLE);
                    llDetails.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(orderDetailsBean.getHead_pic())
                            .into(ivOrderHead);
                    tvName.setText(orderDetailsBean.getRealname());
                    // The cast is needed because RatingBar.setRating takes a float.
                    rcRate.setRating((float) orderDetailsBean.getStar());
                    if (Math.floor(orderDetailsBean.getStar())==5){
                        tvStarNum.setText("五星上将");
                    }else if (Math.floor(orderDetailsBean.getStar())==4){
                        tvStarNum.setText("上将");
                    }else if (Math.floor(orderDetailsBean.getStar())==3){
                        tvStarNum.setText("中将");
                    }else if (Math.floor(orderDetailsBean.getStar())==2){
                        tvStarNum.setText("少将");
                    }else if (Math.floor(orderDetailsBean.getStar())==1){
                        tvStarNum.setText("准将");
                    }
                    tvSpot.setText(orderDetailsBean.getSpot());
                    tvTime.setText(orderDetailsBean.getTime());
                    tvPeonum.setText(orderDetailsBean.getPeople()+"人");
                    if (orderDetailsBean.getCar().equals("1")){
                        tvCar.setText("是");
                    }else {
                        tvCar.setText("否");
                    }
                    tvService.setText(orderDetailsBean.getService());
                    tvLanague.setText(orderDetailsBean.getLanguage());
                    tvDesc.setText(orderDetailsBean.getInfo());
                    break;
                case 3:
                    llTaocan.setVisibility(View.VISIBLE);
                    rlHead.setVisibility(View.VISIBLE);
                    llDetails.setVisibility(View.GONE);
                    Glide.with(getApplicationContext())
                            .load(orderDetailsBean.getHead_pic())
                            .into(ivOrderHead);
                    tvName.setText(orderDetailsBean.getRealname());
                    // Same float cast as in type 2, since this bean's star value is passed through
                    // a float conversion here as well.
                    rcRate.setRating((float) orderDetailsBean.getStar());
                    if (Math.floor(orderDetailsBean.getStar())==5){
                        tvStarNum.setText("五星上将");
                    }else if (Math.floor(orderDetailsBean.getStar())==4){
                        tvStarNum.setText("上将");
                    }else if (Math.floor(orderDetailsBean.getStar())==3){
                        tvStarNum.setText("中将");
                    }else if (Math.floor(orderDetailsBean.getStar())==2){
                        tvStarNum.setText("少将");
                    }else if (Math.floor(orderDetailsBean.getStar())==1){
                        tvStarNum.setText("准将");
                    }
                    Glide.with(getApplicationContext())
                            .load(orderDetailsBean.getWay_img())
                            .into(ivWayImg);
                    tvTitle.setText(orderDetailsBean.getWay_name());
                    tvPeonums.setText(orderDetailsBean.getPeople()+"人");
                    break;
            }
        }
    }

    /**
     * One handler for all five clickable views, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_tuikuan, R.id.ll_zheng_dao, R.id.btn_fukuan, R.id.rl_tuikuan_guize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Reason row: the reason list is loaded from the server on every tap rather than
            // cached.
            case R.id.rl_tuikuan:
                //退款理由
                HttpRequest.POST(me, AccessPst.getRefund,new Parameter(), (content, error) -> {
                    if (error==null) {
                        Map<String, String> objs = JSONUtils.parseKeyAndValueToMap(content);
                        String code = objs.get("code");
                        if (code.equals("1")) {
                            TuiQianBean signBean = new Gson().fromJson(content, TuiQianBean.class);
                            // The dialog's select callback delivers the display text and its type.
                            // The text only labels the row, while the type is what submit sends.
                            new SelectResultDialog(RefundAty.this,signBean, new SelectResultDialog.SignListener() {
                               @Override
                               public void select(String date,String type) {
                                   refund_type=type;
                                   tvChufariqi.setText(date);
                               }
                            }).show();
                        }
                    }
                });
                break;
            // Photo row: permissions are requested before the camera/album choice is offered.
            case R.id.ll_zheng_dao:
               isPermission();
                break;
            case R.id.btn_fukuan:
                //提交退款申请
                order_id=orderBean!=null?orderBean.getOrder_id():orderDetailsBean.getOrder_id();
                refund_info=etLiuyan.getText().toString().trim();
                // Validation happens before any request is built, so a missing reason costs no
                // network call.
                if (refund_type.equals("")){
                    toast("请选择退款理由！");
                    return;
                }
                // The token is the inherited field, sent together with the reason type and the
                // order id on every submit.
                PostFormBuilder builder = OkHttpUtils.post()
                        .url(OrderPst.refundOrderStr)
                        .addParams("token", token)
                        .addParams("refund_type",refund_type)
                        .addParams("order_id",order_id);
                if (!refund_info.equals("")){
                    builder.addParams("refund_info", refund_info);
                }
                // The file goes under the field name "refund_img", with its full path used as the
                // file name.
                if (!cropImagePath.equals("")){
                    builder .addFile("refund_img",cropImagePath,new File(cropImagePath));
                }

                builder.build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Transport failures are only logged, so the user gets no message
                                // and the screen stays open.
                                Log.e("e","e");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Code "1" toasts success and closes the screen. Any other code
                                // shows the server's "message" text. A response that is not valid
                                // JSON only prints a stack trace.
                                try {
                                    JSONObject json = new JSONObject(response);
                                    String code = json.getString("code");
                                    if (code.equals("1")) {
                                        toast("申请成功");
                                        finish();
                                    } else {
                                        toast(json.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            // Opens the refund rules page, passing the "tui" parameter to WebViewAty1.
            case R.id.rl_tuikuan_guize:
                jump(WebViewAty1.class,new JumpParameter().put("tui","tui"));
                break;
        }
    }

    /**
     * Every result is forwarded to TakePhotoUtil first, so camera captures reach the listener
     * registered in Callback(). Album picks with request code 1002, started by openPicAlum, are
     * then handled here. Results that are not RESULT_OK skip the album branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002://本地相册
                    // The content Uri is turned into a real file path, because both the decoding
                    // and the later upload work from a path.
                    Uri uri = data.getData();
                    cropImagePath=FileUtil.getRealFilePathFromUri(getApplicationContext(),uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    // Hides the placeholder and shows the picked image in its place.
                    llDao.setVisibility(View.GONE);
                    daoZheng.setVisibility(View.VISIBLE);
                    daoZheng.setImageBitmap(bitMap);
                    break;
            }
        }
    }

    /**
     * Asks for camera, read-storage and write-storage permissions together. Only a successful
     * response opens the camera/album chooser; a failure shows a toast.
     */
    @Override
    public void isPermission() {
        String[] requestPermission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermission(requestPermission, new OnPermissionResponseListener() {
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

    /**
     * Registers the photo listener once with the shared TakePhotoUtil instance for this activity.
     * The listener receives paths from the camera flow started in showCustomAlertDialog.
     */
    private void Callback() {
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] srcPathArr) {
                // Only the first returned path is previewed. This path also becomes
                // cropImagePath.
                cropImagePath = srcPathArr[0];
                // Decodes the whole file into a bitmap for the preview, with no down-sampling.
                Bitmap bm = BitmapFactory.decodeFile(srcPathArr[0]);//获取图片
                // Same placeholder-to-preview switch as the album branch in onActivityResult, so
                // both sources look the same.
                llDao.setVisibility(View.GONE);
                daoZheng.setVisibility(View.VISIBLE);
                daoZheng.setImageBitmap(bm);
            }

            @Override
            public void onError(Exception e) {
                // On error only a toast and a stack trace are produced; cropImagePath keeps its
                // earlier value.
                Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openPicAlum() {
        // Picks from external image media with request code 1002, the only code onActivityResult
        // handles itself.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1002);
    }

    /**
     * Two-button chooser. The first button starts the camera through TakePhotoUtil, and the second
     * opens the system album picker.
     */
    private void showCustomAlertDialog() {
        new HeadPicDialog.Builder(this, "拍照", "从相册选择") {
            @Override
            public void setCamera() {//对话框中第一个点击按钮事件
                // The camera result comes back through onActivityResult, which hands it to
                // TakePhotoUtil, which then calls onGetPhotos.
                TakePhotoUtil.getInstance(me).doOpenCamera();
            }

            @Override
            public void setPicAlbum() {//对话框中第二个点击事件
                // The album result comes back as request code 1002 and is handled directly in
                // onActivityResult.
                openPicAlum();
            }
        }.create().show();
    }
}
