/*
 * Collects a guide-service order and posts it, in one of two modes chosen in initViews from the
 * jump parameters. With a wayData package the route, price and day count come from the package,
 * the car section is hidden and service is "2"; otherwise the user enters destination and day
 * count, may pick cars, and service is "1". In custom mode initHttpMon fetches a budget when the
 * day field loses focus or the car choice changes, storing the money in y_money and the day count
 * it priced in budget_day_num. Submit validates the form, refuses to send while those day counts
 * differ, and on success opens the order list and closes.
 */
package com.alsavo.craftsman.aty.main;

import android.graphics.Color;
import android.os.Bundle;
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
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.SelectCarDengJiAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.NestedRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Layout picks the content view resource; the other two annotations set the status bar and
 * navigation bar styling. The view fields below are filled by FindTaOrderDiAty_ViewBinding.
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_findjie_order_di)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class FindTaOrderDiAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.rl_mudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.rl_chufariqi)
    RelativeLayout rlChufariqi;
    @BindView(R.id.tv_chuxing_shu)
    EditText tvChuxingShu;
    @BindView(R.id.tv_lianxiname)
    EditText tvLianxiname;
    @BindView(R.id.tv_lianxiphone)
    EditText tvLianxiphone;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.tv_luxian_xian)
    TextView tvLuxianXian;
    @BindView(R.id.rl_luxian)
    RelativeLayout rlLuxian;
    @BindView(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @BindView(R.id.tv_luxian)
    TextView tvLuxian;
    @BindView(R.id.ed_dizhi)
    EditText edDizhi;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.rl_fanhuiriqi)
    RelativeLayout rlFanhuiriqi;
    @BindView(R.id.rl_dengji)
    RelativeLayout rlDengji;
    @BindView(R.id.rv_dengji_xian)
    TextView rvDengjiXian;
    @BindView(R.id.rv_dengji)
    NestedRecyclerView rvDengji;
    @BindView(R.id.tv_yusuan_mon)
    TextView tvYusuanMon;
    @BindView(R.id.rl_dengji_xian)
    TextView rlDengjiXian;
    @BindView(R.id.tv_mudidi_xian)
    TextView tvMudidiXian;

    /**
     * True in package mode, when a wayData parameter was passed. It gates the day-field focus
     * listener, the budget requests on car toggles, and which fields submit requires.
     */
    private boolean istao = true;
    private String city = "";
    private String spot = "";
    private String start_time = "";
    private String day_num = "";
    private String people = "";
    private String language = "";
    private String linkman = "";
    private String phone = "";
    private String info = "";
    /**
     * "2" in package mode and "1" in custom mode; set only in initViews and checked for emptiness
     * before submit.
     */
    private String service = "";
    /**
     * Computed at submit: "1" when the custom-mode car option tvYes is selected, otherwise "2";
     * package mode always sends "2".
     */
    private String car = "";
    /**
     * Budget money from the last successful initHttpMon response; custom-mode submit requires it
     * to be non-empty.
     */
    private String y_money = "";
    /**
     * The day count that the current y_money was computed for.
     */
    private String budget_day_num = "";
    /**
     * Starts from the guide_mid parameter; a wayData package overrides it with the package's guide
     * id.
     */
    private String guide_mid = "";
    /**
     * Car type id sent with both the budget request and the order: the first returned car, or
     * empty after tv_no.
     */
    private String car_type = "";
    /**
     * Route id from wayData; stays empty in custom mode.
     */
    private String guide_way = "";
    /**
     * Cars returned by SelectCarDengJiAty; null until that screen first returns data.
     */
    ArrayList<CarTypeBean.DataBean> carList;
    GuideTaoCanBean.DataBean wayData;
    /**
     * Chooses the mode and sets up the form. A wayData parameter selects package mode, fixing the
     * day count and showing the route; any other case, including no parameters at all, gets the
     * same custom-mode setup.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Pans the window instead of resizing it when the soft keyboard opens, keeping the focused
        // field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before the view fields below are touched, or they are still null.
        ButterKnife.bind(this);
        tvYes.setSelected(true);
        if (getParameter()!=null){
            if (getParameter().get("guide_mid")!=null)
                guide_mid = getParameter().get("guide_mid").toString();

            // A package overrides any guide_mid read above with its own guide id.
            if (getParameter().get("wayData")!=null){
                wayData = (GuideTaoCanBean.DataBean) getParameter().get("wayData");
                guide_mid = wayData.getGuide_id();
                guide_way = wayData.getWay_id();
                istao = true;
                service = "2";
                tvYusuanMon.setText("￥"+wayData.getPrice());
                etDayNum.setText(wayData.getDays());
                // Locked because setEvents attaches no focus listener in package mode, so the day
                // count is never repriced here.
                etDayNum.setEnabled(false);
                tvDingzhi.setText("套餐服务+地陪");
                tvYes.setVisibility(View.GONE);
                tvNo.setSelected(true);
                // Car choice is hidden; submit forces car to "2" in this mode.
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                tvLuxianXian.setVisibility(View.VISIBLE);
                rlLuxian.setVisibility(View.VISIBLE);
                rlMudidi.setVisibility(View.GONE);
                tvMudidiXian.setVisibility(View.GONE);
                tvLuxian.setText(wayData.getTitle());
            }else {
                istao = false;
                service = "1";
                etDayNum.setEnabled(true);
                tvDingzhi.setText("定制路线+地陪");
                tvLuxianXian.setVisibility(View.GONE);
                tvYes.setVisibility(View.VISIBLE);
                rlLuxian.setVisibility(View.GONE);
                rlMudidi.setVisibility(View.VISIBLE);
                tvMudidiXian.setVisibility(View.VISIBLE);
                // Neither car option is selected yet, so submit sends car "2" until tv_yes is
                // tapped.
                tvYes.setSelected(false);
                rlDengji.setVisibility(View.GONE);
            }
        }else {
            istao = false;
            service = "1";
            etDayNum.setEnabled(true);
            tvDingzhi.setText("定制路线+地陪");
            tvLuxianXian.setVisibility(View.GONE);
            tvYes.setVisibility(View.VISIBLE);
            rlLuxian.setVisibility(View.GONE);
            rlMudidi.setVisibility(View.VISIBLE);
            tvMudidiXian.setVisibility(View.VISIBLE);
            tvYes.setSelected(false);
            rlDengji.setVisibility(View.GONE);
        }

    }


    /**
     * Attaches the day-count focus listener in custom mode only. It reads istao, so it behaves as
     * intended only after initViews has set that flag.
     */
    @Override
    public void setEvents() {
        if (!istao){
            etDayNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        //这里写失去焦点时的处理
                        day_num = etDayNum.getText().toString().trim();
                        // An empty field sends no request and leaves the previous budget as it
                        // was.
                        if (!day_num.equals("")){
                            initHttpMon();
                        }
                    }
                }
            });
        }
    }
    /**
     * Requests a budget for the current car_type, day_num and guide_mid. On a success code with a
     * money value it shows the amount, stores it in y_money and records the day count it was
     * priced for; any other outcome leaves both unchanged. Example: a request for "3" days whose
     * reply arrives after the user typed "4" sets budget_day_num to "3", so the next submit sees a
     * mismatch and asks again.
     */
    void initHttpMon(){
        // Captured now because day_num can change before the reply arrives; recording the later
        // value would mark a stale price as current.
        final String reqDayNum = day_num;
        HttpRequest.POST(me, OrderPst.budgetStr, new Parameter()
                        .add("car_type",car_type)//车型id
                        .add("day_num",day_num)//天数
                        .add("guide_mid",guide_mid)
                        .add("type","1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("budgetStr",response);
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals(SuccessCode)){
                                Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(stringMap.get("data"));
                                if(dataMap.get("money") != null ){
                                    tvYusuanMon.setText("￥"+dataMap.get("money"));
                                    y_money = dataMap.get("money");
                                    budget_day_num = reqDayNum;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Nothing to do here; jump parameters are read in initViews through getParameter.
     */
    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * Handles the six views wired in FindTaOrderDiAty_ViewBinding, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_chufariqi, R.id.rl_dengji, R.id.tv_go_xia,R.id.tv_yes,R.id.tv_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://回退
                finish();
                break;
            case R.id.rl_chufariqi://出发日期
                // Hides the keyboard first so it does not cover the picker.
                closeKeyboard(me, tvChufariqi);
                showDate(tvChufariqi);
                break;
            case R.id.rl_dengji://定制车辆
                // Opens the car selection screen; its reply carries carList.
                jump(SelectCarDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter==null){
                            toast("未返回任何数据！");
                        }else {
                            carList = (ArrayList<CarTypeBean.DataBean>) jumpParameter.get("carList");
                            rvDengji.setVisibility(View.VISIBLE);
                            rvDengjiXian.setVisibility(View.VISIBLE);
                            initSelectCarDengJiAdapter();
                            // The first returned entry becomes car_type for both the budget
                            // request and the submit. An empty list (no row tapped) leaves none.
                            car_type = carList.isEmpty() ? "" : carList.get(0).getCar_type_id();
                            // Reprices with the new car type; the day count sent is whatever
                            // day_num last held.
                            initHttpMon();
                        }
                    }
                });
                break;
            case R.id.tv_go_xia://提交

                // Every field is read fresh here, so values typed without leaving a field still
                // count.
                spot = edDizhi.getText().toString().trim();
                start_time = tvChufariqi.getText().toString().trim();
                people = tvChuxingShu.getText().toString().trim();
                // Re-read so the budget check below compares with the field's current text even if
                // it never lost focus.
                day_num = etDayNum.getText().toString().trim();
                // Overwrites the raw date with a timestamp parsed using the same yyyy-MM-dd
                // pattern getTime writes.
                start_time = DateTool.date2TimeStamp(tvChufariqi.getText().toString().trim(),"yyyy-MM-dd");
                linkman = tvLianxiname.getText().toString().trim();
                phone = tvLianxiphone.getText().toString().trim();
                info = etLiuyan.getText().toString().trim();
                if (!istao){
                    //car  车辆相关数据  1定制、2 不定制 (不定制表示不选择车)
                    if (tvYes.isSelected()) {
                        car = "1";
                    } else {
                        car = "2";
                    }
                }else {
                    // Package mode never sends a car.
                    car = "2";
                }

                // Checks run in order; the first failure shows a toast and returns, so nothing is
                // posted.
                if (!istao){
                    if (isEmpty(spot)){
                        toast("目的地不能为空！");
                        return;
                    }
                }
                // Tested after the conversion above, on the converted value.
                if (isEmpty(start_time)){
                    toast("出发时间不能为空！");
                    return;
                }
                if (!istao){
                    if (isEmpty(day_num)){
                        toast("天数不能为空！");
                        return;
                    }
                }
                if (isEmpty(people)){
                    toast("人数不能为空！");
                    return;
                }
                if (isEmpty(linkman)){
                    toast("联系人不能为空！");
                    return;
                }
                if (isEmpty(phone)){
                    toast("电话不能为空！");
                    return;
                }
                if (isEmpty(service)){
                    toast("导游服务内容不能为空！");
                    return;
                }
                if (!istao){
                    // A budget priced for a different day count is stale: a new request starts and
                    // this tap is rejected. Example: priced for "3" with the field now "5" sends a
                    // request for "5"; once it succeeds budget_day_num is "5" and the next tap
                    // gets past here. Car changes are not compared here; the toggles and car
                    // selection start their own requests.
                    if (!day_num.equals(budget_day_num)){
                        initHttpMon();
                        toast("预算金额正在计算，请稍后再提交！");
                        return;
                    }
                    if (isEmpty(y_money)){
                        toast("预算金额不能为空！");
                        return;
                    }
                }

                // Custom car chosen with no car type, for example tv_yes tapped before any car
                // list was returned.
                if (car.equals("1") && car_type.equals("")) {
                    toast("车型不能为空！");
                    return;
                }
                // Sends the collected fields; language is always empty, and guide_way is empty in
                // custom mode.
                HttpRequest.POST(me, OrderPst.visitorSubmitOrderStr, new Parameter()
                                .add("token",token)
                                .add("spot",spot)
                                .add("start_time",start_time)//出发时间
                                .add("day_num",day_num)//天数
                                .add("people",people)
                                .add("language",language)
                                .add("linkman",linkman)
                                .add("phone",phone)
                                .add("info",info)
                                .add("service",service)
                                .add("car",car)//车辆相关数据  1定制、2 不定制 (不定制表示不选择车)
                                .add("y_money",y_money)
                                .add("guide_mid",guide_mid)//导游id
                                .add("guide_way",guide_way)//路线id
                                .add("car_type",car_type),//车型id
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Log.e("visitorSubmitOrderStr",response);
                                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                                    // On success the order list opens and this form closes. On
                                    // failure the server's message shows and the form stays. A
                                    // network error shows a toast.
                                    if (stringMap.get("code").equals(SuccessCode)){
                                        toast(stringMap.get("message"));
                                        jump(MyUserOrderAty2.class);
                                        finish();
                                    }else {
                                        toast(stringMap.get("message"));
                                    }
                                } else {
                                    toast("网络异常");
                                }
                            }
                        });
                break;
            // Shows the car section. In custom mode it restores car_type from the first returned
            // car, if any, and reprices; with no list yet car_type keeps its previous value.
            case R.id.tv_yes:
                tvYes.setSelected(true);
                tvNo.setSelected(false);
                rlDengji.setVisibility(View.VISIBLE);
                rlDengjiXian.setVisibility(View.VISIBLE);
                rvDengji.setVisibility(View.VISIBLE);
                rvDengjiXian.setVisibility(View.VISIBLE);
                if (!istao){
                    if (carList!=null && carList.size()!=0){
                        car_type = carList.get(0).getCar_type_id();
                    }
                    initHttpMon();
                }
                break;
            // Hides the car section; in custom mode it clears car_type and reprices without a car.
            case R.id.tv_no:
                tvYes.setSelected(false);
                tvNo.setSelected(true);
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                if (!istao) {
                    car_type = "";
                    initHttpMon();
                }
                break;
        }
    }

    /**
     * Shows carList in a CarDengJi adapter with item_lable rows, laid out by FlowLayoutManager;
     * runs each time the car screen returns, replacing the previous adapter.
     */
    private void initSelectCarDengJiAdapter() {
        CarDengJi ruZhuLableAdapter = new CarDengJi(R.layout.item_lable, carList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvDengji.setLayoutManager(flowLayoutManager);
        rvDengji.setAdapter(ruZhuLableAdapter);
    }

    /**
     * Opens a date-only picker and writes the chosen date to tv as yyyy-MM-dd, the text submit
     * later converts to a timestamp.
     */
    private void showDate(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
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
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.BLACK)// 标题文字颜色
                .setCancelColor(getResources().getColor(R.color.textgray))// 取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))// 标题背景颜色
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    // 时间转换
    private String getTime(java.util.Date timestamp) {
        // A new formatter on each call; its pattern must match the one passed to
        // DateTool.date2TimeStamp at submit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = sdf.format(timestamp);
        return beginTime;
    }

    /**
     * Binds the annotated views and click handlers once the base onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
