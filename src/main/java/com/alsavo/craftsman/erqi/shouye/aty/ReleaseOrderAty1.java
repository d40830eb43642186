/*
 * Collects a travel order form (destination city and spot, languages, car type, guide level,
 * departure date, day count, head count, contact, message and budget) and posts it to the order
 * endpoint. Picker screens open through jump with a response listener, and their results land in
 * the city field and the three lists, which the adapter builders then show as tag rows. The
 * service and car toggles share the visibility of the car rows and decide the service, car and
 * car_type values read at submit. Each time the screen resumes, it asks the server whether an
 * emergency contact exists and offers to add one. Submission checks fields in a fixed order, and a
 * flag blocks a second post until the first response arrives.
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
import com.alsavo.craftsman.aty.login.guide.SelectDaoDengJiAty;
import com.alsavo.craftsman.aty.login.guide.SelectYuYanAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideDengJiBean;
import com.alsavo.craftsman.bean.LanguageBean;
import com.alsavo.craftsman.erqi.wode.aty.JinjiLianxirenAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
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

@Layout(R.layout.aty_release_order1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ReleaseOrderAty1 extends BaseAty {
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @Override
    public void initViews() {
        super.initViews();
        // Pan mode shifts the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        tvYes.setSelected(true);
        tvDingzhidipei.setSelected(true);
        lanList = new ArrayList<>();
        carList = new ArrayList<>();
        guideList = new ArrayList<>();
    }

    /**
     * Request values for the order post. Most are overwritten from the views at submit. city is
     * set only by the city picker, and car_type only by the toggles and the car picker, so those
     * two keep their last value between submits.
     */
    private String city = "", spot = "", start_time = "", day_num = "",
            people = "", language = "", linkman = "", phone = "",
            info = "", service = "", car = "", y_money = "", guide_mid = "",
            car_type = "", guide_way = "";
    /**
     * True while an order post is in flight. It is set just before the request and cleared first
     * thing in its callback, whatever the outcome, so a failed post can be retried.
     */
    private boolean submitting = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including each return from a picker or from the contact screen.
        // The emergency-contact prompt can therefore reappear each time while the server still
        // reports "2".
        http();
    }

    private void http() {
        // Posts only the token to haveUrgent. Only a "code" of "1" whose "data" carries "have"
        // equal to "2" raises the dialog; any other code or value does nothing, and only a
        // transport error shows a toast.
        HttpRequest.POST(me, haveUrgent, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        Map<String, String> kpMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        String status = kpMap.get("have");
                        if (status.equals("2")) {
                            // The confirm action opens the emergency contact screen. Dismissing
                            // the dialog leaves the user on the form.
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

    @OnClick({R.id.iv_back, R.id.rl_city, R.id.tv_dingzhi, R.id.tv_dingzhidipei,
            R.id.tv_no, R.id.tv_yes, R.id.rl_yuyan, R.id.rl_dengji,
            R.id.rl_daoyou_dengji, R.id.rl_chufariqi, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        // Toggle cases keep the selected states and the car rows in step. Picker cases replace the
        // stored values with what the picked screen returns. tv_go_xia reads every field, checks
        // it and posts.
        switch (view.getId()) {
            // This service mode has no car option. tv_yes is hidden and tv_no is forced on, so the
            // submit sends car "2" and service "3"; car_type is cleared, as with tv_no.
            case R.id.tv_dingzhi:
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
            // Yes is selected here and, as with tv_yes, car_type comes back from the first car
            // chosen earlier, so the submit sends car "1".
            case R.id.tv_dingzhidipei:
                tvDingzhidipei.setSelected(true);
                tvDingzhi.setSelected(false);
                tvNo.setSelected(false);
                tvYes.setSelected(true);
                tvYes.setVisibility(View.VISIBLE);
                if (carList != null && carList.size() != 0)
                    car_type = carList.get(0).getCar_type_id();
                // tvNo was cleared three lines up, so the car rows are shown here.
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
            case R.id.tv_yes:
                tvYes.setSelected(true);
                tvNo.setSelected(false);
                // Shows the car type row, its list and both divider views, which tv_no, tv_dingzhi
                // and the guide service hide.
                rlDengji.setVisibility(View.VISIBLE);
                rlDengjiXian.setVisibility(View.VISIBLE);
                rvDengji.setVisibility(View.VISIBLE);
                rvDengjiXian.setVisibility(View.VISIBLE);
                // Restores car_type from the first car already picked. With no earlier pick,
                // car_type keeps its value and the submit check on an empty car type still
                // applies.
                if (carList != null && carList.size() != 0)
                    car_type = carList.get(0).getCar_type_id();
                break;
            case R.id.tv_no:
                tvYes.setSelected(false);
                tvNo.setSelected(true);
                rlDengji.setVisibility(View.GONE);
                rlDengjiXian.setVisibility(View.GONE);
                rvDengji.setVisibility(View.GONE);
                rvDengjiXian.setVisibility(View.GONE);
                // Clearing car_type here matches car "2" at submit, where an empty car type is
                // accepted.
                car_type = "";
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_city:
                // The city screen returns a display name for the label and a city id for the
                // request. A null reply toasts and leaves the earlier city in place.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter == null) {
                            toast("未返回任何数据！");
                            return;
                        }
                        String city_name = parameter.getString("region_name");
                        city = parameter.getString("city_id");
                        tvCity.setText(city_name);
                        // Switches the label colour from its placeholder look once a real city is
                        // shown.
                        tvCity.setTextColor(getResources().getColor(R.color.black));
                    }
                });
                break;
            case R.id.rl_yuyan:
                jump(SelectYuYanAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter == null) {
                            toast("未返回任何数据！");
                            return;
                        }
                        // The returned list replaces lanList outright, so the language ids sent at
                        // submit are exactly those of the latest pick.
                        lanList = (ArrayList<LanguageBean.DataBean>)
                                parameter.get("lanList");
                        rvYuyan.setVisibility(View.VISIBLE);
                        rvYuyanXian.setVisibility(View.VISIBLE);
                        initSelectYuYanAdapter();
                    }
                });
                break;
            case R.id.rl_dengji:
                jump(SelectCarDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter == null) {
                            toast("未返回任何数据！");
                            return;
                        }
                        // Replaces carList outright; the first entry also serves as the default
                        // car type when the toggles are flipped later.
                        carList = (ArrayList<CarTypeBean.DataBean>)
                                parameter.get("carList");
                        rvDengji.setVisibility(View.VISIBLE);
                        rvDengjiXian.setVisibility(View.VISIBLE);
                        // Defaults the car type to the first returned entry. The picker returns
                        // an empty carList when no row was tapped, which leaves no car type.
                        car_type = carList.isEmpty() ? "" : carList.get(0).getCar_type_id();
                        initSelectCarDengJiAdapter();
                    }
                });
                break;
            case R.id.rl_daoyou_dengji:
                jump(SelectDaoDengJiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter == null) {
                            toast("未返回任何数据！");
                            return;
                        }
                        // Replaces guideList for display. Nothing at submit reads it, and
                        // guide_mid and guide_way are sent as they stand.
                        guideList = (ArrayList<GuideDengJiBean.DataBean>)
                                parameter.get("guideList");
                        rvDaoDengji.setVisibility(View.VISIBLE);
                        rvDaoDengjiXian.setVisibility(View.VISIBLE);
                        initSelectGuideDengJiAdapter();
                    }
                });
                break;
            case R.id.rl_chufariqi:
                // Hides the keyboard first so it does not cover the date picker opened next.
                closeKeyboard(me, tvChufariqi);
                showDate(tvChufariqi);
                break;
            case R.id.tv_go_xia:
                // The trimmed text of each field is read before any check, so leading and trailing
                // spaces never reach the server.
                spot = edDizhi.getText().toString().trim();
                start_time = tvChufariqi.getText().toString().trim();
                people = tvChuxingShu.getText().toString().trim();
                List<String> list = new ArrayList<>();
                // Collects each picked language id in picker order and joins them into the single
                // language value.
                for (int i = 0; lanList != null && i < lanList.size(); i++) {
                    list.add(lanList.get(i).getLanguage_id());
                }
                language = ListUtils.join(list);
                // Replaces the displayed date with the value DateTool.date2TimeStamp gives for it
                // under "yyyy-MM-dd", the same pattern getTime writes. The empty check below then
                // tests that converted value.
                start_time = DateTool.date2TimeStamp(
                        tvChufariqi.getText().toString().trim(), "yyyy-MM-dd");
                day_num = etDayNum.getText().toString().trim();
                linkman = tvLianxiname.getText().toString().trim();
                phone = tvLianxiphone.getText().toString().trim();
                info = etLiuyan.getText().toString().trim();
                y_money = etYusuanMon.getText().toString().trim();
                // Example: tv_dingzhi chosen gives service "3" and car "2". The default state with
                // a picked car gives service "1", car "1" and that car's id as car_type.
                if (tvDingzhidipei.isSelected()) {
                    service = "1";
                } else {
                    service = "3";
                }
                // Car code: "2" only when tv_no is selected.
                if (tvNo.isSelected()) {
                    car = "2";
                } else {
                    car = "1";
                }
                // The checks run in form order and stop at the first empty field with its own
                // toast, before the submitting flag is touched, so a rejected form never locks the
                // button.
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
                // Only a with-car order needs a car type. For example, car "1" with no car picked
                // stops here, while car "2" skips the check.
                if (car.equals("1") && car_type.equals("")) {
                    toast("车型不能为空！");
                    return;
                }
                // A second tap while a post is pending is dropped without a toast.
                if (submitting) {
                    return;
                }
                submitting = true;
                HttpRequest.POST(me, OrderPst.visitorSubmitOrderStr, new Parameter()
                                .add("token", token).add("city", city).add("spot", spot)
                                .add("start_time", start_time).add("day_num", day_num).add("people", people)
                                .add("language", language).add("linkman", linkman).add("phone", phone)
                                .add("info", info).add("service", service).add("car", car).add("y_money", y_money)
                                .add("guide_mid", guide_mid).add("car_type", car_type).add("guide_way", guide_way)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                // Cleared before the response is parsed, so the flag is released
                                // on success, server error and network failure alike.
                                submitting = false;
                                if (error == null) {
                                    Log.e("visitorSubmitOrderStr", response);
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    String code = map.get("code");
                                    // Success shows the server message, opens the user's order
                                    // list and finishes this screen, so going back does not return
                                    // to the submitted form. Any other code only shows the message
                                    // and keeps the entered data.
                                    if (code.equals(SuccessCode)) {
                                        String message = map.get("message");
                                        toast(message);
                                        jump(MyUserOrderAty2.class);
                                        finish();
                                    } else {
                                        String message = map.get("message");
                                        toast(message);
                                    }
                                } else {
                                    toast("网络异常");
                                }
                            }
                        });
                break;
        }
    }

    @BindView(R.id.ed_dizhi)
    EditText edDizhi;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.rl_dengji_xian)
    TextView rlDengjiXian;
    @BindView(R.id.rl_daoyou_dengji)
    RelativeLayout rlDaoyouDengji;
    @BindView(R.id.rv_dengji_xian)
    TextView rvDengjiXian;
    @BindView(R.id.rv_dao_dengji)
    NestedRecyclerView rvDaoDengji;
    @BindView(R.id.rv_dao_dengji_xian)
    TextView rvDaoDengjiXian;
    @BindView(R.id.tv_dingzhi)
    TextView tvDingzhi;
    @BindView(R.id.tv_dingzhidipei)
    TextView tvDingzhidipei;
    @BindView(R.id.rl_yuyan)
    RelativeLayout rlYuyan;
    @BindView(R.id.rv_yuyan)
    NestedRecyclerView rvYuyan;
    @BindView(R.id.rv_yuyan_xian)
    TextView rvYuyanXian;
    @BindView(R.id.tv_chufariqi)
    TextView tvChufariqi;
    @BindView(R.id.rl_chufariqi)
    RelativeLayout rlChufariqi;
    @BindView(R.id.rl_fanhuiriqi)
    RelativeLayout rlFanhuiriqi;
    @BindView(R.id.et_day_num)
    EditText etDayNum;
    @BindView(R.id.tv_chuxing_shu)
    EditText tvChuxingShu;
    @BindView(R.id.tv_lianxiname)
    EditText tvLianxiname;
    @BindView(R.id.tv_lianxiphone)
    EditText tvLianxiphone;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.et_yusuan_mon)
    EditText etYusuanMon;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.rv_dengji)
    NestedRecyclerView rvDengji;
    @BindView(R.id.rl_mudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.rl_dengji)
    RelativeLayout rlDengji;

    /**
     * Holds the latest picker results, not a running total. Each picker reply replaces its list
     * and rebuilds its adapter.
     */
    ArrayList<LanguageBean.DataBean> lanList;
    ArrayList<CarTypeBean.DataBean> carList;
    ArrayList<GuideDengJiBean.DataBean> guideList;


    //接单语言
    private void initSelectYuYanAdapter() {
        // A new adapter is built on each call, so the tag row always shows the current lanList.
        // FlowLayoutManager wraps the tags onto as many lines as they need.
        YuYanFuWuLableAdapter mAlbumImgAdapter = new YuYanFuWuLableAdapter(R.layout.item_lable, lanList);
        rvYuyan.setLayoutManager(new FlowLayoutManager());
        rvYuyan.setAdapter(mAlbumImgAdapter);
    }

    //导游等级
    private void initSelectGuideDengJiAdapter() {
        // Same pattern as the language row, for the guide levels in guideList.
        GuideDengJiAdapter mAlbumImgAdapter = new GuideDengJiAdapter(R.layout.item_lable, guideList);
        rvDaoDengji.setLayoutManager(new FlowLayoutManager());
        rvDaoDengji.setAdapter(mAlbumImgAdapter);
    }

    //车型
    private void initSelectCarDengJiAdapter() {
        // Same pattern for carList. Its first entry is the car_type default set by the picker
        // reply and the yes toggles.
        CarDengJi carAdapter = new CarDengJi(R.layout.item_lable, carList);
        rvDengji.setLayoutManager(new FlowLayoutManager());
        rvDengji.setAdapter(carAdapter);
    }

    /**
     * The picker shows year, month and day only, as the setType flags turn off hour, minute and
     * second. On confirm the date is written to tv as yyyy-MM-dd. Cancelling or tapping outside
     * leaves the text unchanged.
     */
    private void showDate(final TextView tv) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv.setText(time);
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.aty_back))
                .setTitleText("选择日期")
                //是否可以点击屏幕外
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                //取消按钮颜色
                .setCancelColor(getResources().getColor(R.color.textgray))
                //标题背景颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Formats the date in the device's default time zone, matching the pattern that the submit
     * step passes to DateTool.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated view fields once the base activity setup has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }
}
