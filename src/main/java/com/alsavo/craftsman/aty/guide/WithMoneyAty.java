/*
 * Withdraws balance to an Alipay account. initDatas asks AccountApi.balanceWithdrawIndex for the
 * balance and the bound account, and the account can also be set from BindWithAty's result.
 * btn_fukuan checks the typed amount, posts it with alipay_status to balanceWithdrawToCash and, on
 * success, calls balanceWithdrawIndex again. When that call returns code "2" with a data record,
 * the user is sent to WithdrawAty with its money and create_time and this screen closes.
 * alipay_real_name, alipay_number, alipay_status and yue are shared by the load, bind and submit
 * paths.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AccountApi;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 提现
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_with_money)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class WithMoneyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_fuhao)
    TextView tvFuhao;
    @BindView(R.id.et_fukuan)
    EditText etFukuan;
    @BindView(R.id.tv_quan_tixian)
    TextView tvQuanTixian;
    @BindView(R.id.iv_tupian)
    ImageView ivTupian;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.ll_withdraw_zhi)
    LinearLayout llWithdrawZhi;
    @BindView(R.id.btn_fukuan)
    Button btnFukuan;

    /**
     * Account holder name shown in tvMiaoshu; it is set by the index response, the bind result or
     * the cash response.
     */
    private String alipay_real_name = "";
    private String alipay_number = "";
    /**
     * Starts at "0" and becomes "1" once an account is known from the index response or the bind
     * result; it is sent with every withdrawal.
     */
    private String alipay_status = "0";
    /**
     * Balance string from the index response; it stays empty when none is returned, and then the
     * withdraw-all tap writes "0" instead.
     */
    private String yue="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, AccountApi.balanceWithdrawIndex, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Any other code leaves the screen as laid out, with yue empty and
                    // alipay_status at "0".
                    if (map.get("code").equals("1")) {//有绑定的支付宝的状态
                        // data is itself a JSON object, so it is parsed into a second flat map.
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        ivTupian.setVisibility(View.GONE);
                        if (map1.get("alipay_real_name") != null) {
                            alipay_real_name = map1.get("alipay_real_name");

                            }

                        // For example, a balance of "150.00" is stored in yue and shown as
                        // 当前余额150.00元; a missing balance shows 0 and leaves yue empty.
                        if (map1.get("balance") != null) {
                            yue=map1.get("balance");
                            tvYue.setText("当前余额"+map1.get("balance")+"元");
                        }else {
                            tvYue.setText("当前余额"+"0"+"元");
                        }
                        tvMiaoshu.setText(alipay_real_name);

                        if (map1.get("alipay_number") != null) {
                            alipay_number = map1.get("alipay_number");
                        }
                        alipay_status="1";
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_withdraw_zhi, R.id.tv_quan_tixian,R.id.btn_fukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_withdraw_zhi://支付宝
                jump(BindWithAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        // Both the name and the number must come back; a cancelled bind with no
                        // parameter, or one with only part of the data, leaves the current account
                        // unchanged.
                        if (parameter != null && parameter.get("alipay_real_name") != null && parameter.get("alipay_number") != null) {
                            ivTupian.setVisibility(View.GONE);
                            alipay_real_name = parameter.get("alipay_real_name").toString();
                            tvMiaoshu.setText(alipay_real_name);
                            alipay_number = parameter.get("alipay_number").toString();
                            alipay_status = "1";
                        }
                    }
                });
                break;
            case R.id.tv_quan_tixian:
                // Copies the loaded balance string as it is into the amount field.
                if (isEmpty(yue)){
                    etFukuan.setText("0");
                }else {
                    etFukuan.setText(yue);
                }

                break;
            case R.id.btn_fukuan:
                String money=etFukuan.getText().toString().trim();//提现的金额
                if (isEmpty(money)){
                    toast("请输入金额");
                    return;
                }
                // For example, "12.5" passes, "0" and "-3" fail the positive check, and "abc"
                // throws NumberFormatException; both kinds of failure show the same toast.
                try {
                    if (Double.parseDouble(money)<=0){
                        toast("请输入正确的金额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    toast("请输入正确的金额");
                    return;
                }
                // Whether an account is bound is read from tvMiaoshu's text; while it still holds
                // this add-account prompt, the withdrawal is refused.
                if (tvMiaoshu.getText().toString().trim().equals("还没有添加支付宝账户，请点击添加")){
                    toast("请先绑定您的支付宝");
                    return;
                }
                // The dialog stays up across both chained requests and is dismissed on every path
                // that ends the flow.
                WaitDialog.show(me, "正在加载中...");
                HttpRequest.POST(me, AccountApi.balanceWithdrawToCash, new Parameter()
                        .add("token", token)
                        .add("money",money)
                        .add("alipay_status",alipay_status), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // On success the shown account is refreshed from the cash response's
                            // top-level fields, then the index is queried again for the resulting
                            // withdrawal record.
                            if (map.get("code").equals("1")) {
                                ivTupian.setVisibility(View.GONE);
                                alipay_real_name = map.get("alipay_real_name");
                                tvMiaoshu.setText(alipay_real_name);
                                alipay_number = map.get("alipay_number");
                                HttpRequest.POST(me, AccountApi.balanceWithdrawIndex, new Parameter().add("token", token), new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        WaitDialog.dismiss();
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            // Only code "2" leads on to WithdrawAty; any other
                                            // code, or a failed request, only closes the dialog
                                            // and keeps the user on this screen.
                                            if (map.get("code").equals("2")){
                                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                                jump(WithdrawAty.class,new JumpParameter().put("money",map1.get("money"))
                                                        .put("create_time",map1.get("create_time")));
                                                // finish removes this screen so that going back from
                                                // WithdrawAty does not return to the filled-in form.
                                                finish();
                                            }

                                        }
                                    }
                                });

                            } else {
                                WaitDialog.dismiss();
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败!");
                        }
                    }
                });

                break;
            default:
        }
    }


}
