/*
 * Shows one guide order handed in through the jump parameter, counts down its remaining time once
 * a second, and lets the guide take the order or open a private chat with the visitor. initViews
 * fills every view from the order bean and starts the countdown by running update_thread directly.
 * update_thread reposts itself on handler each second and, once leftTime reaches zero, messages
 * handlerStop, which zeroes the time and removes the runnable. The take-order button posts token
 * and order_id and, on the success code, opens the guide's order list and closes this screen.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideIndexBean;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.Map;

@Layout(R.layout.aty_rob_dan1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class RobDanDetailsAty1 extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.tv_services)
    TextView tvServices;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;

    /**
     * Copied from the order bean at the end of initViews and sent with the take-order request; it
     * stays null when no bean was passed.
     */
    String order_id;

    GuideIndexBean.DataBean.OrderListBean orderListBean;
    @BindView(R.id.tv_spot_qian)
    TextView tvSpotQian;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Everything below depends on the "orderListBean" entry; without it the views keep their
        // layout defaults and the countdown never starts.
        if (getParameter() != null) {
            if (getParameter().get("orderListBean") != null) {
                orderListBean = (GuideIndexBean.DataBean.OrderListBean) getParameter().get("orderListBean");
                tvUserName.setText(orderListBean.getNickname());

                // diff_time is the remaining time in whole seconds; Long.parseLong throws
                // NumberFormatException if it is null or not numeric.
                leftTime = Long.parseLong(orderListBean.getDiff_time());
                // Calling run() here ticks once at once on this thread, so the first value shown
                // is already one second below diff_time, e.g. "3" shows 2.
                update_thread.run();

                // Order type 3 shows the route name under a route label; every other type shows
                // the spot under a destination label.
                if (orderListBean.getOrder_type() == 3) {
                    tvSpotQian.setText("行程路线：");
                    tvSpot.setText(orderListBean.getWay_name());
                } else {
                    tvSpotQian.setText("目的地点：");
                    tvSpot.setText(orderListBean.getSpot());
                }
                tvTime.setText(orderListBean.getTime());
                tvPeonum.setText(orderListBean.getPeople() + "人");
                tvServices.setText(orderListBean.getService());
                // Only the string "1" shows yes for the car option; any other value shows no.
                if (orderListBean.getCar().equals("1")) {
                    tvCar.setText("是");
                } else {
                    tvCar.setText("否");
                }
                tvDesc.setText(orderListBean.getInfo());
                Glide.with(getApplicationContext()).load(orderListBean.getHead_pic()).into(ivOrderHead);

                order_id = orderListBean.getOrder_id();
            }
        }
    }


    /**
     * Seconds still to count; read and written only by update_thread, handlerStop and onDestroy.
     */
    private long leftTime;
    Handler handler = new Handler();
    /**
     * Each tick decrements first, then displays, then decides. With diff_time 3: run shows 2 and
     * reposts, then 1, then 0, and at 0 the stop message is sent instead of a repost.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            // Clamped so a start value of 0 or less, which the decrement turns negative, still
            // shows 0天0小时0分0秒.
            String ftime = formatLongToTimeStr(Math.max(leftTime, 0));
            tvDaojishi.setText(ftime);
            if (leftTime > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Stopping goes through a message so removal runs as a separate step on
                // handlerStop's thread after this tick returns.
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }

        }
    };


    /**
     * Handles only what == 1, which update_thread sends when the count ends; it zeroes leftTime
     * and drops any pending tick from handler.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the queued tick keeps update_thread from setting text on a destroyed screen.
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds with no leading zeros.
     * Example 90061: minute 1501, second 1; hour 25, minute 1; day 1, hour 1; result 1天1小时1分1秒.
     */
    public String formatLongToTimeStr(Long l) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;

        second = l;
        minute = second / 60;
        second = second % 60;
        hour = minute / 60;
        minute = minute % 60;
        day = hour / 24;
        hour = hour % 24;
        timeStr = day + "天" + hour + "小时" + minute + "分" + second + "秒";
        return timeStr;
    }


    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }


    @OnClick({R.id.iv_back, R.id.tv_go_xia, R.id.tv_lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_xia:
                // Takes the order on the server; order_id is null if the screen opened without a
                // bean.
                HttpRequest.POST(me, OrderPst.orderTakingStr, new Parameter()
                                .add("token", token)
                                .add("order_id", order_id)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> json = JSONUtils.parseKeyAndValueToMap(response);
                                    // SuccessCode and token come from BaseAty; any other code only
                                    // shows the server's message and keeps this screen open.
                                    if (json.get("code").equals(SuccessCode)) {
                                        toast(json.get("message"));
                                        // The order list is opened before finish so the user lands
                                        // there instead of returning to this detail screen.
                                        jump(MyGuideOrderAty1.class);
                                        finish();
                                    } else {
                                        toast(json.get("message"));
                                    }
                                } else {
                                    toast("请求失败！");
                                }
                            }
                        });
                break;
            case R.id.tv_lianxi:
                // The bean is needed for the visitor id and nickname passed to the chat.
                if (orderListBean != null) {
                    RongIM.getInstance().startPrivateChat(RobDanDetailsAty1.this, orderListBean.getVisitor_id(), orderListBean.getNickname());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers again after the base activity has set up
        // the layout.
        ButterKnife.bind(this);
    }
}
