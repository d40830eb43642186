/*
 * Shows three account balance figures and routes taps to the related screens. initHttp posts the
 * session token to AccountApi.moneyBag and fills the balance views from the nested "data" object.
 * It runs from initDatas and again on every onResume. The withdraw row does not navigate directly:
 * it first posts to AccountApi.balanceWithdrawIndex and picks the destination from the returned
 * code.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AccountApi;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_my_collet)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class MyColleyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.rl_mingxi)
    RelativeLayout rlMingxi;
    @BindView(R.id.xian)
    TextView xian;
    @BindView(R.id.rl_tixian)
    RelativeLayout rlTixian;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.tv_leiji_jine)
    TextView mTvLeijiJine;
    @BindView(R.id.tv_weijiesuan)
    TextView mTvWeijiesuan;

    @Override
    public void initViews() {
        super.initViews();
        // Fields must be bound before initHttp's callback writes to tvYue and the two amount
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    /**
     * The response is parsed in two levels: the outer map gives "code" and a raw "data" string,
     * which is parsed again to reach balance, pile_balance and not_balance.
     */
    void initHttp() {
        HttpRequest.POST(me, AccountApi.moneyBag, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A response with no "code" key returns silently and leaves the previously
                    // shown values in place.
                    if (map.get("code") == null) return;
                    // Only a code equal to SuccessCode updates the views; any other code is
                    // ignored without a message.
                    if (map.get("code").equals(SuccessCode)) {
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // The balance is shown as received, while the two amounts below get a "¥"
                        // prefix, e.g. pile_balance "12.50" becomes "¥12.50". A missing key shows
                        // as "¥null", since Java string concatenation renders null that way.
                        tvYue.setText(map1.get("balance"));
                        // 累计
                        mTvLeijiJine.setText("¥" + map1.get("pile_balance"));
                        // 未结算
                        mTvWeijiesuan.setText("¥" + map1.get("not_balance"));
                    }
                } else {
                    toast("请求失败");
                }
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The generated MyColleyAty_ViewBinding wires each of these four ids to this one method, so
     * the switch must cover every id listed here.
     */
    @OnClick({R.id.iv_back, R.id.rl_mingxi, R.id.rl_tixian, R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mingxi:
                jump(AccountDetailsAty.class);
                break;
            case R.id.rl_tixian:
                // The server decides the next screen. Code "1" opens WithMoneyAty and code "2"
                // opens WithdrawAty. Any other code, or a transport error, leaves the user on this
                // screen with no feedback.
                HttpRequest.POST(me, AccountApi.balanceWithdrawIndex, new Parameter().add("token", token), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")) {
                                jump(WithMoneyAty.class);
                            } else if (map.get("code").equals("2")) {

                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));


                                // Forwards the data object's money and create_time values under
                                // the same key names.
                                jump(WithdrawAty.class, new JumpParameter().put("money", map1.get("money")).put("create_time", map1.get("create_time")));
                            }
                        }
                    }
                });
                break;
            case R.id.tv_question:
                jump(QuestionAty.class);
                break;
        }
    }

    @Override
    protected void onResume() {

        // Reloading on resume refreshes the figures after returning from the detail or withdraw
        // screens. The request is issued before super.onResume runs.
        initHttp();

        super.onResume();
    }
}
