/*
 * Shows one member's profile page. initViews reads the "m_id" jump parameter and checks whether
 * "yonghu" was passed, which sets isDao and the visible buttons. initDatas then posts two
 * requests, one for the header background and one for the profile itself. The profile response
 * fills the header and the like and follow states, and builds the tab pages that one ViewPager
 * shows under two tab bars kept in step. Follow state is also written to preferences keyed by the
 * profile's id and re-read on each resume. Clicks post like and follow toggles, open chat, a call
 * dialog or a service picker, and a scroll listener reveals the pinned tab bar.
 */
package com.alsavo.craftsman.aty.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.main.FindTaOrderAty;
import com.alsavo.craftsman.aty.main.FindTaOrderDiAty;
import com.alsavo.craftsman.aty.main.LookGuideRecommendAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DaoLeiBean;
import com.alsavo.craftsman.bean.LookGuideBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.dialog.SelectDaoDialog;
import com.alsavo.craftsman.fgt.guide.GuidetaoFgt;
import com.alsavo.craftsman.fgt.guide.PersonInfoFgt;
import com.alsavo.craftsman.fgt.main.EvaluateMyFgt;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.ui.aty.InformAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * The layout comes from the Layout annotation, and the navigation bar colour has alpha 0, so it is
 * fully transparent.
 */
@Layout(R.layout.aty_guide_details)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuideDetailsAty extends BaseAty {

    /**
     * View fields are filled by ButterKnife.bind, so none of them may be touched before a bind
     * call has run.
     */
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.iv_touxiang)
    ShapedImageView ivTouxiang;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_gexing)
    TextView tvGexing;
    @BindView(R.id.rl_pingfen)
    RelativeLayout rlPingfen;
    @BindView(R.id.tv_bahao)
    TextView tvBahao;
    @BindView(R.id.tv_bohaoxian)
    TextView tvBohaoxian;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.tv_zixun_xian)
    TextView tvZixunXian;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.iv_shangla)
    ImageView ivShangla;
    @BindView(R.id.rl_xiala)
    RelativeLayout rlXiala;
    /**
     * tlGone and tlOnlineOrder are both attached to vp, so choosing a tab in either one moves the
     * pager and updates the other.
     */
    @BindView(R.id.tl_gone)
    SlidingTabLayout tlGone;
    @BindView(R.id.tv_lanague)
    TextView tvLanague;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_luxian)
    TextView tvLuxian;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_anli)
    TextView tvAnli;
    @BindView(R.id.tv_fuwujiage)
    TextView tvFuwujiage;
    @BindView(R.id.ll_xiangqing_lie)
    LinearLayout llXiangqingLie;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_shangla)
    RelativeLayout rlShangla;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_send_mess)
    TextView tvSendMess;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp)
    CustomViewpager vp;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_title_tl)
    LinearLayout llTitleTl;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_back_gr)
    ImageView ivBackGr;


    /**
     * Running total of vertical scroll deltas, compared with llHead's height. It starts at 0 to
     * match the top position that initViews scrolls to.
     */
    private int scrll_y = 0;

    /**
     * Pages and their titles, matched by index. The adapter reads both lists directly, so they are
     * cleared and refilled together before a new adapter is set.
     */
    private List<Fragment> fragments;


    private ViewPagerAdapter viewPagerAdapter;
    private List<String> mTitle;
    /**
     * Becomes "1" when a "yonghu" parameter was passed and "2" when a parameter bundle lacks it,
     * and stays "1" when there is no bundle. It is sent as type, be_type and follow_type, and it
     * picks between two and three tabs.
     */
    private String isDao = "1";
    /**
     * Null until the profile response succeeds. Click handlers that read it return early while it
     * is null, and the like and follow handlers flip its flags after each successful toggle.
     */
    private LookGuideBean lookGuideBean;

    /**
     * Profile id passed in as "m_id" and trimmed. It is used for the profile request and for
     * building the page fragments.
     */
    private String m_id2 = "";
    /**
     * Id taken from the profile response. It keys the follow preference and is sent to the service
     * request and the next screens, so it stays empty until that response arrives.
     */
    private String guide_mid = "";
    private String guide_name;
    private String pic_url;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The lists are created here, before any response can fill them, because both the response
        // handler and the adapter read them.
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
        // Without a parameter bundle, isDao keeps its default "1" and none of the visibility
        // changes below run, so the buttons keep their layout defaults.
        if (getParameter() != null) {
            if (getParameter().get("m_id") != null) {
                m_id2 = getParameter().get("m_id").toString().trim();
            }
            // Only the presence of "yonghu" matters here, not its value.
            if (getParameter().get("yonghu") != null) {
                isDao = "1";

                rlXiala.setVisibility(View.GONE);
                tvCenter.setVisibility(View.GONE);
                tvSendMess.setVisibility(View.VISIBLE);
                tvJiedan.setVisibility(View.GONE);
            } else {
                isDao = "2";

                rlXiala.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.GONE);
                tvSendMess.setVisibility(View.GONE);
                tvJiedan.setVisibility(View.VISIBLE);
            }
        }

        // Scrolling to 0,0 starts the page at the top, which matches scrll_y's starting value of 0
        // so the accumulated deltas track the real offset.
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "ff" preference keyed by this guide's id mirrors the last known follow state: "1"
        // means followed, and anything else shows the unfollowed look. Re-reading it on every
        // resume updates the button when the state was changed elsewhere while this screen was in
        // the background. The same key is written after lookGuideStr and after each follow toggle.
        if (Preferences.getInstance().getString(me, "ff", "ff" + guide_mid) != null) {
            if (Preferences.getInstance().getString(me, "ff", "ff" + guide_mid).equals("1")) {
                tvGuanzhu.setText("已关注");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_yiguanzhu_lv);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
            } else {
                tvGuanzhu.setText(" 关注 ");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_weiguanzhu_lv);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    /**
     * Both requests go out at once and may answer in either order; they update different views.
     * The request reads m_id2 and isDao, so initViews must already have set them.
     */
    @Override
    public void initDatas(JumpParameter parameter) {

        // Success for this request is code "1". On an error or any other code, the background
        // keeps its layout default and no message is shown.
        HttpRequest.POST(me, LookPst.getBgpic, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (resultMap.get("code").equals("1")) {
                        Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(resultMap.get("data"));
                        // Glide is given the application context, so the image load is not tied to
                        // this activity's lifecycle.
                        Glide.with(getApplicationContext()).load(dataMap.get("background_pic")).into(ivBackGr);
                    }
                }
            }
        });

        // type carries isDao, so the request asks for the variant matching the current mode.
        // member_type is "1" in every request in this class that sends it.
        HttpRequest.POST(me, LookPst.lookGuideStr, new Parameter().add("token", token)
                        .add("m_id", m_id2)
                        .add("type", isDao)
                        .add("member_type", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Log.e("lookGuideStr", String.valueOf(response));
                        if (error == null) {
                            Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                            // A code other than SuccessCode leaves the screen unfilled and shows
                            // no message; only a transport error reaches the toast below. On
                            // success the whole body is parsed a second time, by Gson, into
                            // LookGuideBean.
                            if (resultMap.get("code").equals(SuccessCode)) {
                                lookGuideBean = new Gson().fromJson(response, LookGuideBean.class);

                                tvName.setText(lookGuideBean.getData().getInfo().getNickname());
                                guide_name = lookGuideBean.getData().getInfo().getNickname();
                                guide_mid = lookGuideBean.getData().getInfo().getM_id();

                                // Only "0" hides the badge; any other value shows it.
                                if (lookGuideBean.getData().getInfo().getIs_auth().equals("0")) {
                                    ivVip.setVisibility(View.GONE);
                                } else {
                                    ivVip.setVisibility(View.VISIBLE);
                                }

                                Glide.with(getApplicationContext()).load(lookGuideBean.getData().getInfo().getHead_pic()).into(ivTouxiang);
                                pic_url = lookGuideBean.getData().getInfo().getHead_pic();

                                tvGexing.setText(lookGuideBean.getData().getInfo().getDesc());
                                // The label comes from the floored star value. For example, 4.7
                                // floors to 4.0 and picks the second label. A value below 1, or 6
                                // and above, matches no branch, so the text keeps whatever it had
                                // before.
                                if (Math.floor(lookGuideBean.getData().getInfo().getStar()) == 5.0) {
                                    tvStarNum.setText("五星上将");
                                } else if (Math.floor(lookGuideBean.getData().getInfo().getStar()) == 4.0) {
                                    tvStarNum.setText("上将");
                                } else if (Math.floor(lookGuideBean.getData().getInfo().getStar()) == 3.0) {
                                    tvStarNum.setText("中将");
                                } else if (Math.floor(lookGuideBean.getData().getInfo().getStar()) == 2.0) {
                                    tvStarNum.setText("少将");
                                } else if (Math.floor(lookGuideBean.getData().getInfo().getStar()) == 1.0) {
                                    tvStarNum.setText("准将");
                                }

                                // The rating bar gets the unfloored value, so 4.7 shows as 4.7
                                // stars even though the label used 4.
                                rcRate.setRating(lookGuideBean.getData().getInfo().getStar());
                                // Only "0" counts as not liked. Each drawable needs setBounds
                                // because setCompoundDrawables, unlike its WithIntrinsicBounds
                                // variant, draws with the bounds already set on the drawable.
                                if (lookGuideBean.getData().getIs_zan().equals("0")) {
                                    tvDianzan.setText(" 点赞 ");
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_weidianzan_lv);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvDianzan.setCompoundDrawables(null, drawable, null, null);
                                } else {
                                    tvDianzan.setText("已点赞");
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzan_lv);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvDianzan.setCompoundDrawables(null, drawable, null, null);
                                }


                                // The server's follow state is written to the preference under the
                                // id just received, so a later onResume shows the same state.
                                if (lookGuideBean.getData().getIs_follow().equals("0")) {

                                    tvGuanzhu.setText(" 关注 ");
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_weiguanzhu_lv);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
                                    Preferences.getInstance().set(me, "ff", "ff" + guide_mid, "0");

                                } else {

                                    tvGuanzhu.setText("已关注");
                                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_yiguanzhu_lv);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
                                    Preferences.getInstance().set(me, "ff", "ff" + guide_mid, "1");

                                }


                                // In mode "2" the detail rows are filled with unit suffixes. For
                                // example, g_work_time 5 shows "5年" and g_money 300 shows
                                // "￥300/天". The page then gets three tabs.
                                if (isDao.equals("2")) {

                                    tvLanague.setText(lookGuideBean.getData().getInfo().getG_language());
                                    tvWorkTime.setText(lookGuideBean.getData().getInfo().getG_work_time() + "年");
                                    tvLuxian.setText(lookGuideBean.getData().getInfo().getG_service_city());
                                    tvCarInfo.setText(lookGuideBean.getData().getInfo().getG_car());
                                    tvAnli.setText(lookGuideBean.getData().getInfo().getG_service_num() + "例");
                                    tvFuwujiage.setText("￥" + lookGuideBean.getData().getInfo().getG_money() + "/天");

                                    // The call button stays hidden in both branches; the consult
                                    // button and its divider are shown only in this branch.
                                    tvBohaoxian.setVisibility(View.VISIBLE);
                                    tvBahao.setVisibility(View.GONE);
                                    tvZixun.setVisibility(View.VISIBLE);
                                    tvZixunXian.setVisibility(View.VISIBLE);

                                    // The lists are cleared first so that a repeated response
                                    // replaces the pages instead of appending duplicates.
                                    mTitle.clear();
                                    fragments.clear();
                                    mTitle.add("套餐");
                                    mTitle.add("将游瓶");
                                    mTitle.add("评价");
                                    fragments.add(new GuidetaoFgt(m_id2));
                                    fragments.add(new PersonInfoFgt(m_id2, "2", isDao));
                                    // This evaluation page is given mode 1 and the id from the
                                    // response, while the other pages use m_id2.
                                    fragments.add(EvaluateMyFgt.newInstance(1, isDao, lookGuideBean.getData().getInfo().getM_id()));
                                } else {

                                    tvBohaoxian.setVisibility(View.GONE);
                                    tvBahao.setVisibility(View.GONE);
                                    tvZixun.setVisibility(View.GONE);
                                    tvZixunXian.setVisibility(View.GONE);

                                    // In every other mode there are only two pages, and the
                                    // evaluation page gets mode 2 and m_id2.
                                    mTitle.clear();
                                    fragments.clear();
                                    mTitle.add("将游瓶");
                                    mTitle.add("评价");

                                    fragments.add(new PersonInfoFgt(m_id2, isDao, isDao));
                                    fragments.add(EvaluateMyFgt.newInstance(2, isDao, m_id2));
                                }

                                // A new adapter is built on each successful response over the
                                // activity's support fragment manager, and it reads the lists that
                                // were just refilled.
                                viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());

                                vp.setAdapter(viewPagerAdapter);
                                tlOnlineOrder.setViewPager(vp);
                                tlGone.setViewPager(vp);
                                // setOnPageChangeListener replaces any earlier listener, so a
                                // repeated response does not stack listeners. Only onPageSelected
                                // does anything: it passes the new index to vp.resetHeight.
                                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                        vp.resetHeight(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });

                            }


                        } else {
                            // This toast belongs to the transport-error check, not to the
                            // response-code check.
                            toast("请求失败！");
                        }
                    }
                });

    }


    @Override
    public void setEvents() {
        // The pinned tab container follows how far the content has scrolled past the header.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Adds the change since the last callback. For example, scrolling from the top to
                // 450 gives scrll_y 450; with llHead 400 px tall the pinned bar shows, and
                // scrolling back under 400 hides it again.
                scrll_y += (scrollY - oldScrollY);
                if (scrll_y >= llHead.getHeight()) {
                    llTitleTl.setVisibility(View.VISIBLE);
                } else {
                    llTitleTl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves every listed id. Cases that need the profile return early while
     * lookGuideBean is null, except tv_jiedan, which reads guide_mid directly.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_jubao, R.id.tv_dianzan, R.id.tv_guanzhu, R.id.tv_bahao, R.id.iv_xiala, R.id.iv_shangla,
            R.id.tv_zixun, R.id.tv_send_mess, R.id.tv_jiedan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zixun:
                if (lookGuideBean == null) break;
                // The chat target id is the profile's member id with "v" appended, the same form
                // tv_send_mess uses.
                RongIM.getInstance().startPrivateChat(this, lookGuideBean.getData().getInfo().getM_id() + "v", lookGuideBean.getData().getInfo().getNickname());
                break;
            case R.id.iv_jubao:
                // The report screen is opened without passing the profile id or any other
                // parameter.
                jump(InformAty.class);
                break;
            case R.id.iv_share:
                shareUrl();
                break;
            case R.id.tv_dianzan:
                if (lookGuideBean == null) break;

                // The direction of the flip is decided from the local is_zan flag, not from the
                // response body. The flag is updated after each success, so the next tap flips
                // back.
                HttpRequest.POST(me, InteractionPst.zanStr, new Parameter().add("token", token)
                                .add("be_mid", lookGuideBean.getData().getInfo().getM_id())
                                .add("type", "1")
                                .add("member_type", "1")
                                .add("be_type", isDao),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                                    if (resultMap.get("code").equals(SuccessCode)) {
                                        // The server's message is toasted on both success and
                                        // failure codes; a transport error shows a fixed text
                                        // instead.
                                        toast(resultMap.get("message"));
                                        if (lookGuideBean.getData().getIs_zan().equals("0")) {

                                            tvDianzan.setText("已点赞");
                                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzan_lv);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvDianzan.setCompoundDrawables(null, drawable, null, null);
                                            lookGuideBean.getData().setIs_zan("1");

                                        } else {

                                            tvDianzan.setText(" 点赞 ");
                                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_weidianzan_lv);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvDianzan.setCompoundDrawables(null, drawable, null, null);
                                            lookGuideBean.getData().setIs_zan("0");

                                        }
                                    } else {
                                        toast(resultMap.get("message"));
                                    }

                                } else {
                                    toast("请求失败!");
                                }
                            }
                        });
                break;
            case R.id.tv_guanzhu:
                if (lookGuideBean == null) break;

                // Follow toggles work like likes, but also rewrite the preference under guide_mid
                // so onResume shows the new state.
                HttpRequest.POST(me, InteractionPst.followStr, new Parameter().add("token", token)
                                .add("be_mid", lookGuideBean.getData().getInfo().getM_id())
                                .add("member_type", "1")
                                .add("follow_type", isDao),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                                    if (resultMap.get("code").equals(SuccessCode)) {
                                        toast(resultMap.get("message"));
                                        // The local is_follow flag decides which way the button
                                        // flips, and it is updated along with the preference after
                                        // each success.
                                        if (lookGuideBean.getData().getIs_follow().equals("0")) {

                                            tvGuanzhu.setText("已关注");
                                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_yiguanzhu_lv);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
                                            lookGuideBean.getData().setIs_follow("1");

                                            Preferences.getInstance().set(me, "ff", "ff" + guide_mid, "1");


                                        } else {

                                            tvGuanzhu.setText(" 关注 ");
                                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_weiguanzhu_lv);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvGuanzhu.setCompoundDrawables(null, drawable, null, null);
                                            lookGuideBean.getData().setIs_follow("0");
                                            Preferences.getInstance().set(me, "ff", "ff" + guide_mid, "0");
                                        }
                                    } else {
                                        toast(resultMap.get("message"));
                                    }

                                } else {
                                    toast("请求失败!");
                                }
                            }
                        });
                break;
            // Swaps the down control for the up control and slides the detail list in over 500 ms.
            // The list starts one full parent height below (y 1.0 relative to the parent) and ends
            // at 0.
            case R.id.iv_xiala:
                rlXiala.setVisibility(View.GONE);
                rlShangla.setVisibility(View.VISIBLE);
                Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
                translateAnimation.setDuration(500);
                llXiangqingLie.setVisibility(View.VISIBLE);
                llXiangqingLie.startAnimation(translateAnimation);
                break;
            case R.id.iv_shangla:
                rlXiala.setVisibility(View.VISIBLE);
                rlShangla.setVisibility(View.GONE);
                // These offsets are absolute pixels: the animation starts 300 px below and moves
                // to 0 over 500 ms, and the list is then set to GONE while the down control
                // returns.
                translateAnimation = new TranslateAnimation(0.0f, 0.0f, 300f, 0.0f);
                translateAnimation.setDuration(500);
                llXiangqingLie.startAnimation(translateAnimation);
                llXiangqingLie.setVisibility(View.GONE);
                break;
            case R.id.tv_bahao:
                if (lookGuideBean == null) break;

                // The dialog receives the phone number from the loaded profile.
                new CallPhoneDialog(me, lookGuideBean.getData().getInfo().getG_phone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String phone) {

                    }
                }).show();
                break;


            case R.id.tv_send_mess:
                if (lookGuideBean == null) break;
                if (isDao.equals("1")) {
                    RongIM.getInstance().startPrivateChat(this, lookGuideBean.getData().getInfo().getM_id() + "v", lookGuideBean.getData().getInfo().getNickname());
                } else {
                    RongIM.getInstance().startPrivateChat(this, lookGuideBean.getData().getInfo().getM_id() + "v", lookGuideBean.getData().getInfo().getNickname());
                }
                break;

            case R.id.tv_jiedan:
                // Sends guide_mid, which stays empty until the profile response arrives. Success
                // is code "1"; an error or any other code shows nothing.
                HttpRequest.POST(me, LookPst.getService, new Parameter().add("guide_mid", guide_mid),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                                    if (resultMap.get("code").equals("1")) {
                                        DaoLeiBean daoLeiBean = new Gson().fromJson(response, DaoLeiBean.class);
                                        new SelectDaoDialog(GuideDetailsAty.this, guide_mid, daoLeiBean, new SelectDaoDialog.SignListener() {
                                            @Override
                                            public void select(String type) {
                                                // The chosen label picks the next screen, and each
                                                // screen receives guide_mid. A label matching none
                                                // of the three does nothing.
                                                if (type.equals("套餐")) {
                                                    jump(LookGuideRecommendAty.class, new JumpParameter().put("guide_mid", guide_mid));
                                                } else if (type.equals("定制路线")) {
                                                    jump(FindTaOrderAty.class, new JumpParameter().put("guide_mid", guide_mid));
                                                } else if (type.equals("定制行程")) {
                                                    jump(FindTaOrderDiAty.class, new JumpParameter().put("guide_mid", guide_mid));
                                                }
                                            }
                                        }).show();
                                    }

                                }
                            }
                        });

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Serves pages straight from the activity's fragments and mTitle lists. getCount follows the
     * size of fragments, so mTitle must hold at least as many entries.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        // Pages are kept alive; nothing is destroyed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    private void shareUrl() {
        log("=======获取的token========");
    }

}
