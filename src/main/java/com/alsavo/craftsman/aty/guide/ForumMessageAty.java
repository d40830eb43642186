/*
 * Shows forum comments in two tabs, 我评论的 and 评论我的, both built for one role code. initViews works
 * out the role from the jump parameters, creates the two fragments with it, and links the pager to
 * the tab strip; initDatas and setEvents do nothing.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import com.alsavo.craftsman.fgt.guide.MyRecommendFgt;
import com.alsavo.craftsman.fgt.guide.RecommendFgt;

import java.util.ArrayList;
import java.util.List;

/**论坛*/

@Layout(R.layout.aty_forum_message)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class ForumMessageAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;

    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments;
    private List<String> mTitle;
    /**
     * Role code passed to both fragments. Unlike the isDao in EvaluateAty, this is an instance
     * field, so each screen keeps its own value.
     */
    public String isDao = "1";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        // A non-null "user" entry gives "1", and any other parameters give "2"; with no parameters
        // at all, the default "1" stays.
        if (getParameter() != null) {
            if (getParameter().get("user") != null) {
                isDao = "1";
            } else {
                isDao = "2";
            }
        }
        mTitle.add("我评论的");
        mTitle.add("评论我的");
        fragments = new ArrayList<>();
        // RecommendFgt gets 1 and the role; MyRecommendFgt gets 0, two empty strings and the role.
        fragments.add(RecommendFgt.newInstance(1,isDao));
        fragments.add(MyRecommendFgt.newInstance(0,"",isDao,""));
        // The adapter reads fragments and mTitle each time it is called, so both must be filled
        // before this line, as they are here.
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    /**
     * Pager positions map index for index onto fragments and mTitle, which hold two entries each.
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are never destroyed, so the fragments keep their state
        }


    }
}
