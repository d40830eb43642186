/*
 * Side menu for the signed-in user, opened in user mode or, when the start parameters carry
 * "guide", in guide mode. initViews fixes the mode (type and the static isDao). initDatas posts
 * the token and type to the left-menu endpoint, and its reply fills the header, rating, points and
 * trip state and stores is_guide and the service phone. The identity entry switches between
 * MainAty and GuideAty, rewrites the stored "zhuangtai" state and deletes the old JPush tag. A
 * "-1" reply signs the user out of every service and returns to login.
 */
package com.alsavo.craftsman.aty;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushMessage;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvavan.theantsgo.AppManager;
import com.norvavan.theantsgo.util.L;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.GuideAty;
import com.alsavo.craftsman.MainAty;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.login.SetAty;
import com.alsavo.craftsman.aty.login.guide.GuideAuthInfoAty;
import com.alsavo.craftsman.aty.main.RouteAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.mine.LeftMeauBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.http.IndexPst;
import com.alsavo.craftsman.ui.dialog.ServiceDialog;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.PreferencesUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_left)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class LeftAty extends BaseAty {

    @BindView(R.id.iv_left_head)
    ImageView mIvLeftHead;
    @BindView(R.id.tv_xingcheng)
    TextView tvXingcheng;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.rl_shenfen)
    RelativeLayout rlShenfen;
    @BindView(R.id.rl_daoyou)
    RelativeLayout rlDaoyou;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_xian_jifen)
    TextView tvXianJifen;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.ll_xingxing)
    LinearLayout mLlXingxing;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.rl_my_route)
    RelativeLayout mRlMyRoute;
    @BindView(R.id.tv_set)
    TextView mTvSet;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.iv_left_close)
    ImageView mIvLeftClose;
    @BindView(R.id.tv_daoyou)
    TextView tvDaoyou;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    /**
     * Service hotline taken from a successful menu reply. It stays null until then, and the call
     * choice in getDialog passes whatever is held at tap time.
     */
    private String phone;

    /**
     * Menu mode: "2" for guide, "1" for user. initDatas posts whatever type holds, so initViews
     * must set it first or an empty type is sent.
     */
    private String type = "";

    private String is_visitor = "";

    /**
     * Guide status copied from the menu reply; "" means no reply yet. onViewClicked sends "0" to
     * the guide-auth screen, refuses the switch for "2", and lets any other value switch identity.
     */
    private String is_guide = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Guide mode is chosen only when parameters exist and hold a non-null "guide" entry. That
        // mode hides the apply-as-guide and points rows; every other case is user mode.
        if (this.getParameter() != null) {
            if (this.getParameter().get("guide") != null) {
                rlDaoyou.setVisibility(View.GONE);
                tvDaoyou.setVisibility(View.GONE);
                rlJifen.setVisibility(View.GONE);
                tvXianJifen.setVisibility(View.GONE);
                type = "2";
                isDao = false;
            } else {
                tvShenfen.setText("我是导游");
                type = "1";
                isDao = true;
            }
        } else {
            tvShenfen.setText("我是导游");
            type = "1";
            isDao = true;
        }
    }

    private static LeftAty mInstance;

    /**
     * Lazily builds one shared LeftAty with double-checked locking. The outer null test skips the
     * lock once the instance exists, and the inner test stops two threads that both saw null from
     * each creating one. The object is made with new, so it is separate from any menu the system
     * launches.
     */
    public static LeftAty getInstance() {
        if (mInstance == null) {
            synchronized (LeftAty.class) {
                if (mInstance == null) {
                    mInstance = new LeftAty();
                }
            }
        }
        return mInstance;
    }

    private SparseArray<Object> setActionCache = new SparseArray<Object>();

    /**
     * Acts only on error code 0 while Config.isset is false. It drops the cached entry for this
     * sequence, sets the tag for the current token and type, then raises the flag so that later
     * successes do nothing. The identity switch clears the flag, so the next successful result
     * reported here adds the tag for the new state.
     */
    public void onTagOperatorResult(JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        if (jPushMessage.getErrorCode() == 0) {
            if (!Config.isset) {
                setActionCache.remove(sequence);
                setAlias(token, type);
                Config.isset = true;
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Posts token and type to the left-menu endpoint. A reply code of SuccessCode fills the
        // menu, "-1" signs the user out, and any other code toasts the reply's message. A
        // transport error shows a generic failure toast.
        HttpRequest.POST(me, IndexPst.leftMenuStr, new Parameter()
                .add("token", token)
                .add("type", type), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("leftMenuStr", response);
                    Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                    if (data.get("code").equals(SuccessCode)) {
                        // A menu closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        Gson gson = new Gson();
                        LeftMeauBean bean = gson.fromJson(response, LeftMeauBean.class);
                        Glide.with(me).load(bean.getData().getInfo().getHead_pic()).into(mIvLeftHead);
                        rcRate.setRating(bean.getData().getInfo().getStar());
                        tvJifen.setText(String.valueOf(bean.getData().getInfo().getIntegral()));
                        // "##0.0" always keeps one decimal and one integer digit: 4 gives "4.0",
                        // 4.56 gives "4.6", 0.5 gives "0.5".
                        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                        tvStarNum.setText(decimalFormat.format(bean.getData().getInfo().getStar()) + "");
                        tvMiaoshu.setText(bean.getData().getInfo().getDesc());
                        tvNickname.setText(bean.getData().getInfo().getNickname());
                        is_guide = bean.getData().getInfo().getIs_guide();
                        // A travel value of 0 shows the no-trip text in grey; any other value
                        // shows the trip text in white.
                        if (bean.getData().getInfo().getTravel() == 0) {
                            tvXingcheng.setText("今日无行程");
                            tvXingcheng.setTextColor(getResources().getColor(R.color.huiwhite));
                        } else {
                            tvXingcheng.setText("今日有行程");
                            tvXingcheng.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Any is_guide other than "0" hides the apply-as-guide row and its label.
                        if (!bean.getData().getInfo().getIs_guide().equals("0")) {
                            rlDaoyou.setVisibility(View.GONE);
                            tvDaoyou.setVisibility(View.GONE);
                        }
                        phone = bean.getData().getWeb_phone();

                    } else if (data.get("code").equals("-1")) {
                        // Sign-out for code "-1": leave Sobot chat, mark logged out, clear the
                        // JPush alias, drop QQ and WeChat logins, empty the stored user info, log
                        // out of Rong, close every activity and open login.
                        SobotApi.exitSobotChat(me);
                        // 如果已经被登录则退出再登录
                        Config.setLoginState(false);
                        Set<String> set = new HashSet<String>();
                        set.add("");
                        // m_id is parsed here, before the user info is emptied further down,
                        // because this parse needs it present.
                        int m_id = Integer.parseInt(application.getUserInfo().get("m_id"));
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                        tagAliasBean.alias = "";
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), m_id, tagAliasBean);

                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                        if (qq.isAuthValid()) {
                            qq.removeAccount(true);
                        }
                        if(wx.isAuthValid()){
                            wx.removeAccount(true);
                        }

                        Map<String, String> userInfo = application.getUserInfo();
                        userInfo.clear();
                        application.setUserInfo(userInfo);
                        RongIM.getInstance().logout();
                        AppManager.getInstance().killAllActivity();
                        jump(LoginAty.class);
                    } else {
                        toast(data.get("message"));
                    }
                } else {
                    toast("请求失败!");
                }
            }
        });
    }

    /**
     * Sets a JPush tag rather than an alias, since isAliasAction is false. The tag is alias + "_"
     * + the stored "zhuangtai" value, which defaults to "1". For example, alias "abc" with
     * zhuangtai "2" gives "abc_2".
     */
    public void setAlias(String alias, String type) {
        // 调用JPush API设置Tag
        Set<String> set = new HashSet<String>();
        set.add(alias + "_" + PreferencesUtils.getString(AppManager.getInstance().getTopActivity(), "zhuangtai", "1"));
        L.e("data.get(\"token\")", alias);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // A null or non-numeric m_id makes parseInt throw, so mid stays 0 and the action still
        // goes ahead with 0.
        int mid = 0;
        try {
            mid = Integer.parseInt(m_id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tagAliasBean.tags = set;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(AppManager.getInstance().getTopActivity(), mid, tagAliasBean);
    }

    /**
     * Static, so the value outlives this menu and is reassigned by each initViews. True means the
     * app is in user mode, so the identity switch goes to the guide screen.
     */
    private static boolean isDao = true;

    @OnClick({R.id.iv_left_close, R.id.rl_my_route, R.id.tv_set, R.id.tv_service, R.id.rl_shenfen, R.id.rl_daoyou, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_close:
                finish();
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.rl_my_route:
                // The route screen opens in guide or user mode to match type, and the menu closes
                // after the jump.
                if (type.equals("2")) {
                    jump(RouteAty.class, new JumpParameter()
                            .put("guide", "guide"));
                } else {
                    jump(RouteAty.class, new JumpParameter()
                            .put("user", "user"));
                }
                finish();
                break;
            case R.id.rl_daoyou:
                jump(GuideAuthInfoAty.class);
                finish();
                break;
            case R.id.rl_shenfen:
                Log.e("is_guide", is_guide);
                // is_guide is "" until the menu response arrives, and a tap before then does
                // nothing.
                if (is_guide.equals("")) {
                    break;
                }
                if (is_guide.equals("2")) {
                    toast("认证未通过，不能切换身份");
                    finish();
                } else if (is_guide.equals("0")) {
                    jump(GuideAuthInfoAty.class);
                } else {
                    // "isdao" is first written as "2"; the branch back to user mode then
                    // overwrites it with "1".
                    PreferencesUtils.putString(me, "isdao", "2");
                    Config.isset = false;
                    // Switch to guide: flip the flag, open GuideAty, store "zhuangtai" as "2", and
                    // delete the tag token_type (in user mode type is "1", so token "abc" deletes
                    // "abc_1"). Then close MainAty and finish. Config.isset was cleared just
                    // above, so the next successful tag result adds the tag for the new state.
                    if (isDao) {//切换为 导游

                        isDao = false;
                        jump(GuideAty.class);

                        Set<String> set = new HashSet<>();
                        PreferencesUtils.putString(getApplicationContext(), "zhuangtai", "2");
                        set.add(token + "_" + type);
                        int m_id = Integer.parseInt(application.getUserInfo().get("m_id"));
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                        tagAliasBean.tags = set;
                        tagAliasBean.isAliasAction = false;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), m_id, tagAliasBean);

                        AppManager.getInstance().killActivity(MainAty.class);
                        finish();
                    } else {
                        // Mirror of the branch above for returning to user mode: store "1" in both
                        // preferences, open MainAty, delete the token_type tag, then close
                        // GuideAty and finish.
                        PreferencesUtils.putString(me, "isdao", "1");
                        isDao = true;
                        jump(MainAty.class);

                        Set<String> set = new HashSet<>();
                        PreferencesUtils.putString(getApplicationContext(), "zhuangtai", "1");
                        set.add(token + "_" + type);
                        int m_id = Integer.parseInt(application.getUserInfo().get("m_id"));
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                        tagAliasBean.tags = set;
                        tagAliasBean.isAliasAction = false;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), m_id, tagAliasBean);

                        AppManager.getInstance().killActivity(GuideAty.class);
                        finish();
                    }
                }
                break;
            case R.id.tv_set:
                jump(SetAty.class);
                finish();
                break;
            case R.id.tv_service:
                getDialog();
                break;
        }
    }

    /**
     * Builds a two-choice service dialog. The first choice opens a call dialog for the hotline
     * phone from the menu reply, and the second starts a Sobot chat using the app key set on
     * Information.
     */
    private void getDialog() {
        ServiceDialog.Builder builder = new ServiceDialog.Builder(me) {
            @Override
            public void setDoFirst() {
                new CallPhoneDialog(me, phone,
                        new CallPhoneDialog.SignListener() {
                            @Override
                            public void sign(String sign) {
                            }
                        }).show();
            }

            @Override
            public void setDoTwo() {
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(me, information);
            }
        };
        builder.create().show();
    }

    /**
     * Binds the annotated views once the base class has run its create step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
