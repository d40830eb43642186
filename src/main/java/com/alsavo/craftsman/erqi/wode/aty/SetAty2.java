/*
 * Shows the signed-in member's account settings: it posts the token to the member-settings
 * endpoint and fills in the masked phone, the service number and the linked WeChat, QQ and Alipay
 * labels, then sends each row tap to another screen or dialog. Linking WeChat or QQ runs ShareSDK
 * authorization in qqlogin, and its callback passes the platform id, nick and avatar to
 * threeLogin. Unlinking goes through a confirmation dialog straight to threeLogin. The shared
 * fields type and do_type must be set before either path reaches threeLogin, which sends them and
 * reloads the settings on success. Logging out clears push tags, third-party authorizations, chat
 * and stored login state, then opens the login screen.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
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
import com.sobot.chat.SobotApi;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.BindWithAty;
import com.alsavo.craftsman.aty.login.ChangePwdAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.mine.MemberSetBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * These base-framework annotations apply the dark status bar flag, the aty_set2 layout and an
 * opaque dark grey (51,51,51) navigation bar instead of doing it in code.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_set2)
@NavigationBarBackgroundColor(r = 51, g = 51, b = 51, a = 255)
public class SetAty2 extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.rl_wexin)
    RelativeLayout rlWexin;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_qq_num)
    TextView tvQqNum;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.tv_zhifubao_num)
    TextView tvZhifubaoNum;
    @BindView(R.id.tv_kefu_num)
    TextView tvKefuNum;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_yijian)
    RelativeLayout rlYijian;
    @BindView(R.id.rl_guanyu)
    RelativeLayout rlGuanyu;
    /**
     * Platform code sent to the bind endpoint and read by the auth callback. It is set to "1" on
     * the QQ row and "2" on the WeChat row before any authorization or dialog starts. loginOut
     * also branches on it, and it keeps its last value until another row is tapped.
     */
    private String type = "1";

    /**
     * Customer-service phone from the last successful settings load. It stays empty until then, so
     * a call dialog opened before that response gets an empty number.
     */
    private String kefu = "";
    /**
     * Sent as do_type by threeLogin. It is "1" on the path that starts platform authorization (the
     * row shows the placeholder) and "2" on the confirmation-dialog path for an account already
     * shown.
     */
    private String do_type="1";

    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields and the @OnClick handler to this activity. Every view field
        // is null until this runs, so it must come before any code that touches the views.
        ButterKnife.bind(me);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // First settings load. onResume also calls initHttp, so the request is sent again whenever
        // the screen comes back to the foreground.
        initHttp();
    }
    /**
     * Posts the token behind a blocking wait dialog. On code "1" it copies the returned account,
     * service phone and linked WeChat, QQ and Alipay names into the labels. Any other code toasts
     * the server message, and a transport error toasts a generic failure.
     */
    void initHttp(){
        WaitDialog.show(me, "正在加载中...");
        HttpRequest.POST(me,
                MemberHttp.getMemberSetStr,
                new Parameter()
                        .add("token", token),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Dismissed before the result is checked, so the dialog closes on errors
                        // as well as on success.
                        WaitDialog.dismiss();
                        if (error == null) {

                            // The response is first read as a flat key/value map only to check
                            // code and message. The full bean is parsed by Gson only once code is
                            // "1".
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals("1")) {
                                MemberSetBean memberSetBean = new Gson().fromJson(response, MemberSetBean.class);

                                String account = memberSetBean.getData().getAccount();

                                // mask the middle digits of an 11-digit phone number
                                if(account.length()==11){
                                    // For example "12345678901" keeps indexes 0–2 and 7–10, giving
                                    // "123****8901". Any other length is shown unchanged.
                                    tvPhoneNum.setText(account.substring(0,3)+"****"+account.substring(7,11));
                                }else{
                                    tvPhoneNum.setText(account);
                                }

                                // Appending "" turns a null service phone into the text "null"
                                // rather than passing null to setText.
                                tvKefuNum.setText(memberSetBean.getData().getAbout_phone() + "");
                                // Null and empty nicks both fall back to the placeholder text. The
                                // click handler compares the label against that same placeholder
                                // to decide between starting authorization and showing the
                                // confirmation dialog, so the two strings must stay identical.
                                if (memberSetBean.getData().getWxnick() != null && !memberSetBean.getData().getWxnick().equals("")) {
                                    tvWeixin.setText(memberSetBean.getData().getWxnick());
                                } else {
                                    tvWeixin.setText("未绑定");
                                }

                                if (memberSetBean.getData().getQqnick() != null && !memberSetBean.getData().getQqnick().equals("")) {
                                    tvQqNum.setText(memberSetBean.getData().getQqnick());
                                } else {
                                    tvQqNum.setText("未绑定");
                                }
                                if (memberSetBean.getData().getAlipay_number() != null && !memberSetBean.getData().getAlipay_number().equals("")) {
                                    tvZhifubaoNum.setText(memberSetBean.getData().getAlipay_number() + "");
                                } else {
                                    tvZhifubaoNum.setText("未绑定");
                                }
                                // Cached for the service row's call dialog.
                                kefu = memberSetBean.getData().getAbout_phone();

                            } else {
                                toast(stringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }

                    }
                });
    }

    /**
     * One handler for every clickable row. The bindings class forwards each registered view's
     * click here, and the switch dispatches on view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_wexin, R.id.rl_qq, R.id.rl_zhifubao, R.id.rl_kefu, R.id.rl_yijian, R.id.rl_guanyu, R.id.btn_login_out,R.id.rl_update,R.id.rl_wenti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone:
                // Reloads settings only when the opened screen returns a result carrying a "huan"
                // entry. A null result, or one without that entry, leaves the labels as they are.
                jump(ChangePwdAty.class, new JumpParameter().put("phone", "phone"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter resultParameter) {
                        if (resultParameter != null) {
                            if (resultParameter.get("huan") != null) {
                                initHttp();
                            }
                        }
                    }
                });


                break;
            case R.id.rl_wexin:
                // The label doubles as link state. The placeholder means nothing is linked, so
                // authorization starts; any other text leads to a confirmation dialog instead.
                if (tvWeixin.getText().toString().trim().equals("未绑定")) {
                    do_type="1";
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // type must be "2" before qqlogin, because the auth callback reads it to
                    // choose the id and forwards it to threeLogin.
                    type = "2";
                    qqlogin(wechat);
                } else {
                    type = "2";
                    do_type="2";
                    // After confirmation, threeLogin is sent with an empty openid and avatar and
                    // with the displayed nickname as the name.
                    new LoginOutDialog(me, "4", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            threeLogin("", tvWeixin.getText().toString().trim(), "", type);

                        }
                    }).show();

                }
                break;
            case R.id.rl_qq:
                // Same split as the WeChat row, using the QQ label and type "1".
                if (tvQqNum.getText().toString().trim().equals("未绑定")) {
                    do_type="1";
                    type = "1";
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qqlogin(qq);
                } else {
                    do_type="2";
                    type = "1";
                    new LoginOutDialog(me, "4", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            threeLogin("", tvQqNum.getText().toString().trim(), "", type);
                        }
                    }).show();

                }
                break;
            case R.id.rl_zhifubao:
                // Alipay linking happens on a separate screen. Its changes show up through the
                // onResume reload.
                jump(BindWithAty.class, new JumpParameter().put("set", "set"));
                break;
            case R.id.rl_kefu:
                // The dialog gets the number cached by the last settings load; its sign callback
                // does nothing here.
                new CallPhoneDialog(me, kefu, new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String phone) {

                    }
                }).show();
                break;
            case R.id.rl_yijian:
                jump(FeedBackAty2.class);
                break;
            case R.id.rl_guanyu:
                jump(AboutUsAty1.class);
                break;
            case R.id.btn_login_out:
                // Logout runs only after the user confirms in the dialog.
                new LoginOutDialog(me, "1", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        loginOut();
                    }
                }).show();
                break;
            case R.id.rl_update:
                jump(ChangePwdAty.class);
                break;
            case R.id.rl_wenti:
                jump(com.alsavo.craftsman.aty.guide.QuestionAty.class);
                break;
            default:
                break;
        }
    }

    /**
     * Tears down the session in order. It leaves customer-service chat, deletes the push tag,
     * signs off analytics and drops any valid QQ and WeChat authorizations. It then clears login
     * state, user info, the IM connection and the stored token, opens the login screen and
     * finishes this one.
     */
    private void loginOut() {
        SobotApi.exitSobotChat(me);
        Set<String> logOutTags = new HashSet<>();
        // The tag is built from the token and the opposite platform code. With type "1" and token
        // "abc" it is "abc_2"; with any other type it is "abc_1".
        if (type.equals("1")) {
            logOutTags.add(token + "_" + 2);
        } else {
            logOutTags.add(token + "_" + 1);
        }

        // The member id doubles as the request sequence number. parseInt throws
        // NumberFormatException if m_id is missing or not numeric.
        int sequence = Integer.parseInt(application.getUserInfo().get("m_id"));
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = logOutTags;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), sequence, tagAliasBean);
        MobclickAgent.onProfileSignOff();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        Config.setLoginState(false);
        Map<String, String> userInfo = application.getUserInfo();
        userInfo.clear();
        RongIM.getInstance().logout();
        application.setUserInfo(userInfo);
        Preferences.getInstance().cleanAll(me, "token");
        // Finishing after the jump removes this screen, so going back from the login screen does
        // not return here.
        jump(LoginAty.class, new JumpParameter().put("aa", "1"));
        finish();
    }


    /**
     * Runs the same authorization for either QQ or WeChat, whichever Platform is passed. It drops
     * any existing authorization, registers the result listener, enables SSO and requests the user
     * profile. The result arrives asynchronously in the listener.
     */
    private void qqlogin(Platform qq) {
        qq.isClientValid();
        // Removing a still-valid authorization forces a fresh login, so a different account can be
        // chosen.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        qq.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  登录成功" + platform.getDb().exportData());

                String openid = "";
                // For QQ (type "1") the unionid is used if present, otherwise the user id.
                if (type.equals("1")) {
                    if (platform.getDb().get("unionid") == null) {
                        openid = platform.getDb().getUserId();
                    } else {
                        openid = platform.getDb().get("unionid");
                    }
                } else {
                    // For any type other than "1" (the WeChat row), only the platform user id is
                    // sent.
                    openid = platform.getDb().getUserId();
                }
                // Null nick and avatar become empty strings, so the bind request never carries
                // null values.
                String nick = "";
                if (platform.getDb().getUserName() == null) {
                    nick = "";
                } else {
                    nick = platform.getDb().getUserName();
                }
                String head_pic = "";
                if (platform.getDb().getUserIcon() == null) {
                    head_pic = "";
                } else {
                    head_pic = platform.getDb().getUserIcon();
                }
                log("nick==" + nick + "\nhead_pic==" + head_pic + "\nopenid==" + openid);
                // Uses the shared type, which must still hold the value set by the row that
                // started this authorization.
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
        // The listener is already set at this point, because showUser delivers its outcome to it.
        qq.SSOSetting(true);
        qq.showUser(null);
    }


    /**
     * Posts the link or unlink request with the given id, name, avatar and platform code, plus the
     * shared do_type. On code "1" it toasts the message and reloads settings so the labels show
     * the new state; otherwise it only toasts.
     */
    private void threeLogin(String openid, String nickname, String headpigc, String typ) {
        HttpRequest.POST(me,
                MemberHttp.bindThree,
                new Parameter()
                        .add("token", token)
                        .add("openid", openid)
                        .add("nickname", nickname)
                        .add("head_pic", headpigc)
                        .add("type", typ)
                .add("do_type",do_type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals("1")) {
                                toast(stringMap.get("message"));
                                initHttp();
                            } else {
                                toast(stringMap.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }

                    }
                });
    }

    /**
     * Reloads each time the screen returns to the foreground, including after screens opened from
     * here close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }
}
