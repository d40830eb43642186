/*
 * Runs a checkout screen for one order: it shows the amount due, lets the user pick an insurance
 * option, add insured persons and apply a red bag, then pays through WeChat or Alipay. initViews
 * reads order_id and money from the jump parameters, and initDatas then loads the red bags usable
 * for that money. Each choice stores its part in shared fields (red_log_id, is_bao, is_guo, json,
 * list) and posts all of them to useRedBag, so the server sends back a fresh total each time. The
 * pay button sends the same fields to the chosen pay endpoint. After the payment, findPayResult
 * confirms it, and the screen then returns "zhifu" to its caller and closes.
 */
package com.alsavo.craftsman.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.payByThirdParty.aliPay.AliPayCallBack;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.AddInsuranceAty;
import com.alsavo.craftsman.aty.login.MyRedBagList;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.AddPerSonBean;
import com.alsavo.craftsman.bean.RedBagBean;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.PayApi;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.MyTitleBarView;
import com.alsavo.craftsman.wxapi.AliPay;
import com.alsavo.craftsman.wxapi.GetPrepayIdTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IWXAPIEventHandler lets the WeChat SDK hand pay responses to onResp. That happens
 * through the handleIntent calls in initViews and onNewIntent.
 */
@Layout(R.layout.aty_cashier_desk)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class CashierDeskAty extends BaseAty implements IWXAPIEventHandler{

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;

    @BindView(R.id.my_title)
    MyTitleBarView myTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_aliy)
    RelativeLayout rlAliy;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.btn_zhifu)
    Button btnZhifu;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    @BindView(R.id.rl_baoxian)
    LinearLayout rlBaoxian;
    @BindView(R.id.rl_xuanze_baoxian_ren)
    RelativeLayout rlXuanzeBaoxianRen;
    @BindView(R.id.ll_white)
    LinearLayout llWhite;
    @BindView(R.id.iv_icon_wx)
    ImageView ivIconWx;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_icon_aliy)
    ImageView ivIconAliy;
    @BindView(R.id.tv_aliy)
    TextView tvAliy;
    @BindView(R.id.iv_aliy)
    ImageView ivAliy;
    private String order_num = "";
    /**
     * Sent as visitor_order_id to useRedBag and as order_id to the pay and findPayResult
     * endpoints. It stays "" if the caller passed none.
     */
    private String order_id = "";
    /**
     * Stays "" until a red bag is picked. Every useRedBag and pay request sends it as it stands,
     * so requests made before a pick carry the empty value.
     */
    private String red_log_id = "";
    private String pay_way = "2";//支付方式 1支付宝 2微信
    private int SDK_PAY_FLAG = 10;
    /**
     * Insured persons chosen in AddInsuranceAty. Each return from that screen replaces the whole
     * list, and the pay button checks its size before charging with insurance.
     */
    List<AddPerSonBean> list;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;
    @BindView(R.id.tv_canuse_red)
    TextView tvCanuseRed;
    /**
     * The order amount from the caller. It is shown in tvMoney and sent as usemoney, so the server
     * lists only red bags that fit this amount.
     */
    private String money = "";
    /**
     * Amount of the chosen red bag as returned by MyRedBagList. It is used only to build the
     * label, e.g. "5" gives "-￥5 >".
     */
    private String redmoney = "";
    private IWXAPI api;
    /**
     * Red bags available for this order. It is filled by initDatas and passed whole to
     * MyRedBagList.
     */
    private List<RedBagBean.DataBean> mList;
    /**
     * Gson text of list, rebuilt before each request that needs it and sent as bao_list. It stays
     * "" until the first rebuild.
     */
    private String json = "";
    /**
     * Set to "1" when rl_one or rl_two is chosen and to "2" when rl_three is chosen. It stays ""
     * until one of the option handlers or the pay button sets it.
     */
    private String is_bao = "";
    /**
     * Set to "1" with rl_one and to "2" with rl_two. Choosing rl_three leaves the previous value
     * in place.
     */
    private String is_guo = "";
    @Override
    public void initDatas(JumpParameter parameter) {
        // Needs mList to exist, since the callback clears it. Here that holds because initViews
        // creates it. The request asks for red bags with status "1" that can be used on the
        // current money.
        HttpRequest.POST(me, AccessPst.redBagStr, new Parameter()
                        .add("token", token).add("type", UserType).add("usemoney", money).add("status", "1")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("redBagStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // This check compares against SuccessCode, while the other handlers in
                            // this class compare against the literal "1".
                            if (map.get("code").equals(SuccessCode)) {
                                // Clearing first means a repeated response replaces the list
                                // instead of appending to it. When data is empty the list ends up
                                // empty and the label keeps whatever text it had.
                                mList.clear();
                                if (!isEmpty(map.get("data"))) {
                                    RedBagBean redBagBean = new Gson().fromJson(response, RedBagBean.class);
                                    List<RedBagBean.DataBean> plist = redBagBean.getData();
                                    mList.addAll(plist);
                                    // With three usable bags the label reads "3个可用红包 >". Any text
                                    // that does not start with "无可用红包" makes the label open the
                                    // bag list when tapped.
                                    if (mList.size() == 0) {
                                        tvCanuseRed.setText("无可用红包");
                                    } else {
                                        tvCanuseRed.setText((mList.size() + "") + "个可用红包 >");
                                    }
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // handleIntent on the launching intent delivers a pay result that came with it to onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        mList = new ArrayList<>();
        // Each key is optional. A missing one leaves its field at "", and a missing money leaves
        // tvMoney unchanged.
        if (getParameter() != null) {
            if (getParameter().get("order_num") != null) {
                order_num = getParameter().get("order_num").toString();
            }
            if (getParameter().get("order_id") != null) {
                order_id = getParameter().get("order_id").toString();
            }
            if (getParameter().get("money") != null) {
                money = getParameter().get("money").toString();
                // The amount is shown after a leading space. Later useRedBag responses replace it
                // with the server's money value without that space.
                tvMoney.setText(" " + money);
            }
        }
        myTitle.setTitle("收银台");
        // rl_three's option is selected at start. Paying without touching the options therefore
        // sends is_bao "2" and skips the insured-person check.
        ivThree.setSelected(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, and handleIntent passes a
        // WeChat pay result carried by it to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views here in addition to the bind in initViews.
        ButterKnife.bind(this);
    }

    /**
     * Clicks on all eight bound views land here and are told apart by view id.
     */
    @OnClick({R.id.rl_three,R.id.tv_tianjia, R.id.rl_one, R.id.rl_two, R.id.btn_zhifu, R.id.rl_wx, R.id.rl_aliy,R.id.tv_canuse_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_canuse_red://红包
                // Tapping is ignored when the label reads "无可用红包", with or without the arrow. Any
                // other text opens the red bag list.
                if (tvCanuseRed.getText().toString().trim().startsWith("无可用红包")){
                    return;
                }
                // The picker receives the available bags and the order id. When it answers with a
                // red_log_id, that bag is applied at once.
                jump(MyRedBagList.class, new JumpParameter().put("mlist",mList).put("order_id", order_id), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null && response.get("red_log_id") != null) {
                            red_log_id = response.get("red_log_id").toString();
                            // Read only when red_log_id is present, so redmoney is expected to
                            // come back in the same response.
                            redmoney = response.get("redmoney").toString();
                            // The current insurance state (is_bao, json, is_guo) goes along with
                            // the bag, so applying a bag keeps the insurance already chosen.
                            HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                            .add("token", token).add("visitor_order_id", order_id)
                                            .add("red_log_id", red_log_id).add("type","1")
                                            .add("is_bao",is_bao).add("bao_list",json).add("is_guo",is_guo)
                                    , new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (error == null) {
                                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                // A code other than "1" leaves the amount and label
                                                // as they were, and no message is shown.
                                                if (map.get("code").equals("1")) {
                                                    Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                                    tvMoney.setText(map2.get("money"));
                                                    tvCanuseRed.setText("-￥" + redmoney + " >");
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.rl_aliy:
                // The two pay rows act as a radio pair: one row gets the selected icon, the other
                // the plain one, and pay_way follows the choice.
                ivWx.setImageResource(R.mipmap.icon_danxuan);
                ivAliy.setImageResource(R.mipmap.icon_danxuan_xuanzhong);
                pay_way = "1";
                break;
            case R.id.rl_wx:
                ivWx.setImageResource(R.mipmap.icon_danxuan_xuanzhong);
                ivAliy.setImageResource(R.mipmap.icon_danxuan);
                pay_way = "2";
                break;
            case R.id.tv_tianjia://添加被保人
                // rl_one's option being selected sends the "nei" flag, and any other state sends
                // "wai". In both cases the current list goes along so the screen can show who is
                // already chosen.
                if (ivOne.isSelected()) {
                    jump(AddInsuranceAty.class, new JumpParameter().put("nei", "nei").put("list", list), new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter response) {
                            if (response != null && response.get("mList") != null) {
                                // The returned list replaces the local one. An empty list stops
                                // the flow at the size check below, so no request is made and json
                                // keeps its old text.
                                list = (List<AddPerSonBean>) response.get("mList");
                                if (list.size() != 0) {
                                    if (!ivThree.isSelected()) {
                                        if (list.size() == 0) {
                                            toast("请选择投保人");
                                            return;
                                        }
                                    }
                                    Gson gson = new Gson();
                                    json = gson.toJson(list);
                                    // is_bao and is_guo are worked out from the icon selection at
                                    // the time the response arrives, not from when the screen was
                                    // opened.
                                    if (ivThree.isSelected()) {
                                        //不投保
                                        is_bao = "2";
                                    } else {
                                        is_bao = "1";
                                        if (ivOne.isSelected()) {
                                            is_guo = "1";
                                        }
                                        if (ivTwo.isSelected()) {
                                            is_guo = "2";
                                        }
                                    }
                                    HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                                    .add("token", token).add("visitor_order_id", order_id)
                                                    .add("red_log_id", red_log_id).add("type","1")
                                                    .add("is_bao",is_bao).add("bao_list",json).add("is_guo",is_guo)
                                            , new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception error) {
                                                    if (error == null) {
                                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                        if (map.get("code").equals("1")) {
                                                            Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                                            tvMoney.setText(map2.get("money"));
                                                            // Example: two persons and a safe_price of "20" give
                                                            // "共2人参保共20元".
                                                            tvTianjia.setText("共" + list.size() + "人参保共" + map2.get("safe_price") + "元");
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    });

                } else {
                    // Same flow as the "nei" branch. The one difference is that a failing code
                    // here shows the server message as a toast.
                    jump(AddInsuranceAty.class, new JumpParameter().put("wai", "wai").put("list", list), new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter response) {
                            if (response != null && response.get("mList") != null) {
                                list = (List<AddPerSonBean>) response.get("mList");
                                if (list.size() != 0) {
                                    if (!ivThree.isSelected()) {
                                        if (list.size() == 0) {
                                            toast("请选择投保人");
                                            return;
                                        }
                                    }
                                    Gson gson = new Gson();
                                    json = gson.toJson(list);
                                    if (ivThree.isSelected()) {
                                        //不投保
                                        is_bao = "2";
                                    } else {
                                        is_bao = "1";
                                        if (ivOne.isSelected()) {
                                            is_guo = "1";
                                        }
                                        if (ivTwo.isSelected()) {
                                            is_guo = "2";
                                        }
                                    }
                                    HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                                    .add("token", token).add("visitor_order_id", order_id)
                                                    .add("red_log_id", red_log_id).add("type","1")
                                                    .add("is_bao",is_bao).add("bao_list",json).add("is_guo",is_guo)
                                            , new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception error) {
                                                    if (error == null) {
                                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                        if (map.get("code").equals("1")) {
                                                            Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                                            tvMoney.setText(map2.get("money"));
                                                            tvTianjia.setText("共" + list.size() + "人参保共" + map2.get("safe_price") + "元");
                                                        }else{
                                                            toast(map.get("message"));
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.rl_one:
                // The flags are set before the size check, so they change even when no request is
                // sent.
                is_bao = "1";
                is_guo = "1";
                if (list.size()!=0){
                    Gson gson =new Gson();
                    json = gson.toJson(list);
                    // bao_list here comes from ProLogList2Json, which carries only idcard, name
                    // and phone for each person. json is still rebuilt from Gson for later
                    // requests.
                    HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                    .add("token", token).add("visitor_order_id", order_id)
                                    .add("red_log_id", red_log_id).add("type","1")
                                    .add("is_bao",is_bao).add("bao_list",ProLogList2Json(list).toString()).add("is_guo",is_guo)
                            , new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals("1")) {
                                            Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                            tvMoney.setText(map2.get("money"));
                                            tvTianjia.setText("共" + list.size() + "人参保共" + map2.get("safe_price") + "元");
                                        }
                                    }
                                }
                            });
                }
                // The selection icons and the add link change at once, without waiting for the
                // response.
                tvTianjia.setVisibility(View.VISIBLE);
                ivOne.setSelected(true);
                ivTwo.setSelected(false);
                ivThree.setSelected(false);
                break;
            case R.id.rl_two:
                // Same as rl_one, but is_guo becomes "2" and bao_list is sent as the Gson text.
                is_bao = "1";
                is_guo = "2";
                if (list.size()!=0){
                    Gson gson =new Gson();
                    json = gson.toJson(list);
                    HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                    .add("token", token).add("visitor_order_id", order_id)
                                    .add("red_log_id", red_log_id).add("type","1")
                                    .add("is_bao",is_bao).add("bao_list",json).add("is_guo",is_guo)
                            , new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals("1")) {
                                            Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                            tvMoney.setText(map2.get("money"));
                                            tvTianjia.setText("共" + list.size() + "人参保共" + map2.get("safe_price") + "元");
                                        }
                                    }
                                }
                            });
                }
                tvTianjia.setVisibility(View.VISIBLE);
                ivOne.setSelected(false);
                ivTwo.setSelected(true);
                ivThree.setSelected(false);
                break;
            case R.id.rl_three:
                // The dialog is shown with "0" and a listener that does nothing, so closing it has
                // no effect on the state here.
                new LoginOutDialog(me, "0", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {

                    }
                }).show();
                is_bao = "2";
                // This request sends no bao_list or is_guo, and only the amount is refreshed from
                // the response.
                HttpRequest.POST(me, AccessPst.useRedBag, new Parameter()
                                .add("token", token).add("visitor_order_id", order_id)
                                .add("red_log_id", red_log_id).add("type","1")
                                .add("is_bao",is_bao)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map.get("code").equals("1")) {
                                        Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                        tvMoney.setText(map2.get("money"));
                                    }

                                }
                            }
                        });
                // Hiding the add link leaves list as it was, so switching back to rl_one or rl_two
                // resends the same persons.
                tvTianjia.setVisibility(View.GONE);
                ivOne.setSelected(false);
                ivTwo.setSelected(false);
                ivThree.setSelected(true);
                break;
            case R.id.btn_zhifu:
                // Paying with insurance needs at least one insured person. Without insurance an
                // empty list is allowed.
                if (!ivThree.isSelected()){
                    if (list.size()==0){
                        toast("请选择投保人");
                        return;
                    }
                }
                Gson gson =new Gson();
                // json is rebuilt even when no insurance is chosen, so the pay request always
                // carries the latest list text.
                json = gson.toJson(list);
                if (ivThree.isSelected()){
                    //不投保
                    is_bao = "2";
                }else {
                    is_bao = "1";
                    if (ivOne.isSelected()){
                        is_guo = "1";
                    }
                    if (ivTwo.isSelected()){
                        is_guo = "2";
                    }
                }


                // pay_way holds only "1" or "2" in this class, and it starts at "2", so WeChat is
                // used unless the Alipay row was tapped.
                if (pay_way.equals("2")) {
                    wxPayMoney();
                } else if (pay_way.equals("1")) {
                    aLiPayMoney();
                }
                break;
        }
    }

    /**
     * Asks the server for WeChat pay parameters and hands them to GetPrepayIdTask. The outcome of
     * the payment comes back later through onResp, not through this callback.
     */
    void wxPayMoney() {
        HttpRequest.POST(me, PayApi.getWXParam, new Parameter()
                        .add("order_id", order_id)
                        .add("red_log_id", red_log_id).add("is_bao",is_bao)
                        .add("bao_list",json).add("is_guo",is_guo)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Any wait dialog is closed before the response is looked at, whatever the
                        // result.
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A response without a code ends the flow with no message to the user.
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {

                                Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                // The last argument is passed as an empty string. Every other
                                // argument is a field copied from data.
                                new GetPrepayIdTask(me, map2.get("sign"), map2.get("appid")
                                        , map2.get("nonce_str"), map2.get("package"), map2.get("time_stamp")
                                        , map2.get("prepay_id"), map2.get("mch_id"), "").execute();
                            } else {
                                Log.e("error", map.get("code") + map.get("message"));
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for an Alipay pay string and hands it to AliPay. The result arrives through
     * the callback below instead of onResp.
     */
    void aLiPayMoney() {
        HttpRequest.POST(me, PayApi.getAlipayParam, new Parameter()
                        .add("order_id", order_id)
                        .add("red_log_id", red_log_id).add("is_bao",is_bao)
                .add("bao_list",json).add("is_guo",is_guo)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map.get("data"));

                                new AliPay(map2.get("pay_string"), new AliPayCallBack() {
                                    // onProcessing does nothing, so the screen waits for
                                    // onComplete or onFailure.
                                    @Override
                                    public void onProcessing() {
                                    }

                                    @Override
                                    public void onComplete() {
                                        // After Alipay reports completion, the server is still
                                        // asked whether the order is paid. Only a code of "1" from
                                        // that check counts as success.
                                        HttpRequest.POST(me, PayApi.findPayResult, new Parameter()
                                                        .add("order_id", order_id)
                                                , new ResponseListener() {
                                                    @Override
                                                    public void onResponse(String response, Exception error) {
                                                        WaitDialog.dismiss();
                                                        if (error == null) {
                                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                            if (map.get("code") == null) {
                                                                return;
                                                            }
                                                            if (map.get("code").equals("1")) {
                                                                toast("支付成功");
                                                                // The caller receives "zhifu" and the screen closes.
                                                                // Any other code is only logged.
                                                                setResponse(new JumpParameter().put("zhifu", "zhifu"));
                                                                finish();
                                                            } else {
                                                                Log.e("error", map.get("code") + map.get("message"));
                                                            }
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailure() {
                                        // A failed payment keeps the screen open with the same
                                        // choices, so the user can try again.
                                        toast("支付失败");
                                    }
                                }).pay();
                            } else {
                                Log.e("error", map.get("code") + map.get("message"));
                            }
                        }
                    }
                });
    }

    //list转换为json方法
    public static JSONArray ProLogList2Json(List<AddPerSonBean> maplist) {
        // Builds a JSON array with one object per person, holding only idcard, name and phone. An
        // empty list gives an empty array. A record whose put throws is left out and the loop goes
        // on.
        JSONArray ProductLogJson = new JSONArray();
        for (AddPerSonBean bean : maplist) {
            JSONObject pro = new JSONObject(); // 将一条记录中的所有字段名和相对应的值封装成一个JSONObject对象
            try {
                pro.put("idcard", bean.getIdcard());
                pro.put("name", bean.getName());
                pro.put("phone", bean.getPhone());
                ProductLogJson.put(pro);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ProductLogJson;
    }

    /**
     * Requests from WeChat are ignored, and only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        // Only pay responses are handled. Other response types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                // As on the Alipay path, a successful SDK result is checked again with
                // findPayResult before success is reported.
                HttpRequest.POST(me, PayApi.findPayResult, new Parameter()
                                .add("order_id", order_id)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                WaitDialog.dismiss();
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map.get("code") == null) {
                                        return;
                                    }
                                    if (map.get("code").equals("1")) {
                                        toast("支付成功");
                                        // Both the WeChat and the Alipay paths hand "zhifu" back
                                        // to the caller.
                                        setResponse(new JumpParameter().put("zhifu", "zhifu"));
                                        finish();
                                    } else {
                                        Log.e("error", map.get("code") + map.get("message"));
                                    }
                                }
                            }
                        });
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Cancelling shows a toast. Any other error code gives no feedback and keeps the
                // screen open.
                toast("支付取消");
            }
        }
    }
}
