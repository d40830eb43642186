/*
 * Runs a form screen that collects trip details and submits them as an order for the guide passed
 * in through the jump parameter. initViews binds the views and reads guide_mid. setEvents makes
 * the day-count field fetch a budget whenever it loses focus, and that fetch is the only place
 * y_money is set. Each onResume asks the server whether an emergency contact exists and offers to
 * add one. The submit click gathers the fields, turns the chosen date into a timestamp and
 * validates in order, then posts the order and moves to the order list.
 */
package com.alsavo.craftsman.aty.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.tool.DateTool;
import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LanguageBean;
import com.alsavo.craftsman.erqi.wode.aty.JinjiLianxirenAty;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * The layout resource supplies every view id bound below, and the navigation-bar colour has alpha
 * 0.
 */
@Layout(R.layout.aty_findjie_order)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class FindTaOrderAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.rl_mudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.rl_chufariqi)
    RelativeLayout rlChufariqi;
    @BindView(R.id.rl_fanhuiriqi)
    RelativeLayout rlFanhuiriqi;
    @BindView(R.id.tv_chuxing_shu)
    EditText tvChuxingShu;
    @BindView(R.id.tv_lianxiname)
    EditText tvLianxiname;
    @BindView(R.id.tv_lianxiphone)
    EditText tvLianxiphone;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.rl_daoyou_dengji)
    RelativeLayout rlDaoyouDengji;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yusuan_mon)
    TextView tvYusuanMon;
    @BindView(R.id.ed_dizhi)
    EditText edDizhi;
    /**
     * Form state sent with the submit request; every field starts as an empty string, so a field
     * the user never fills is posted as "" rather than null.
     */
    private String city = "";//城市
    private String spot = "";//目的地
    private String start_time = "";//出发时间
    private String day_num = "";//天数
    private String people = "";//人数
    private String language = "";//交流语言
    private String linkman = "";//联系人
    private String phone = "";//电话
    private String info = "";//留言信息
    private String service = "";//导游服务内容
    private String car = "";
    private String y_money = "";//预算金额
    private String guide_mid = "";//导游
    private String car_type = "";//车辆类型
    private String guide_way = "";

    ArrayList<LanguageBean.DataBean> lanList;


    @Override
    public void initViews() {
        super.initViews();

        // Pan instead of resize, so the soft keyboard shifts the window rather than squeezing the
        // form layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fills the @BindView fields; any use of those fields, including the focus listener in
        // setEvents, needs this binding first.
        ButterKnife.bind(this);

        // Without a guide_mid parameter the field stays "", and that empty value goes to both the
        // budget and submit requests.
        if (getParameter() != null) {
            if (getParameter().get("guide_mid") != null) {
                guide_mid = getParameter().get("guide_mid").toString();
            }
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running the check on every resume means it runs again after the user comes back from the
        // contact screen, so the prompt stops once the server no longer reports "2".
        http();
    }

    /**
     * Posts the token to haveUrgent; only when code is "1" and data.have is "2" does it show the
     * prompt, and confirming jumps to JinjiLianxirenAty, while a transport error only toasts.
     */
    private void http() {

        HttpRequest.POST(me, haveUrgent, new Parameter().add("token",token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(error==null){
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if(map.get("code").equals("1")){
                        String have = JSONUtils.parseKeyAndValueToMap(map.get("data")).get("have");
                        if(have.equals("2")){
                            SelectDialog.show(me, "是否添加紧急联系人", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    jump(JinjiLianxirenAty.class);
                                }
                            });
                        }
                    }

                }else{
                    toast("网络异常");
                }
            }
        });


    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }


    @OnClick({R.id.iv_back, R.id.rl_chufariqi, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_chufariqi:
                showDate(tvChufariqi);
                break;

            case R.id.tv_go_xia:

                // Losing focus here also clears y_money and starts an asynchronous budget request,
                // so if the day field had focus, the budget check below fails on this tap until
                // that response arrives.
                if (etDayNum.hasFocus()) {
                    etDayNum.clearFocus();
                }

                // Each value is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                spot = edDizhi.getText().toString().trim();
                start_time = tvChufariqi.getText().toString().trim();
                people = tvChuxingShu.getText().toString().trim();

                // The picker writes "yyyy-MM-dd", the same pattern parsed here, and the result
                // replaces the raw text read two lines above.
                start_time=DateTool.date2TimeStamp(tvChufariqi.getText().toString().trim(),"yyyy-MM-dd");

                linkman = tvLianxiname.getText().toString().trim();
                phone = tvLianxiphone.getText().toString().trim();
                info = etLiuyan.getText().toString().trim();

                // service and car are fixed codes rather than user input.
                service="3";
                car="2";

                // Checks run in this order; the first empty field shows its toast and returns, and
                // no request is sent.
                if (isEmpty(spot)) {
                    toast("目的地不能为空！");
                    return;
                }
                if (isEmpty(start_time)) {
                    toast("出发时间不能为空！");
                    return;

                }
                // day_num is not read here. It is set when etDayNum loses focus, which the focus
                // clearing above forces before these checks run.
                if (isEmpty(day_num)) {
                    toast("天数不能为空！");
                    return;
                }
                if (isEmpty(people)) {
                    toast("人数不能为空！");
                    return;
                }

                if (isEmpty(linkman)) {
                    toast("联系人不能为空！");
                    return;
                }
                if (isEmpty(phone)) {
                    toast("电话不能为空！");
                    return;
                }
                if (isEmpty(service)) {
                    toast("导游服务内容不能为空！");
                    return;
                }

                // y_money is non-empty only after a budget response for the current day count
                // carried a money value.
                if (isEmpty(y_money)) {
                    toast("预算金额不能为空！");
                    return;
                }


                // Every form field is posted, including those the screen leaves at their initial
                // "".
                HttpRequest.POST(me, OrderPst.visitorSubmitOrderStr,new Parameter()
                        .add("token",token)
                        .add("city",city)
                        .add("spot",spot)
                        .add("start_time",start_time)
                        .add("day_num",day_num)
                        .add("people",people)
                        .add("language",language)
                        .add("linkman",linkman)
                        .add("phone",phone)
                        .add("info",info)
                        .add("service",service)
                        .add("car",car)
                        .add("y_money",y_money)
                        .add("guide_mid",guide_mid)
                        .add("car_type",car_type)
                        , new ResponseListener() {

                            @Override
                            public void onResponse(String response, Exception error) {
                                if(error==null){
                                    Log.e("visitorSubmitOrderStr",response);
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // On success the form is finished after jumping, so pressing
                                    // back from the order list does not return to a submitted
                                    // form.
                                    if(map.get("code").equals(SuccessCode)){
                                        toast(map.get("message"));
                                        jump(MyUserOrderAty2.class);
                                        finish();
                                    }else{
                                        toast(map.get("message"));
                                    }
                                }else{
                                    toast("网络异常");
                                }
                            }
                        });
                break;
        }
    }



    /**
     * Day-level picker: the type array turns on only year, month and day, wheels do not wrap, and
     * tapping outside dismisses it without changing tv.
     */
    private void showDate(final TextView tv) {//时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String time = getTime(date);
                tv.setText(time);


            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.aty_back))
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.textgray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Formats with the default locale and time zone; a fresh formatter per call avoids sharing
     * SimpleDateFormat, which is not thread-safe.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void setEvents() {


        // The budget depends on the day count, so it is requested again each time the field loses
        // focus, including the forced clearFocus in the submit handler.
        etDayNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    day_num = etDayNum.getText().toString().trim();
                    // Clearing first stops a budget for an earlier day count from being submitted
                    // with the new one.
                    y_money = "";

                    // An empty day count sends no request, which leaves y_money empty and blocks
                    // submission.
                    if (!day_num.equals("")) {
                    HttpRequest.POST(me, OrderPst.budgetStr,new Parameter()
                                    .add("car_type",car_type)
                                    .add("day_num",day_num)
                                    .add("guide_mid",guide_mid)
                            .add("type","2")
                            ,new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if(error==null){
                                            Log.e("budgetStr",response);
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if(map.get("code").equals(SuccessCode)){
                                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                                // If money is absent, y_money stays empty and the
                                                // label keeps its previous text; for money "300" the
                                                // label shows "￥300" and y_money becomes "300".
                                                if(data.get("money")!=null){
                                                    tvYusuanMon.setText("￥"+data.get("money"));
                                                    y_money=data.get("money");
                                                }
                                            }
                                        }else{
                                            toast("网络异常");
                                        }
                                    }
                                });
                    }

                }
            }
        });


    }


}
