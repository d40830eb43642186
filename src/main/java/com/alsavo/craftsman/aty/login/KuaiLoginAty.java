/*
 * Signs a user in with a phone number and an SMS code. The fetch button posts the number, the
 * picked area code and send_type "login" to the verify endpoint, and starts a MyCount on that
 * button when the reply code matches SuccessCode. The login button posts the number and the typed
 * code to the SMS login endpoint. The area-code picker hands its choice back through a jump
 * callback into the shared area_code field, which later code requests read. A successful login
 * ends in initRegister, which stores the user, saves the token and opens the home screen.
 */
package com.alsavo.craftsman.aty.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavan.theantsgo.AppManager;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.http.SmsPst;
import com.alsavo.craftsman.ui.utils.MyCount;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 *快捷登陆
 */
@Layout(R.layout.aty_kuai_login)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class KuaiLoginAty extends BaseAty implements View.OnClickListener {

    /**
     * Plain view fields looked up by hand in initViews and used as click targets; they refer to
     * the same views as the ButterKnife fields tvLogin, ivBack and tvHuoqu.
     */
    private ImageView iv_back;
    private TextView tv_huoqu;
    private TextView tv_login;
    @BindView(R.id.tv_quhao)
    TextView tvQuhao;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Holds the last number a code was requested for; it is set from etPhone only when the fetch
     * button is tapped.
     */
    private String phone = "";
    private String send_type = "login";
    /**
     * Stays empty until the area-code picker returns, so a code request made before picking sends
     * an empty area_code.
     */
    private String area_code = "";


    @Override

    public void initViews() {
        super.initViews();
        // Only the clickable views are looked up here, while etPhone and etCode are filled solely
        // by the ButterKnife binding in onCreate, so the click handler relies on that binding
        // having run.
        tv_login = (TextView) findViewById(R.id.tv_login);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_huoqu= (TextView) findViewById(R.id.tv_huoqu);
        tvQuhao = (TextView) findViewById(R.id.tv_quhao);
        tv_login.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_huoqu.setOnClickListener(this);
        tvQuhao.setOnClickListener(this);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.iv_back:
                finish();
                break;
            case R.id.tv_huoqu:
                // The number is trimmed, so input made only of spaces counts as empty and no
                // request is sent.
                phone = etPhone.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                } else {
                    HttpRequest.POST(me, SmsPst.sendVerifyStr, new Parameter()
                            .add("account", phone)
                            .add("area_code", area_code)
                            .add("send_type", send_type), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                                // Only a reply whose code equals SuccessCode starts the countdown
                                // on the fetch button; any other code shows the server's message,
                                // and a transport error shows a fixed failure toast.
                                if (data.get("code").equals(SuccessCode)) {
                                    //验证码发送成功
                                    MyCount mc = new MyCount(60000, 1000,tv_huoqu);
                                    mc.start();
                                } else {
                                    toast(data.get("message"));
                                }
                            } else {
                                toast("请求失败!");
                            }
                        }
                    });
                }
                break;
            case R.id.tv_quhao:
                // The picker's result arrives later in this callback; a null result leaves the
                // previous area code and label unchanged.
                jump(SelectAreaCodeAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            area_code = data.getString("hao");
                            tvQuhao.setText(area_code);
                        }
                    }
                });
                break;
            case R.id.tv_login:
                // The login post carries only the trimmed account and code; area_code is not part
                // of this request.
                String account =etPhone.getText().toString().trim();
                String code =etCode.getText().toString().trim();
                HttpRequest.POST(me, MemberHttp.smsLoginStr, new Parameter()
                        .add("account",account)
                        .add("verify",code), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                            if (data.get("code").equals(SuccessCode)) {
                                // The data field is itself a JSON object, so it is parsed a second
                                // time into the user map handed to initRegister.
                                Map<String, String> userInfo = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                                initRegister(userInfo);
                            } else {
                                toast(data.get("message"));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; until this runs, etPhone, etCode and the other annotated
        // fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Stores the user map on the application, saves the token under preference group "token" with
     * key "token", sets the login state, then calls AppManager's killAllActivity and only after
     * that issues the jump to ShouyeAty.
     */
    private void initRegister(Map<String, String> userInfo) {
        application.setUserInfo(userInfo);

        Preferences.getInstance().set(me, "token", "token", userInfo.get("token"));

        Config.setLoginState(true);
        AppManager.getInstance().killAllActivity();
        jump(ShouyeAty.class);
    }

}
