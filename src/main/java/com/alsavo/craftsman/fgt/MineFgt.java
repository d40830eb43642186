package com.alsavo.craftsman.fgt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvavan.theantsgo.AppManager;
import com.bumptech.glide.Glide;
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
import com.sobot.chat.SobotApi;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.guide.EvaluateAty;
import com.alsavo.craftsman.aty.guide.GuideApproveAty;
import com.alsavo.craftsman.aty.guide.GuidePersonAty;
import com.alsavo.craftsman.aty.guide.MyFocusAty;
import com.alsavo.craftsman.aty.guide.MyForum;
import com.alsavo.craftsman.aty.login.AuthInfoAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.login.MyRedBagList;
import com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1;
import com.alsavo.craftsman.aty.mine.MessageAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.aty.mine.SignAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.MemberUserBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.ui.aty.InviteFrendsAty;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.NestedRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "mine" tab. It shows the logged-in member's profile and order shortcuts, and keeps the
 * message badge in step with server notices and RongIM unread counts.
 */
@Layout(R.layout.fgt_mine)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class MineFgt extends BaseFgt implements View.OnClickListener, RongIMClient.OnReceiveMessageListener {

    @BindView(R.id.fgt_mine_title)
    LinearLayout fgtMineTitle;
    Unbinder unbinder;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name_user)
    TextView tv_name_user;
    @BindView(R.id.tv_daiqianyue_num)
    TextView tvDaiqianyueNum;
    @BindView(R.id.tv_daiwancheng_num)
    TextView tvDaiwanchengNum;
    @BindView(R.id.tv_daizhifu_num)
    TextView tvDaizhifuNum;
    @BindView(R.id.tv_daipingjia_num)
    TextView tvDaipingjiaNum;
    @BindView(R.id.tl_red_bag)
    RelativeLayout tlRedBag;
    @BindView(R.id.tv_xiaoxishu)
    TextView tvXiaoxishu;
    @BindView(R.id.rl_hongdian)
    RelativeLayout rlHongdian;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_redbag)
    TextView tvRedbag;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.rv_yonghu_biaoqian)
    NestedRecyclerView rvYonghuBiaoqian;
    private RecyclerView rv_yonghu_biaoqian;
    private List<String> daoList;
    private LinearLayout fgt_mine_title;
    private ImageView iv_xiaoxi;
    private ImageView iv_left;
    private String token = "";
    private String m_id = "";
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    private String renState = "1";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_shangla)
    RelativeLayout rlShangla;
    @BindView(R.id.rl_xiala)
    RelativeLayout rlXiala;
    @BindView(R.id.rl_dingdan_quan)
    RelativeLayout rlDingdanQuan;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.iv_shangla)
    ImageView ivShangla;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_daijiedan)
    TextView tvDaijiedan;
    @BindView(R.id.tv_daiqianyue)
    TextView tvDaiqianyue;
    @BindView(R.id.tv_daiwancheng)
    TextView tvDaiwancheng;
    @BindView(R.id.tv_daizhifu)
    TextView tvDaizhifu;
    @BindView(R.id.tv_daipingjia)
    TextView tvDaipingjia;
    @BindView(R.id.tv_wode_tuiguang)
    TextView tvWodeTuiguang;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.rl_fensi)
    RelativeLayout rlFensi;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.tv_wode_luntan)
    TextView tvWodeLuntan;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    UserInfo userInfo;
    private String m_id2="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Refreshes the unread badge each time the fragment becomes visible. Login is checked again
     * when the delayed task runs, 100 ms later, because the state can change in between.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //进行加载
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Config.isLogin()) {
                        //进行加载
                        initMessageHttp();
                    }
                }
            }, 100);
        }
    }


    @Override
    public void setEvents() {
    }

    /**
     * Builds the message badge from the server count msg_num (member_type "1") plus RongIM's total
     * unread count. A missing code leaves the badge unchanged, and a RongIM error does nothing.
     */
    void initMessageHttp() {
        HttpRequest.POST(me, MessageApi.checkMsg, new Parameter()
                .add("token", token)
                .add("member_type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringMap.get("code") == null) return;
                    if (stringMap.get("code").equals("1")) {
                        final Map<String, String> data = JSONUtils.parseKeyAndValueToMap(stringMap.get("data"));
                        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                // The server count counts only when msg_num is not empty, not
                                // "null" and not "0". A RongIM total of -1 shows msg_num alone;
                                // otherwise both are added, so msg_num "3" with 2 unread shows
                                // "5". The value must parse as an int here.
                                if (!data.get("msg_num").equals("") && !data.get("msg_num").equals("null") && !data.get("msg_num").equals("0")) {
                                    // ButterKnife nulls the bound views in onDestroyView, and this
                                    // callback can arrive after that, so each view is checked
                                    // before use.
                                    if (rlHongdian != null && tvXiaoxishu != null) {
                                        rlHongdian.setVisibility(View.VISIBLE);
                                        if (integer == -1) {
                                            tvXiaoxishu.setText(data.get("msg_num"));
                                        } else {
                                            tvXiaoxishu.setText(String.valueOf(integer + Integer.parseInt(data.get("msg_num"))));
                                        }
                                    }
                                } else {
                                    // With no server count, RongIM unread of 4 shows "5", because
                                    // one is added to the total. Zero or less hides the badge.
                                    if (integer > 0) {
                                        if (rlHongdian != null && tvXiaoxishu != null) {
                                            tvXiaoxishu.setText(String.valueOf(integer + 1));
                                            rlHongdian.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (rlHongdian != null)
                                            rlHongdian.setVisibility(View.GONE);
                                    }
                                }


                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });

                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        fgt_mine_title = (LinearLayout) findViewById(R.id.fgt_mine_title);
        rv_yonghu_biaoqian = (RecyclerView) findViewById(R.id.rv_yonghu_biaoqian);
        iv_xiaoxi = (ImageView) findViewById(R.id.iv_xiaoxi);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tvStarNum = (TextView) findViewById(R.id.tv_star_num);
        iv_left.setOnClickListener(this);
        iv_xiaoxi.setOnClickListener(this);
        daoList = new ArrayList<>();
        // token is set only here, so every request from this fragment uses the value read when the
        // views were set up.
        token = application.getUserInfo().get("token");
        m_id2 = application.getUserInfo().get("m_id");

        llNoLogin = (LinearLayout) findViewById(R.id.ll_no_login);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        // Logged-out users see only the ll_no_login prompt, and tapping it opens login.
        if (Config.isLogin()) {
            llNoLogin.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            llNoLogin.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        if (Config.isLogin()) {
            initMessageHttp();
        }

        // Registers this fragment as RongIM's receive listener, so every incoming message
        // refreshes the badge through onReceived.
        RongIM.setOnReceiveMessageListener(this);

    }

    @Override
    public void initDatas() {
        // Runs on first data load and again on every resume, so returning from an order or profile
        // screen shows fresh counts.
        if (Config.isLogin()) {
            initHttp();
            initMessageHttp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Config.isLogin()) {
            initHttp();
            initMessageHttp();
        }
    }

    /**
     * Loads the member's profile, order counts, auth state, tags and star rating. Code "1" fills
     * the page, "-1" logs the user out, and any other code shows the server message.
     */
    void initHttp() {
        HttpRequest.POST(me, MemberHttp.memberBaseDataStr, new Parameter()
                .add("token", token)
                .add("type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringMap.get("code").equals("1")) {
                        // ButterKnife nulls the bound views in onDestroyView, and this reply can
                        // arrive after that, with nothing left to fill.
                        if (ivTouxiang == null) {
                            return;
                        }
                        MemberUserBean memberUserBean = new Gson().fromJson(response, MemberUserBean.class);
                        Glide.with(getActivity()).load(memberUserBean.getData().getHead_pic()).into(ivTouxiang);
                        m_id = memberUserBean.getData().getM_id();
                        // m_id is kept in Preferences under "m_id" for other screens, and is_auth
                        // is kept under "isa" below.
                        Preferences.getInstance().set(me, "m_id", "m_id", m_id);
                        tv_name_user.setText(memberUserBean.getData().getNickname());
                        tvDesc.setText(memberUserBean.getData().getDesc());
                        tvRedbag.setText("" + memberUserBean.getData().getRed_bag());
                        tvPingjiaNum.setText("" + memberUserBean.getData().getReview());
                        tvGuanzhuNum.setText("" + memberUserBean.getData().getFollow());
                        tvFansNum.setText(memberUserBean.getData().getFans());
                        Preferences.getInstance().set(me, "isa", "isa", memberUserBean.getData().getIs_auth());

                        // A zero count uses INVISIBLE rather than GONE, so the badge keeps its
                        // space and the row layout does not shift.
                        if (memberUserBean.getData().getNo_sign() == 0) {
                            tvDaiqianyueNum.setVisibility(View.INVISIBLE);
                        } else {
                            tvDaiqianyueNum.setVisibility(View.VISIBLE);
                            tvDaiqianyueNum.setText(String.valueOf(memberUserBean.getData().getNo_sign()));
                        }

                        if (memberUserBean.getData().getNo_final() == 0) {
                            tvDaiwanchengNum.setVisibility(View.INVISIBLE);
                        } else {
                            tvDaiwanchengNum.setVisibility(View.VISIBLE);
                            tvDaiwanchengNum.setText(String.valueOf(memberUserBean.getData().getNo_final()));
                        }

                        if (memberUserBean.getData().getNo_pay() == 0) {
                            tvDaizhifuNum.setVisibility(View.INVISIBLE);
                        } else {
                            tvDaizhifuNum.setVisibility(View.VISIBLE);
                            tvDaizhifuNum.setText(String.valueOf(memberUserBean.getData().getNo_pay()));
                        }

                        if (memberUserBean.getData().getNo_review() == 0) {
                            tvDaipingjiaNum.setVisibility(View.INVISIBLE);
                        } else {
                            tvDaipingjiaNum.setVisibility(View.VISIBLE);
                            tvDaipingjiaNum.setText(String.valueOf(memberUserBean.getData().getNo_review()));
                        }

                        if (memberUserBean.getData().getIs_sign() == 1) {
                            tvQiandao.setText("已签到");
                        } else {
                            tvQiandao.setText("未签到");
                        }


                        // renState follows is_auth 0 to 3 and decides where tapping tv_renzheng
                        // goes. Any other value keeps the previous label and renState, which
                        // starts as "1".
                        if (memberUserBean.getData().getIs_auth() == 1) {
                            tvRenzheng.setText("已认证");
                            tvRenzheng.setTextColor(getResources().getColor(R.color.white));
                            tvRenzheng.setBackgroundColor(getResources().getColor(R.color.aty_back));
                            renState = "1";
                        } else if (memberUserBean.getData().getIs_auth() == 3) {
                            tvRenzheng.setText("认证失败");
                            tvRenzheng.setTextColor(getResources().getColor(R.color.redColor));
                            tvRenzheng.setBackgroundColor(getResources().getColor(R.color.wei_aty_back));
                            renState = "3";
                        } else if (memberUserBean.getData().getIs_auth() == 0) {
                            tvRenzheng.setText("未认证");
                            tvRenzheng.setTextColor(getResources().getColor(R.color.white));
                            tvRenzheng.setBackgroundColor(getResources().getColor(R.color.wei_aty_back));
                            renState = "0";
                        } else if (memberUserBean.getData().getIs_auth() == 2) {
                            tvRenzheng.setText("认证中");
                            tvRenzheng.setTextColor(getResources().getColor(R.color.white));
                            tvRenzheng.setBackgroundColor(getResources().getColor(R.color.wei_aty_back));
                            renState = "2";
                        }

                        // An empty tag list keeps the previous daoList and adapter and only hides
                        // the expand row. A non-empty list replaces the contents and rebuilds the
                        // adapter.
                        if (memberUserBean.getData().getTag().size() != 0) {
                            daoList.clear();
                            daoList.addAll(memberUserBean.getData().getTag());
                            initSelectLableAdapter();
                        }

                        if (memberUserBean.getData().getTag().size() == 0) {
                            ivXiala.setEnabled(false);
                            rlXiala.setVisibility(View.GONE);
                        } else {
                            ivXiala.setEnabled(true);
                            rlXiala.setVisibility(View.VISIBLE);
                        }

                        rcRate.setRating((float) (memberUserBean.getData().getStar()));
                        // The pattern "##0.0" keeps one decimal and one leading digit, so 4.36
                        // shows "4.4" and 0.5 shows "0.5".
                        DecimalFormat format = new DecimalFormat("##0.0");
                        tvStarNum.setText("" + format.format(memberUserBean.getData().getStar()));
                        // The rank comes from the floor of the star value, so 4.9 gives the
                        // four-star rank. A value below 1 matches no branch and leaves the
                        // previous text.
                        if (Math.floor(memberUserBean.getData().getStar()) == 5.0) {
                            tvDengji.setText("五星上将");
                        } else if (Math.floor(memberUserBean.getData().getStar()) == 4.0) {
                            tvDengji.setText("上将");
                        } else if (Math.floor(memberUserBean.getData().getStar()) == 3.0) {
                            tvDengji.setText("中将");
                        } else if (Math.floor(memberUserBean.getData().getStar()) == 2.0) {
                            tvDengji.setText("少将");
                        } else if (Math.floor(memberUserBean.getData().getStar()) == 1.0) {
                            tvDengji.setText("准将");
                        }


                    } else if (stringMap.get("code").equals("-1")) {
                        SobotApi.exitSobotChat(me);//退出客服
                        Config.setLoginState(false);
                        setAlias(token, m_id, "1");
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);//QQ
                        Platform wxFriends = ShareSDK.getPlatform(Wechat.NAME);//微信好友
                        if (qq.isAuthValid()) {
                            qq.removeAccount(true);
                        }
                        if (wxFriends.isAuthValid()) {
                            wxFriends.removeAccount(true);
                        }
                        Map<String, String> userInfo = application.getUserInfo();
                        userInfo.clear();
                        application.setUserInfo(userInfo);
                        RongIM.getInstance().logout();
                        AppManager.getInstance().killAllActivity();
                        jump(LoginAty.class);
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
     * Each call creates a new flow layout manager and adapter over the shared daoList.
     */
    private void initSelectLableAdapter() {
        //流式布局
        FlowLayoutManager lineLayoutManager = new FlowLayoutManager();
        rv_yonghu_biaoqian.setLayoutManager(lineLayoutManager);

        LableAdapter lableAdapter = new LableAdapter(R.layout.item_lable, daoList);
        rv_yonghu_biaoqian.setAdapter(lableAdapter);

    }


    public static MineFgt newInstance() {
        MineFgt idea = new MineFgt();
        return idea;
    }

    /**
     * Handles only iv_xiaoxi and iv_left, the two views given this listener in initViews. Both
     * send a logged-out user to login first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xiaoxi:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(MessageAty.class, new JumpParameter().put("yonghu", "yonghu"));
                }
                break;
            case R.id.iv_left:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(LeftAty.class, new JumpParameter().put("user", "user"));
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here and unbound in onDestroyView, so bound fields are null outside that
        // window.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_head, R.id.iv_xiala, R.id.iv_shangla, R.id.iv_touxiang, R.id.ll_no_login, R.id.tv_renzheng, R.id.tv_qiandao
            , R.id.tv_daijiedan, R.id.tv_daiqianyue, R.id.tv_daizhifu, R.id.tv_daiwancheng, R.id.tv_daipingjia, 2131297965, R.id.tl_red_bag
            , R.id.rl_guanzhu, R.id.rl_fensi, R.id.rl_pingjia, R.id.tv_wode_luntan, R.id.tv_tuikuan, R.id.rl_dingdan_quan, R.id.tv_wode_tuiguang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_xiala and iv_shangla switch between the expanded and collapsed tag rows, and only
            // one of them is visible at a time.
            case R.id.iv_xiala:
                rlShangla.setVisibility(View.VISIBLE);
                rlXiala.setVisibility(View.GONE);
                break;
            case R.id.iv_shangla:
                rlShangla.setVisibility(View.GONE);
                rlXiala.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_touxiang:
            case R.id.ll_head:
                jump(GuidePersonAty.class, new JumpParameter().put("type","1"),new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null && parameter.get("shua") != null) {
                              if(application.getUserInfo().get("is_visitor").equals("1")){
                                  //游客
                                  getListUserInfo(me,m_id+"v");
                              }else {
                                  //注册用户
                                  getListUserInfo(me,m_id+"g");
                              }

                        }
                    }
                });
                break;
            case R.id.ll_no_login:
                jump(LoginAty.class);
                break;
            case R.id.tv_wode_tuiguang:
                jump(InviteFrendsAty.class);
                break;
            // Verified opens the approval page, in review opens the approval form, failed opens it
            // with "shibai", and unverified opens the info form.
            case R.id.tv_renzheng:
                if (renState.equals("1")) {
                    jump(GuideApproveAty.class, new JumpParameter().put("user", "user"));
                } else if (renState.equals("2")) {
                    jump(UserApproveAty1.class);
                } else if (renState.equals("3")) {
                    jump(UserApproveAty1.class, new JumpParameter().put("shibai", "shibai"));
                } else if (renState.equals("0")) {
                    jump(AuthInfoAty.class);
                }
                break;
            case R.id.tv_qiandao:
                jump(SignAty.class);
                break;
            // Indexes 1 to 6 select the order tab, with refunds on 6. The whole-orders row passes
            // no index.
            case R.id.tv_daijiedan:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "1"));
                break;
            case R.id.tv_daiqianyue:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "2"));
                break;
            case R.id.tv_daizhifu:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "3"));
                break;
            case R.id.tv_daiwancheng:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "4"));
                break;
            case R.id.tv_daipingjia:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "5"));
                break;
            case R.id.tl_red_bag:
                jump(MyRedBagList.class);
                break;
            case R.id.rl_guanzhu:
                jump(MyFocusAty.class, new JumpParameter().put("user", "user").put("guan", "guan"));
                break;
            case R.id.rl_fensi:
                jump(MyFocusAty.class, new JumpParameter().put("user", "user").put("fen", "fen"));
                break;
            case R.id.rl_pingjia:
                jump(EvaluateAty.class, new JumpParameter().put("user", "user"));
                break;
            case R.id.tv_wode_luntan:
                jump(MyForum.class, new JumpParameter().put("user", "user"));
                break;
            case R.id.tv_tuikuan:
                jump(MyUserOrderAty2.class, new JumpParameter().put("index", "6"));
                break;
            case R.id.rl_dingdan_quan:
                jump(MyUserOrderAty2.class);
                break;
        }
    }
    /**
     * 根据用户id查询用户信息
     */
    private UserInfo getListUserInfo(Context index, final String targetid) {
        HttpRequest.POST(index, AccessPst.getUserImg, new Parameter()
                .add("ids", targetid), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("getUserImg",response);
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringMap.get("code").equals(BaseAty.SuccessCode)) {
                        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(stringMap.get("data"));
                        userInfo = new UserInfo(targetid, data.get("nickname"), Uri.parse(data.get("head_pic")));   //创建用户信息
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            }
        });
        return userInfo;
    }

    /**
     * Refreshes the badge and posts a notification for every received message.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        initMessageHttp();
        initSendNotific(message);
        return false;
    }
}
