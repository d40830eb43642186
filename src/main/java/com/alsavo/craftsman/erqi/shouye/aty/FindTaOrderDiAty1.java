/*
 * Shows a form for a visitor to order a trip from a guide and submits it. There are two modes:
 * package mode, when a package route object is passed in, and custom-route mode, in every other
 * case. initViews picks the mode and shapes the layout, and initDatas then switches between the
 * route field and the address field. In custom mode the budget comes from the server through
 * initHttpMon each time the day count or the pickup choice changes. A submit is only sent when the
 * stored budget belongs to the current day count; if it does not, submit waits for a fresh budget
 * and runs again. Each time the screen resumes, it checks whether an emergency contact exists and
 * offers to add one if not.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.content.DialogInterface;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.SelectCarDengJiAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.erqi.wode.aty.JinjiLianxirenAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.NestedRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

//找TA下单
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_findjie_order_di1)
public class FindTaOrderDiAty1 extends BaseAty {

    /**
     * These view fields are injected by ButterKnife.bind in initViews and are null before that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_chufariqi)
    RelativeLayout rlChufariqi;
    @BindView(R.id.rl_fanhuiriqi)
    RelativeLayout rlFanhuiriqi;
    @BindView(R.id.ed_dizhi)
    EditText edDizhi;
    @BindView(R.id.tv_luxian_xian)
    TextView tvLuxianXian;
    @BindView(R.id.rl_luxian)
    RelativeLayout rlLuxian;
    @BindView(R.id.rl_mudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.tv_yusuan_mon)
    TextView tvYusuanMon;
    @BindView(R.id.tv_lianxiphone)
    EditText tvLianxiphone;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.tv_luxian)
    TextView tvLuxian;
    @BindView(R.id.tv_chuxing_shu)
    EditText tvChuxingShu;
    @BindView(R.id.tv_lianxiname)
    EditText tvLianxiname;
    @BindView(R.id.rl_dengji)
    RelativeLayout rlDengji;
    @BindView(R.id.rv_dengji)
    NestedRecyclerView rvDengji;
    @BindView(R.id.rv_dengji_xian)
    TextView rvDengjiXian;
    @BindView(R.id.rl_dengji_xian)
    TextView rlDengjiXian;
    @BindView(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @BindView(R.id.tv_mudidi_xian)
    TextView tvMudidiXian;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;

    private boolean istao = true;//是否套餐
    GuideTaoCanBean.DataBean wayData;//套餐路线数据
    private String city = "";//城市
    private String spot = "";//目的地
    private String start_time = "";//出行时间

    private String day_num = "";//天数
    private String people = "";//出行人数
    private String language = "";//语言
    private String linkman = "";//联系人
    private String phone = "";//联系方式
    private String info = "";//其他信息
    private String service = "";//导游服务内容(导游服务 1定制路线，2套餐服务)
    private String car = "";//是否需要接送(接送 1需要，2不需要)
    private String y_money = "";//预算金额
    private String guide_mid = "";//导游id
    private String car_type = "";//需要的车型ID
    /**
     * Holds the last list returned by the car-level picker. In custom mode, tapping the pickup
     * option takes its first entry as the default car_type.
     */
    ArrayList<CarTypeBean.DataBean> carList;
    private String fromPackage;
    /**
     * The route id, set only when package route data is passed in. For custom orders it is sent as
     * an empty string.
     */
    private String guide_way = "";
    /**
     * Stays empty until a budget response carries a money value, and then holds the day count that
     * request was made with. Submit compares it with day_num to tell whether y_money is stale.
     */
    private String budgetDayNum = "";//预算对应的天数
    /**
     * Set when a submit is held back until a budget arrives. initHttpMon clears it and runs submit
     * again once the matching budget response comes in.
     */
    private boolean submitAfterBudget = false;

    @Override
    public void initViews() {
        super.initViews();
        // Pans the window so the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        tvYes.setSelected(true);

        if (getParameter() != null) {
            if (getParameter().get("guide_mid") != null) {
                // This guide id is replaced at 140 when package route data is also present.
                guide_mid = getParameter().get("guide_mid").toString();
            }
            if (getParameter().get("wayData") != null) {
                wayData = (GuideTaoCanBean.DataBean) getParameter().get("wayData");
                guide_mid = wayData.getGuide_id();
                guide_way = wayData.getWay_id();//路线
                istao = true;
                service = "2";
                // In package mode the package price is only displayed and y_money is not set. The
                // y_money check at submit runs only for custom orders, so package orders send an
                // empty budget.
                tvYusuanMon.setText("￥" + wayData.getPrice());
                etDayNum.setText(wayData.getDays());
                // The day count is fixed to the package length. setEvents also skips the focus
                // listener in this mode, so no budget request is made for it.
                etDayNum.setEnabled(false);
                tvDingzhi.setText("套餐服务+地陪");
                tvYes.setVisibility(View.GONE);
                // Pickup is hidden and "no" is preselected. Submit also forces car to "2" in
                // package mode, so no car type is ever required here.
                tvNo.setSelected(true);
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                tvLuxianXian.setVisibility(View.VISIBLE);
                rlLuxian.setVisibility(View.VISIBLE);
                rlMudidi.setVisibility(View.GONE);
                tvMudidiXian.setVisibility(View.GONE);
                tvLuxian.setText(wayData.getTitle());
            } else {
                // Custom-route mode, used when parameters exist but carry no route data. Pickup
                // starts unselected and the car-level row stays hidden until "yes" is tapped.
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
        } else {
            // With no parameters at all, the layout is the same as the custom-route branch above.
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

    @Override
    public void initDatas(JumpParameter parameter) {
        // fromPackage is "a" when opened from a package (TaocanInfoAty): the route text (tvLuxian)
        // is the destination on submit and the day count is frozen; otherwise (PersionAty passes no
        // "aaa") the address field is used.
        fromPackage = parameter.getString("aaa");
        if("a".equals(fromPackage)){
            rlLuxian.setVisibility(View.VISIBLE);
            rlMudidi.setVisibility(View.GONE);
            etDayNum.setText(parameter.getString("day"));
            tvLuxian.setText(parameter.getString("name"));
            etDayNum.setFocusable(false);
            etDayNum.setFocusableInTouchMode(false);
            tvLuxian.setFocusable(false);
            tvLuxian.setFocusableInTouchMode(false);
        }else{
            rlLuxian.setVisibility(View.GONE);
            rlMudidi.setVisibility(View.VISIBLE);
            etDayNum.setFocusable(true);
            etDayNum.setFocusableInTouchMode(true);
            tvLuxian.setFocusable(true);
            tvLuxian.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the emergency-contact screen. The prompt
        // therefore shows again until the server stops reporting "2".
        http();
    }

    private void http() {
        // Sends the token. Only when the code is "1" and data.have is "2" does it ask whether to
        // add an emergency contact; confirming opens that screen, and a transport error shows a
        // toast.
        HttpRequest.POST(me, haveUrgent, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        //data
                        Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        if (dataMap.get("have").equals("2")) {
                            //跳转到添加紧急联系人
                            SelectDialog.show(me, "是否添加紧急联系人", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jump(JinjiLianxirenAty.class);
                                }
                            });

                        }
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // istao must already be set by initViews when this runs. Package mode registers no
        // listener because its day count is fixed.
        if (!istao) {
            etDayNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Fires when the day field loses focus. day_num is refreshed from the trimmed
                    // text, and a budget request goes out only if that text is not empty.
                    if (!b) {
                        day_num = etDayNum.getText().toString().trim();
                        if (!day_num.equals("")) {
                            initHttpMon();
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the server for a budget for the current car_type, day_num and guide. It updates the
     * shown price, y_money and budgetDayNum, and finishes any submit that was waiting on it.
     */
    void initHttpMon() {
        // Keeps the day count this request was made for, because day_num may change before the
        // response arrives.
        final String reqDay = day_num;
        Parameter parameter = new Parameter().add("car_type", car_type)
                .add("day_num", day_num)
                .add("guide_mid", guide_mid)
                .add("type", "1");

        HttpRequest.POST(me, OrderPst.budgetStr, parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("budgetStr", response);
                    //解析
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)) {
                        //data
                        Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        if (dataMap.get("money") != null) {
                            tvYusuanMon.setText("￥" + dataMap.get("money"));
                            y_money = dataMap.get("money");
                            // Stores the budget's day count only when a money value came back, so
                            // a failed or empty response leaves the earlier pairing in place.
                            budgetDayNum = reqDay;
                        }
                    }
                }
                // Runs whether the request failed or not, but only if the pending submit still
                // refers to the same day count. A response for an older day count leaves the flag
                // set for a later response.
                if (submitAfterBudget && reqDay.equals(day_num)) {
                    // The flag is cleared before submit is re-entered, so the re-entered submit
                    // cannot trigger another deferred request for the same day count. Example:
                    // with the days typed as 3 and never unfocused, submit sees budgetDayNum ""
                    // and requests a budget for "3". A money reply sets budgetDayNum to "3", and
                    // submit then passes its check.
                    submitAfterBudget = false;
                    if (reqDay.equals(budgetDayNum)) {
                        onViewClicked(tvGoXia);
                    } else {
                        // Reached when the response carried no money for this day count, so
                        // budgetDayNum still differs.
                        toast("预算金额不能为空！");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_go_xia, R.id.tv_no, R.id.tv_yes, R.id.rl_chufariqi, R.id.rl_dengji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_go_xia://下一步
                if("a".equals(fromPackage)){
                    spot = tvLuxian.getText().toString().trim();//目的地
                }else{
                    spot = edDizhi.getText().toString().trim();//目的地
                }
                start_time = tvChufariqi.getText().toString().trim();//出行时间
                people = tvChuxingShu.getText().toString().trim();//出行人数
                day_num = etDayNum.getText().toString().trim();//天数
                // Replaces the raw date text read at 310 with DateTool's conversion of the
                // "yyyy-MM-dd" text that showDate writes. The emptiness check below tests this
                // converted value.
                start_time = DateTool.date2TimeStamp(tvChufariqi.getText().toString().trim(), "yyyy-MM-dd");
                linkman = tvLianxiname.getText().toString().trim();//联系人
                phone = tvLianxiphone.getText().toString().trim();//联系方式
                info = etLiuyan.getText().toString().trim();//其他信息
                // Custom orders take the pickup flag from the yes toggle. Package orders always
                // send "2".
                if (!istao) {
                    if (tvYes.isSelected()) {
                        car = "1";//是否需要接送,1 需要，2 不需要
                    } else {
                        car = "2";
                    }
                } else {
                    car = "2";
                }
                // Custom orders require a destination; package orders skip this check.
                if (!istao) {
                    if (isEmpty(spot)) {
                        toast("目的地不能为空！");
                        return;
                    }
                }
                if (isEmpty(start_time)) {
                    toast("出发时间不能为空！");
                    return;
                }
                // Only custom orders require a typed day count, since package mode fills it from
                // the package.
                if (!istao) {
                    if (isEmpty(day_num)) {
                        toast("天数不能为空！");
                        return;
                    }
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
                // A custom order may be sent only with a budget priced for the current day count.
                // Otherwise a budget request is made with submitAfterBudget set, and initHttpMon
                // re-runs this click when the matching response arrives.
                if (!istao) {
                    if (!day_num.equals(budgetDayNum)) {
                        submitAfterBudget = true;
                        initHttpMon();
                        return;
                    }
                    if (isEmpty(y_money)) {
                        toast("预算金额不能为空！");
                        return;
                    }
                }
                // When pickup is wanted, a car type must be set, either as the default from the
                // last carList or from the picker result.
                if (car.equals("1")) {
                    if (car_type.equals("")) {
                        toast("车型不能为空！");
                        return;
                    }
                }
                // Success opens the order list and closes this screen. A failure code shows the
                // server message, and a transport error shows a toast.
                HttpRequest.POST(me, OrderPst.visitorSubmitOrderStr, new Parameter()
                                .add("token", token)
                                .add("spot", spot)
                                .add("start_time", start_time)
                                .add("day_num", day_num)
                                .add("people", people)
                                .add("language", language)
                                .add("linkman", linkman)
                                .add("phone", phone)
                                .add("info", info)
                                .add("service", service)
                                .add("car", car)
                                .add("y_money", y_money)
                                .add("guide_mid", guide_mid)
                                .add("guide_way", guide_way)
                                .add("car_type", car_type)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Log.e("visitorSubmitOrderStr", response);
                                    //解析
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));
                                        jump(MyUserOrderAty2.class);
                                        finish();
                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    toast("网络异常");
                                }
                            }
                        });

                break;
            // Choosing no pickup hides the car-level rows. For custom orders it also clears
            // car_type and re-prices without a car.
            case R.id.tv_no://不需要接送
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
            // Choosing pickup shows the car-level rows. For custom orders it reads the day count
            // and defaults car_type to the first car from the last picker result, if there is one;
            // otherwise car_type keeps its current value. It then re-prices.
            case R.id.tv_yes://需要接送
                tvYes.setSelected(true);
                tvNo.setSelected(false);
                rlDengji.setVisibility(View.VISIBLE);
                rlDengjiXian.setVisibility(View.VISIBLE);
                rvDengji.setVisibility(View.VISIBLE);
                rvDengjiXian.setVisibility(View.VISIBLE);
                if (!istao) {
                    day_num = etDayNum.getText().toString();
                    if (carList != null && carList.size() != 0) {
                        car_type = carList.get(0).getCar_type_id();
                    }
                    initHttpMon();
                }

                break;
            case R.id.rl_chufariqi://开始时间
                // Hides the soft keyboard before the date picker opens so the keyboard does not
                // stay on top of it.
                closeKeyboard(me, tvChufariqi);
                showDate(tvChufariqi);
                break;
            case R.id.rl_dengji:
                // Opens the car-level picker and waits for its result. A null result shows a toast
                // and leaves carList and car_type unchanged.
                jump(SelectCarDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter == null) {
                            toast("未返回任何数据！");
                            return;
                        }
                        // The first returned car type is selected and priced right away. The
                        // picker returns an empty list when no row was tapped, which leaves no
                        // car type.
                        carList = (ArrayList<CarTypeBean.DataBean>) parameter.get("carList");

                        // The list rows are made visible again because they may have been hidden
                        // by choosing no pickup.
                        rvDengji.setVisibility(View.VISIBLE);
                        rvDengjiXian.setVisibility(View.VISIBLE);
                        initSelectCarDengJiAdapter();
                        car_type = carList.isEmpty() ? "" : carList.get(0).getCar_type_id();
                        // Re-prices with the newly chosen car type.
                        initHttpMon();
                    }
                });
                break;
        }
    }

    /**
     * Builds a new CarDengJi adapter over the current carList on each call. The flow layout
     * manager wraps the labels across lines.
     */
    private void initSelectCarDengJiAdapter() {
        CarDengJi carDengJi = new CarDengJi(R.layout.item_lable, carList);
        rvDengji.setLayoutManager(new FlowLayoutManager());
        rvDengji.setAdapter(carDengJi);
    }

    //时间
    private void showDate(final TextView tv) {

        // Shows only year, month and day, and writes the picked date into tv through getTime. The
        // picker is rebuilt on every call.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv.setText(time);
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark))//设置分割线的颜色
                .setType(new boolean[]{true, true, true, false, false, false}).// 设置时间的显示比例,showYearMonthDay:true,showHourMinute:false
                setBgColor(getResources().getColor(R.color.white))//背景颜色
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.aty_back))//确定按钮文字颜色
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.textgray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间的label
                .build();
        pvTime.show();
    }

    /**
     * The "yyyy-MM-dd" pattern has to match the pattern passed to DateTool in submit, or the start
     * time cannot be converted. A new formatter is made per call and uses the default locale and
     * time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
