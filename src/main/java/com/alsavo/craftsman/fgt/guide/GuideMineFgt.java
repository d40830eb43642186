/*
 * Shows the logged-in guide's profile page and routes its taps to other screens. ButterKnife binds
 * the fields in onCreateView and clears them in onDestroyView. Each onResume with a login sends
 * two POSTs: one fills profile, balances, order counters, tags and star rank, and the other fills
 * the unread-message badge. Both callbacks test a bound view for null first, because an answer can
 * arrive after the view is gone. The profile answer also stores is_auth in renState, which the
 * verification label's click reads to pick its target screen.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.guide.DopositAty;
import com.alsavo.craftsman.aty.guide.EvaluateAty;
import com.alsavo.craftsman.aty.guide.GuideApproveAty;
import com.alsavo.craftsman.aty.guide.GuidePersonAty;
import com.alsavo.craftsman.aty.guide.MyColleyAty;
import com.alsavo.craftsman.aty.guide.MyFocusAty;
import com.alsavo.craftsman.aty.guide.MyForum;
import com.alsavo.craftsman.aty.login.guide.GuideAuthInfoAty;
import com.alsavo.craftsman.aty.mine.MessageAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.MemberUserBean;
import com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1;
import com.alsavo.craftsman.erqi.wode.aty.MyRedBagAty1;
import com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * The guide's "mine" tab: profile, rating, tags, order counters, wallet, red bag, deposit and the
 * message badge. The guide-side twin of fgt.MineFgt; counts are reloaded on every resume.
 */
@Layout(R.layout.fgt_guide_mine)
public class GuideMineFgt extends BaseFgt {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.tv_renzheng)
    TextView tvRenZheng;
    @BindView(R.id.rv_yonghu_biaoqian)
    RecyclerView rvYonghuBiaoqian;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_daijiedan)
    TextView tvDaijiedan;
    @BindView(R.id.tv_daiqianyue)
    TextView tvDaiqianyue;
    @BindView(R.id.tv_daizhifu)
    TextView tvDaizhifu;
    @BindView(R.id.tv_daiwancheng)
    TextView tvDaiwancheng;
    @BindView(R.id.tv_daipingjia)
    TextView tvDaipingjia;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.rl_fensi)
    RelativeLayout rlFensi;
    @BindView(R.id.tv_my_forum)
    TextView tvMyForum;
    @BindView(R.id.fgt_mine_title)
    LinearLayout fgtMineTitle;
    @BindView(R.id.rl_qianbao)
    RelativeLayout rlQianbao;
    @BindView(R.id.rl_redbag)
    RelativeLayout rlRedbag;
    @BindView(R.id.rl_baozhengjin)
    RelativeLayout rlBaozhengjin;
    @BindView(R.id.iv_myHead)
    ImageView ivMyHead;
    @BindView(R.id.tv_qiandao1)
    TextView tvQiandao1;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_qianbao_num)
    TextView tvQianbaoNum;
    @BindView(R.id.tv_hongbao_num)
    TextView tvHongbaoNum;
    @BindView(R.id.tv_baozheng_num)
    TextView tvBaozhengNum;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_my_taocan)
    TextView tvMyTaocan;
    @BindView(R.id.rl_per_ziliao)
    RelativeLayout rlPerZiliao;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    /**
     * The *_num views hold the counts for the order-state labels bound above; showCount fills the
     * to-sign, to-pay, to-finish and to-review ones.
     */
    @BindView(R.id.tv_daiqianyue_num)
    TextView tvDaiqianyueNum;
    @BindView(R.id.tv_daizhifu_num)
    TextView tvDaizhifuNum;
    @BindView(R.id.tv_daiwancheng_num)
    TextView tvDaiwanchengNum;
    @BindView(R.id.tv_daipingjia_num)
    TextView tvDaipingjiaNum;
    @BindView(R.id.tv_tuikuan_num)
    TextView tvTuikuanNum;
    @BindView(R.id.tv_xiaoxishu)
    TextView tvXiaoxishu;
    @BindView(R.id.rl_hongdian)
    RelativeLayout rlHongdian;
    /**
     * Set in onCreateView and used once in onDestroyView; unbinding twice would throw.
     */
    Unbinder unbinder;
    /** is_auth of the last answer: "1" verified, "2" in review, "3" refused, "0" never applied. */
    private String renState = "1";

    /**
     * Lets BaseFgt inflate the layout first, then binds the annotated fields to that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields back to null, which is why both response callbacks check
        // a view before touching the UI.
        unbinder.unbind();
    }

    /**
     * Left empty: all loading happens in onResume, so the page refreshes each time it returns to
     * the front.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a login nothing is requested and the views keep what they last showed. The two
        // requests are independent and may answer in either order.
        if (Config.isLogin()) {
            initHttp();
            initMessageHttp();
        }
    }

    /**
     * memberBaseData with type "2": profile, counters and tags through MemberUserBean; the wallet
     * balance and the deposit are read from data.balance and data.assure_money.
     */
    void initHttp() {
        // Posts the token with type "2"; the screen keeps its old values until the callback runs.
        HttpRequest.POST(me, MemberHttp.memberBaseDataStr, new Parameter()
                .add("token", token)
                .add("type", "2"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // A transport failure shows a generic toast, and a code other than "1" shows the
                // server's message; neither case touches the views.
                if (error != null) {
                    toast("请求失败!");
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (!"1".equals(map.get("code"))) {
                    toast(map.get("message"));
                    return;
                }
                // tvNameUser stands in for all bound views: null means the fragment's view was
                // destroyed while the request was in flight.
                if (tvNameUser == null) {
                    return;
                }
                // The same response is read twice: Gson maps it to MemberUserBean for most fields,
                // while balance and assure_money come from a key-value map of data.
                MemberUserBean.DataBean bean = new Gson().fromJson(response, MemberUserBean.class).getData();
                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                Glide.with(me).load(bean.getHead_pic()).into(ivMyHead);
                tvNameUser.setText(bean.getNickname());
                tvDesc.setText(bean.getDesc());
                tvQianbaoNum.setText(data.get("balance"));
                tvBaozhengNum.setText(data.get("assure_money"));
                tvHongbaoNum.setText(bean.getRed_bag());
                tvPingjiaNum.setText(bean.getReview());
                tvGuanzhuNum.setText(bean.getFollow());
                tvFansNum.setText(bean.getFans());
                showCount(tvDaiqianyueNum, bean.getNo_sign());
                showCount(tvDaizhifuNum, bean.getNo_pay());
                showCount(tvDaiwanchengNum, bean.getNo_final());
                showCount(tvDaipingjiaNum, bean.getNo_review());
                // renState keeps is_auth as text, so 2 becomes "2", for the click handler below.
                renState = "" + bean.getIs_auth();
                String[] labels = {"未认证", "已认证", "认证中", "认证失败"};
                // is_auth indexes labels directly: 0 未认证, 1 已认证, 2 认证中, 3 认证失败. A value outside 0
                // to 3 leaves the label's previous text.
                if (bean.getIs_auth() >= 0 && bean.getIs_auth() < labels.length) {
                    tvRenZheng.setText(labels[bean.getIs_auth()]);
                }
                // A null tag list keeps the old adapter; otherwise a fresh FlowLayoutManager and
                // LableAdapter replace the previous ones on each refresh.
                if (bean.getTag() != null) {
                    rvYonghuBiaoqian.setLayoutManager(new FlowLayoutManager());
                    rvYonghuBiaoqian.setAdapter(new LableAdapter(R.layout.item_lable, bean.getTag()));
                }
                // The bar takes the star value as is and the text shows one decimal, so 4.36 shows
                // "4.4".
                rcRate.setRating((float) bean.getStar());
                tvStarNum.setText(new DecimalFormat("##0.0").format(bean.getStar()));
                String[] ranks = {"准将", "少将", "中将", "上将", "五星上将"};
                // The rank is the floored star: 4.36 gives 4 and ranks[3] 上将, and 5.0 gives 五星上将.
                // Values below 1, such as 0.8, leave tvDengji with its previous text.
                int rank = (int) Math.floor(bean.getStar());
                if (rank >= 1 && rank <= 5) {
                    tvDengji.setText(ranks[rank - 1]);
                }
            }
        });
    }

    /**
     * Zero hides the number with INVISIBLE, which keeps its space in the layout; the text is
     * written either way, so 3 shows "3".
     */
    private void showCount(TextView tv, int count) {
        tv.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        tv.setText(String.valueOf(count));
    }

    /** The badge shows the server's unread count for the guide side (member_type "2"). */
    void initMessageHttp() {
        // Posts the token with member_type "2"; errors and codes other than "1" are ignored
        // without a toast and leave the badge as it was.
        HttpRequest.POST(me, MessageApi.checkMsg, new Parameter()
                .add("token", token)
                .add("member_type", "2"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error != null || rlHongdian == null) {
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if ("1".equals(map.get("code"))) {
                    // msg_num sits inside the nested data object, so data is parsed a second time.
                    String num = JSONUtils.parseKeyAndValueToMap(map.get("data")).get("msg_num");
                    // Null, empty, the text "null" and "0" all count as no messages and hide
                    // rlHongdian; the number is still written to tvXiaoxishu.
                    boolean none = num == null || num.equals("") || num.equals("null") || num.equals("0");
                    rlHongdian.setVisibility(none ? View.GONE : View.VISIBLE);
                    tvXiaoxishu.setText(num);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_xiaoxi, R.id.tv_renzheng, R.id.rl_order, R.id.tv_daiqianyue, R.id.tv_daizhifu,
            R.id.tv_daiwancheng, R.id.tv_daipingjia, R.id.tv_tuikuan, R.id.rl_pingjia, R.id.rl_guanzhu, R.id.rl_fensi,
            R.id.tv_my_forum, R.id.rl_qianbao, R.id.rl_redbag, R.id.rl_baozhengjin, R.id.iv_myHead, R.id.tv_my_taocan,
            R.id.rl_per_ziliao})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case here; iv_myHead and rl_per_ziliao share one.
        switch (view.getId()) {
            case R.id.iv_left:
                // LeftAty, MessageAty, EvaluateAty and MyForum are all opened with the same guide
                // extra.
                jump(LeftAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.iv_xiaoxi:
                jump(MessageAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.tv_renzheng:
                // renState "1" opens GuideApproveAty, "2" opens UserApproveAty1, "3" opens
                // UserApproveAty1 with the shibai extra, and anything else, such as "0", opens
                // GuideAuthInfoAty. Before the first answer renState is "1".
                if (renState.equals("1")) {
                    jump(GuideApproveAty.class, new JumpParameter().put("guide", "guide"));
                } else if (renState.equals("2")) {
                    jump(UserApproveAty1.class, new JumpParameter().put("guide", "guide"));
                } else if (renState.equals("3")) {
                    jump(UserApproveAty1.class, new JumpParameter().put("guide", "guide").put("shibai", "shibai"));
                } else {
                    jump(GuideAuthInfoAty.class);
                }
                break;
            // MyGuideOrderAty1 tabs: 0 all, 1 to sign, 2 to pay, 3 to finish, 4 finished, 5 refund.
            case R.id.rl_order:
                jump(MyGuideOrderAty1.class);
                break;
            case R.id.tv_daiqianyue:
                // Each order-state label passes its tab index as a string, "1" to "5"; rl_order
                // passes none.
                jump(MyGuideOrderAty1.class, new JumpParameter().put("index", "1"));
                break;
            case R.id.tv_daizhifu:
                jump(MyGuideOrderAty1.class, new JumpParameter().put("index", "2"));
                break;
            case R.id.tv_daiwancheng:
                jump(MyGuideOrderAty1.class, new JumpParameter().put("index", "3"));
                break;
            case R.id.tv_daipingjia:
                jump(MyGuideOrderAty1.class, new JumpParameter().put("index", "4"));
                break;
            case R.id.tv_tuikuan:
                jump(MyGuideOrderAty1.class, new JumpParameter().put("index", "5"));
                break;
            case R.id.rl_pingjia:
                jump(EvaluateAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.rl_guanzhu:
                // MyFocusAty is opened with either a guan or a fen key; the key, not the class,
                // tells these two entries apart.
                jump(MyFocusAty.class, new JumpParameter().put("guan", "guan"));
                break;
            case R.id.rl_fensi:
                jump(MyFocusAty.class, new JumpParameter().put("fen", "fen"));
                break;
            case R.id.tv_my_forum:
                jump(MyForum.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.rl_qianbao:
                jump(MyColleyAty.class);
                break;
            case R.id.rl_redbag:
                // Passes the red bag count as currently shown, so before the first answer it is
                // whatever text the layout started with.
                jump(MyRedBagAty1.class, new JumpParameter().put("redbag", tvHongbaoNum.getText().toString()));
                break;
            case R.id.rl_baozhengjin:
                // The deposit is passed the same way, taken from the text the last profile answer
                // wrote.
                jump(DopositAty.class, new JumpParameter().put("baojine", tvBaozhengNum.getText().toString()));
                break;
            case R.id.iv_myHead:
            case R.id.rl_per_ziliao:
                // Both the avatar and the profile row open GuidePersonAty with type "2".
                jump(GuidePersonAty.class, new JumpParameter().put("type", "2"));
                break;
            case R.id.tv_my_taocan:
                jump(GuideRecommendAty1.class, new JumpParameter().put("my", "my"));
                break;
        }
    }
}
