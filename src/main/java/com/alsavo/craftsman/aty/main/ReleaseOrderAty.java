/*
 * Collects a visitor's travel order (destination city and spot, start date, days, head count,
 * languages, guide and car levels, contact details, note and budget) and posts it as one order
 * request. Pick-lists come back from other screens through jump callbacks, which store the
 * returned list or id in fields and rebuild a label list. The guide-mode and car Yes/No choices
 * exist only as the selected state of their TextViews. On submit, onViewClicked reads every input,
 * maps those selected states to the service and car codes, checks the required values in a fixed
 * order and sends the request once while submitting is set. initViews sets the default selections
 * and empty lists that the submit path reads.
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
import com.alsavo.craftsman.aty.login.guide.SelectDaoDengJiAty;
import com.alsavo.craftsman.aty.login.guide.SelectYuYanAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideDengJiBean;
import com.alsavo.craftsman.bean.LanguageBean;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.ListUtils;
import com.alsavo.craftsman.view.NestedRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发布订单
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_release_order)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ReleaseOrderAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.ed_dizhi)
    EditText edDizhi;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_chufariqi)
    RelativeLayout rlChufariqi;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.rl_fanhuiriqi)
    RelativeLayout rlFanhuiriqi;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.tv_chuxing_shu)
    EditText tvChuxingShu;
    @BindView(R.id.rl_yuyan)
    RelativeLayout rlYuyan;
    @BindView(R.id.rv_yuyan)
    NestedRecyclerView rvYuyan;
    @BindView(R.id.rv_yuyan_xian)
    TextView rvYuyanXian;
    @BindView(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @BindView(R.id.tv_dingzhidipei)
    TextView tvDingzhidipei;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.rl_daoyou_dengji)
    RelativeLayout rlDaoyouDengji;
    @BindView(R.id.rv_dao_dengji)
    NestedRecyclerView rvDaoDengji;
    @BindView(R.id.rv_dao_dengji_xian)
    TextView rvDaoDengjiXian;
    @BindView(R.id.rl_dengji)
    RelativeLayout rlDengji;
    @BindView(R.id.rv_dengji)
    NestedRecyclerView rvDengji;
    @BindView(R.id.rv_dengji_xian)
    TextView rvDengjiXian;
    @BindView(R.id.tv_lianxiname)
    EditText tvLianxiname;
    @BindView(R.id.tv_lianxiphone)
    EditText tvLianxiphone;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.rl_mudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.et_yusuan_mon)
    EditText etYusuanMon;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.rl_dengji_xian)
    TextView rlDengjiXian;

    /**
     * Holds the city_id returned by SelectCityAgainAty, not the name shown in tvCity; it stays
     * empty until a city is picked, which the first submit check rejects.
     */
    private String city = "";
    private String spot = "";
    /**
     * These values are sent as request parameters of the same names. Submit refills most of them
     * from the views; city and car_type come from the callbacks and toggles instead, and guide_mid
     * and guide_way are sent as they stand.
     */
    private String start_time = "";
    private String day_num = "";
    private String people = "";
    private String language = "";
    private String linkman = "";
    private String phone = "";
    private String info = "";
    private String service = "";
    private String car = "";
    private String y_money = "";
    private String guide_mid = "";
    /**
     * Id of the first entry in carList while car service is on, otherwise empty; with car code "1"
     * an empty value stops submit.
     */
    private String car_type = "";
    private String guide_way = "";
    /**
     * True from the moment the POST is sent until its response arrives; a submit tap in between
     * returns without sending.
     */
    private boolean submitting = false;
    /**
     * Last list returned by the car-level screen; it starts empty in initViews, so car_type stays
     * empty until that screen returns entries.
     */
    ArrayList<CarTypeBean.DataBean> carList;
    /**
     * Guide levels returned by SelectDaoDengJiAty; they are only shown in rvDaoDengji and are not
     * read on submit.
     */
    ArrayList<GuideDengJiBean.DataBean> guideList;

    /**
     * One click handler for all bound controls, switched on view id. Selection screens answer
     * through OnResponse callbacks, so their fields change only after the user comes back, not
     * when this method returns.
     */
    @OnClick({R.id.iv_back, R.id.rl_city, R.id.rl_chufariqi, R.id.tv_dingzhi, R.id.tv_dingzhidipei, R.id.tv_no, R.id.tv_yes, R.id.rl_yuyan, R.id.tv_go_xia, R.id.rl_daoyou_dengji, R.id.rl_dengji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_city://城市
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        // A null parameter means the city screen returned nothing; the earlier
                        // city id and text stay unchanged.
                        if (jumpParameter == null) {
                            toast("未返回任何数据！");
                        } else {
                            String city_name = jumpParameter.getString("region_name");
                            city = jumpParameter.getString("city_id");
                            tvCity.setText(city_name);
                            // The black text colour replaces the earlier text colour once a real
                            // city is shown.
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.rl_chufariqi://出发日期
                // Closes the soft keyboard before opening the picker, which writes the chosen date
                // into tvChufariqi as yyyy-MM-dd.
                closeKeyboard(me, tvChufariqi);
                showDate(tvChufariqi);
                break;
            // Custom-guide mode hides Yes and forces No, so submit sends car "2". car_type is
            // cleared here, as with No.
            case R.id.tv_dingzhi://定制导游
                tvDingzhi.setSelected(true);
                tvDingzhidipei.setSelected(false);
                tvYes.setVisibility(View.GONE);
                tvNo.setSelected(true);
                car_type = "";
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                break;
            // Guide-with-car mode selects Yes and shows it again. With a non-empty carList, the
            // first entry's id becomes car_type again, so switching away and back keeps the car
            // choice without reopening the car screen.
            case R.id.tv_dingzhidipei://导游配车
                tvDingzhidipei.setSelected(true);
                tvDingzhi.setSelected(false);
                tvNo.setSelected(false);
                tvYes.setSelected(true);
                tvYes.setVisibility(View.VISIBLE);
                if (carList != null && carList.size() != 0) {
                    car_type = carList.get(0).getCar_type_id();
                }

                // tvNo was cleared just above and Yes selected, so this check always sees No
                // unselected and shows the car-level rows. As with Yes, the first car type
                // already picked is restored, so submit sends car "1".
                if (tvNo.isSelected()) {
                    rlDengji.setVisibility(View.GONE);
                    rlDengjiXian.setVisibility(View.GONE);
                    rvDengji.setVisibility(View.GONE);
                    rvDengjiXian.setVisibility(View.GONE);
                } else {
                    rlDengji.setVisibility(View.VISIBLE);
                    rlDengjiXian.setVisibility(View.VISIBLE);
                    rvDengji.setVisibility(View.VISIBLE);
                    rvDengjiXian.setVisibility(View.VISIBLE);
                }
                break;
            // Yes shows the car-level rows again and, if a car list came back earlier, restores
            // its first id. With an empty carList, car_type keeps its value, which is empty after
            // No.
            case R.id.tv_yes:
                tvYes.setSelected(true);
                tvNo.setSelected(false);
                rlDengji.setVisibility(View.VISIBLE);
                rlDengjiXian.setVisibility(View.VISIBLE);
                rvDengji.setVisibility(View.VISIBLE);
                rvDengjiXian.setVisibility(View.VISIBLE);
                if (carList != null && carList.size() != 0) {
                    car_type = carList.get(0).getCar_type_id();
                }
                break;
            // No hides the car levels and clears car_type, so no car type is kept alongside car
            // code "2".
            case R.id.tv_no:
                tvYes.setSelected(false);
                tvNo.setSelected(true);
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                car_type = "";
                break;
            case R.id.rl_yuyan://语言
                jump(SelectYuYanAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter == null) {
                            toast("未返回任何数据！");
                        } else {
                            // Replaces lanList with the returned selection through an unchecked
                            // cast; submit reads the language ids from this list.
                            lanList = (ArrayList<LanguageBean.DataBean>) jumpParameter.get("lanList");
                            rvYuyan.setVisibility(View.VISIBLE);
                            rvYuyanXian.setVisibility(View.VISIBLE);
                            initSelectYuYanAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_daoyou_dengji://导游等级
                jump(SelectDaoDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter == null) {
                            toast("未返回任何数据！");
                        } else {
                            // Replaces guideList with the returned selection and shows it as
                            // labels.
                            guideList = (ArrayList<GuideDengJiBean.DataBean>) jumpParameter.get("guideList");
                            rvDaoDengji.setVisibility(View.VISIBLE);
                            rvDaoDengjiXian.setVisibility(View.VISIBLE);
                            initSelectGuideDengJiAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_dengji://车辆等级
                jump(SelectCarDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter == null) {
                            toast("未返回任何数据！");
                        } else {
                            // Replaces carList with the returned selection; car_type is then taken
                            // from its first entry.
                            carList = (ArrayList<CarTypeBean.DataBean>) jumpParameter.get("carList");
                            rvDengji.setVisibility(View.VISIBLE);
                            rvDengjiXian.setVisibility(View.VISIBLE);
                            // The first returned car type becomes the default selection. An empty
                            // list (no row tapped) leaves no car type.
                            car_type = carList.isEmpty() ? "" : carList.get(0).getCar_type_id();
                            initSelectCarDengJiAdapter();
                        }
                    }
                });
                break;
            case R.id.tv_go_xia://提交
                // Submit first copies every input, trimmed, into the fields before any check runs,
                // so the fields hold this tap's values even when a check stops early.
                spot = edDizhi.getText().toString().trim();
                start_time = tvChufariqi.getText().toString().trim();
                people = tvChuxingShu.getText().toString().trim();
                // Collects each picked language's id, in list order, for ListUtils.join.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < lanList.size(); i++) {
                    list.add(lanList.get(i).getLanguage_id());
                }
                language = ListUtils.join(list);
                // start_time is replaced here. The yyyy-MM-dd text written by the date picker is
                // passed through DateTool.date2TimeStamp, and the converted value is what gets
                // checked and sent.
                start_time = DateTool.date2TimeStamp(tvChufariqi.getText().toString().trim(), "yyyy-MM-dd");
                day_num = etDayNum.getText().toString().trim();
                linkman = tvLianxiname.getText().toString().trim();
                phone = tvLianxiphone.getText().toString().trim();
                info = etLiuyan.getText().toString().trim();
                y_money = etYusuanMon.getText().toString().trim();

                // Worked example: a fresh form has guide-with-car and Yes selected, which gives
                // service "1" and car "1". Tapping custom guide gives service "3" and, because No
                // is forced on, car "2".
                if (tvDingzhidipei.isSelected()) {
                    service = "1";
                } else {
                    service = "3";
                }
                if (tvNo.isSelected()) {
                    car = "2";
                } else {
                    car = "1";
                }

                // The checks run in this order. The first empty value shows its toast and returns,
                // so each tap shows at most one message.
                if (isEmpty(city)) {
                    toast("目的地城市不能为空！");
                    return;
                }
                if (isEmpty(spot)) {
                    toast("目的地不能为空！");
                    return;
                }
                if (isEmpty(language)) {
                    toast("语言不能为空！");
                    return;
                }
                if (isEmpty(start_time)) {
                    toast("出发时间不能为空！");
                    return;
                }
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
                if (isEmpty(y_money)) {
                    toast("预算金额不能为空！");
                    return;
                }
                // A car type is needed only when car is "1". On a fresh form carList is empty, so
                // submit stops here until the car-level screen returns at least one type.
                if (car.equals("1")) {
                    if (car_type.equals("")) {
                        toast("车型不能为空！");
                        return;
                    }
                }

                // Guards against a double submission. It sits after the checks, so a rejected tap
                // never sets the flag.
                if (submitting) {
                    return;
                }
                submitting = true;
                // Sends sixteen form parameters, token included, to
                // OrderPst.visitorSubmitOrderStr.
                HttpRequest.POST(me, OrderPst.visitorSubmitOrderStr, new Parameter()
                                .add("token", token)
                                .add("city", city)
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
                                .add("car_type", car_type)
                                .add("guide_way", guide_way)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                // When the request fails, a toast is shown and the form stays as
                                // it is.
                                submitting = false;
                                if (error == null) {
                                    Log.e("visitorSubmitOrderStr", response);
                                    // The response is read as a flat key-value map. The code value
                                    // decides success, and the message value is shown in both
                                    // cases.
                                    Map<String, String> string = JSONUtils.parseKeyAndValueToMap(response);
                                    if (string.get("code").equals(BaseAty.SuccessCode)) {
                                        toast(string.get("message"));
                                        // On success the order list screen opens and this form
                                        // closes, so going back does not return to the submitted
                                        // form.
                                        jump(MyUserOrderAty2.class);
                                        finish();
                                    } else {
                                        toast(string.get("message"));
                                    }
                                } else {
                                    toast("网络异常");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Each call builds a new adapter over lanList and sets a new FlowLayoutManager, replacing
     * whatever the list showed before.
     */
    private void initSelectYuYanAdapter() {
        YuYanFuWuLableAdapter adapter = new YuYanFuWuLableAdapter(R.layout.item_lable, lanList);
        rvYuyan.setLayoutManager(new FlowLayoutManager());
        rvYuyan.setAdapter(adapter);
    }

    /**
     * Rebuilt each time the guide-level screen returns, so only the latest guideList is shown.
     */
    private void initSelectGuideDengJiAdapter() {
        GuideDengJiAdapter adapter = new GuideDengJiAdapter(R.layout.item_lable, guideList);
        rvDaoDengji.setLayoutManager(new FlowLayoutManager());
        rvDaoDengji.setAdapter(adapter);
    }

    /**
     * Rebuilt each time the car-level screen returns, so only the latest carList is shown.
     */
    private void initSelectCarDengJiAdapter() {
        CarDengJi carTypeAdapter = new CarDengJi(R.layout.item_lable, carList);
        rvDengji.setLayoutManager(new FlowLayoutManager());
        rvDengji.setAdapter(carTypeAdapter);
    }

    /**
     * Selected languages. It is set to an empty list in initViews and replaced by the language
     * screen's result; submit loops over it to build language.
     */
    ArrayList<LanguageBean.DataBean> lanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }


    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * Sets the defaults that submit relies on: guide-with-car and Yes selected, and empty lists so
     * the language loop and the carList checks always have a list to read.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Adjust-pan keeps the focused input in view by moving the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        tvYes.setSelected(true);
        tvDingzhidipei.setSelected(true);
        lanList = new ArrayList<>();
        carList = new ArrayList<>();
        guideList = new ArrayList<>();
    }


    /**
     * Uses the same yyyy-MM-dd pattern that submit passes to DateTool, so the shown date can be
     * converted back.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //时间选择器
    private void showDate(TextView tv) {

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date goes only into the given TextView; start_time is read from that
                // text on submit.
                String view = getTime(date);
                tv.setText(view);
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))//设置分割线的颜色
                .setType(new boolean[]{true, true, true, false, false, false})//切记不要只设置单独一个false，
                .setBgColor(getResources().getColor(R.color.white))//设置背景颜色
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.aty_back))
                .setTitleText("选择日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.textgray))
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的标签
                .build();
        // A new picker is built on every tap. Its setType flags turn on only the year, month and
        // day wheels, so no time of day is offered.
        pvTime.show();

    }
}
