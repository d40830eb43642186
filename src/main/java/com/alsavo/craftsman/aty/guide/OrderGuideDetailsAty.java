/*
 * Shows one order from the guide's side. It reads order_id from the jump parameters, posts it to
 * the order-detail endpoint with type "2", parses the reply into OrderDetailsBean, and fills the
 * layout first by order status and then by order type. The four action buttons tvOne to tvFour
 * share one click handler that dispatches on each button's current text, so the labels written for
 * each status decide what the buttons do. Actions open the contract, itinerary, payment, rating or
 * customer-service screens, or call publishService on authPst. That call's result comes back
 * through the BaseView onComplete callback and opens the itinerary editor. Signing and payment
 * screens that return data trigger initHttp again, which refreshes the whole page.
 */
package com.alsavo.craftsman.aty.guide;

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

//导游订单详情
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_order_details)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class OrderGuideDetailsAty extends BaseAty implements View.OnClickListener, BaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_lanague)
    TextView tvLanague;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.tv_spot_mu)
    TextView tvSpotMu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.point1)
    RelativeLayout point1;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.iv_way_img)
    ImageView ivWayImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_lianxi_user)
    TextView tvLianxiUser;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.lianxi)
    TextView lianxi;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.yue_zhifu)
    RelativeLayout yueZhifu;
    @BindView(R.id.tv_yue_zhifu)
    TextView tvYueZhifu;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.qianyue_jia)
    RelativeLayout qianyueJia;
    @BindView(R.id.tv_qianyue_jia)
    TextView tvQianyueJia;
    @BindView(R.id.qianyue_yi)
    RelativeLayout qianyueYi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_qianyue_yi)
    TextView tvQianyueYi;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fukuan_zhuangtai)
    TextView tvFukuanZhuangtai;
    @BindView(R.id.zhifu_fangshi)
    RelativeLayout zhifuFangshi;
    @BindView(R.id.tv_zhifu_fangshi)
    TextView tvZhifuFangshi;
    @BindView(R.id.order_wancheng)
    RelativeLayout orderWancheng;
    @BindView(R.id.tv_order_wancheng)
    TextView tvOrderWancheng;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fenjiexian)
    TextView tvFenjiexian;
    @BindView(R.id.tv_peonums)
    TextView tvPeonums;
    /**
     * Trimmed order id from the jump parameters; stays null when the activity is opened without an
     * "order_id" entry, and is reused by the detail, draft-itinerary and cancel requests.
     */
    private String order_id;
    /**
     * Latest successfully parsed detail response; null until the first request succeeds and
     * replaced on each reload, and every click handler below reads its fields.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * Presenter used only for the "拟定行程" action; it reports back through the BaseView callbacks
     * this activity implements.
     */
    private AuthPst authPst;

    @Override
    public void initViews() {
        super.initViews();
        // Binding must happen before the listeners below are attached, since the bound view fields
        // are null until then.
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // The nested checks skip the lookup when there is no parameter object or no "order_id"
        // key, so neither case throws here.
        if (getParameter() != null)
            if (getParameter().get("order_id") != null)
                order_id = getParameter().get("order_id").toString().trim();
        // These four buttons bypass the @OnClick handler and all go to onClick(View), which acts
        // on whatever label the status switch gave them.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // The request takes order_id from the field set in initViews, not from the jumpParameter
        // passed in here.
        initHttp();
    }

    /**
     * Fetches the order detail and redraws the status-dependent parts of the page; also called
     * again after returning from payment or signing so the new status is shown.
     */
    void initHttp() {
        HttpRequest.POST(me, OrderPst.orderDetailStr, new Parameter().add("token", token).add("type", "2").add("order_id", order_id), new ResponseListener() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(String response, Exception error) {
                Log.e("orderDetailStr", String.valueOf(response));
                if (error == null) {
                    // The reply is parsed twice: first into a flat key/value map to check "code",
                    // and only on success into the full bean with Gson.
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    // SuccessCode comes from BaseAty; any other code shows the server's "message"
                    // instead of touching the views.
                    if (stringMap.get("code").equals(SuccessCode)) {
                        orderDetailsBean = new Gson().fromJson(response, OrderDetailsBean.class);
                        // The status string picks button labels, colours and visibility. For
                        // example, status "6" with an empty guide_way leaves only tvOne, labelled
                        // "拟定行程". A status outside "1" to "7" matches no case, so orderType is not
                        // called and the page keeps its layout defaults.
                        switch (orderDetailsBean.getData().getStatus()) {
                            // Statuses "1" and "7" share this branch and are shown the same way.
                            case "1":
                            case "7":
                                tvStatus.setText("已完成");//订单状态
                                // is_review "1" turns tvOne into the customer-service button; any
                                // other value offers rating. The rating label carries surrounding
                                // spaces, and onClick trims the text so it still matches case
                                // "评价".
                                if (orderDetailsBean.getData().getIs_review().equals("1")) {
                                    tvOne.setText("联系客服");
                                } else {
                                    tvOne.setText(" 评价 ");
                                }
                                tvTwo.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                tvTwo.setTextColor(getResources().getColor(R.color.aty_back));
                                tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                tvTwo.setText("查看合同");
                                tvThree.setBackgroundResource(R.drawable.circle_hui_pressed);
                                tvThree.setTextColor(getResources().getColor(R.color.text_black6));
                                tvThree.setText("查看行程");
                                tvFour.setVisibility(View.GONE);
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                // Only finished orders show pay_money; every other branch shows
                                // rest_money in the same field.
                                tvMoney.setText("￥" + orderDetailsBean.getData().getPay_money());
                                tvFukuanZhuangtai.setText("已付款：");
                                qianyueJia.setVisibility(View.VISIBLE);
                                tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                qianyueYi.setVisibility(View.VISIBLE);
                                tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                yueZhifu.setVisibility(View.VISIBLE);
                                zhifuFangshi.setVisibility(View.VISIBLE);
                                // pay_status "1" is shown as Alipay; every other value, including
                                // an empty one, is shown as WeChat.
                                if (orderDetailsBean.getData().getPay_status().equals("1")) {
                                    tvZhifuFangshi.setText("支付宝");
                                } else {
                                    tvZhifuFangshi.setText("微信");
                                }
                                // Each branch ends with orderType so the type-specific section is
                                // filled after the status-specific part.
                                orderType();
                                break;
                            // Statuses "2", "3" and "4" build the same two buttons (contract as
                            // the primary style, itinerary as the grey style) and the same signing
                            // times; they differ only in the status text.
                            case "2":
                                tvStatus.setText("等待对方支付");//订单状态
                                tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                tvOne.setText("查看合同");
                                tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                tvTwo.setText("查看行程");
                                tvThree.setVisibility(View.GONE);
                                tvFour.setVisibility(View.GONE);
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                qianyueJia.setVisibility(View.VISIBLE);
                                tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                qianyueYi.setVisibility(View.VISIBLE);
                                tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                orderType();
                                break;
                            case "3":
                                tvStatus.setText("待完成");//订单状态
                                tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                tvOne.setText("查看合同");
                                tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                tvTwo.setText("查看行程");
                                tvThree.setVisibility(View.GONE);
                                tvFour.setVisibility(View.GONE);
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                qianyueJia.setVisibility(View.VISIBLE);
                                tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                qianyueYi.setVisibility(View.VISIBLE);
                                tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                orderType();
                                break;
                            case "4":
                                tvStatus.setText("退款");//订单状态
                                tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                tvOne.setText("查看合同");
                                tvTwo.setBackgroundResource(R.drawable.circle_hui_pressed);
                                tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                tvTwo.setText("查看行程");
                                tvThree.setVisibility(View.GONE);
                                tvFour.setVisibility(View.GONE);
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                qianyueJia.setVisibility(View.VISIBLE);
                                tvQianyueJia.setText(orderDetailsBean.getData().getG_agree_time());
                                qianyueYi.setVisibility(View.VISIBLE);
                                tvQianyueYi.setText(orderDetailsBean.getData().getV_agree_time());
                                orderType();
                                break;
                            // Cancelled orders hide all four action buttons, so onClick can't be
                            // reached, and the signing-time and payment rows are not made visible.
                            case "5":
                                tvThree.setVisibility(View.GONE);
                                tvFour.setVisibility(View.GONE);
                                tvOne.setVisibility(View.GONE);
                                tvTwo.setVisibility(View.GONE);
                                tvStatus.setText("已取消");//订单状态
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                orderType();
                                break;
                            case "6":
                                // An empty or null guide_way means no itinerary is attached yet,
                                // so the only action is drafting one. Otherwise the guide can sign
                                // or edit the itinerary whose id is guide_way.
                                if (orderDetailsBean.getData().getGuide_way() == null || orderDetailsBean.getData().getGuide_way().equals("")) {
                                    tvThree.setVisibility(View.GONE);
                                    tvFour.setVisibility(View.GONE);
                                    tvTwo.setVisibility(View.GONE);
                                    tvFour.setVisibility(View.GONE);
                                    tvOne.setBackgroundResource(R.drawable.circle_niding_pressed);
                                    tvOne.setTextColor(getResources().getColor(R.color.niding));
                                    tvOne.setText("拟定行程");
                                } else {
                                    tvOne.setBackgroundResource(R.drawable.circle_zhuti_pressed);
                                    tvOne.setTextColor(getResources().getColor(R.color.aty_back));
                                    tvOne.setText("立即签约");
                                    tvTwo.setBackgroundResource(R.drawable.circle_niding_pressed);
                                    tvTwo.setTextColor(getResources().getColor(R.color.niding));
                                    tvTwo.setText("修改行程");
                                    tvThree.setVisibility(View.GONE);
                                    tvFour.setVisibility(View.GONE);
                                }
                                // The status text is the same for both cases above; only the
                                // buttons differ.
                                tvStatus.setText("待签约");//订单状态
                                tvUserName.setText(orderDetailsBean.getData().getLinkman());//游客姓名
                                tvUserPhone.setText(orderDetailsBean.getData().getPhone());//游客电话
                                tvOrderId.setText(orderDetailsBean.getData().getOrder_num());//订单号
                                tvOrderTime.setText(orderDetailsBean.getData().getCreate_time());//订单时间
                                tvMoney.setText("￥" + orderDetailsBean.getData().getRest_money());
                                orderType();
                                break;

                        }
                    } else {
                        // Non-success codes show the server's message and leave the previous
                        // content on screen.
                        toast(stringMap.get("message"));
                    }
                } else {
                    // Reached on a transport error, where response may be null, so nothing is
                    // parsed.
                    toast("请求失败！");
                }
            }
        });
    }

    /**
     * Fills the detail section by the integer order_type, reading orderDetailsBean, which initHttp
     * sets before calling this. Type 1 hides the guide header. Types 2 and 3 show the head
     * picture, name and star title, and type 3 also sets the rating bar and lists the route name
     * as the spot.
     */
    void orderType() {
        switch (orderDetailsBean.getData().getOrder_type()) {
            case 1:
                llTaocan.setVisibility(View.GONE);
                rlHead.setVisibility(View.GONE);
                llDetails.setVisibility(View.VISIBLE);
                tvSpot.setText(orderDetailsBean.getData().getSpot());
                tvTime.setText(orderDetailsBean.getData().getTime());
                tvPeonum.setText(orderDetailsBean.getData().getPeople() + "人");
                // Only car "1" shows "是"; any other value shows "否".
                if (orderDetailsBean.getData().getCar().equals("1")) {
                    tvCar.setText("是");
                } else {
                    tvCar.setText("否");
                }
                // Type 1 and type 2 label the spot row as a destination; type 3 relabels it as a
                // route.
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
                // Uses the application context, so the load is not tied to this activity's
                // lifecycle.
                Glide.with(getApplicationContext()).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                tvName.setText(orderDetailsBean.getData().getRealname());
                // The star title comes from the floor of the star value. For example, 4.7 floors
                // to 4 and shows "上将", and 5.0 shows "五星上将". Values below 1 or at 6 and above
                // match no branch, and tvStarNum keeps its previous text.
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
                // Only route orders set the rating bar; for type 2 it keeps whatever the layout or
                // an earlier load gave it.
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
                // Route orders show way_name in the spot row instead of spot, matching the "行程路线："
                // label set above.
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

            // Any other order type leaves the detail and header sections as the layout or a
            // previous load left them.
            default:
                break;

        }

    }

    @OnClick({R.id.tv_phone, R.id.iv_back, R.id.tv_lianxi_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The dialog receives the tourist phone from the loaded order; its sign callback
                // does nothing here.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(me, orderDetailsBean.getData().getPhone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String content) {
                    }
                });
                callPhoneDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lianxi_user:
                // The chat target id is m_id with a literal "v" appended, e.g. m_id 42 becomes
                // "42v"; the chat title is the tourist's linkman name.
                RongIM.getInstance().startPrivateChat(this, orderDetailsBean.getData().getM_id()+"v", orderDetailsBean.getData().getLinkman());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the tapped button's trimmed label rather than its id, so any label change in
     * initHttp must be matched by a case here. The cast to TextView holds because only tvOne to
     * tvFour are registered with this listener.
     */
    @Override
    public void onClick(View v) {
        String status = ((TextView) v).getText().toString().trim();
        switch (status) {
            case "立即评价":
            case "评价":
                // The whole bean is passed to the rating screen. If it returns a result with a
                // "ping" entry, tvOne is relabelled locally without reloading the order.
                jump(GuidePingJiaAty.class, new JumpParameter().put("orderDetailsBean", orderDetailsBean), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null && data.get("ping") != null) {
                            tvOne.setText("联系客服");
                        }
                    }
                });
                break;
            case "联系客服":
                // Opens the Sobot customer-service chat with the app key set on the Information
                // object.
                Information info = new Information();
                info.setAppkey("YOUR_SOBOT_APPKEY");
                SobotApi.startSobotChat(me, info);
                break;
            case "查看合同":
                // Opens the same contract screen as signing, with the extra "kan" entry and no
                // result listener, so nothing reloads on return.
                jump(SignContractAty.class, new JumpParameter().put("isDao", "2").put("kan", "kan").put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            case "查看行程":
                // Passes way_name and order_id with the "isKan" flag to the route detail screen.
                jump(RouteDetail.class, new JumpParameter().put("isKan", "isKan").put("way_name", orderDetailsBean.getData().getWay_name()).put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            case "立即支付":
                // rest_money is a string converted with Double.valueOf, so a non-numeric value
                // throws NumberFormatException before the jump. Any non-null result from the
                // cashier reloads the order.
                jump(CashierDeskAty.class, new JumpParameter().put("order_id", orderDetailsBean.getData().getOrder_id()).put("order_num", orderDetailsBean.getData().getOrder_num()).put("money", Double.valueOf(orderDetailsBean.getData().getRest_money())), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            initHttp();
                        }
                    }
                });
                break;
            case "立即签约":
                // Signing reloads the order only when the returned data carries "isok" equal to
                // "isok"; any other result leaves the page unchanged.
                jump(SignContractAty.class, new JumpParameter().put("isDao", "2").put("order_id", orderDetailsBean.getData().getOrder_id()), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            if ("isok".equals(data.get("isok"))) {
                                initHttp();
                            }
                        }
                    }
                });
                break;
            case "修改行程":
                // guide_way is passed as the way id. This branch is only labelled when guide_way
                // is non-empty (status "6").
                jump(RouteIntroAty.class, new JumpParameter().put("way_id", orderDetailsBean.getData().getGuide_way()));
                break;
            case "拟定行程":
                // Asks the server to create an itinerary for this order from its spot, passing "2"
                // and order_id. The reply arrives in onComplete, which then opens the editor.
                authPst.publishService(token, orderDetailsBean.getData().getSpot(), "", null, "2", order_id, "", this);
                break;
            case "取消订单":
                // Cancels by order_id. On success it shows the server message and closes this
                // screen; on failure it shows the message and stays.
                HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter()
                        .add("token", token).add("order_id", order_id), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals(SuccessCode)) {
                                toast(stringMap.get("message"));
                                finish();
                            } else {
                                toast(stringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * This and the other empty BaseView callbacks mean loading, progress, cancel and error events
     * from authPst produce no visible feedback.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    public void showDialog(String content) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete(String url, String result) {
        // Only replies whose url contains LookPst.publishServiceStr are handled; any other
        // completed request is ignored.
        if (url.contains(LookPst.publishServiceStr)) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
            // The "data" field is itself parsed as a JSON object to get way_id, which opens
            // RouteIntroAty in "isGai" mode.
            Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            jump(RouteIntroAty.class, new JumpParameter().put("isKan", "isGai").put("way_id", map1.get("way_id")));
        }
    }

    @Override
    public void onCancelled() {

    }

    /**
     * Errors from publishService land here and are dropped, so a failed draft leaves the user on
     * this screen with no message.
     */
    @Override
    public void onError(String originJson, Map<String, String> errorMsg) {

    }

    @Override
    public void onException(Exception e) {

    }
}
