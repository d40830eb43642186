/*
 * Shows the details of one order on the guide side and offers the next actions for it. initViews
 * reads order_id, then initDatas posts a detail request. The response is parsed into
 * orderDetailsBean, and the order status decides the label, colour and visibility of up to four
 * action buttons (tvOne to tvFour) and which rows are filled. orderType then fills the section for
 * the order's type. Button clicks are dispatched by their current label text, so the labels set in
 * the response handler pick the action. Every click path reads orderDetailsBean, so it needs a
 * completed successful load first.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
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

import com.norvavan.theantsgo.base.BaseView;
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
import com.alsavo.craftsman.aty.mine.GuidePingJiaAty;
import com.alsavo.craftsman.aty.mine.RouteIntroAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.OrderDetailsBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.aty.CashierDeskAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.Map;

/**
 * 订单详情
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_order_details1)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class OrderGuideDetailsAty1 extends BaseAty implements View.OnClickListener, BaseView {
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lianxi)
    TextView lianxi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fukuan_zhuangtai)
    TextView tvFukuanZhuangtai;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_wancheng)
    TextView tvOrderWancheng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_lianxi_user)
    TextView tvLianxiUser;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.point1)
    RelativeLayout point1;
    @BindView(R.id.order_wancheng)
    RelativeLayout orderWancheng;
    @BindView(R.id.tv_qianyue_jia)
    TextView tvQianyueJia;
    @BindView(R.id.qianyue_jia)
    RelativeLayout qianyueJia;
    @BindView(R.id.tv_qianyue_yi)
    TextView tvQianyueYi;
    @BindView(R.id.qianyue_yi)
    RelativeLayout qianyueYi;
    @BindView(R.id.tv_yue_zhifu)
    TextView tvYueZhifu;
    @BindView(R.id.yue_zhifu)
    RelativeLayout yueZhifu;
    @BindView(R.id.tv_zhifu_fangshi)
    TextView tvZhifuFangshi;
    @BindView(R.id.zhifu_fangshi)
    RelativeLayout zhifuFangshi;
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
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_spot_mu)
    TextView tvSpotMu;

    @BindView(R.id.tv_fenjiexian)
    TextView tvFenjiexian;
    @BindView(R.id.iv_way_img)
    ImageView ivWayImg;
    @BindView(R.id.tv_peonums)
    TextView tvPeonums;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;


    /**
     * Set on each successful detail response and read by orderType, onViewClicked and onClick; it
     * stays null until the first load succeeds.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * Taken from the "order_id" jump parameter and sent with the detail, cancel and route-drafting
     * requests; it stays null when the parameter is absent.
     */
    private String order_id;
    /**
     * Route-drafting requests go through this object, and their results come back to this activity
     * through the BaseView callbacks below.
     */
    private AuthPst authPst;

    /**
     * Binds views, reads the trimmed order id and hooks the four action buttons to onClick.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // Both checks must pass before order_id is set, so a missing jump parameter or missing key
        // leaves it null rather than throwing.
        if (getParameter() != null)
            if (getParameter().get("order_id") != null)
                order_id = getParameter().get("order_id").toString().trim();

        // All four buttons share one listener, which chooses its action by the button's text and
        // not by its view id.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);

    }

    /**
     * Starts the detail load; order_id was already read from the jump parameter in initViews, so
     * the parameter passed here is not read again.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    /**
     * Posts the order-detail request with the token inherited from the base activity and type "2".
     * It rebuilds the screen from the response, and it runs again after payment or signing
     * returns, so the buttons track the order's current status.
     */
    void initHttp() {
        HttpRequest.POST(me, OrderPst.orderDetailStr,
                new Parameter().add("token", token).add("type", "2").add("order_id", order_id),
                new ResponseListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(String response, Exception error) {
                        Log.e("orderDetailStr", String.valueOf(response));
                        // A transport error shows a generic failure toast, while a reply whose
                        // code differs from SuccessCode shows the server's message instead.
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {

                                // The whole response is parsed a second time into the bean; the
                                // first parse into a flat map is used only to read code and
                                // message.
                                orderDetailsBean = new Gson().fromJson(response, OrderDetailsBean.class);
                                // The status string picks the button set. A status not listed here
                                // leaves the buttons and rows as they are in the layout, and
                                // orderType is not called.
                                switch (orderDetailsBean.getData().getStatus()) {
                                    case "6"://待签约
                                        //判断是否已拟定行程
                                        if (orderDetailsBean.getData().getGuide_way() != null && !orderDetailsBean.getData().getGuide_way().equals("")) {
                                            tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                            tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                            tvOne.setText("立即签约");

                                            tvTwo.setBackgroundResource(R.drawable.circle_niding_pressed);
                                            tvTwo.setTextColor(getResources().getColor(R.color.niding));
                                            tvTwo.setText("修改行程");
                                            tvThree.setVisibility(View.GONE);
                                            tvFour.setVisibility(View.GONE);
                                        } else {
                                            tvThree.setVisibility(View.GONE);
                                            tvFour.setVisibility(View.GONE);
                                            tvTwo.setVisibility(View.GONE);
                                            tvFour.setVisibility(View.GONE);

                                            tvOne.setBackgroundResource(R.drawable.circle_niding_pressed);
                                            tvOne.setTextColor(getResources().getColor(R.color.niding));
                                            tvOne.setText("拟定行程");
                                        }

                                        tvStatus.setText("待签约");
                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        // Unsettled orders show rest_money; only the completed
                                        // branch switches to pay_money.
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());

                                        orderType();

                                        break;
                                    // Statuses "2", "3" and "4" share the same two buttons,
                                    // contract and route, and the two agreement-time rows. They
                                    // differ only in the status text.
                                    case "2"://待支付
                                        tvStatus.setText("等待对方支付");
                                        tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                        tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                        tvOne.setText("查看合同");

                                        tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvTwo.setText("查看行程");

                                        tvThree.setVisibility(View.GONE);
                                        tvFour.setVisibility(View.GONE);

                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                        // The agreement-time rows are shown only once the order is
                                        // past the signing step; the "6" and "5" branches leave
                                        // them as in the layout.
                                        qianyueJia.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        qianyueYi.setVisibility(View.VISIBLE);
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        orderType();
                                        break;
                                    case "3"://待完成
                                        tvStatus.setText("待完成");
                                        tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                        tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                        tvOne.setText("查看合同");

                                        tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvTwo.setText("查看行程");

                                        tvThree.setVisibility(View.GONE);
                                        tvFour.setVisibility(View.GONE);

                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                        qianyueJia.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        qianyueYi.setVisibility(View.VISIBLE);
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        orderType();
                                        break;
                                    case "4"://退款
                                        tvStatus.setText("退款");
                                        tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                        tvOne.setTextColor(getResources().getColor(R.color.quju_hong));
                                        tvOne.setText("查看合同");

                                        tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvTwo.setText("查看行程");

                                        tvThree.setVisibility(View.GONE);
                                        tvFour.setVisibility(View.GONE);

                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                        qianyueJia.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        qianyueYi.setVisibility(View.VISIBLE);
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        orderType();
                                        break;
                                    // A cancelled order hides all four buttons, so no click action
                                    // is reachable from this screen.
                                    case "5"://取消
                                        tvThree.setVisibility(View.GONE);
                                        tvFour.setVisibility(View.GONE);
                                        tvOne.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);

                                        tvStatus.setText("已取消");

                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());

                                        orderType();
                                        break;
                                    // Statuses "7" and "1" are both shown as completed. tvOne
                                    // becomes review or customer service depending on whether
                                    // is_review is "1".
                                    case "7":
                                    case "1":
                                        tvStatus.setText("已完成");
                                        if (orderDetailsBean.getData().getIs_review().equals("1")) {
                                            tvOne.setText("联系客服");
                                        } else {
                                            // The spaces around the label are removed by the trim
                                            // in onClick, so a tap still matches the "评价" case.
                                            tvOne.setText(" 评价 ");
                                        }
                                        tvTwo.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                        tvTwo.setTextColor(getResources().getColor(R.color.quju_hong));

                                        tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        // In the completed state the contract action moves to
                                        // tvTwo and the route action to tvThree, because tvOne
                                        // holds review or customer service.
                                        tvTwo.setText("查看合同");

                                        tvThree.setBackgroundResource(R.drawable.circle_hui_pressed);
                                        tvThree.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvThree.setText("查看行程");
                                        tvFour.setVisibility(View.GONE);

                                        tvUserName.setText(orderDetailsBean.getData().getLinkman());
                                        tvUserPhone.setText(orderDetailsBean.getData().getPhone());
                                        tvOrderId.setText(orderDetailsBean.getData().getOrder_num());
                                        tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());
                                        // Completed orders show the paid amount with the label
                                        // changed to "已付款：" instead of the remaining amount.
                                        tvMoney.setText("￥" + orderDetailsBean.getData().getPay_money());
                                        tvFukuanZhuangtai.setText("已付款：");
                                        qianyueJia.setVisibility(View.VISIBLE);
                                        tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                        qianyueYi.setVisibility(View.VISIBLE);
                                        tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                        yueZhifu.setVisibility(View.VISIBLE);
                                        zhifuFangshi.setVisibility(View.VISIBLE);
                                        // pay_status "1" is shown as "支付宝"; any other value,
                                        // including an empty one, is shown as "微信".
                                        if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                            tvZhifuFangshi.setText("支付宝");
                                        } else {
                                            tvZhifuFangshi.setText("微信");
                                        }
                                        orderType();
                                        break;
                                }

                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败！");
                        }
                    }
                });
    }


    /**
     * Fills the details section from order_type. Type 1 hides the head row and shows the spot.
     * Type 2 adds the head row with avatar, name and rank text. Type 3 also labels the spot row as
     * a route, shows way_name instead of spot, and sets the rating bar. Any other type leaves the
     * section untouched.
     */
    void orderType() {
        switch (orderDetailsBean.getData().getOrder_type()) {
            case 1:
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.GONE);
                llDetails.setVisibility(View.VISIBLE);
                tvSpot.setText(orderDetailsBean.getData().getSpot());
                tvTime.setText(orderDetailsBean.getData().getTime());
                // The people count gets a unit suffix, so 3 becomes "3人".
                tvPeonum.setText(orderDetailsBean.getData().getPeople() + "人");
                // Only car "1" shows "是"; every other value shows "否".
                if (orderDetailsBean.getData().getCar().equals("1")) {
                    tvCar.setText("是");
                } else {
                    tvCar.setText("否");
                }
                tvSpotMu.setText("目的地点：");
                tvService.setText(orderDetailsBean.getData().getService());
                tvLanague.setText(orderDetailsBean.getData().getLanguage());
                tvDesc.setText(orderDetailsBean.getData().getInfo());
                break;
            case 2:
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.VISIBLE);
                llDetails.setVisibility(View.VISIBLE);
                tvSpotMu.setText("目的地点：");
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());

                // The rank text comes from the star value rounded down. For example, 4.6 floors to
                // 4 and gives "上将". A value below 1 or of 6 and above matches no branch and leaves
                // the previous text.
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
                tvSpotMu.setText("行程路线：");
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.VISIBLE);
                llDetails.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                // Only the type 3 branch sets the rating bar from the star value.
                rcRate.setRating(orderDetailsBean.getData().getStar());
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

                tvSpot.setText(orderDetailsBean.getData().getWay_name());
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
        }
    }

    /**
     * Handles the back, chat and phone views, which are bound by id rather than by label.
     */
    @OnClick({R.id.iv_back, R.id.tv_lianxi_user, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lianxi_user:
                // Opens a private chat whose target id is m_id with "v" appended, for example m_id
                // 12 gives "12v"; the linkman name is used as the chat title.
                RongIM.getInstance().startPrivateChat(this, orderDetailsBean.getData().getM_id() + "v", orderDetailsBean.getData().getLinkman());
                break;
            case R.id.tv_phone:
                // Shows a call dialog for the order's phone number; its sign callback does nothing
                // here.
                new CallPhoneDialog(me, orderDetailsBean.getData().getPhone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String message) {

                    }
                }).show();
                break;
        }
    }

    /**
     * Binds the annotated views to this activity after the base class creation has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The button label, trimmed of spaces, selects the action, so renaming a label in the response
     * handler also needs the matching case here. A label with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        String btnName = ((TextView) v).getText().toString().trim();
        switch (btnName) {
            case "立即支付":
                // Passes the remaining amount as a Double, so rest_money must be numeric text. A
                // non-null result reloads the details.
                jump(CashierDeskAty.class, new JumpParameter()
                        .put("order_id", orderDetailsBean.getData().getOrder_id())
                        .put("order_num", orderDetailsBean.getData().getOrder_num())
                        .put("money", Double.valueOf(orderDetailsBean.getData().getRest_money())), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null) {
                            initHttp();
                        }
                    }
                });
                break;
            case "取消订单":
                // Cancels by order_id and closes the screen on success; on failure the screen
                // stays and shows the server message.
                HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter().add("token", token).add("order_id", order_id), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                toast(map.get("message"));
                                finish();

                            } else {
                                toast(map.get("message"));
                            }


                        } else {
                            toast("请求失败!");
                        }
                    }
                });
                break;
            case "立即签约":
                // After the signing screen returns, the details reload only when the result's
                // "isok" value is "isok".
                jump(SignContractAty.class, new JumpParameter().put("isDao", "2").put("order_id", orderDetailsBean.getData().getOrder_id()), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null) {
                            if (response.get("isok").equals("isok")) {
                                initHttp();
                            }
                        }
                    }
                });
                break;
            case "拟定行程":
                // Starts drafting a route for the order's spot. The reply is delivered to
                // onComplete, which opens the route editor.
                authPst.publishService(token, orderDetailsBean.getData().getSpot(), "", null, "2", order_id, "", this);
                break;
            case "查看合同":
                // The extra "kan" flag distinguishes read-only viewing from the signing jump
                // above, which sends the same isDao and order_id.
                jump(SignContractAty.class, new JumpParameter().put("isDao", "2").put("kan", "kan").put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            case "修改行程":
                jump(RouteIntroAty.class, new JumpParameter().put("way_id", orderDetailsBean.getData().getGuide_way()));
                break;
            case "查看行程":
                jump(RouteDetail.class, new JumpParameter()
                        .put("isKan", "isKan")
                        .put("way_name", orderDetailsBean.getData().getWay_name())
                        .put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            case "立即评价":
            case "评价":
                // Passes the whole bean to the review screen. A result carrying "ping" switches
                // tvOne to customer service at once, without reloading the order.
                jump(GuidePingJiaAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null && response.get("ping") != null) {
                            tvOne.setText("联系客服");
                        }
                    }
                });
                break;
            case "联系客服":
                // Opens the customer-service chat through the chat library with a fixed app key.
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APPKEY");
                SobotApi.startSobotChat(me, information);
                break;

        }
    }

    /**
     * Progress and dialog hooks of BaseView have no effect on this screen.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void showDialog(String msg) {
    }

    @Override
    public void removeDialog() {
    }

    @Override
    public void setEvents() {
    }

    /**
     * Reacts only to the route-publish reply, matched by URL. The reply's "data" field is itself a
     * JSON object, so it is parsed again to read way_id, which opens the route editor in edit mode
     * ("isGai").
     */
    @Override
    public void onComplete(String url, String data) {
        if (url.contains(LookPst.publishServiceStr)) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);
            Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            jump(RouteIntroAty.class, new JumpParameter()
                    .put("isKan", "isGai").put("way_id", map2.get("way_id")));

        }
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long count, long current, boolean isDownloading) {
    }

    /**
     * An error or exception from a route-publish request is not reported here, so the route editor
     * simply does not open.
     */
    @Override
    public void onError(String errorCode, Map<String, String> map) {
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void removeContent() {
    }

}
