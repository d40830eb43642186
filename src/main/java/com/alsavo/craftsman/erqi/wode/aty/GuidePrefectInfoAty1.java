/*
 * Runs the screen where a user enters or edits a guide record: card number, work year, car plate,
 * car type and two photos. When no "tijiao" launch parameter is present, initDatas first fetches
 * the saved record and fills the fields and images from it. Tapping either photo area records
 * which slot is active in iszheng. onActivityResult then puts the returned camera or album image
 * into that slot. The submit tap reads all fields and hands them to AuthPst.optionGuide, whose
 * outcome comes back through the BaseView callbacks onComplete, onError or onException.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.base.BaseView;
import com.norvavan.theantsgo.util.L;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LookOptionBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

@Layout(R.layout.aty_guide_prefect_info1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class GuidePrefectInfoAty1 extends BaseAty implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.dao_zheng)
    ImageView daoZheng;
    @BindView(R.id.ll_dao)
    LinearLayout llDao;
    @BindView(R.id.ll_zheng_dao)
    RelativeLayout llZhengDao;
    @BindView(R.id.xing_zheng)
    ImageView xingZheng;
    @BindView(R.id.ll_xing)
    LinearLayout llXing;
    @BindView(R.id.ll_zheng_xing)
    RelativeLayout llZhengXing;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.et_dao_num)
    EditText etDaoNum;
    @BindView(R.id.et_car_pai)
    EditText etCarPai;
    @BindView(R.id.et_car_xing)
    EditText etCarXing;
    /**
     * Created in initViews, before any click can reach onViewClicked, so the submit branch can
     * rely on it being non-null.
     */
    private AuthPst authPst;
    /**
     * Stays null until a photo result arrives while iszheng is "1"; whatever it holds, including
     * null, is passed unchanged to optionGuide on submit.
     */
    private File g_guide_img;
    private String g_guide_card;
    private String g_work_time;
    private String g_car_name;
    private String g_car_type;
    /**
     * Chooses which slot the next image result fills: "1" for daoZheng and g_guide_img, "2" for
     * xingZheng and g_car_img. Any other value, including the initial empty string, makes
     * onActivityResult ignore the picked image.
     */
    private String iszheng = "";
    /**
     * Stays empty unless the launch parameter "tijiao" is present; an empty value tells initDatas
     * to load the saved record.
     */
    private String tijiao = "";
    private File g_car_img;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // Both the parameter holder and the "tijiao" entry are checked, so a launch without
        // parameters keeps tijiao empty instead of throwing.
        if (getParameter()!=null){
            if (getParameter().get("tijiao")!=null){
                tijiao = getParameter().get("tijiao").toString();
            }
        }

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Only an empty tijiao triggers the lookup; any non-empty value opens the screen with
        // blank fields.
        if (tijiao.equals("")){
            //查看信息
            HttpRequest.POST(me, AuthPst.lookOptionStr, new Parameter().add("token", token)
                    .add("type",UserType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        // The raw response is parsed into a flat map first so the code can be
                        // checked before a full Gson parse; any code other than SuccessCode shows
                        // the server's "message" instead.
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code").equals(SuccessCode)) {
                            Log.e("lookOptionStr",response);
                            LookOptionBean lookOptionBean = new Gson().fromJson(response,LookOptionBean.class);
                            etDaoNum.setText(lookOptionBean.getData().getG_guide_card());
                            // Moves the cursor to the end of the loaded card number; this relies
                            // on getG_guide_card() returning a non-null string.
                            etDaoNum.setSelection(lookOptionBean.getData().getG_guide_card().length());
                            tvYear.setText(lookOptionBean.getData().getG_work_time());
                            etCarPai.setText(lookOptionBean.getData().getG_car_name());
                            etCarXing.setText(lookOptionBean.getData().getG_car_type());
                            // Hides both placeholder layouts and shows the image views, the same
                            // switch onActivityResult makes, so a loaded record looks like one
                            // with photos already picked.
                            llXing.setVisibility(View.GONE);
                            llDao.setVisibility(View.GONE);
                            daoZheng.setVisibility(View.VISIBLE);
                            xingZheng.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext())
                                    .load(lookOptionBean.getData().getG_guide_img())
                                    .into(daoZheng);
                            Glide.with(getApplicationContext())
                                    .load(lookOptionBean.getData().getG_car_img())
                                    .into(xingZheng);
                        } else {
                            toast(map.get("message"));
                        }
                    } else {
                        toast("请求失败!");
                    }
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album returns another result code and leaves the current images
        // and files untouched.
        if (resultCode == RESULT_OK) {
            String imagePath = null;
            Uri uri;
            switch (requestCode) {
                case 1001: //拍照返回
                    // The camera result carries no URI in data, so the path is built from the
                    // inherited imageFile field instead.
                    imagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(imageFile));
                    BitmapFactory.decodeFile(imagePath);
                    // The camera and album branches share the same slot logic and differ only in
                    // where the path comes from.
                    if (iszheng.equals("1")){
                        llDao.setVisibility(View.GONE);
                        daoZheng.setVisibility(View.VISIBLE);
                        Bitmap compressPixel = compressPixel(imagePath);
                        daoZheng.setImageBitmap(compressPixel);
                        g_guide_img = new File(imagePath);
                    }else if (iszheng.equals("2")){
                        llXing.setVisibility(View.GONE);
                        xingZheng.setVisibility(View.VISIBLE);
                        Bitmap compressPixel = compressPixel(imagePath);
                        xingZheng.setImageBitmap(compressPixel);
                        g_car_img = new File(imagePath);
                    }
                    break;
                case 1002: //相册返回
                    // The album result is the only one that reads data, so this branch needs a
                    // non-null Intent.
                    uri = data.getData();
                    imagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(),uri);
                    BitmapFactory.decodeFile(imagePath);
                    if (iszheng.equals("1")){
                        llDao.setVisibility(View.GONE);
                        daoZheng.setVisibility(View.VISIBLE);
                        Bitmap compressPixel = compressPixel(imagePath);
                        daoZheng.setImageBitmap(compressPixel);
                        g_guide_img = new File(imagePath);
                    }else if (iszheng.equals("2")){
                        llXing.setVisibility(View.GONE);
                        xingZheng.setVisibility(View.VISIBLE);
                        Bitmap compressPixel = compressPixel(imagePath);
                        xingZheng.setImageBitmap(compressPixel);
                        g_car_img = new File(imagePath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.iv_zhuce, R.id.ll_zheng_dao, R.id.ll_zheng_xing, R.id.rl_time, R.id.tv_go_xia})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhuce:
                jump(RegisterKnowAty.class);
                break;
            case R.id.ll_zheng_dao:
                // iszheng is set after isPermission() returns, but it is only read when the image
                // result arrives later in onActivityResult.
                isPermission();
                iszheng = "1";
                break;
            case R.id.ll_zheng_xing:
                isPermission();
                iszheng = "2";
                break;
            case R.id.rl_time:
                showDate(tvYear);
                break;
            // Fields are read at tap time, so edits made after the initial lookup are what get
            // sent; the year is whatever text tvYear shows, whether loaded or picked.
            case R.id.tv_go_xia:
                g_guide_card = etDaoNum.getText().toString().trim();
                g_car_name = etCarPai.getText().toString().trim();
                g_car_type = etCarXing.getText().toString().trim();
                g_work_time = tvYear.getText().toString().trim();
                authPst.optionGuide(token, g_work_time,g_guide_card,g_guide_img,g_car_name,g_car_type,g_car_img,this);
                break;
        }
    }

    /**
     * Opens a year-only picker whose chosen year is written into tv as four digits.
     */
    private void showDate(final TextView tv) {
        // Today's date is read in the GMT+08:00 zone and then copied into selectData as the
        // picker's upper bound, so no future year can be chosen.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        final Calendar startData = Calendar.getInstance();
        // Lower bound of the selectable range, which falls in 1980.
        startData.set(1980, 1, 1);

        /**
         * 注意 年，月，日要改成你现在的时间，因为重新设置了
         */
        final Calendar selectData = Calendar.getInstance();
        // Resets the upper-bound calendar to today's year, month and day from the GMT+08:00
        // reading above.
        selectData.set(mYear, mMonth, mDay);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(GuidePrefectInfoAty1.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String currentDate = getTime(date);
                tv.setText(currentDate);
            }
        }).
                setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, false, false, false, false, false}) //只选择年份
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.aty_back))
                .setTitleText("选择日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.textgray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setRangDate(startData, selectData)//起始终止年月日设定
                .isCenterLabel(false)
                .build();

        pvTime.show();

    }

    /**
     * Formats only the year, so a picked date anywhere in 2015 becomes "2015".
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(date);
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
    public void removeContent() {

    }

    /**
     * A transport failure from optionGuide shows the exception text and closes the wait dialog,
     * keeping the user on the form.
     */
    @Override
    public void onException(Exception e) {
        L.e("authMemberStr",e.toString());
        toast(e.toString());
        WaitDialog.dismiss();
    }

    /**
     * Only a success for the optionGuideStr request leaves the form: it opens UserApproveAty1 and
     * finishes this screen. Success for any other URL is ignored.
     */
    @Override
    public void onComplete(String url, String json) {
        if (url.equals(AuthPst.optionGuideStr)) {
            toast("请求成功");
            WaitDialog.dismiss();
            jump(UserApproveAty1.class);
            finish();
        }
    }

    /**
     * A server-side rejection shows the server's "message" and closes the wait dialog; the form
     * stays filled so the user can retry.
     */
    @Override
    public void onError(String url, Map<String, String> map) {
        L.e("authMemberStr",map.toString());
        toast(map.get("message"));
        WaitDialog.dismiss();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onStarted() {

    }
}
