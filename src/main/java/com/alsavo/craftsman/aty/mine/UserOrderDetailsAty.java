/*
 * Shows one order's details and turns its server-side status into the matching set of action
 * buttons and info sections. initViews reads the order id from the jump parameters and wires the
 * four bottom buttons. initDatas then calls initHttp, which posts to the order-detail endpoint,
 * keeps the parsed OrderDetailsBean and fills the screen for that status, then calls orderType to
 * lay out the guide and itinerary area by order type. The bottom buttons share one listener that
 * acts on each button's current label, so the text initHttp writes decides what a tap does.
 * Actions that change the order on the server call initHttp again to redraw from fresh data.
 */
package com.alsavo.craftsman.aty.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.SignContractAty;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.OrderDetailsBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.fgt.guide.PingJiaPhotoAty;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.aty.CashierDeskAty;
import com.alsavo.craftsman.ui.aty.InformAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.Map;

/**
 * Activity bound to the aty_user_order_details layout, with the dark status-bar theme turned off
 * and an all-zero RGBA, fully transparent navigation bar. It also serves as the click listener for
 * the four bottom action buttons.
 */
@Layout(R.layout.aty_user_order_details)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class UserOrderDetailsAty extends BaseAty implements View.OnClickListener {
    AuthPst authPst;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_bo_phone)
    TextView tvBoPhone;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_jubao)
    ImageView tvJubao;
    @BindView(R.id.tv_lianxi_xiangdao)
    TextView tvLianxiXiangdao;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_fenjiexian)
    TextView tvFenjiexian;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_lanague)
    TextView tvLanague;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.tv_qianyue_jia)
    TextView tvQianyueJia;
    @BindView(R.id.tv_qianyue_yi)
    TextView tvQianyueYi;
    @BindView(R.id.rl_yifag_qianyue)
    RelativeLayout rlYifagQianyue;
    @BindView(R.id.tv_daifu_jine)
    TextView tvDaifuJine;
    @BindView(R.id.rl_jia_qianyue)
    RelativeLayout rlJiaQianyue;
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.rl_quxiao)
    RelativeLayout rlQuxiao;
    @BindView(R.id.lianxi)
    TextView lianxi;
    @BindView(R.id.tv_fuzhuangta)
    TextView tvFuzhuangta;//支付状态
    @BindView(R.id.rl_daifu)
    RelativeLayout rlDaifu;
    @BindView(R.id.tv_yue_zhifu_time)
    TextView tvYueZhifuTime;
    @BindView(R.id.tv_yue_zhifu_fangshi)
    TextView tvYueZhifuFangshi;
    @BindView(R.id.point1)
    RelativeLayout point1;
    @BindView(R.id.tv_yue_zhifu)
    RelativeLayout tvYueZhifu;
    @BindView(R.id.ll_yuezhifu)
    LinearLayout llYuezhifu;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;//完成的时间
    @BindView(R.id.rl_order_finish)
    RelativeLayout rlOrderFinish;//完成时间的父布局
    @BindView(R.id.ll_qianyue)
    LinearLayout llQianyue;//合同时间的父布局
    @BindView(R.id.iv_way_img)
    ImageView ivWayImg;
    @BindView(R.id.tv_peonums)
    TextView tvPeonums;
    @BindView(R.id.ll_qian)
    LinearLayout llQian;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.tv_wei_guide)
    TextView tvWeiGuide;
    @BindView(R.id.rl_zhifu_fangshi)
    RelativeLayout rlZhifuFangshi;//支付方式父布局
    /**
     * Order id taken from the jump parameters. It stays empty when none was passed, and it is sent
     * as is to both the detail request and the cancel request.
     */
    private String order_id = "";
    /**
     * Last successfully parsed detail response. It is null until initHttp first succeeds, so
     * orderType and the click handlers that read it rely on a completed load.
     */
    OrderDetailsBean orderDetailsBean;


    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields before any of them is touched below.
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // Both checks cover starting without parameters. toString().trim() turns a non-string id,
        // such as the number 42, into the text "42".
        if (getParameter() != null && getParameter().get("order_id") != null) {
            order_id = getParameter().get("order_id").toString().trim();
        }
        // Registers the four bottom buttons with onClick. What each one does is set later by the
        // label initHttp gives it, not here.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Needs order_id from initViews to be in place. initHttp is also the refresh path that
        // later actions call again.
        initHttp();
    }

    /**
     * Fetches this order and redraws the status-dependent part of the screen, with type fixed to
     * "1". Each status case sets the button labels and section visibility and then calls
     * orderType. A status outside "0" to "7" matches no case, so the screen is left as it was and
     * orderType is skipped.
     */
    void initHttp() {
        HttpRequest.POST(me, OrderPst.orderDetailStr, new Parameter()
                        .add("token", token)
                        .add("type", "1")
                        .add("order_id", order_id),
                new ResponseListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A transport failure (error set) shows a fixed failure toast. A reply
                        // whose code differs from SuccessCode shows the server's own message
                        // instead.
                        if (error == null) {
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if (maps.get("code").equals(SuccessCode)) {
                                // The response is read twice: first as a flat map only to check
                                // code, then fully into OrderDetailsBean, which later handlers
                                // reuse.
                                orderDetailsBean = new Gson().fromJson(response, OrderDetailsBean.class);
                                // Status is matched as text. "0", "1" and "5" render the same
                                // pending-acceptance view; "2" is awaiting payment, "3" paid and
                                // awaiting completion, "4" refund, "6" awaiting signing and "7"
                                // completed.
                                switch (orderDetailsBean.getData().getStatus()) {
                                    case "0":
                                        tvStatus.setText("待接单");
                                        // Pending acceptance: only tvOne stays visible and keeps
                                        // its existing label, while the contract-time and
                                        // payment-detail sections are hidden.
                                        tvFour.setVisibility(View.GONE);
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.GONE);
                                        llYuezhifu.setVisibility(View.GONE);
                                        orderType();
                                        break;
                                    case "1":
                                        tvStatus.setText("待接单");
                                        tvFour.setVisibility(View.GONE);
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.GONE);
                                        llYuezhifu.setVisibility(View.GONE);
                                        orderType();
                                        break;
                                    case "2":
                                        // Awaiting payment: tvOne becomes 立即支付, which onClick
                                        // sends to the cashier. The amount shown is rest_money,
                                        // the same value later passed there as money.
                                        tvStatus.setText("待支付");
                                        tvTwo.setText("查看合同");
                                        tvThree.setText("查看行程");
                                        tvFour.setVisibility(View.GONE);
                                        tvOne.setText("立即支付");
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        rlDaifu.setVisibility(View.VISIBLE);
                                        tvFuzhuangta.setText("待付");
                                        tvDaifuJine.setText("￥" + orderDetailsBean.getData().getRest_money());
                                        llYuezhifu.setVisibility(View.GONE);
                                        orderType();
                                        break;
                                    case "3":
                                        tvStatus.setText("待完成");
                                        tvTwo.setText("查看合同");
                                        tvThree.setText("查看行程");
                                        // The label is padded with spaces. onClick trims the text,
                                        // so "  退款  " still matches its "退款" case.
                                        tvFour.setText("  退款  ");
                                        tvFour.setVisibility(View.VISIBLE);
                                        // 立即完成 opens the completion confirmation in onClick.
                                        tvOne.setText("立即完成");
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        llQianyue.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        rlDaifu.setVisibility(View.VISIBLE);
                                        tvFuzhuangta.setText("已付");
                                        llYuezhifu.setVisibility(View.VISIBLE);
                                        // In the paid states the amount row shows pay_money
                                        // instead of rest_money, and the payment word changes from
                                        // 待付 to 已付.
                                        tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                        rlZhifuFangshi.setVisibility(View.VISIBLE);
                                        tvYueZhifuTime.setText(orderDetailsBean.getData().getPay_time());
                                        // Payment method: a pay_status of "1" shows 支付宝 (Alipay),
                                        // and any other value shows 微信 (WeChat).
                                        if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                            tvYueZhifuFangshi.setText("支付宝");
                                        } else {
                                            tvYueZhifuFangshi.setText("微信");
                                        }
                                        orderType();
                                        break;
                                    case "4":
                                        // Refund: the headline starts as the generic 退款 and is
                                        // refined below from order_status.
                                        tvStatus.setText("退款");
                                        tvFour.setVisibility(View.GONE);
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                        tvOne.setText("联系客服");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        // An order_status of "0", "1" or "2" maps to in progress,
                                        // succeeded or failed. Any other value keeps the generic
                                        // headline and leaves the payment word and amount texts as
                                        // they were.
                                        if (orderDetailsBean.getData().getOrder_status().equals("0")) {
                                            tvStatus.setText("退款中");
                                            tvFuzhuangta.setText("待退款");
                                            tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                        } else if (orderDetailsBean.getData().getOrder_status().equals("1")) {
                                            tvStatus.setText("退款成功");
                                            tvFuzhuangta.setText("已退款");
                                            tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                        } else if (orderDetailsBean.getData().getOrder_status().equals("2")) {
                                            tvStatus.setText("退款失败");
                                            tvFuzhuangta.setText("未退款");
                                            tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                        }
                                        llQianyue.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        rlDaifu.setVisibility(View.VISIBLE);
                                        rlZhifuFangshi.setVisibility(View.VISIBLE);
                                        llYuezhifu.setVisibility(View.VISIBLE);
                                        tvYueZhifuTime.setText(orderDetailsBean.getData().getPay_time());
                                        if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                            tvYueZhifuFangshi.setText("支付宝");
                                        } else {
                                            tvYueZhifuFangshi.setText("微信");
                                        }
                                        orderType();
                                        break;
                                    case "5":
                                        tvStatus.setText("待接单");
                                        tvFour.setVisibility(View.GONE);
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.GONE);
                                        llYuezhifu.setVisibility(View.GONE);
                                        orderType();
                                        break;
                                    case "6":
                                        // Awaiting signing: tvOne's label depends on order_status
                                        // below, tvTwo opens the itinerary and tvThree offers
                                        // cancelling the order.
                                        tvStatus.setText("待签约");
                                        tvFour.setVisibility(View.GONE);
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                        // When order_status is "2", tvOne reads 查看合同 and opens the
                                        // contract. Otherwise it reads 立即签约 and starts signing.
                                        if (orderDetailsBean.getData().getOrder_status().equals("2")) {
                                            tvOne.setText("查看合同");
                                        } else {
                                            tvOne.setText("立即签约");
                                        }
                                        tvTwo.setText("查看行程");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvThree.setText("取消订单");
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        rlDaifu.setVisibility(View.VISIBLE);
                                        // Shows rest_money as the amount still due.
                                        tvDaifuJine.setText("￥" + orderDetailsBean.getData().getRest_money());
                                        llQianyue.setVisibility(View.GONE);
                                        llYuezhifu.setVisibility(View.GONE);
                                        orderType();
                                        break;
                                    case "7":
                                        // Completed: tvTwo and tvThree swap roles compared with
                                        // statuses "2" and "3", itinerary first and then contract.
                                        tvStatus.setText("已完成");
                                        tvFour.setVisibility(View.GONE);
                                        tvTwo.setText("查看行程");
                                        tvThree.setText("查看合同");
                                        // An is_review of "1" puts 联系客服 (support chat) on tvOne.
                                        // Any other value offers 立即评价 (leave a review).
                                        if (orderDetailsBean.getData().getIs_review().equals("1")) {
                                            tvOne.setText("联系客服");
                                        } else {
                                            tvOne.setText("立即评价");
                                        }
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        llQianyue.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        rlDaifu.setVisibility(View.VISIBLE);
                                        tvFuzhuangta.setText("已付");
                                        tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                        rlZhifuFangshi.setVisibility(View.VISIBLE);
                                        tvYueZhifuTime.setText(orderDetailsBean.getData().getPay_time());
                                        // Only the completed state reveals the finish-time row.
                                        rlOrderFinish.setVisibility(View.VISIBLE);
                                        llYuezhifu.setVisibility(View.VISIBLE);
                                        tvOrderFinish.setText(orderDetailsBean.getData().getFinish_time());
                                        if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                            tvYueZhifuFangshi.setText("支付宝");
                                        } else {
                                            tvYueZhifuFangshi.setText("微信");
                                        }
                                        orderType();
                                        break;
                                }
                            } else {
                                // Non-success code: shows the server's message and leaves the
                                // screen untouched.
                                toast(maps.get("message"));
                            }
                        } else {
                            toast("请求失败！");
                        }
                    }
                });
    }


    @Override
    public void setEvents() {

    }

    /**
     * Lays out the guide and itinerary area from the numeric order_type. Type 1 shows the request
     * details with no guide header. Type 2 adds a guide header (photo, name, rank) above the same
     * details. Type 3 shows the guide header with a package card instead of the details and puts
     * the package name in the title bar. Any other value changes nothing. It is only called from
     * initHttp after the bean is set.
     */
    public void orderType() {
        switch (orderDetailsBean.getData().getOrder_type()) {
            case 1:

                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.GONE);
                llDetails.setVisibility(View.VISIBLE);
                // tvWeiGuide is shown only in type 1, where there is no guide header.
                tvWeiGuide.setVisibility(View.VISIBLE);
                tvSpot.setText(orderDetailsBean.getData().getSpot());
                tvTime.setText(orderDetailsBean.getData().getTime());
                // People count is shown with the 人 suffix, e.g. 3 becomes "3人".
                tvPeonum.setText(orderDetailsBean.getData().getPeople() + "人");
                // A car value of "1" shows 是 (yes); anything else shows 否 (no).
                if (orderDetailsBean.getData().getCar().equals("1")) {
                    tvCar.setText("是");
                } else {
                    tvCar.setText("否");
                }
                tvService.setText(orderDetailsBean.getData().getService());
                tvLanague.setText(orderDetailsBean.getData().getLanguage());
                tvDesc.setText(orderDetailsBean.getData().getInfo());

                break;
            case 2:
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.VISIBLE);
                llDetails.setVisibility(View.VISIBLE);
                tvWeiGuide.setVisibility(View.GONE);
                // Glide loads the guide photo with the application context, so the load is tied to
                // the application rather than to this activity's lifecycle.
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                // The star score is floored to pick a rank label: 4.7 floors to 4 and shows 上将,
                // and 5.0 shows 五星上将. A score under 1, or of 6 or more, matches no branch and
                // leaves the previous text.
                if (Math.floor(orderDetailsBean.getData().getStar()) == 5) {
                    tvStarNum.setText("五星上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 4) {
                    tvStarNum.setText("上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 3) {
                    tvStarNum.setText("中将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 2) {
                    tvStarNum.setText("少将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 1) {
                    tvStarNum.setText("准将");
                }
                tvSpot.setText(orderDetailsBean.getData().getSpot());
                tvTime.setText(orderDetailsBean.getData().getTime());
                tvPeonum.setText(orderDetailsBean.getData().getPeople() + "人");
                if (orderDetailsBean.getData().getCar().equals("1")) {
                    tvCar.setText("是");
                } else {
                    tvCar.setText("否");
                }
                tvService.setText(orderDetailsBean.getData().getService());
                tvLanague.setText(orderDetailsBean.getData().getLanguage());
                tvDesc.setText(orderDetailsBean.getData().getInfo());

                break;
            case 3:
                llTaocan.setVisibility(View.VISIBLE);
                rlHead.setVisibility(View.VISIBLE);
                tvWeiGuide.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                // Same floored rank mapping as type 2, so both types show the same label for the
                // same score.
                if (Math.floor(orderDetailsBean.getData().getStar()) == 5) {
                    tvStarNum.setText("五星上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 4) {
                    tvStarNum.setText("上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 3) {
                    tvStarNum.setText("中将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 2) {
                    tvStarNum.setText("少将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 1) {
                    tvStarNum.setText("准将");
                }
                // Type 3 loads the package image, replaces the title bar text with the package
                // name, and puts the people count in the package card's tvPeonums instead of
                // tvPeonum.
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getWay_img()).into(ivWayImg);
                tvTitle.setText(orderDetailsBean.getData().getWay_name());
                tvPeonums.setText(String.valueOf(orderDetailsBean.getData().getPeople() + "人"));
                break;
        }
    }

    // Action buttons are dispatched by their current label
    @Override
    public void onClick(View view) {
        // The cast holds because only the four TextView buttons are registered with this listener.
        // A label matching no case does nothing. Every branch except cancel and support reads
        // orderDetailsBean.
        switch (((TextView) view).getText().toString().trim()) {
            case "查看合同":

                // The extra "kan" entry is what separates this contract jump from the 立即签约 one
                // below, which sends only isDao and order_id.
                jump(SignContractAty.class, new JumpParameter().put("isDao", "1").put("kan", "kan")
                        .put("order_id", orderDetailsBean.getData().getOrder_id()));

                break;
            case "查看行程":
                // Opens the itinerary detail for this order's way_name and order id.
                jump(RouteDetail.class, new JumpParameter().put("isKan","isKan").put("way_name",orderDetailsBean.getData().getWay_name()).put("order_id",orderDetailsBean.getData().getOrder_id()));
                break;
            case "取消订单":
                // Asks for confirmation first in dialog mode "2", and only sign() sends the cancel
                // request. It uses the order_id field from the jump parameters, not the bean's id.
                new LoginOutDialog(me, "2", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter().add("token", token)
                                        .add("order_id", order_id),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                                            if (maps.get("code").equals(SuccessCode)) {
                                                toast(maps.get("message"));
                                                // A cancelled order closes this screen instead of
                                                // reloading it.
                                                finish();
                                            } else {
                                                toast(maps.get("message"));
                                            }
                                        } else {
                                            toast("请求失败!");
                                        }
                                    }
                                });
                    }
                }).show();
                break;
            case "立即完成":
                // Confirmation in dialog mode "3", then posts the completion with the bean's order
                // id.
                new LoginOutDialog(me, "3", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, OrderPst.orderFinal, new Parameter().add("token", token)
                                        .add("order_id", orderDetailsBean.getData().getOrder_id()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                                            if (maps.get("code").equals(SuccessCode)) {
                                                toast(maps.get("message"));
                                                // Reloads so the screen moves to whatever status the
                                                // server now reports.
                                                initHttp();
                                            } else {
                                                toast(maps.get("message"));
                                            }
                                        } else {
                                            toast("请求失败！");
                                        }
                                    }
                                });
                    }
                }).show();
                break;
            case "立即签约":
                // Waits for the signing screen's result. Only a returned "isok" entry equal to
                // "isok" triggers a reload.
                jump(SignContractAty.class, new JumpParameter().put("isDao", "1").put("order_id", orderDetailsBean.getData().getOrder_id()), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null && data.get("isok").equals("isok")) {
                            initHttp();
                        }
                    }
                });

                break;
            case "立即支付":
            case "支付":
                // money is rest_money parsed with Double.valueOf, so it must be numeric text, e.g.
                // "199.00" becomes 199.0. Any non-null result from the cashier triggers a reload.
                jump(CashierDeskAty.class, new JumpParameter().put("order_id", orderDetailsBean.getData().getOrder_id()).put("order_num", orderDetailsBean.getData().getOrder_num()).put("money", Double.valueOf(orderDetailsBean.getData().getRest_money())), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            initHttp();
                        }
                    }
                });

                break;
            case "评价":
            case "立即评价":
                // Hands the whole bean to the review screen. If that screen returns a "ping"
                // entry, tvOne is relabelled to 联系客服 locally without a reload, so the next tap
                // opens support chat.
                jump(PingJiaPhotoAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null && data.get("ping") != null) {
                            tvOne.setText("联系客服");

                        }
                    }
                });
                break;
            case "联系客服":
                // Opens the customer-service chat configured only with an app key. The tv_kefu
                // icon below does the same.
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(me, information);
                break;
            case "修改行程":
            case "拟定行程":
                // Opens the route intro using the bean's guide_way as way_id.
                jump(RouteIntroAty.class, new JumpParameter().put("isKan", "isKan").put("way_id",orderDetailsBean.getData().getGuide_way()));
                break;
            case "退款":
                // Unlike the review branch, the refund screen receives getData() rather than the
                // whole bean.
                jump(RefundAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean.getData()));
                break;
        }
    }

    /**
     * Handles the fixed views bound by id through ButterKnife, separately from the label-driven
     * onClick. The branches that read the bean need it loaded first.
     */
    @OnClick({R.id.iv_back, R.id.tv_jubao, R.id.tv_kefu, R.id.tv_bo_phone, R.id.tv_lianxi_xiangdao, R.id.ll_taocan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_taocan:
                // The package card opens the guide's detail page, keyed by guide_id under m_id.
                jump(GuideDetailsAty.class, new JumpParameter().put("m_id", orderDetailsBean.getData().getGuide_id()));
                break;
            case R.id.tv_jubao://投诉
                // The complaint icon opens the report screen without passing any order data.
                jump(InformAty.class);
                break;
            case R.id.tv_bo_phone:
                // Shows the call dialog with the guide's phone number from the bean.
                new CallPhoneDialog(me, orderDetailsBean.getData().getGuide_phone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String phone) {

                    }
                }).show();
                break;
            case R.id.tv_lianxi_xiangdao://联系向导
                // The Rong IM chat target is guide_id plus a "v" suffix, so guide 17 becomes
                // "17v", and the guide's real name is used as the chat title.
                RongIM.getInstance().startPrivateChat(this, orderDetailsBean.getData().getGuide_id() + "v", orderDetailsBean.getData().getRealname());
                break;
            case R.id.tv_kefu:
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(me, information);
                break;
            case R.id.iv_back:
                // The back arrow just closes this screen.
                finish();
                break;

        }


    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the view fields once the base class has run its own onCreate.
        ButterKnife.bind(this);
    }

}
