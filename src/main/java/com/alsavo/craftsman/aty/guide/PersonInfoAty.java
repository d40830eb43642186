/*
 * Shows a person's profile page with a tabbed pager. initViews binds the annotated fields through
 * ButterKnife, fills the tab title list, then connects the inner adapter to the pager and the
 * pager to the sliding tab strip. The adapter reads the activity's fragments and mTitle lists
 * directly, so pages and titles must be kept in step. Taps on the iv_jubao and iv_share icons
 * reach onViewClicked through the binding's listeners.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.ui.aty.InformAty;
import com.alsavo.craftsman.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.aty_person_info)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class PersonInfoAty extends BaseAty {
    private NestedScrollView scrollView;
    private LinearLayout ll_dibu;
    private RelativeLayout rl_title;
    private LinearLayout ll_title_tl;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles read by position in getPageTitle; the list needs at least as many entries as
     * fragments has pages.
     */
    private List<String> mTitle;
    /**
     * Page fragments; their count is the pager's page count.
     */
    private List<Fragment> fragments;

    /**
     * Package-private so that PersonInfoAty_ViewBinding, in the same package, can assign these
     * fields.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_scenic)
    SlidingTabLayout tl_scenic;
    @BindView(R.id.vp)
    WrapContentHeightViewPager vpOnlineOrder;
    @BindView(R.id.iv_back_gr)
    ImageView ivBackGr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.rl_pingfen)
    RelativeLayout rlPingfen;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    @BindView(R.id.iv_jubao)
    ImageView ivJubao;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public void initViews() {
        super.initViews();
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        ll_dibu = (LinearLayout) findViewById(R.id.ll_dibu);
        // Fills the @BindView fields and attaches the click listeners for onViewClicked;
        // vpOnlineOrder and tl_scenic, used below, are null until this has run.
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        mTitle.add("将游瓶（10）");
        mTitle.add("评论（1000）");
        fragments = new ArrayList<>();
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        // The adapter must be set before the tab strip is attached, because setViewPager reads the
        // pager's adapter to build the tabs.
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tl_scenic.setViewPager(vpOnlineOrder);

        vpOnlineOrder.setCurrentItem(0);

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    /**
     * Backed by the outer lists rather than its own copies, so after any change to them the
     * adapter must be told via notifyDataSetChanged before the pager reflects it.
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

        /**
         * Skips the superclass call, so pages that move out of the retained range are not detached
         * by the adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @OnClick({R.id.iv_jubao, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jubao:            //举报
                // The iv_jubao icon opens InformAty through the base class jump helper.
                jump(InformAty.class);
                break;
            case R.id.iv_share:
                break;
        }
    }
}
