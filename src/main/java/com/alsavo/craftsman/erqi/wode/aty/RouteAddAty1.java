/*
 * An editing screen for a single route entry: a time of day, a content text and a duration text.
 * Values passed in through the jump parameter pre-fill the fields, and a wheel picker sets the
 * time. Submitting checks all three values before returning them to the caller as a DayPerson
 * under "lv1". A separate right-side action returns only a "delete" marker, and it becomes visible
 * only when a "time" parameter arrives. The fields time, content and timehe hold the values the
 * submit step checks.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DayPerson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_route_add1)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class RouteAddAty1 extends BaseAty{


    /**
     * Each view is assigned by RouteAddAty1_ViewBinding, which fails when its id is missing from
     * aty_route_add1.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_time_he)
    EditText etTimeHe;
    @BindView(R.id.min)
    TextView min;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * time starts empty and is set only by the incoming parameter or the picker, so submit rejects
     * it until one of them supplies a value.
     */
    private String time="";
    /**
     * content and timehe are read again from the edit texts on submit, so the values stored here
     * only matter as field text.
     */
    private String content="";
    private String timehe="";

    @Override
    public void initViews() {
        super.initViews();
        // Binding assigns the view fields used just below; without it tvRight, tvTime and the edit
        // texts would still be null here.
        ButterKnife.bind(this);
        // Each key is optional, and a missing key leaves its field empty and its view unchanged.
        if (getParameter()!=null){
            if (getParameter().get("time")!=null){
                // The delete action is shown only when a time is handed in; otherwise it keeps the
                // visibility set by the layout.
                tvRight.setVisibility(View.VISIBLE);
                tvTime.setText(getParameter().get("time").toString());
                time=getParameter().get("time").toString();
            }

            if (getParameter().get("content")!=null){
                etContent.setText(getParameter().get("content").toString());
                content=getParameter().get("content").toString();
            }

            if (getParameter().get("timehe")!=null){
                etTimeHe.setText(getParameter().get("timehe").toString());
                timehe=getParameter().get("timehe").toString();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }


     /**
      * All four clickable views reach this method through the listeners set in the binding class.
      */
     @OnClick({R.id.iv_back, R.id.rl_time, R.id.tv_right,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_time:
                // Today's date is read in the GMT+08:00 zone and used as the upper bound of the
                // picker range, while startDate and endDate themselves use the device default
                // zone.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                int ye = calendar.get(Calendar.YEAR);
                int mo = calendar.get(Calendar.MONTH);
                int da = calendar.get(Calendar.DATE);
                Calendar startDate = Calendar.getInstance();
                startDate.set(1980, 1, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(ye, mo + 1, da);

                //底部弹出美化


                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows only the hour and minute wheels, so the chosen Date is
                        // reduced to hour and minute before it is stored and displayed.
                        time = getTime(date);
                        tvTime.setText(time);
                    }
                })//年月日时分秒 的显示与否，不设置则默认全部显示
                        .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setBgColor(getResources().getColor(R.color.white))
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setSubmitColor(getResources().getColor(R.color.aty_back))
                        .setTitleText("游玩时间")
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setCancelColor(getResources().getColor(R.color.textgray))
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            case R.id.tv_submit:
                // Trimming makes whitespace-only input count as empty, and the checks run in the
                // order time, content, duration. The first failure shows a toast and returns
                // without closing the screen.
                content=etContent.getText().toString().trim();
                timehe=etTimeHe.getText().toString().trim();
                if (isEmpty(time)){
                    toast("请选择时间!");
                    return;
                }
                if (isEmpty(content)){
                    toast("请输入内容!");
                    return;
                }

                if (isEmpty(timehe)){
                    toast("请输入行程用时!");
                    return;
                }
                // On submit the result carries both the new DayPerson under "lv1" and the "delete"
                // key, so the caller receives both.
                DayPerson dayPerson=new DayPerson();
                dayPerson.setContent(content);
                dayPerson.setTime(time);
                dayPerson.setTimehe(timehe);
                setResponse(new JumpParameter().put("lv1",dayPerson).put("delete","delete"));
                finish();
                break;
            case R.id.tv_right:
                // Only the "delete" key is returned here, with no "lv1" entry, and the screen
                // closes.
                setResponse(new JumpParameter().put("delete","delete"));
                finish();
                break;
        }
    }

    /**
     * The pattern has a leading space, so 14:05 becomes " 14:05", formatted in the device default
     * zone. That string is both displayed and returned as the time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(" HH:mm");
        return format.format(date);
    }
}
