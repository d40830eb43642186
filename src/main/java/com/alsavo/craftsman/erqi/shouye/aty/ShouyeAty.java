/*
 * Runs the main screen: a four-page view pager of fragments kept in step with a four-button radio
 * group. Checking a radio button moves the pager, and selecting a page checks the matching button,
 * so each listener drives the other. The page at index 2 is gated on a stored "daoyou" preference
 * and a login token; when refused, the user is sent to LoginAty or GuideAuthInfoAty1, or shown a
 * toast, and checkCurrentTab puts the button back on the page still shown. initDatas registers a
 * RongIM user-info provider that fetches names and avatars over HTTP, and back must be pressed
 * twice within two seconds to leave.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.fabu.FabuAty;
import com.alsavo.craftsman.erqi.faxian.fgt.FaxianFgt;
import com.alsavo.craftsman.erqi.shouye.fgt.ShouyeFgt;
import com.alsavo.craftsman.erqi.view.NoSlidingViewPager;
import com.alsavo.craftsman.erqi.wode.fgt.WodeFgt;
import com.alsavo.craftsman.erqi.xiangdao.fgt.GuideMainFgt1;
import com.alsavo.craftsman.erqi.xiangdao.fgt.XiangdaoFgt;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_shouye)
public class ShouyeAty extends BaseAty {
    private ShouyeFgt shouyeFgt;
    private LinearLayout ll_fabu;
    private FaxianFgt faxianFgt;
    private XiangdaoFgt xiangdaoFgt;
    private WodeFgt wodeFgt;
    private GuideMainFgt1 guideMainFgt1;

    private NoSlidingViewPager viewPager;
    /**
     * Page order here fixes the pager index of each fragment, and checkCurrentTab and both
     * listeners rely on index 0 to 3 in this order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private RadioButton faxian;
    private RadioButton wode;
    private RadioButton xiangdao;
    private RadioButton shouye;
    private RadioGroup aty_main_rg;
    private double longitude, latitude;
    private UserInfo userInfo;

    @Override
    public void initViews() {
        super.initViews();
        // Saves the token held by the base activity to preferences under the "token" key and file.
        Preferences.getInstance().set(me, "token", "token", token);
        shouye = findViewById(R.id.shouye);
        faxian = findViewById(R.id.faxian);
        xiangdao = findViewById(R.id.xiangdao);
        wode = findViewById(R.id.wode);
        ll_fabu = findViewById(R.id.ll_fabu);
        viewPager = findViewById(R.id.viewpager);
        aty_main_rg = findViewById(R.id.aty_main_rg);

        shouyeFgt = ShouyeFgt.newInstance();
        faxianFgt = FaxianFgt.newInstance();
        xiangdaoFgt = XiangdaoFgt.newInstance();
        wodeFgt = WodeFgt.newInstance();
        guideMainFgt1 = new GuideMainFgt1();
        fragments.add(shouyeFgt);
        fragments.add(faxianFgt);
        // guideMainFgt1, not xiangdaoFgt, is the page at index 2.
        fragments.add(guideMainFgt1);
        fragments.add(wodeFgt);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 4 with only four pages keeps every fragment alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        aty_main_rg.check(R.id.shouye);
                        break;
                    case 1:
                        aty_main_rg.check(R.id.faxian);
                        break;
                    case 2:
                        // "1" lets the page show when a token exists, "2" only shows a toast, and
                        // any other value sends a logged-in user to GuideAuthInfoAty1 with a
                        // "shibai" extra; unlike the radio listener, no path here moves the pager
                        // back.
                        if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("1")) {
                            if (token != null && !token.equals("")) {
                                aty_main_rg.check(R.id.xiangdao);
                            } else {
                                jump(LoginAty.class);
                            }
                        } else if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("2")) {
                            toast("您的信息正在认证中 ");
                        } else {
                            if (token != null && !token.equals("")) {
                                jump(GuideAuthInfoAty1.class, new JumpParameter().put("shibai", "shibai"));
                            } else {
                                jump(LoginAty.class);
                            }
                        }
                        break;
                    case 3:
                        aty_main_rg.check(R.id.wode);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        aty_main_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.shouye:
                        viewPager.setCurrentItem(0, true);
                        break;
                    case R.id.faxian:
                        viewPager.setCurrentItem(1, true);
                        break;
                    case R.id.xiangdao:
                        if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("1")) {
                            if (token != null && !token.equals("")) {
                                viewPager.setCurrentItem(2, true);
                                guideMainFgt1.dian();
                            } else {
                                jump(LoginAty.class);
                                // The button was already checked by the tap, so it must be reset
                                // to the page that stays on screen, else radio and pager disagree.
                                checkCurrentTab();
                            }


                        } else if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("2")) {
                            // A toast only; the pager stays where it was.
                            toast("您的信息正在认证中 ");
                            checkCurrentTab();
                        } else {
                            if (token != null && !token.equals("")) {
                                jump(GuideAuthInfoAty1.class, new JumpParameter().put("shibai", "shibai"));
                            } else {
                                jump(LoginAty.class);
                            }
                            // Runs on both branches above, since neither moves the pager.
                            checkCurrentTab();


                        }

                        break;
                    case R.id.wode:
                        viewPager.setCurrentItem(3, true);
                        break;

                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The second argument asks RongIM to cache returned user info, so a refreshed entry is not
        // fetched again.
        RongIM.getInstance().setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Always yields null at first; RongIM shows the user once refreshUserInfoCache is
                // called from the response.
                return getListUserInfo(ShouyeAty.this, s);
            }
        }, true);
    }

    // The request is asynchronous; null is returned and the cache is refreshed when the response
    // arrives.
    private UserInfo getListUserInfo(Context me, final String s) {
        // The "ids" parameter carries the single user id RongIM asked about.
        HttpRequest.POST(me, AccessPst.getUserImg, new Parameter()
                        .add("ids", s)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // On a network error, or a code other than SuccessCode, nothing is cached
                        // and the user stays unresolved.
                        if (error == null) {
                            Log.e("getUserImg", response);
                            Map<String, String> resu = JSONUtils.parseKeyAndValueToMap(response);
                            if (resu.get("code").equals(SuccessCode)) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(resu.get("data"));
                                // Builds the entry from the requested id plus the nickname and
                                // head_pic values of the response's data object.
                                userInfo = new UserInfo(s, data.get("nickname"), Uri.parse(data.get("head_pic")));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                // Attaches the current user's info to outgoing messages so
                                // receivers can show it without their own lookup.
                                RongIM.getInstance().setMessageAttachedUserInfo(true);

                            }
                        }
                    }
                });
        return null;
    }

    /**
     * Maps pager index to button id; for example, on page 1 after a refused tap on xiangdao,
     * ids[1] checks faxian, whose handler calls setCurrentItem(1) on the page already shown.
     */
    private void checkCurrentTab() {
        int[] ids = {R.id.shouye, R.id.faxian, R.id.xiangdao, R.id.wode};
        aty_main_rg.check(ids[viewPager.getCurrentItem()]);
    }

    @Override
    public void setEvents() {
        ll_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(FabuAty.class);
            }
        });

    }

    /**
     * Starts at 0, so the first press always falls in the else branch because the elapsed time is
     * huge.
     */
    private long firstPressedTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a second at 11500 ms gives 1500, under 2000,
        // so the activity closes; a second at 12500 gives 2500, which only restarts the window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            toast("欢迎下次再来");
            super.onBackPressed();
        } else {
            toast("再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }
}
