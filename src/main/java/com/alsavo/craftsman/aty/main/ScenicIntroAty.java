/*
 * Shows one guide's tour package and that guide's profile. initViews reads the package passed as
 * "wayData" from the jump parameters, fills the header, and builds four intro fragments shown in a
 * ViewPager driven by two tab strips. initDatas posts the package's guide id to
 * LookPst.guideInfoStr and fills the guide card from the JingGuideBean reply. setEvents shows the
 * llTab bar once the scroll view passes a fixed depth. Clicks are routed through onViewClicked:
 * chat and phone wait for the guide reply, and the bottom button acts according to the label
 * initViews gave it.
 */
package com.alsavo.craftsman.aty.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.ComboAddAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.bean.JingGuideBean;
import com.alsavo.craftsman.dialog.CallPhoneDialog;
import com.alsavo.craftsman.fgt.main.PhotoIntroFgt;
import com.alsavo.craftsman.fgt.main.RouteIntroFgt;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework annotations choose the layout, turn the dark status-bar theme off and give the
 * navigation bar a fully transparent colour (alpha 0).
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_scenic_intro)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ScenicIntroAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back_gr)
    ImageView ivBackGr;
    @BindView(R.id.tv_scenic_name)
    TextView tvScenicName;
    @BindView(R.id.tv_scenic_price)
    TextView tvScenicPrice;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rl_pingfen)
    RelativeLayout rlPingfen;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pingfen2)
    TextView tvPingfen2;
    @BindView(R.id.rl_pingfen2)
    RelativeLayout rlPingfen2;
    @BindView(R.id.daoyou_shenfen)
    TextView daoyouShenfen;
    @BindView(R.id.tv_yuyan)
    TextView tvYuyan;
    @BindView(R.id.tv_congyeshijian)
    TextView tvCongyeshijian;
    @BindView(R.id.tv_luxian)
    TextView tvLuxian;
    @BindView(R.id.tv_anli)
    TextView tvAnli;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tl_scenic)
    SlidingTabLayout tlScenic;
    @BindView(R.id.vp)
    CustomViewpager vp;
    @BindView(R.id.nesv)
    NestedScrollView nesv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    @BindView(R.id.tl_scenic_ding)
    SlidingTabLayout tlScenicDing;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * 标签标题
     */
    private List<String> mTitle;
    /**
     * fragments
     */
    private List<Fragment> fragments;
    /**
     * viewPagerAdapter
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * 导游头象
     */
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Guide id sent by initDatas; it stays empty when no "wayData" parameter arrives, and the
     * request is still posted with it.
     */
    private String guide_mid = "";

    /**
     * Running sum of vertical scroll deltas, compared against the tab-bar threshold in setEvents.
     */
    private int scrll_y = 0;

    /**
     * Package received from the previous screen; it is null when no "wayData" parameter was given,
     * which the bottom-button click checks before using it.
     */
    GuideTaoCanBean.DataBean wayData;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        mTitle.add("图文介绍");
        mTitle.add("行程介绍");
        mTitle.add("费用说明");
        mTitle.add("预订须知");
        fragments = new ArrayList<>();

        // Without parameters the pager still gets four pages, but with an empty way id, and the
        // button reads "重新定制"; with parameters but no "wayData", the fragment list stays empty.
        if (getParameter() != null) {
            if (getParameter().get("wayData") != null) {
                wayData = (GuideTaoCanBean.DataBean) getParameter().get("wayData");

                // Indices 1 to 4 pick the page type; pages 1, 3 and 4 use PhotoIntroFgt and page 2
                // uses RouteIntroFgt, in the same order as the four titles in mTitle.
                fragments.add(PhotoIntroFgt.newInstance(1, wayData.getWay_id()));
                fragments.add(RouteIntroFgt.newInstance(2, wayData.getWay_id()));
                fragments.add(PhotoIntroFgt.newInstance(3, wayData.getWay_id()));
                fragments.add(PhotoIntroFgt.newInstance(4, wayData.getWay_id()));

                // guide_mid must be set here, before initDatas posts it.
                guide_mid = wayData.getGuide_id();
                Glide.with(getApplicationContext()).load(wayData.getHead_img()).into(ivBackGr);
                tvScenicName.setText(wayData.getTitle());
                tvScenicPrice.setText("￥ " + wayData.getPrice());
                tvDays.setText("共" + wayData.getDays() + "天");
            }

            // Only the presence of a "dingzhi" value matters; the label chosen here later decides
            // what onViewClicked does for tv_jiedan.
            if (getParameter().get("dingzhi") != null) {
                tvJiedan.setText("定制该行程");
            } else {
                tvJiedan.setText("重新定制");
            }

        } else {
            fragments.add(PhotoIntroFgt.newInstance(1, ""));
            fragments.add(RouteIntroFgt.newInstance(2, ""));
            fragments.add(PhotoIntroFgt.newInstance(3, ""));
            tvJiedan.setText("重新定制");
            fragments.add(PhotoIntroFgt.newInstance(4, ""));
        }

        // The adapter reads fragments and mTitle on demand, so both lists must be complete and of
        // equal length before it is attached.
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vp.setAdapter(viewPagerAdapter);
        // Both tab strips are bound to the same pager, so selecting a tab in either one moves the
        // pager and both strips follow it.
        tlScenicDing.setViewPager(vp);
        tlScenic.setViewPager(vp);
        vp.setCurrentItem(0);
        // ViewPager raises a limit below 1 to 1, so the neighbouring pages are still kept.
        vp.setOffscreenPageLimit(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly selected index is passed to the pager's resetHeight on every page
                // change.
                vp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The guide profile is fetched with the session token and guide_mid; the views are filled
        // only when there is no network error and the reply's "code" equals "1".
        HttpRequest.POST(me, LookPst.guideInfoStr, new Parameter().add("token", token)
                .add("guide_id", guide_mid), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    if (JSONUtils.parseKeyAndValueToMap(response).get("code").equals("1")) {
                        // Stored in a field so the chat and phone clicks can use the guide's ids
                        // and phone number later.
                        jingGuideBean = new Gson().fromJson(response, JingGuideBean.class);
                        Glide.with(getApplicationContext()).load(jingGuideBean.getData().getHead_pic()).into(ivOrderHead);
                        tvName.setText(jingGuideBean.getData().getNickname());
                        tvDesc.setText(jingGuideBean.getData().getDesc());
                        // The star value is floored before matching, so a rating of 4.7 becomes
                        // 4.0 and shows "上将". A value whose floor is not between 1 and 5 matches
                        // no branch and leaves the text unchanged.
                        if(Math.floor(jingGuideBean.getData().getStar()) == 5.0){
                            tvPingfen2.setText("五星上将");
                        }else if(Math.floor(jingGuideBean.getData().getStar()) == 4.0){
                            tvPingfen2.setText("上将");
                        }else if(Math.floor(jingGuideBean.getData().getStar()) == 3.0){
                            tvPingfen2.setText("中将");
                        }else if(Math.floor(jingGuideBean.getData().getStar()) == 2.0){
                            tvPingfen2.setText("少将");
                        }else if(Math.floor(jingGuideBean.getData().getStar()) == 1.0){
                            tvPingfen2.setText("准将");
                        }
                        tvYuyan.setText(String.valueOf("精通语言:  " + jingGuideBean.getData().getG_language()));
                        tvCongyeshijian.setText(String.valueOf("从业时间:  " + jingGuideBean.getData().getG_work_time() + "年"));
                        tvLuxian.setText(String.valueOf("熟悉路线:  " + jingGuideBean.getData().getG_service_city()));
                        tvAnli.setText(String.valueOf("服务案例:  " + jingGuideBean.getData().getG_service_num() + "例"));
                        tvCarInfo.setText(String.valueOf("车辆信息:  " + jingGuideBean.getData().getG_car()));
                        tvJiage.setText(String.valueOf("服务价格:  " + jingGuideBean.getData().getG_money() + "天/元"));
                    }
                }
            }
        });
    }

    @Override
    public void setEvents() {
        nesv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The deltas are added up rather than reading scrollY directly. Starting from 0,
                // scrolling to 300 and then back to 120 gives 300 + (120 - 300) = 120.
                scrll_y = scrll_y + (scrollY - oldScrollY);
                // The bar is shown only at or past the pixel value dip2px returns for 655, and it
                // is hidden again when the user scrolls back above that point.
                if (scrll_y >= dip2px(655.0F)) {
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    llTab.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * ViewPager适配器
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initViews, so each position always maps to the same
            // fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed in parallel with fragments, so a fragments list longer than
            // mTitle would fail here.
            return mTitle.get(position);
        }

        // 页面不销毁，保留已创建的 Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_zixun, R.id.tv_jiedan, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareUrl();
                break;
            case R.id.tv_zixun:
                //进入融云
                if (jingGuideBean == null) {
                    // Chat is unavailable until the guide reply has arrived.
                    break;
                }
                // The chat target id is the guide's g_mid with "v" appended, and the guide's
                // nickname is used as the title.
                RongIM.getInstance().startPrivateChat(this, jingGuideBean.getData().getG_mid() + "v", jingGuideBean.getData().getNickname());
                break;
            case R.id.tv_jiedan:
                // The action is chosen by comparing the visible label, so changing either label
                // string in initViews also requires changing the matching comparison here.
                if (tvJiedan.getText().toString().trim().equals("重新定制")) {
                    //重新定制
                    if (wayData == null) {
                        // Without a package there is no way id to re-customise, so the click does
                        // nothing.
                        break;
                    }
                    // Opens ComboAddAty with an "again" marker and the package's way id.
                    jump(ComboAddAty.class, new JumpParameter().put("again", "again").put("way_id", wayData.getWay_id()));
                } else if (tvJiedan.getText().toString().trim().equals("定制该行程")) {
                    //找他的行程
                    jump(FindTaOrderDiAty.class, new JumpParameter().put("wayData", wayData));
                }
                break;
            case R.id.tv_phone:
                if (jingGuideBean == null) {
                    break;
                }
                // The dialog receives the guide's phone number from the reply; its sign callback
                // is left empty.
                new CallPhoneDialog(me, jingGuideBean.getData().getG_phone(), new CallPhoneDialog.SignListener() {
                    @Override
                    public void sign(String sign) {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    GuideTaoCanBean.DataBean jingDianBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Set only by a successful guide reply; tv_zixun and tv_phone check it for null before use.
     */
    JingGuideBean jingGuideBean;

    private void shareUrl() {
        log("=======获取的token========" + (token != null && !token.isEmpty()));
    }
}
