/*
 * Shows a two-tab evaluation screen: a sliding tab strip bound to a ViewPager whose pages are
 * evaluation fragments. initViews picks the fragment order from the launch parameters, records the
 * chosen role in the static isDao, and then wires the adapter, pager and tabs. initDatas may then
 * switch to the second tab, which needs the adapter to be set already. The inner adapter reads the
 * same mTitle and fragments lists, so both must be filled before it is attached.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

//我的评价1
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_evaluate1)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class EvaluateAty1 extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;

    private List<String> mTitle;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Static, so the last role set ("1" or "2") outlives this activity and is visible to any
     * class; initViews overwrites it on each launch that matches one of its branches.
     */
    public static String isDao = "1";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        if (getParameter() != null) {
            // Either the value "user" under key "user" or an intent extra isdao of "1" selects
            // this order: EvaluateMyFgt first with role "1", then MyEvaluateFgt.
            if ("user".equals(getParameter().get("user")) || "1".equals(getIntent().getStringExtra("isdao"))) {
                mTitle.add("我的评价");
                mTitle.add("评价我的");
                fragments = new ArrayList<>();
                fragments.add(EvaluateMyFgt.newInstance(1, "1", ""));
                fragments.add(MyEvaluateFgt.newInstance(2, "1"));
                isDao = "1";
            }
            // Uses the same titles, but the fragment types swap and role "2" is passed, so here
            // the first tab is MyEvaluateFgt.
            if ("guide".equals(getParameter().get("guide")) || "2".equals(getIntent().getStringExtra("isdao"))) {
                mTitle.add("我的评价");
                mTitle.add("评价我的");
                fragments = new ArrayList<>();
                fragments.add(MyEvaluateFgt.newInstance(1, "2"));
                fragments.add(EvaluateMyFgt.newInstance(2, "2", ""));
                isDao = "2";
            }
        }
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        // Attached after the adapter so the tab strip can read its labels from getPageTitle.
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // A flag of "111" opens on the second tab (index 1) instead of the first tab selected in
        // initViews.
        if (parameter != null && "111".equals(parameter.getString("flag"))) {
            vpOnlineOrder.setCurrentItem(1);
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map one to one onto fragments and mTitle, so both lists must have the same
            // size.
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
