/*
 * Shows six order tabs in an activity, each a GuideOrderFgt built with its own status code, inside
 * a ViewPager linked to a TabLayout. initViews fills the titles and fragments in matching order,
 * sets the inner adapter, links the tabs, and then calls reflex. reflex posts a pass that resizes
 * each tab view, so the underline is as wide as the tab text plus fixed side margins. An optional
 * "index" jump parameter picks the starting tab, and the back icon finishes the activity.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.fgt.guide.GuideOrderFgt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_order1)
@NavigationBarBackgroundColor(r = 0x00,g = 0x00,b = 0x00,a = 0x00)
public class MyGuideOrderAty1 extends BaseAty implements View.OnClickListener{

    private TabLayout tl_online_order;
    private ViewPager vp_online_order;
    private ImageView iv_back;
    /**
     * Tab titles; mTitle.get(i) labels fragments.get(i), so the two lists must grow together.
     */
    private List<String> mTitle;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void initViews() {
        super.initViews();
        tl_online_order = (TabLayout) findViewById(R.id.tl_online_order);
        vp_online_order = (ViewPager) findViewById(R.id.vp_online_order);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待签约");
        mTitle.add("待支付");
        mTitle.add("待完成");
        mTitle.add("已完成");
        mTitle.add("退款");
        fragments = new ArrayList<>();
        // The codes skip 2: tab 0 uses 1, and tabs 1 to 5 use 3 to 7 in order.
        fragments.add(GuideOrderFgt.newInstance(1));
        fragments.add(GuideOrderFgt.newInstance(3));
        fragments.add(GuideOrderFgt.newInstance(4));
        fragments.add(GuideOrderFgt.newInstance(5));
        fragments.add(GuideOrderFgt.newInstance(6));
        fragments.add(GuideOrderFgt.newInstance(7));
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vp_online_order.setAdapter(viewPagerAdapter);
        tl_online_order.setupWithViewPager(vp_online_order);
        // Must follow setupWithViewPager, because that call creates the tab views that reflex
        // resizes.
        reflex(tl_online_order);
        // "index" must parse as an int; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException here.
        if (getParameter()!=null){
            if (getParameter().get("index")!=null){
                vp_online_order.setCurrentItem(Integer.parseInt(getParameter().get("index").toString()));
            }
        }else{
            // Reached only with no parameters at all; if parameters exist but have no index, the
            // pager stays on its default first page.
            vp_online_order.setCurrentItem(0);
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    /**
     * Serves pages straight from the fragments and mTitle lists, so the page count is always
     * fragments.size().
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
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
         * Not calling super keeps a fragment attached after it leaves the offscreen range, so its
         * view is not torn down when the user swipes away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 利用反射机制修改直线的宽度
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when tab views have real widths; run any
                // earlier, most getWidth calls would return 0.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // The TabLayout's first child is its tab strip, holding one view per tab; dp10
                    // is the margin applied on each side of every tab.
                    int dp10 = dip2px(10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is a private field of the support library's tab view; if it is
                        // missing, NoSuchFieldException leaves the loop and the remaining tabs
                        // keep their widths.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet, so it is measured
                        // with unspecified specs (0, 0) to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The line follows the tab view's width, not its padding; e.g. 60px of
                        // text with dip2px(10) = 30px gives a 60px tab with 30px margins, and a
                        // 60px line.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        // Redraws the tab so the new width shows without waiting for another
                        // layout pass.
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    // Failures are only logged; the tabs keep their default sizing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
