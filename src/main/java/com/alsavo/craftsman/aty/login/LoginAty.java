/*
 * Runs the account login screen. Password login posts phone, area code and password, records
 * whether the user is a visitor, then finishes in initRegister. The QQ and WeChat buttons
 * authorize through ShareSDK and pass the returned id, nickname and avatar to threeLogin, which
 * either signs a registered user in through initRegister or opens RegisterAty with a bind id.
 * initRegister reports the sign-in to analytics, saves user and token, sets a tag through
 * setAlias, marks the login state and replaces this screen with the home screen.
 */
package com.alsavo.craftsman.aty.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvavan.theantsgo.util.L;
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
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.PreferencesUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Layout(R.layout.aty_login)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class LoginAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sanfang)
    TextView sanfang;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_mima_keshi)
    ImageView ivMimaKeshi;
    @BindView(R.id.tv_wangji)
    TextView tvWangji;
    @BindView(R.id.tv_kuaijie)
    TextView tvKuaijie;
    @BindView(R.id.tv_quhao)
    TextView tvQuhao;
    /**
     * True while the password is masked; the eye icon flips it together with the transformation
     * method.
     */
    private Boolean isYan = true;

    /**
     * Platform code, "1" for QQ or "2" for WeChat. It is read in the ShareSDK completion callback
     * and again passed to threeLogin, so it must be set before qqlogin starts authorization.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        super.initViews();
        // ButterKnife.bind is also called in onCreate; binding again reassigns the same fields.
        ButterKnife.bind(this);

        // Any saved non-empty token is wiped when this screen's views are set up, so no earlier
        // token remains once the login screen is shown.
        if (Preferences.getInstance().getString(me, "token", "token") != null && !Preferences.getInstance().getString(me, "token", "token").equals("")) {
            Preferences.getInstance().cleanAll(me, "token");
        }
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onBackPressed() {
        // Every branch opens ShouyeAty and finishes, whatever "aa" holds; the null check only
        // keeps equals from being called on a missing value.
        if(getParameter().getString("aa")!=null){
            if (getParameter().getString("aa").equals("1")) {
                jump(ShouyeAty.class);
                finish();
            } else {
                jump(ShouyeAty.class);
                finish();
            }
        }else {
            jump(ShouyeAty.class);
            finish();
        }


    }

    /**
     * Read from the area-code label at submit time, so it carries whatever the label shows,
     * including its layout text if nothing was picked.
     */
    String area_code = "";

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_register, R.id.iv_mima_keshi, R.id.iv_qq, R.id.iv_we_chat,R.id.tv_wangji,R.id.tv_kuaijie,R.id.tv_quhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangji:
                jump(ChangePwdAty.class);
                break;
            case R.id.tv_kuaijie:
                jump(KuaiLoginAty.class);
                break;
            case R.id.tv_quhao:
                jump(SelectAreaCodeAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            // Only the label changes here; the submit case reads the area code
                            // back from this label.
                            tvQuhao.setText(data.getString("hao"));
                        }
                    }
                });
                break;
            case R.id.iv_back:
                if(getParameter().getString("aa")!=null){
                    if (getParameter().getString("aa").equals("1")) {
                        jump(ShouyeAty.class);
                        finish();
                    } else {
                        jump(ShouyeAty.class);
                        finish();
                    }
                }else {
                    jump(ShouyeAty.class);
                    finish();
                }

                break;
            case R.id.tv_submit:
                area_code = tvQuhao.getText().toString().trim();
                String account = etPhone.getText().toString().trim();
                String password = etPass.getText().toString().trim();
                // Phone is checked before password, so with both empty only the phone message
                // appears.
                if (isEmpty(account)) {
                    toast("手机号不能为空!");
                } else if (isEmpty(password)) {
                    toast("密码不能为空!");
                } else {
                    HttpRequest.POST(me, MemberHttp.LoginStr, new Parameter()
                            .add("account", account)
                            .add("area_code", area_code)
                            .add("password", password), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                                // Success here is the literal "1" rather than SuccessCode.
                                if (data.get("code").equals("1")) {
                                    //获取成功
                                    Map<String, String> userInfo = JSONUtils.parseKeyAndValueToMap(data.get("data"));

                                    // Any is_visitor value other than "1" is stored as "2", and
                                    // the flag is saved before initRegister runs.
                                    if (userInfo.get("is_visitor").equals("1")) {
                                        PreferencesUtils.putString(me, "isdao", "1");
                                        //1为到店，2为不到店
                                    } else {
                                        PreferencesUtils.putString(me, "isdao", "2");
                                        //1为到店，2为不到店
                                    }

                                    initRegister(userInfo);
                                } else {
                                    Toast.makeText(application, data.get("message"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                toast("请求失败!");
                            }
                        }
                    });
                }
                break;
            case R.id.tv_register:
                jump(RegisterAty.class);
                break;
            case R.id.iv_mima_keshi:
                if (isYan) {
                    ivMimaKeshi.setImageResource(R.mipmap.icon_yan_kejian);

                    isYan = false;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // After the transformation is swapped, the cursor is placed at the length of
                    // the trimmed text, e.g. index 3 for "abc".
                    etPass.setSelection(etPass.getText().toString().trim().length());
                } else {
                    ivMimaKeshi.setImageResource(R.mipmap.icon_yan_guan);
                    isYan = true;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPass.setSelection(etPass.getText().toString().trim().length());
                }
                break;
            case R.id.iv_qq:
                // type is set before qqlogin so the completion callback picks the matching openid
                // source and sends the right type to the server.
                type = "1";
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qqlogin(qq);
                break;
            case R.id.iv_we_chat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                type = "2";
                qqlogin(wechat);
                break;
        }
    }

    private void initRegister(Map<String, String> userInfo) {
        // Sign-in is reported to analytics with the token, and visitor_token goes to connect,
        // before the user and token are stored.
        MobclickAgent.onProfileSignIn(userInfo.get("token"));
        connect(userInfo.get("visitor_token"));
        application.setUserInfo(userInfo);
        Preferences.getInstance().set(me, "token", "token", userInfo.get("token"));

        // The tag suffix passed here is always "1", whichever way the user logged in.
        setAlias(userInfo,"1");
        Config.setLoginState(true);
        finish();
        jump(ShouyeAty.class);
    }

    /**
     * Builds a single tag from the token and type joined by an underscore, e.g. token "ab12" with
     * type "1" gives "ab12_1", and submits it as a tag-set action together with the member id.
     */
    public void setAlias(Map<String, String> data, String type) {

        Set<String> tags = new HashSet<>();
        tags.add(data.get("token") + "_" + type);
        L.e("data.get(\"token\")", token);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // A missing or non-numeric m_id leaves 0, since Integer.parseInt throws
        // NumberFormatException for both null and unparsable text.
        int m_id = 0;
        try {
            m_id = Integer.parseInt(data.get("m_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        tagAliasBean.tags = tags;
        // false marks the bean as a tag operation rather than an alias one, matching the tag set
        // built above.
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplication(), m_id, tagAliasBean);
    }

    private void qqlogin(Platform platform) {
        platform.isClientValid();

        // An existing authorization is removed first, so every tap goes through authorization
        // again before user data reaches the callback.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        //设置用户信息获取监听
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");

                String openid;
                // QQ ("1") uses the unionid stored in the platform database; any other type uses
                // the platform user id.
                if (type.equals("1")) {
                    openid = platform.getDb().get("unionid");
                } else {
                    openid = platform.getDb().getUserId();
                }

                String nick;
                // A null nickname or avatar becomes an empty string, so those two request
                // parameters are never null.
                if (platform.getDb().getUserName() == null) {
                    nick = "";
                } else {
                    nick = platform.getDb().getUserName();// 三方登录的昵称
                }

                String head_pic;
                if (platform.getDb().getUserIcon() == null) {
                    head_pic = "";
                } else {
                    head_pic = platform.getDb().getUserIcon();// 三方登录的头像
                }

                log("nick==" + nick + "\nhead_pic==" + head_pic + "\nopenid==" + openid);
                threeLogin(openid, nick, head_pic, type);

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        });

        platform.SSOSetting(true);  //设置false表示使用SSO授权方式
        platform.showUser(null);//授权并获取用户信息
    }

    private void threeLogin(String openid, String nickname, String headPic, final String type) {
        HttpRequest.POST(me, MemberHttp.threeLoginStr, new Parameter()
                .add("openid", openid)
                .add("nickname", nickname)
                .add("head_pic", headPic)
                .add("type", type), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply without a code is dropped with no message, and a transport error
                    // also produces none because error has no else branch.
                    if (data.get("code") == null) {
                        return;
                    }
                    if (data.get("code").equals("1")) {
                        //获取成功
                        Map<String, String> userInfo = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                        // A registered account signs in directly; otherwise RegisterAty opens
                        // carrying the bind_id from the server's reply.
                        if (userInfo.get("is_register").equals("1")) {
                            initRegister(userInfo);
                        } else {
                            //未注册
                            jump(RegisterAty.class, new JumpParameter()
                                    .put("bind_id", userInfo.get("bind_id")));
                        }
                    } else {
                        toast(data.get("message"));
                    }
                }
            }
        });
    }


}
