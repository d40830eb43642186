package com.alsavo.craftsman;

import android.support.v4.view.ViewPager;

import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the launcher opens the home shell, filled from the backend replacement, with its four tabs. */
public class StartTest extends AppTest {

    @Test
    public void s1_launcherShowsHomeListsAndItsTabs() throws Exception {
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        // the home tab's guide list comes from the replacement's seed
        assertTrue(texts(home).toString(), texts(home).contains("张向导"));
        ViewPager pager = home.findViewById(R.id.viewpager);

        home.findViewById(R.id.faxian).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.wode).performClick();
        settle();
        assertEquals(3, pager.getCurrentItem());
        // logged out, the me tab's name reads 请登录 and opens the login
        MessageServiceJobsTest.find(CommunityJobsTest.fragment(home, com.alsavo.craftsman.erqi.wode.fgt.WodeFgt.class).getView(),
                R.id.tv_name).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // and the guide tab asks for a login
        home.findViewById(R.id.xiangdao).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void s1_guideTabOpensForALoggedInGuide() throws Exception {
        logIn("13900000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        // the me tab reads the account and keeps whether it is a guide
        home.findViewById(R.id.wode).performClick();
        settle();
        home.findViewById(R.id.xiangdao).performClick();
        settle();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        // the tap itself loads the guide's home: its list (with the banner on top) is filled
        android.support.v7.widget.RecyclerView orders = CommunityJobsTest.fragment(home,
                com.alsavo.craftsman.erqi.xiangdao.fgt.GuideMainFgt1.class).getView().findViewById(R.id.rv);
        assertTrue(orders.getAdapter() != null);
    }
}
