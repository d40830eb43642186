/*
 * Runs the phone sign-up screen, which has two modes chosen by a "bind_id" jump parameter. With no
 * bind_id it registers a new account. With a bind_id it binds a third-party login to a phone
 * number. Both modes first request a verification code for the phone and area code. Submitting
 * then posts to the register or bind endpoint, and either success goes through initRegister, which
 * saves the session, sets a push tag and opens the home screen.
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
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.http.SmsPst;
import com.alsavo.craftsman.ui.utils.MyCount;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

//注册
@Layout(R.layout.aty_register)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class RegisterAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_mima_keshi)
    ImageView ivMimaKeshi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_regis_gone)
    RelativeLayout rl_regis_gone;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.tv_quhao)
    TextView tvQuhao;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;


    /**
     * phone is written only in the tv_huoqu branch, while code and pass are read on submit, so the
     * account submitted is the number the verification code was requested for, not the phone
     * field's later contents.
     */
    private String phone, code, pass;
    /**
     * True while the password field is masked; each tap on the eye icon flips it together with the
     * icon and the transformation method.
     */
    private Boolean isYan = true;
    /**
     * Sent with the code request and recomputed from bind_id on every request, so the initial
     * value only matters until the first tap.
     */
    private String send_type = "register";
    /**
     * Empty means registration mode; a non-empty value, taken from the jump parameter, selects the
     * third-party bind path on submit and "retrieve" as send_type.
     */
    private String bind_id = "";
    /**
     * Copied from tvQuhao's text each time a code is requested; only the code request sends it,
     * not registration or binding.
     */
    private String area_code="";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The mode is fixed here once: a bind_id parameter hides rl_regis_gone, and an absent
        // parameter or absent key leaves it visible.
        if (getParameter() != null) {
            if (getParameter().get("bind_id") != null) {
                bind_id = getParameter().getString("bind_id");
                rl_regis_gone.setVisibility(View.GONE);
            } else {
                rl_regis_gone.setVisibility(View.VISIBLE);
            }
        } else {
            rl_regis_gone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @OnClick({R.id.iv_back, R.id.tv_huoqu, R.id.iv_mima_keshi, R.id.tv_submit,R.id.tv_quhao,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_huoqu:
                // Area code and phone are captured together at request time, so the code is sent
                // for the pair shown at that moment.
                area_code=tvQuhao.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                // Example: bind_id "" gives send_type "register"; bind_id "42" gives "retrieve".
                if (bind_id.equals("")) {
                    send_type = "register";
                } else {
                    send_type = "retrieve";
                }
                registerlogin();
                break;
            case R.id.iv_mima_keshi:
                // Starting masked (isYan true), the first tap reveals the text and the second
                // masks it again.
                if (isYan) { //开
                    ivMimaKeshi.setImageResource(R.mipmap.icon_yan_kejian);
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the caret back to the end, since swapping the transformation method
                    // leaves it elsewhere; the trimmed length never exceeds the text length, so
                    // the index stays valid.
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    isYan = false;
                } else {
                    ivMimaKeshi.setImageResource(R.mipmap.icon_yan_guan);
                    isYan = true;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPass.setSelection(etPass.getText().toString().trim().length());
                }
                break;
            case R.id.tv_submit:
                code = etCode.getText().toString().trim();
                pass = etPass.getText().toString().trim();
                // Checks the phone captured at code request, so submitting without ever requesting
                // a code stops here even if the phone field is filled.
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                // Only registration needs a password; the bind path sends phone and code and
                // ignores pass.
                if (bind_id.equals("")) {
                    if (isEmpty(pass)) {
                        toast("密码不能为空!");
                        return;
                    } else {
                        zhuce();
                    }
                } else {
                    sanfangBind();
                }
                break;
            case R.id.tv_quhao:
                // SelectAreaCodeAty returns the tapped country's phone code under "hao", and that
                // text becomes area_code on the next code request.
                jump(SelectAreaCodeAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if(response!=null){
                            tvQuhao.setText(response.getString("hao"));
                        }
                    }
                });
                break;
            case R.id.tv_xieyi:
                // Opens the agreement screen with parameter user=user.
                jump(RegisterKnowAty.class, new JumpParameter().put("user","user"));
                break;
        }
    }

    //三方绑定账户
    private void sanfangBind() {
        // The wait dialog is dismissed first thing in the callback, so it closes on success,
        // server error and network failure alike.
        WaitDialog.show(me, "数据加载中");
        HttpRequest.POST(me, HttpUtils.THREELOGINBIND, new Parameter()

                        .add("bind_id", bind_id)
                        .add("account", phone)
                        .add("verify", code)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            // Success here is the literal code "1"; the "data" object is flattened
                            // to a string map for initRegister, other codes show the server
                            // message, and a missing code shows nothing.
                            if (stringStringMap.get("code") != null) {
                                if (stringStringMap.get("code").equals("1")) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
                                    initRegister(map);
                                } else {
                                    toast(stringStringMap.get("message"));
                                }
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    //获取验证码
    private void registerlogin() {
        // Posts account, send_type and area_code; no wait dialog is shown for this request.
        HttpRequest.POST(me, SmsPst.sendVerifyStr, new Parameter()
                        .add("account", phone)
                        .add("send_type", send_type)
                        .add("area_code",area_code)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals(SuccessCode)) {
                                // The countdown is started only after the server accepts the
                                // request: 60000 ms in total, stepping every 1000 ms, on the
                                // tvHuoqu button.
                                new MyCount(60000L, 1000L, tvHuoqu).start();
                            } else {
                                toast(stringStringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    //注册
    private void zhuce() {
        // Posts account, verification code and password, without the area code.
        HttpRequest.POST(me, MemberHttp.RegisterStr, new Parameter()
                        .add("account", phone)
                        .add("verify", code)
                        .add("password", pass)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals(SuccessCode)) {
                                //登录成功
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
                                initRegister(map);
                            } else {
                                toast(stringStringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    /**
     * Shared by the register and bind success paths: user info goes into the application object,
     * the token into preferences under "token", and the push tag is set before the login flag and
     * navigation.
     */
    private void initRegister(Map<String, String> map) {
        application.setUserInfo(map);
        Preferences.getInstance().set(me, "token", "token", map.get("token"));
        setAlias(map,"1");
        Config.setLoginState(true);
        // Closes the activities tracked by AppManager before opening ShouyeAty, so the login
        // screens are gone from the stack when the home screen appears.
        AppManager.getInstance().killAllActivity();
        jump(ShouyeAty.class);
    }

    //设置推送标签
    public void setAlias(Map<String, String> data, String tag) {
        Set<String> tags = new HashSet<>();
        tags.add(data.get("token") + "_"+tag);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        int sequence = 0;
        try {
            // m_id becomes the sequence number; a missing or non-numeric m_id raises
            // NumberFormatException, which leaves the sequence at 0.
            sequence = Integer.parseInt(data.get("m_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tagAliasBean.tags = tags;
        // false makes the helper treat this as a tag operation rather than an alias operation.
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplication(), sequence, tagAliasBean);
    }

}
