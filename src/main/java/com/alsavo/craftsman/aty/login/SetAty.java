/*
 * Settings screen that loads the member's account bindings and lets the user change the phone,
 * link or unlink QQ and WeChat, open help pages, or log out. initHttp fetches the settings with
 * the token and fills the rows. It runs from initDatas, on each resume, after a successful bind
 * call, and when the phone screen reports a change. The QQ and WeChat rows share the type and
 * do_type fields: type picks the platform ("1" for QQ, "2" for WeChat), do_type is "1" when the
 * row shows unbound and "2" when it shows bound, and threeLogin sends both. Logging out removes a
 * push tag, third-party authorizations and the stored user info, then jumps to the main screen.
 */
package com.alsavo.craftsman.aty.login;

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

import com.norvavan.theantsgo.AppManager;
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
import com.sobot.chat.SobotApi;
import com.alsavo.craftsman.MainAty;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.BindWithAty;
import com.alsavo.craftsman.aty.guide.QuestionAty;
import com.alsavo.craftsman.aty.mine.AboutUsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.mine.MemberSetBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.ui.aty.set.FeedBackAty;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/***
 * 设置界面
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_set)
@NavigationBarBackgroundColor(r = 51, g = 51, b = 51, a = 255)
public class SetAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_yijian)
    RelativeLayout rlYijian;
    @BindView(R.id.rl_guanyu)
    RelativeLayout rlGuanyu;
    @BindView(R.id.tv_kefu_num)
    TextView tvKefuNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.rl_wexin)
    RelativeLayout rlWexin;
    @BindView(R.id.tv_qq_num)
    TextView tvQqNum;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_zhifubao_num)
    TextView tvZhifubaoNum;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    /**
     * Platform of the last QQ or WeChat action; loginOut also reads it to choose which push tag
     * suffix to delete.
     */
    private String type = "1";
    /**
     * Customer-service phone from the last successful load; it stays empty until then and is what
     * the call dialog receives.
     */
    private String kefu ="";
    private String do_type = "1";

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @BindView fields and wires the @OnClick handler; this must happen before any
        // field is touched, including in the load callback.
        ButterKnife.bind(me);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initHttp();
    }

    void initHttp() {
        WaitDialog.show(me, "正在加载中...");
        HttpRequest.POST(me, MemberHttp.getMemberSetStr,
                new Parameter()
                        .add("token", token)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // The wait dialog is dismissed in both the success and the error
                            // branch of the response.
                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")) {
                                MemberSetBean memberSetBean = new Gson().fromJson(response, MemberSetBean.class);
                                //绑定手机号
                                String account = memberSetBean.getData().getAccount();
                                // An 11-character account is masked, keeping the first three and
                                // last four characters: 13812345678 becomes 138****5678. Accounts
                                // of any other length are shown unchanged.
                                if (account.length() == 11) {
                                    tvPhoneNum.setText(account.substring(0,3)+"****"+account.substring(7,11));
                                } else {
                                    tvPhoneNum.setText(account);
                                }
                                //客服电话
                                tvKefuNum.setText(""+memberSetBean.getData().getAbout_phone());
                                //微信
                                if (memberSetBean.getData().getWxnick() != null && !memberSetBean.getData().getWxnick().equals("")) {
                                    tvWeixin.setText(memberSetBean.getData().getWxnick());
                                } else {
                                    tvWeixin.setText("未绑定");
                                }
                                //qq
                                if (memberSetBean.getData().getQqnick() != null && !memberSetBean.getData().getQqnick().equals("")) {
                                    tvQqNum.setText(memberSetBean.getData().getQqnick());
                                } else {
                                    tvQqNum.setText("未绑定");
                                }
                                //支付宝
                                if (memberSetBean.getData().getAlipay_number() != null && !memberSetBean.getData().getAlipay_number().equals("")) {
                                    tvZhifubaoNum.setText(""+memberSetBean.getData().getAlipay_number());
                                } else {
                                    tvZhifubaoNum.setText("未绑定");
                                }
                                // Kept for the customer-service row, whose call dialog is built
                                // with this number.
                                kefu = memberSetBean.getData().getAbout_phone();

                            } else {
                                // Non-"1" codes only show the server's message and leave the rows
                                // as they were.
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败!");
                        }
                    }
                });
    }

    @OnClick({R.id.btn_login_out,R.id.rl_kefu,R.id.rl_phone,R.id.rl_qq, R.id.rl_update, R.id.rl_wenti, R.id.rl_guanyu, R.id.rl_yijian, R.id.rl_zhifubao, R.id.rl_wexin, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_kefu:
                // The dialog's sign callback does nothing here; the dialog itself is given the
                // loaded number.
                new CallPhoneDialog(me, kefu, new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String type) {

                    }
                }).show();
                break;
            case R.id.rl_phone:
                //绑定手机号
                jump(ChangePwdAty.class, new JumpParameter().put("phone", "phone"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            if (jumpParameter.get("huan") != null) {
                                initHttp();
                            }
                        }
                    }
                });
                break;
            case R.id.btn_login_out:
                //退出登录
                new LoginOutDialog(me, "1", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        loginOut();
                    }
                }).show();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_qq:
                // A bound QQ account is unlinked after confirmation: threeLogin gets an empty
                // openid, the shown nickname and do_type "2". Otherwise ShareSDK authorization
                // starts, and the bind request is sent from its completion callback.
                if (!tvQqNum.getText().toString().trim().equals("未绑定")) {
                    do_type = "2";
                    type = "1";
                    new LoginOutDialog(me, "4", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            // type is read when the user confirms, not when the dialog is built.
                            threeLogin("", tvQqNum.getText().toString().trim(), "", type);
                        }
                    }).show();
                } else {
                    do_type = "1";
                    type = "1";
                    qqlogin(ShareSDK.getPlatform(QQ.NAME));
                }

                break;
            case R.id.rl_update:
                //修改密码
                jump(ChangePwdAty.class);
                break;
            case R.id.rl_wenti:
                //常见问题
                jump(QuestionAty.class);
                break;
            case R.id.rl_guanyu:
                //关于我们
                jump(AboutUsAty.class);
                break;
            case R.id.rl_yijian:
                //意见反馈
                jump(FeedBackAty.class);

                break;
            case R.id.rl_zhifubao:
                //绑定支付宝
                jump(BindWithAty.class, new JumpParameter().put("set", "set"));

                break;
            case R.id.rl_wexin:
                // Same flow as the QQ row, with type "2" for WeChat.
                if (!tvWeixin.getText().toString().trim().equals("未绑定")) {
                    type = "2";
                    do_type = "2";
                    new LoginOutDialog(me, "4", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            threeLogin("", tvWeixin.getText().toString().trim(), "", type);
                        }
                    }).show();
                } else {
                    do_type = "1";
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    type = "2";
                    qqlogin(wechat);
                }
                break;

        }
    }

    /***
     * 退出登录
     */
    private void loginOut() {
        //联系客服退出登录
        SobotApi.exitSobotChat(me);
        //退出登录 推送
        Set<String> tags = new HashSet<>();
        // The deleted tag uses the suffix opposite to type: for example, type "1" with token abc
        // removes "abc_2", and any other type removes "abc_1".
        if (type.equals("1")) {
            tags.add(token + "_2");
        } else {
            tags.add(token + "_1");
        }
        // m_id is passed to the tag helper through Integer.parseInt, so it must hold a numeric
        // string at this point or the parse throws.
        String userId = application.getUserInfo().get("m_id");
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;
        //把状态传给tag 管理方法
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), Integer.parseInt(userId), tagAliasBean);
        //统计退出，取消第三方授权
        MobclickAgent.onProfileSignOff();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Only platforms that currently hold a valid authorization have their account removed.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }

        Config.setLoginState(false);
        Map<String, String> userInfo = application.getUserInfo();
        // The same map object is emptied and then stored back through setUserInfo after the chat
        // logout.
        userInfo.clear();
        //清除融云登录系统
        RongIM.getInstance().logout();
        application.setUserInfo(userInfo);

        // As in the home selection screen, killAllActivity runs before jumping to MainAty.
        AppManager.getInstance().killAllActivity();
        jump(MainAty.class);
    }


    /**
     * Starts a fresh authorization on plat: an existing valid authorization is removed first, and
     * the result arrives in the listener set below.
     */
    private void qqlogin(Platform plat) {
        plat.isClientValid();
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");


                String userId;
                // For QQ (type "1") the stored unionid is preferred, falling back to the platform
                // user id when it is absent; WeChat uses the user id.
                if (type.equals("1")) {
                    if (platform.getDb().get("unionid") == null) {
                        userId = platform.getDb().getUserId();
                    } else {
                        userId = platform.getDb().get("unionid");
                    }
                } else {
                    userId = platform.getDb().getUserId();
                }
                String nick;
                String hand_img;
                // A missing name or icon becomes an empty string, so these two request parameters
                // are not null.
                if (platform.getDb().getUserName() == null) {
                    nick = "";
                } else {
                    nick = platform.getDb().getUserName();
                }
                if (platform.getDb().getUserIcon() == null) {
                    hand_img = "";
                } else {
                    hand_img = platform.getDb().getUserIcon();
                }
                log("nick==" + nick + "\nhead_pic==" + hand_img + "\nopenid==" + userId);
                //绑定.
                threeLogin(userId, nick, hand_img, type);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        });
        plat.SSOSetting(true);

        plat.showUser(null);//授权并获取用户信息
    }

    /***
     * 绑定或解绑第三方账号
     */
    private void threeLogin(String openid, String nick, String hand_img, String type_) {
        // do_type comes from the field, not from a parameter, so each caller's click path sets it
        // before this request is sent.
        HttpRequest.POST(me, MemberHttp.bindThree,
                new Parameter()
                        .add("token", token)
                        .add("openid", openid)
                        .add("nickname", nick)
                        .add("head_pic", hand_img)
                        .add("type", type_)
                        .add("do_type", do_type)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A network error shows a toast and does not reload.
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A successful bind or unbind reloads the settings so the rows and
                            // placeholders match the new state; other codes only show the message.
                            if (map.get("code").equals("1")) {
                                toast(map.get("message"));
                                initHttp();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    /**
     * Reloads whenever the screen resumes, so returning from the password, Alipay or other
     * sub-screens refreshes the rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }
}
