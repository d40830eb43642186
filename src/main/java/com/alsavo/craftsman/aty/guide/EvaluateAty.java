/*
 * Shows evaluations in two tabs, 我的评价 and 评价我的, with the fragments chosen by role "1" or "2".
 * initViews takes the role from the jump parameters or the isdao intent extra, builds the fragment
 * and title lists, and links the pager to the tab strip; initDatas may then move to the second
 * tab. The chosen role is also written to the static isDao, which keeps its last value across
 * instances.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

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
import com.alsavo.craftsman.fgt.guide.EvaluateMyFgt;
import com.alsavo.craftsman.fgt.guide.MyEvaluateFgt;

import java.util.ArrayList;
import java.util.List;

/**
 评价管理
 */
@Layout(R.layout.aty_evaluate)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class EvaluateAty extends BaseAty {
    /**
     * fragments and mTitle are index-aligned: pager position i uses entry i of both lists.
     */
    private List<Fragment> fragments;
    private List<String> mTitle;
    //"1" 是用户  "2" 是师傅
    public static String isDao = "1";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;

    private ViewPagerAdapter viewPagerAdapter;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        // fragments is only created when "user" or "guide" matches its own key name, or when a
        // push notification (MyReceiver) hands over isdao "1" or "2".
        // ViewPagerAdapter reads it, so one branch must match.
        if (getParameter() != null) {
            // Role "1" puts EvaluateMyFgt on the first tab and MyEvaluateFgt on the second, both
            // built with "1".
            if ("user".equals(getParameter().get("user")) || "1".equals(getIntent().getStringExtra("isdao"))) {
                mTitle.add("我的评价");
                mTitle.add("评价我的");
                fragments = new ArrayList<>();
                fragments.add(EvaluateMyFgt.newInstance(1, "1",""));
                fragments.add(MyEvaluateFgt.newInstance(2, "1"));
                isDao = "1";
            }
            // Role "2" swaps the order: MyEvaluateFgt first and EvaluateMyFgt second, both built
            // with "2".
            if ("guide".equals(getParameter().get("guide")) || "2".equals(getIntent().getStringExtra("isdao"))) {
                mTitle.add("我的评价");
                mTitle.add("评价我的");
                fragments = new ArrayList<>();
                fragments.add(MyEvaluateFgt.newInstance(1, "2"));
                fragments.add(EvaluateMyFgt.newInstance(2, "2",""));
                isDao = "2";
            }
        }
        // The pager uses the activity's support FragmentManager; setViewPager then takes the tab
        // labels from getPageTitle.
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Flag "111" opens the second tab.
        if (parameter != null) {
            String jump_state = parameter.getString("flag");
            if ("111".equals(jump_state)) {
                vpOnlineOrder.setCurrentItem(1);
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Reads fragments and mTitle on each call instead of copying them, so both lists must be
     * filled before the pager asks for pages.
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
    }
}
