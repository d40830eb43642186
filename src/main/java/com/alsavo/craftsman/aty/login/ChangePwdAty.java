/*
 * Runs one screen in two modes chosen from the launch parameter: resetting a forgotten password,
 * or rebinding the account's phone number. The user picks an area code on SelectAreaCodeAty,
 * enters a number and requests an SMS code. A successful request starts a 60-second countdown on
 * the request button. Submitting posts either the new password or the rebinding request with the
 * code, and closes the screen on success. Mode is held in isphone, and the number sent on submit
 * is the one read at the last tap on the code button.
 */
package com.alsavo.craftsman.aty.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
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
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.http.SmsPst;
import com.alsavo.craftsman.ui.utils.MyCount;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * @Note 忘记密码——重置密码/手机绑定
 */

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_change_pwd)
public class ChangePwdAty extends BaseAty {

    /**
     * @note 标题和布局
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_phone_tishi)
    TextView tvPhoneTishi;
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_yzm)
    EditText etYzm;//验证码
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;//获取验证码
    @BindView(R.id.et_pwd)
    EditText etPwd;//新密码
    @BindView(R.id.iv_view_pwd)
    ImageView ivViewPwd;//密码显示隐藏
    @BindView(R.id.rl_yzm)
    RelativeLayout rlYzm;//验证码输入框
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;//密码输入框
    @BindView(R.id.iv_tu)
    ImageView ivTu;

    /**
     * Shows the chosen area code. Its text is sent as area_code with each code request.
     */
    @BindView(R.id.tv_quhao)
    TextView tvQuhao;

    /**
     * @Note 变量
     */
    private String phone = "";//手机号
    private String code;    //验证码
    /**
     * True while the password is masked. The eye icon flips it on every tap.
     */
    private Boolean isYan = true;
    private String pass;  //密码
    /**
     * Sent as send_type with every code request in both modes, since nothing here changes it.
     */
    private String send_type = "retrieve";
    /**
     * Empty selects password-reset mode. Any other value, set from the 'phone' launch parameter,
     * selects rebinding mode.
     */
    private String isphone = "";
    /**
     * Filled from tvQuhao just before each code request.
     */
    private String area_code = "";

    /**
     * Single click handler for the five listed views. Each case reads its inputs fresh, except
     * phone, which only the tv_huoqu case assigns.
     */
    @OnClick({R.id.iv_back, R.id.iv_view_pwd, R.id.tv_huoqu, R.id.tv_submit,R.id.tv_quhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_view_pwd:
                // Changing the transformation method can reset the cursor, so both branches move
                // it back to the end of the trimmed text.
                if (isYan) {
                    ivViewPwd.setImageResource(R.mipmap.icon_yan_kejian);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                    isYan = false;
                } else {
                    ivViewPwd.setImageResource(R.mipmap.icon_yan_guan);
                    isYan = true;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                }
                break;
            case R.id.tv_quhao:

                // Opens the area-code picker and waits for its result. A non-null result's 'hao'
                // string replaces the shown code; a null result leaves it unchanged.
                jump(SelectAreaCodeAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if(parameter!=null){
                            tvQuhao.setText(parameter.getString("hao"));
                        }
                    }
                });
                break;


            case R.id.tv_huoqu:
                area_code = tvQuhao.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                // Stops before any request when the number is empty. area_code is not checked, so
                // whatever tvQuhao shows is sent.
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                HttpRequest.POST(me, SmsPst.sendVerifyStr, new Parameter()
                                .add("account", phone)
                                .add("send_type", send_type)
                                .add("area_code", area_code),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // Only an exact match of the parsed 'code' value with
                                    // SuccessCode counts as success. Any other code shows the
                                    // server's message instead.
                                    if (map.get("code").equals(SuccessCode)) {
                                        // 60 * 1000L with a 1000L step gives a 60000 ms countdown
                                        // that ticks once a second on tvHuoqu.
                                        new MyCount(60 * 1000L, 1000L, tvHuoqu).start();
                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    // A non-null error skips parsing and shows a generic failure
                                    // toast.
                                    toast("请求失败!");
                                }
                            }
                        });

                break;
            case R.id.tv_submit:
                // The code is re-read on each submit, but phone keeps the value from the last tap
                // on tv_huoqu. Submitting before ever tapping it stops at the empty-number check.
                code = etYzm.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                // Password-reset mode requires a new password and sends it together with the
                // token, the number and the code.
                if (isphone.equals("")){
                    pass = etPwd.getText().toString().trim();
                    if (isEmpty(pass)) {
                        toast("密码不能为空!");
                        return;
                    }
                    HttpRequest.POST(me, MemberHttp.modPasswordStr, new Parameter()
                                    .add("token",token)
                                    .add("account", phone)
                                    .add("password", pass)
                                    .add("verify", code),
                            new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals(SuccessCode)) {
                                            toast("修改密码成功");
                                            // The screen closes only on success. On failure the
                                            // inputs stay so the user can submit again.
                                            finish();
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    } else {
                                        toast("请求失败!");
                                    }
                                }
                            });
                }else {
                        // Rebinding mode sends no password, only the token, the number and the
                        // code.
                        HttpRequest.POST(me, MemberHttp.bindAccount, new Parameter().add("token", token)
                                        .add("account", phone)
                                        .add("verify", code),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(SuccessCode)) {
                                                toast("换绑手机号成功！");
                                                // Before finishing, a 'huan' entry is passed back
                                                // through setResponse. This is the only path in this
                                                // class that returns a result.
                                                JumpParameter jumpParameter = new JumpParameter();
                                                jumpParameter.put("huan","huan");
                                                setResponse(jumpParameter);
                                                finish();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败!");
                                        }
                                    }
                                });

                }

                break;
        }
    }

    /**
     * Sets the mode before the user acts. A non-null 'phone' entry switches to rebinding: it hides
     * the password box, relabels submit and shows the hint. Example: a 'phone' value whose text is
     * empty leaves isphone as "", so the block below restores the reset layout.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            if (parameter.get("phone") != null) {
                rlPwd.setVisibility(View.GONE);//密码输入框隐藏
                isphone = parameter.get("phone").toString();
                tvSubmit.setText("登录");
                tvCenter.setText("");
                tvPhoneTishi.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the parameter check, so reset mode is also the result when no parameter is
        // passed at all.
        if (isphone.equals("")){
            rlPwd.setVisibility(View.VISIBLE);//密码输入框显示
            tvSubmit.setText("修改密码");
            tvCenter.setText("重置密码");
            tvPhoneTishi.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }
}
