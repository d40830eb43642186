/*
 * Collects a guide account's details: a card number, a work-start year from a year-only wheel, a
 * vehicle plate and type, and two photos from the camera or the gallery. Unless a "tijiao" jump
 * parameter arrives, initDatas first fetches the saved entries from AuthPst.lookOptionStr and
 * fills the fields and photo previews. Tapping one of the two photo areas records in iszheng which
 * slot the next picture is for, and onActivityResult reads that flag to place the image and keep
 * its File. Submitting passes everything to AuthPst.optionGuide with this activity as the BaseView
 * callback, and its onComplete opens UserApproveAty1 and closes the page.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.content.Intent;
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
import com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1;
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

/**
 * 导游完善信息页
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_prefect_info)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuidePrefectInfoAty extends BaseAty implements BaseView {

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


    /**
     * Presenter for the final submission; it is created in initViews, so it is null before then.
     */
    private AuthPst authPst;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Marks which photo slot the next camera or gallery result belongs to: "1" for the dao_zheng
     * image and g_guide_img, "2" for the xing_zheng image and g_car_img. With any other value,
     * onActivityResult ignores the picture.
     */
    private String iszheng = "";

    /**
     * Holds the "tijiao" jump parameter as text and stays empty when the parameter is absent; only
     * the empty case triggers the prefill request in initDatas.
     */
    private String tijiao = "";

    @BindView(R.id.et_dao_num)
    EditText etDaoNum;
    @BindView(R.id.et_car_pai)
    EditText etCarPai;
    @BindView(R.id.et_car_xing)
    EditText etCarXing;
    /**
     * Photo files sent on submit. They are set only in onActivityResult, so photos shown only from
     * the prefill request leave them null.
     */
    private File g_guide_img,g_car_img;
    /**
     * Copies of the form text, trimmed and read just before submit.
     */
    private String g_guide_card,g_car_name,g_work_time,g_car_type;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // Both checks cover a screen opened without parameters; tijiao must be filled here before
        // initDatas compares it with the empty string.
        if (getParameter()!=null&&getParameter().get("tijiao")!=null){
            tijiao = getParameter().get("tijiao").toString();
        }


    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (tijiao.equals("")){
            HttpRequest.POST(me, AuthPst.lookOptionStr, new Parameter()
                            .add("token",token)
                            .add("type",UserType)
                    ,
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(response);
                                // The raw JSON is first read as a flat map only to compare code
                                // with SuccessCode; the full body is then parsed into
                                // LookOptionBean.
                                if (map2.get("code").equals(SuccessCode)) {

                                    Log.e("lookOptionStr",response);



                                    LookOptionBean bean = new Gson().fromJson(response,LookOptionBean.class);

                                    etDaoNum.setText(bean.getData().getG_guide_card());
                                    // Places the cursor after the prefilled card number.
                                    etDaoNum.setSelection(bean.getData().getG_guide_card().length());
                                    tvYear.setText(bean.getData().getG_work_time());
                                    etCarPai.setText(bean.getData().getG_car_name());
                                    etCarXing.setText(bean.getData().getG_car_type());
                                    // Hides the placeholders and shows both ImageViews so the
                                    // saved photos, loaded by URL through Glide, take their place.
                                    llXing.setVisibility(View.GONE);
                                    llDao.setVisibility(View.GONE);
                                    daoZheng.setVisibility(View.VISIBLE);
                                    xingZheng.setVisibility(View.VISIBLE);
                                    Glide.with(getApplicationContext())
                                            .load(bean.getData().getG_guide_img())
                                            .into(daoZheng);

                                    Glide.with(getApplicationContext())
                                            .load(bean.getData().getG_car_img())
                                            .into(xingZheng);


                                } else {

                                    // A non-success code shows the server's message field; a
                                    // transport failure falls to the fixed toast below.
                                    toast(map2.get("message"));
                                }
                            } else {
                                toast("请求失败!");
                            }

                        }

                    });
        }

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the slot views and files unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode){
                    case 1001:
                        // 拍照返回
                        Uri uri = Uri.fromFile(imageFile);
                        String realFilePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                        BitmapFactory.decodeFile(realFilePath);
                        // Swaps the placeholder for the preview, draws the compressPixel bitmap
                        // and keeps a File for the original path, which is what gets uploaded.
                        if (iszheng.equals("1")){
                            llDao.setVisibility(View.GONE);
                            daoZheng.setVisibility(View.VISIBLE);
                            daoZheng.setImageBitmap(compressPixel(realFilePath));
                            g_guide_img = new File(realFilePath);
                        }else if (iszheng.equals("2")){
                            llXing.setVisibility(View.GONE);
                            xingZheng.setVisibility(View.VISIBLE);
                            xingZheng.setImageBitmap(compressPixel(realFilePath));
                            g_car_img = new File(realFilePath);
                        }

                        break;

                    case 1002:
                        // 相册返回
                       Uri uri2 = data.getData();
                        String realFilePath2 = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri2);
                        BitmapFactory.decodeFile(realFilePath2);


                        if (iszheng.equals("1")){
                            llDao.setVisibility(View.GONE);
                            daoZheng.setVisibility(View.VISIBLE);
                            daoZheng.setImageBitmap(compressPixel(realFilePath2));
                            g_guide_img = new File(realFilePath2);
                        }else if (iszheng.equals("2")){
                            llXing.setVisibility(View.GONE);
                            xingZheng.setVisibility(View.VISIBLE);
                            xingZheng.setImageBitmap(compressPixel(realFilePath2));
                            g_car_img = new File(realFilePath2);
                        }

                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_zhuce, R.id.rl_time, R.id.ll_zheng_dao, R.id.ll_zheng_xing, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhuce:
                jump(RegisterKnowAty.class);
                break;
            case R.id.rl_time:
                showDate(tvYear);
                break;
            case R.id.ll_zheng_dao:
                // iszheng is assigned after isPermission() returns, which still comes before any
                // onActivityResult call, so the picture is routed to this slot.
                isPermission();
                iszheng="1";
                break;
            case R.id.ll_zheng_xing:
                isPermission();
                iszheng="2";
                break;
            case R.id.tv_go_xia:
                // All fields are read as trimmed text, and empty values are passed on as they are;
                // this handler does no checking of its own.
                g_guide_card = etDaoNum.getText().toString().trim();
                g_car_name = etCarPai.getText().toString().trim();
                g_car_type = etCarXing.getText().toString().trim();
                g_work_time = tvYear.getText().toString().trim();
                // Passing this makes the outcome arrive through onComplete, onError or
                // onException.
                authPst.optionGuide(token,g_work_time, g_guide_card, g_guide_img, g_car_name, g_car_type, g_car_img,this);
                break;


        }
    }


    /**
     * Opens a year-only wheel that runs from 1980 up to today's date in GMT+8 and writes the
     * chosen year into textView.
     */
    private void showDate(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 February 1980; the current time
        // of day is kept because only year, month and day are set.
        startDate.set(1980, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, a date anywhere in 2015 is written as "2015".
                String time = getTime(date);
                textView.setText(time);
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                //只显示年
                .setType(new boolean[]{true, false, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.aty_back))
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.textgray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }


    /**
     * Formats only the four-digit year, using the device's default time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }


    @Override
    public void onException(Exception e) {
        // Shows the exception text and closes any open WaitDialog.
        L.e("authMemberStr",e.toString());
        toast(e.toString());
        WaitDialog.dismiss();
    }

    @Override
    public void onComplete(String tag, String source) {
        // Only the optionGuide submission is acted on, and other tags are ignored. On success the
        // page opens UserApproveAty1 and finishes, so Back does not return to this form.
        if (tag.equals(AuthPst.optionGuideStr)){

            toast("请求成功");
            WaitDialog.dismiss();
            jump(UserApproveAty1.class);
            finish();
        }
    }

    @Override
    public void onError(String tag, Map<String, String> source) {
        // A server-side failure shows the map's message and closes the WaitDialog, leaving the
        // form filled for another attempt.
        L.e("authMemberStr",source.toString());
        toast(source.get("message"));
        WaitDialog.dismiss();
    }

    /**
     * The remaining BaseView callbacks are empty, so upload progress and the dialog and content
     * hooks have no effect on this screen.
     */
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

}
