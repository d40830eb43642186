/*
 * Shows one order's details and lets the user act on it according to its current status. initViews
 * reads the order id from the launch parameters and wires the four bottom action labels. initDatas
 * then calls initHttp, which fetches the order. The parsed OrderDetailsBean is kept in a field
 * that every handler reads. The status code decides the text of those labels and which payment and
 * contract rows are shown, and orderType then fills the guide, route or package section. onClick
 * dispatches on the label text, so the labels set in initHttp also choose which action a tap
 * performs. Actions that change the order call initHttp again to redraw the page.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.aty.mine.RefundAty;
import com.alsavo.craftsman.aty.mine.RouteIntroAty;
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

@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_user_order_details1)
public class UserOrderDetailsAty1 extends BaseAty implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    /**
     * Tapping this opens a private RongIM chat with the guide, through the tv_lianxi_xiangdao case
     * in onViewClicked.
     */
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
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_lanague)
    TextView tvLanague;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_yifag_qianyue)
    RelativeLayout rlYifagQianyue;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.iv_way_img)
    ImageView ivWayImg;
    @BindView(R.id.tv_peonums)
    TextView tvPeonums;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_qianyue_jia)
    TextView tvQianyueJia;
    @BindView(R.id.tv_qianyue_yi)
    TextView tvQianyueYi;
    @BindView(R.id.tv_daifu_jine)
    TextView tvDaifuJine;
    @BindView(R.id.tv_fuzhuangta)
    TextView tvFuzhuangta;
    @BindView(R.id.ll_qianyue)
    LinearLayout llQianyue;
    @BindView(R.id.ll_yuezhifu)
    LinearLayout llYuezhifu;
    @BindView(R.id.lianxi)
    TextView lianxi;
    /**
     * Opens the call dialog with the guide's phone number from the loaded order.
     */
    @BindView(R.id.tv_bo_phone)
    TextView tvBoPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_zhifu_fangshi)
    RelativeLayout rlZhifuFangshi;
    @BindView(R.id.tv_yue_zhifu_fangshi)
    TextView tvYueZhifuFangshi;
    @BindView(R.id.tv_yue_zhifu_time)
    TextView tvYueZhifuTime;
    @BindView(R.id.ll_qian)
    LinearLayout llQian;
    @BindView(R.id.rl_jia_qianyue)
    RelativeLayout rlJiaQianyue;
    @BindView(R.id.tv_yue_zhifu)
    RelativeLayout tvYueZhifu;
    /**
     * Opens InformAty with no parameters.
     */
    @BindView(R.id.tv_jubao)
    ImageView tvJubao;
    /**
     * Opens the Sobot customer-service chat through startKefuChat.
     */
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.rl_order_finish)
    RelativeLayout rlOrderFinish;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.rl_daifu)
    RelativeLayout rlDaifu;
    @BindView(R.id.point1)
    RelativeLayout point1;
    @BindView(R.id.tv_fenjiexian)
    TextView tvFenjiexian;
    @BindView(R.id.rl_quxiao)
    RelativeLayout rlQuxiao;
    /**
     * tvOne is the primary action label, and tvTwo to tvFour are secondary ones. Their text, not
     * their id, decides what onClick does.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    /**
     * Shown only for order type 1, where the guide header rlHead is hidden.
     */
    @BindView(R.id.tv_wei_guide)
    TextView tvWeiGuide;

    /**
     * Created in initViews. No method in this class calls it.
     */
    AuthPst authPst;

    /**
     * Stays "" when the launch parameters carry no "order_id". The detail request and the cancel
     * request both send this value.
     */
    private String order_id = "";
    /**
     * Replaced on every successful detail response. onClick, onViewClicked and orderType read it,
     * so each of them assumes a detail request has already succeeded.
     */
    OrderDetailsBean orderDetailsBean;


    /**
     * Runs before initDatas, so order_id is set before the first request uses it.
     */
    @Override
    public void initViews() {
        super.initViews();
        // This bind has to come before the setOnClickListener calls below, because tvOne to tvFour
        // are null until ButterKnife fills them.
        ButterKnife.bind(this);

        authPst = new AuthPst();
        // Both checks keep order_id at "" instead of calling toString on a missing value.
        if (getParameter() != null && getParameter().get("order_id") != null) {
            order_id = getParameter().get("order_id").toString().trim();
        }
        // These four use this class's onClick, which works by label text. The other clickable
        // views go through the @OnClick method onViewClicked.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
    }

    @Override
    public void setEvents() {

    }


    /**
     * The only place the first load is started. Later reloads come from onClick after an action
     * succeeds.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    //请求
    void initHttp() {

            // token and SuccessCode are not declared here, so they come from BaseAty. type is
            // always sent as "1" from this screen.
            HttpRequest.POST(me, OrderPst.orderDetailStr, new Parameter()
                            .add("token", token)
                            .add("type", "1")
                            .add("order_id", order_id),
                    new ResponseListener() {
                        // setBackground(Drawable) only exists from API 16, which is why the
                        // callback is marked for JELLY_BEAN.
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResponse(String response, Exception error) {
                            // A non-null error means the request itself failed, so no body is
                            // parsed and the fixed failure toast at the bottom is shown.
                            if (error == null) {
                                // The body is first read as a flat key/value map just to check
                                // "code" and "message". It is only parsed into the full bean after
                                // that check passes.
                                Map<String, String> map3 = JSONUtils.parseKeyAndValueToMap(response);
                                // Assumes the response always carries a "code" key. If the code
                                // does not match SuccessCode, the server's "message" is shown as a
                                // toast instead.
                                if (map3.get("code").equals(SuccessCode)) {
                                    orderDetailsBean = new Gson().fromJson(response, OrderDetailsBean.class);
                                    // Status is compared as a string. Any value outside "0" to "7"
                                    // matches no case and leaves every view as it was.
                                    switch (orderDetailsBean.getData().getStatus()) {
                                        // Statuses "0", "1" and "5" render the same way. Only
                                        // tvOne stays visible, its text is not set here, and the
                                        // contract and payment sections are hidden.
                                        case "0":
                                            tvStatus.setText("待接单");
                                            tvFour.setVisibility(View.GONE);
                                            tvThree.setVisibility(View.GONE);
                                            tvTwo.setVisibility(View.GONE);
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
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
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                            tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                            tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                            tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                            tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                            llQianyue.setVisibility(View.GONE);
                                            llYuezhifu.setVisibility(View.GONE);
                                            orderType();
                                            break;
                                        // Awaiting payment. Its labels map in onClick to the
                                        // cashier, the contract view and the route view. The
                                        // amount shown is rest_money, the same field the cashier
                                        // is given.
                                        case "2":
                                            tvStatus.setText("待支付");
                                            // The primary label must stay exactly "立即支付" so that
                                            // onClick sends it to CashierDeskAty.
                                            tvTwo.setText("查看合同");
                                            tvThree.setText("查看行程");
                                            tvFour.setVisibility(View.GONE);
                                            tvOne.setText("立即支付");
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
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
                                            // The currency sign is joined onto the raw rest_money
                                            // string. For example "300" shows as "￥300".
                                            tvDaifuJine.setText("￥" + orderDetailsBean.getData().getRest_money());
                                            llYuezhifu.setVisibility(View.GONE);
                                            orderType();
                                            break;
                                        // Awaiting completion. tvFour is shown again here with the
                                        // refund label, and tvOne offers to finish the order.
                                        case "3":
                                            tvStatus.setText("待完成");
                                            tvTwo.setText("查看合同");
                                            tvThree.setText("查看行程");
                                            // The padding spaces only affect layout. onClick trims
                                            // the text, so this still matches the "退款" case.
                                            tvFour.setText("  退款  ");
                                            tvFour.setVisibility(View.VISIBLE);
                                            tvOne.setText("立即完成");
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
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
                                            // From this status on, the amount row shows pay_money
                                            // labelled as paid, instead of rest_money.
                                            tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                            rlZhifuFangshi.setVisibility(View.VISIBLE);
                                            tvYueZhifuTime.setText(orderDetailsBean.getData().getPay_time());
                                            // A pay_status of exactly "1" selects the first
                                            // payment-method label. Any other value, including an
                                            // empty one, gets the second label.
                                            if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                                tvYueZhifuFangshi.setText("支付宝");
                                            } else {
                                                tvYueZhifuFangshi.setText("微信");
                                            }
                                            orderType();
                                            break;
                                        // Refund state. Only tvOne remains, as a customer-service
                                        // label that onClick sends to startKefuChat.
                                        case "4":
                                            tvStatus.setText("退款");
                                            tvFour.setVisibility(View.GONE);
                                            tvThree.setVisibility(View.GONE);
                                            tvTwo.setVisibility(View.GONE);
                                            tvOne.setText("联系客服");
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                            tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                            tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                            tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                            tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                            // order_status chooses among refund pending ("0"),
                                            // refunded ("1") and refund failed ("2"). For any
                                            // other value, the status text stays "退款" and the
                                            // amount row keeps its previous text.
                                            if (orderDetailsBean.getData().getOrder_status().equals("0")) {
                                                tvStatus.setText("退款中");
                                                tvFuzhuangta.setText("待退款");
                                                tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                            } else
                                                if (orderDetailsBean.getData().getOrder_status().equals("1")) {
                                                    tvStatus.setText("退款成功");
                                                    tvFuzhuangta.setText("已退款");
                                                    tvDaifuJine.setText(String.valueOf("￥" + orderDetailsBean.getData().getPay_money()));
                                                } else
                                                    if (orderDetailsBean.getData().getOrder_status().equals("2")) {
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
                                        // Same rendering as statuses "0" and "1". Only the order
                                        // of the calls differs.
                                        case "5":
                                            tvStatus.setText("待接单");
                                            tvFour.setVisibility(View.GONE);
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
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
                                        // Awaiting signature. tvTwo and tvThree map to the route
                                        // view and order cancellation in onClick.
                                        case "6":
                                            tvStatus.setText("待签约");
                                            tvFour.setVisibility(View.GONE);
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                            tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                            // When order_status is "2", tvOne becomes the
                                            // view-contract label instead of the sign-now label,
                                            // so a tap opens the contract read-only rather than
                                            // the signing flow.
                                            if (orderDetailsBean.getData().getOrder_status().equals("2")){
                                                tvOne.setText("查看合同");
                                            }else {
                                                tvOne.setText("立即签约");
                                            }
                                            tvTwo.setText("查看行程");
                                            // Repeats the colour and background already applied
                                            // above in this case. The end result is the same as
                                            // without it.
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                            tvThree.setText("取消订单");
                                            tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                            tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                            tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                            tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                            rlDaifu.setVisibility(View.VISIBLE);
                                            // The remaining amount is shown, but the contract and
                                            // payment sections stay hidden until the order moves
                                            // past this status.
                                            tvDaifuJine.setText("￥" + orderDetailsBean.getData().getRest_money());
                                            llQianyue.setVisibility(View.GONE);
                                            llYuezhifu.setVisibility(View.GONE);
                                            orderType();
                                            break;
                                        // Completed. Every section is shown, including the
                                        // finish-time row rlOrderFinish, which no other case makes
                                        // visible.
                                        case "7":
                                            tvStatus.setText("已完成");
                                            tvFour.setVisibility(View.GONE);
                                            tvTwo.setText("查看行程");
                                            tvThree.setText("查看合同");
                                            // is_review "1" means the order has been reviewed, so
                                            // tvOne offers customer service. Any other value
                                            // offers a review, which onClick sends to
                                            // PingJiaPhotoAty.
                                            if (orderDetailsBean.getData().getIs_review().equals("1")) {
                                                tvOne.setText("联系客服");
                                            } else {
                                                tvOne.setText("立即评价");
                                            }
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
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
                                    // Shows the server's own message for a non-success code. The
                                    // page keeps its previous content.
                                    toast(map3.get("message"));
                                }
                            } else {
                                // Reached only when the HTTP layer reports an error. The page is
                                // left unchanged.
                                toast("请求失败！");
                            }
                        }
                    });
    }

    /**
     * Chooses the middle section from the integer order_type. Type 1 shows request details with no
     * guide header. Type 2 adds the guide header. Type 3 replaces the details with a package card.
     * Any other value changes nothing. It needs orderDetailsBean to be set, so it is only called
     * at the end of a status case in initHttp.
     */
    public void orderType() {
        switch (orderDetailsBean.getData().getOrder_type()) {
            case 1:
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.GONE);
                llDetails.setVisibility(View.VISIBLE);
                tvWeiGuide.setVisibility(View.VISIBLE);
                tvSpot.setText(orderDetailsBean.getData().getSpot());
                tvTime.setText(orderDetailsBean.getData().getTime());
                // The people count is joined with the unit character, so 3 shows as "3人".
                tvPeonum.setText(orderDetailsBean.getData().getPeople() + "人");
                // Car is the string "1" for yes. Any other value shows no.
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
                // The application context is used, so the image load is not tied to this
                // activity's lifecycle.
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                // The rank label comes from the star score rounded down. For example, 4.7 floors
                // to 4.0 and picks the second label. A score below 1 or of 6 or more matches no
                // branch, and the label keeps its previous text.
                if (Math.floor(orderDetailsBean.getData().getStar()) == 5.0) {
                    tvStarNum.setText("五星上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 4.0) {
                    tvStarNum.setText("上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 3.0) {
                    tvStarNum.setText("中将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 2.0) {
                    tvStarNum.setText("少将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 1.0) {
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
                // The package card llTaocan is tapped to open GuideDetailsAty, so it is only made
                // visible for this order type.
                llTaocan.setVisibility(View.VISIBLE);
                rlHead.setVisibility(View.VISIBLE);
                tvWeiGuide.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                if (Math.floor(orderDetailsBean.getData().getStar()) == 5.0) {
                    tvStarNum.setText("五星上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 4.0) {
                    tvStarNum.setText("上将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 3.0) {
                    tvStarNum.setText("中将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 2.0) {
                    tvStarNum.setText("少将");
                } else if (Math.floor(orderDetailsBean.getData().getStar()) == 1.0) {
                    tvStarNum.setText("准将");
                }
                // The package's route image goes into ivWayImg, while the guide's head picture
                // still goes into ivOrderHead above.
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getWay_img()).into(ivWayImg);
                // The page title is replaced with the route name for package orders. The other
                // order types leave it as it was.
                tvTitle.setText(orderDetailsBean.getData().getWay_name());
                // String.valueOf has nothing to convert here, because the concatenation already
                // yields a String such as "2人".
                tvPeonums.setText(String.valueOf(orderDetailsBean.getData().getPeople() + "人"));
                break;
        }
    }

    /**
     * Handles the views that have fixed meanings. The status-dependent labels are handled by
     * onClick instead. Every case except back and report reads orderDetailsBean, so it must be
     * tapped only after a successful load.
     */
    @OnClick({R.id.iv_back, R.id.ll_taocan, R.id.tv_bo_phone, R.id.tv_jubao, R.id.tv_kefu, R.id.tv_lianxi_xiangdao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_taocan:
                // Opens the guide's page keyed by guide_id under the parameter name "m_id".
                jump(GuideDetailsAty.class, new JumpParameter().put("m_id", orderDetailsBean.getData().getGuide_id()));
                break;
            case R.id.tv_bo_phone:
                // The dialog gets the guide's phone number. Its sign callback does nothing here,
                // so the whole call flow stays inside the dialog.
                new CallPhoneDialog(me, orderDetailsBean.getData().getGuide_phone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String num) {

                    }
                }).show();
                break;
            case R.id.tv_jubao:
                jump(InformAty.class);
                break;
            case R.id.tv_kefu:
                startKefuChat();
                break;
            case R.id.tv_lianxi_xiangdao:
                // The RongIM target id is the guide id with "v" appended, so guide id "25" chats
                // with "25v". The guide's real name is the conversation title.
                RongIM.getInstance().startPrivateChat(this, orderDetailsBean.getData().getGuide_id()+"v", orderDetailsBean.getData().getRealname()
                );
                break;

        }

    }

    /**
     * Dispatches on the trimmed text of the tapped label. Only tvOne to tvFour are registered with
     * this listener, and all four are TextViews, which is why the cast works. A text that matches
     * no case does nothing.
     */
    @Override
    public void onClick(View view) {
        String text = ((TextView) view).getText().toString().trim();
        switch (text) {
            // Finishing goes through a confirmation dialog, opened with mode "3". The request is
            // sent from its sign callback. On success the page reloads so that the new status
            // redraws the labels.
            case "立即完成"://完成订单
                new LoginOutDialog(me, "3", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        // Uses the order_id from the loaded bean, not the launch parameter.
                        HttpRequest.POST(me, OrderPst.orderFinal, new Parameter()
                                        .add("token", token)
                                        .add("order_id", orderDetailsBean.getData().getOrder_id()),

                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map3 = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map3.get("code").equals(SuccessCode)) {
                                                toast(map3.get("message"));
                                                // Reloading is what moves the labels on to the
                                                // completed state. A failure only shows a toast and
                                                // leaves the labels as they were.
                                                initHttp();
                                            } else {
                                                toast(map3.get("message"));
                                            }
                                        } else {
                                            toast("请求失败！");
                                        }
                                    }
                                });
                    }
                }).show();
                break;
            case "联系客服":
                startKefuChat();
                break;

            // Both the long and the short review labels lead here. The whole bean is passed to the
            // review screen.
            case "立即评价":
            case "评价":
                jump(PingJiaPhotoAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        // When the review screen returns "ping", only tvOne's label changes to
                        // customer service. The rest of the page is not reloaded.
                        if (parameter != null && parameter.get("ping") != null) {
                            tvOne.setText("联系客服");
                        }
                    }
                });
                break;
            case "退款":
                // Unlike the review case, this passes the inner data object under the same key
                // name "orderDetailsBean".
                jump(RefundAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean.getData()));//退款申請
                break;
            case "立即支付":
            case "支付":
                // money comes from parsing rest_money. For example "199.5" becomes 199.5, and a
                // value that is not numeric makes Double.valueOf throw NumberFormatException.
                jump(CashierDeskAty.class, new JumpParameter()
                        .put("order_id", orderDetailsBean.getData().getOrder_id())
                        .put("order_num", orderDetailsBean.getData().getOrder_num())
                        .put("money", Double.valueOf(orderDetailsBean.getData().getRest_money()))
                        , new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter parameter) {
                                // Any non-null result from the cashier triggers a reload, whatever
                                // it contains.
                                if (parameter != null) {
                                    initHttp();
                                }
                            }
                        });
                break;
            case "立即签约":
                // "isDao" = "1" with no "kan" key opens SignContractAty for signing. The "查看合同"
                // case below adds "kan" to open it for viewing.
                jump(SignContractAty.class, new JumpParameter()
                                .put("isDao", "1")
                                .put("order_id", orderDetailsBean.getData().getOrder_id())
                        , new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter parameter) {
                                // Only a result whose "isok" entry equals "isok" reloads the page.
                                // A null result leaves it unchanged.
                                if (parameter != null && parameter.get("isok").equals("isok")) {
                                    initHttp();
                                }
                            }
                        });
                break;
            case "查看行程":
                // "isKan" and the route name go to RouteDetail together with the order id.
                jump(RouteDetail.class, new JumpParameter()
                        .put("isKan", "isKan")
                        .put("way_name", orderDetailsBean.getData().getWay_name())
                        .put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            case "修改行程":
            case "拟定行程":
                // The route is identified by guide_way from the bean and passed as "way_id".
                jump(RouteIntroAty.class, new JumpParameter()
                        .put("isKan", "isKan")
                        .put("way_id", orderDetailsBean.getData().getGuide_way()));
                break;
            case "查看合同":
                jump(SignContractAty.class, new JumpParameter().put("isDao", "1").put("kan", "kan")
                        .put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            // Cancelling is confirmed through the dialog in mode "2". The request sends the
            // order_id field taken from the launch parameters.
            case "取消订单":
                new LoginOutDialog(me, "2", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter()
                                        .add("token", token)
                                        .add("order_id", order_id),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map3 = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map3.get("code").equals(SuccessCode)) {
                                                toast(map3.get("message"));
                                                // A successful cancel closes this screen instead of
                                                // reloading it.
                                                finish();
                                            } else {
                                                toast(map3.get("message"));
                                            }
                                        } else {
                                            toast("请求失败!");
                                        }
                                    }
                                });
                    }
                }).show();
                break;
        }
    }

    /**
     * Starts the Sobot chat with an Information object that has only its app key set. Both the
     * customer-service label and the kefu icon come here.
     */
    private void startKefuChat() {
        Information information = new Information();
        information.setAppkey("YOUR_SOBOT_APPKEY");
        SobotApi.startSobotChat(me, information);
    }

    /**
     * ButterKnife.bind also runs here, after the base onCreate. Binding again only assigns the
     * same views to the same fields again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
