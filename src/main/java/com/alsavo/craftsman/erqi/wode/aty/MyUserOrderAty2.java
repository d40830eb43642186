/*
 * Shows the user's online orders as seven swipeable tabs, each a fragment built with its tab
 * number, and closes on the back button. initViews finds the views and fills the parallel mTitle
 * and fragments lists, then gives them to the inner ViewPagerAdapter. It links the TabLayout to
 * the pager and then narrows each tab to its text width through reflex. An optional index jump
 * parameter selects the starting tab.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.alsavo.craftsman.fgt.guide.GuideOrderDaiJieDanFgt;
import com.alsavo.craftsman.fgt.guide.OrderDaiQianYueFgt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的在线订单
 */
@Layout(R.layout.aty_user_order1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class MyUserOrderAty2 extends BaseAty implements View.OnClickListener {


    private TabLayout tl_online_order;
    private ViewPager vp_online_order;
    private ImageView iv_back;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab titles; must keep the same length and order as fragments, because getCount uses
     * fragments while getPageTitle indexes mTitle with the same position.
     */
    private List<String> mTitle;
    private List<Fragment> fragments;


    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {

    }


    @Override
    public void initViews() {
        super.initViews();
        tl_online_order = (TabLayout) findViewById(R.id.tl_online_order);
        vp_online_order = (ViewPager) findViewById(R.id.vp_online_order);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待接单");
        mTitle.add("待签约");
        mTitle.add("待支付");
        mTitle.add("待完成");
        mTitle.add("已完成");
        mTitle.add("退款");
        fragments = new ArrayList<>();
        // Each argument is the tab position plus one, so tab 0 gets 1 and tab 6 gets 7; only the
        // second tab uses GuideOrderDaiJieDanFgt.
        fragments.add(OrderDaiQianYueFgt.newInstance(1));
        fragments.add(GuideOrderDaiJieDanFgt.newInstance(2));
        fragments.add(OrderDaiQianYueFgt.newInstance(3));
        fragments.add(OrderDaiQianYueFgt.newInstance(4));
        fragments.add(OrderDaiQianYueFgt.newInstance(5));
        fragments.add(OrderDaiQianYueFgt.newInstance(6));
        fragments.add(OrderDaiQianYueFgt.newInstance(7));
        // The adapter reads fragments and mTitle from the activity, so both lists must be filled
        // before this line.
        viewPagerAdapter = new MyUserOrderAty2.ViewPagerAdapter(me.getSupportFragmentManager());
        vp_online_order.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so reflex has to run
        // after it to find them.
        tl_online_order.setupWithViewPager(vp_online_order);
        reflex(tl_online_order);
        if (getParameter() != null) {//接收数值
            if (getParameter().get("index") != null) {

                // index is a page position, e.g. 3 opens the 待支付 tab; if parameters exist without
                // index, the pager stays on its first page.
                vp_online_order.setCurrentItem(Integer.parseInt(getParameter().get("index").toString()));
            }

        } else {
            vp_online_order.setCurrentItem(0);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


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
         * Empty override: the base FragmentPagerAdapter would detach the fragment here, so pages
         * scrolled away keep their views attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }


    }


    public void reflex(final TabLayout tabLayout) {
        //按文字宽度调整每个tabView的宽度和间距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = dip2px(10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView获取宽度，使tab宽度与文字一致
                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports 0, so it is measured with
                        // unspecified specs (0, 0) to get its natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // With padding cleared and width equal to the text width, the only space
                        // between two tabs is dp10 from each side, dp10 + dp10 in total.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                        //至此间距调整完成
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
