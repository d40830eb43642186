/*
 * Builds the home tab of a trip app: a header whose look follows the scroll position, a city
 * label, a bulletin text banner, a three-page pager of child fragments, and an emergency panel
 * that can call the police line or notify contacts. Each onResume sends four POST requests: three
 * index requests for types 1 to 3 and one background-image request for the shown city. Each
 * successful index reply is cached in resp, resp1 or resp2 and posted on EventBus as a StringBean
 * of raw text plus type. Changing page posts the cached text again. The location methods
 * reverse-geocode a fix into the "dingwei" preference.
 */
package com.alsavo.craftsman.erqi.shouye.fgt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.City;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.bean.StringBean;
import com.alsavo.craftsman.erqi.shouye.aty.AuthInfoAty1;
import com.alsavo.craftsman.erqi.shouye.aty.CanyuXingchengAty;
import com.alsavo.craftsman.erqi.shouye.aty.DingweiAty;
import com.alsavo.craftsman.erqi.shouye.aty.DingzhiXingCAty;
import com.alsavo.craftsman.erqi.shouye.aty.QuanbuJiangyouAty;
import com.alsavo.craftsman.erqi.shouye.aty.QuanbuJingxuanAty;
import com.alsavo.craftsman.erqi.shouye.aty.QuanbuXiangdaoAty;
import com.alsavo.craftsman.erqi.shouye.aty.ReleaseOrderAty1;
import com.alsavo.craftsman.erqi.shouye.aty.SousuoAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.shouye.aty.TianjinLvtuAty;
import com.alsavo.craftsman.erqi.wode.aty.SignAty2;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.ScrollBanner;
import com.alsavo.craftsman.view.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from the annotation. The view references are filled in initViews, and listeners
 * are attached in setEvents.
 */
@Layout(R.layout.fgt_shouye)
public class ShouyeFgt extends BaseFgt {
    private ScrollBanner scb;
    private VerticalScrollTextView verticalScrollTextView;
    private List<BaseFragment> fragments = new ArrayList<>();
    private CustomViewpager viewpager;
    private LinearLayout ll_yijian, ll_fenxiang, ll_110, ll_baojing;
    /**
     * Set by the pull-down listener after it has jumped once, so that one pull opens only one
     * screen. onResume clears it.
     */
    private boolean flag = false;
    /**
     * Index type of the selected page: "1", "2" or "3" for pages 0, 1 and 2. It is written on page
     * selection and read nowhere else in this class.
     */
    private String type = "1";
    private RelativeLayout ll_sousuo;
    private ScrollView sc;
    private TextView tv_myguide, tv_chakan;
    private ImageView iv, iv_jiantou;
    private ViewFlipper view_flipper;
    private LinearLayout ll1, ll2, ll3, ll4, ll11, ll_chakan, ll_qiandao, ll_con, ll_top;
    private RelativeLayout rl1, rl2, rl3, rl11, rl22, rl33, rl_110;
    private View view1, view2, view3, view11, view22, view33;
    private TextView tv_dingwei;
    /**
     * Bulletin entries from the latest successful type-1 reply, one map per item with "content"
     * and "info_id" keys. The banner click handler reads it by position.
     */
    private ArrayList<Map<String, String>> bulletin;
    /**
     * Banner texts handed to tv_banner. Its order matches bulletin, so a click position indexes
     * both.
     */
    private List<String> list = new ArrayList<>();
    private boolean bannerFilled = false;
    private TextBannerView tv_banner;
    private TextView tv_gundong, tv_qiandao, tv_hint;

    /**
     * Raw replies cached for types 1, 2 and 3. They start empty, so a page chosen before its
     * request succeeds gets an empty payload posted.
     */
    private String resp = "", resp1 = "", resp2 = "";

    /**
     * Creates the fragment with an empty argument bundle. Nothing in this class reads arguments.
     */
    public static ShouyeFgt newInstance() {
        Bundle args = new Bundle();
        ShouyeFgt fragment = new ShouyeFgt();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Whether the ll_baojing emergency panel is shown. The ll_yijian click flips it.
     */
    private boolean yijian = false;

    /**
     * TargetApi M covers View.setOnScrollChangeListener, which exists only from API 23. The method
     * finds every view, builds the three-page pager, and attaches the pull-down and scroll
     * listeners that drive navigation and the header style.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        ll_yijian = findViewById(R.id.ll_yijian);
        ll_fenxiang = findViewById(R.id.ll_fenxiang);
        ll_baojing = findViewById(R.id.ll_baojing);
        ll_110 = findViewById(R.id.ll_110);
        rl_110 = findViewById(R.id.rl_110);
        iv = findViewById(R.id.iv);
        tv_banner = findViewById(R.id.tv_banner);
        scb = findViewById(R.id.scb);
        view_flipper = findViewById(R.id.view_flipper);
        tv_myguide = findViewById(R.id.tv_myguide);
        ll_qiandao = findViewById(R.id.ll_qiandao);
        iv_jiantou = findViewById(R.id.iv_jiantou);
        tv_hint = findViewById(R.id.tv_hint);
        tv_qiandao = findViewById(R.id.tv_qiandao);
        ll_top = findViewById(R.id.ll_top);
        ll_con = findViewById(R.id.ll_con);
        rl11 = findViewById(R.id.rl11);
        rl22 = findViewById(R.id.rl22);
        rl33 = findViewById(R.id.rl33);
        view11 = findViewById(R.id.view11);
        view22 = findViewById(R.id.view22);
        view33 = findViewById(R.id.view33);
        ll11 = findViewById(R.id.ll11);
        tv_gundong = findViewById(R.id.tv_gundong);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll_sousuo = findViewById(R.id.ll_sousuo);
        sc = findViewById(R.id.sc);
        tv_chakan = findViewById(R.id.tv_chakan);
        ll_chakan = findViewById(R.id.ll_chakan);
        viewpager = findViewById(R.id.viewpager);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        tv_dingwei = findViewById(R.id.tv_dingwei);
        // Runs the click handlers of the first tab in both tab rows, which mark tab 0 and move the
        // pager to page 0.
        rl1.performClick();
        rl11.performClick();
        // The decorator adds elastic over-scroll to the ScrollView. It is kept so a listener
        // further down can react to how far the user pulls.
        IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll(sc);
        // Stores the city text currently shown under "weizhi". The sign-in jump reads this value,
        // and the city picker overwrites it.
        Preferences.getInstance().set(me, "weizhi", "weizhi", tv_dingwei.getText().toString());
        // The order of adding sets the page indexes (0, 1, 2), which the listeners below map to
        // types "1", "2" and "3" and to the three tab rows.
        fragments.add(CanyuXingCFgt.newInstance());
        fragments.add(JiangyouXiaoJFgt.newInstance());
        fragments.add(JingxuanXingCFgt.newInstance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 3 keeps all three child fragments alive when off screen, instead of
        // destroying and recreating them as the user pages.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                switch (position) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view11.setVisibility(View.VISIBLE);
                        view22.setVisibility(View.GONE);
                        view33.setVisibility(View.GONE);
                        tv_chakan.setText("查看全部向导");
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                        view22.setVisibility(View.VISIBLE);
                        view33.setVisibility(View.GONE);
                        tv_chakan.setText("查看全部精彩游记");
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        view11.setVisibility(View.GONE);
                        view22.setVisibility(View.GONE);
                        view33.setVisibility(View.VISIBLE);
                        tv_chakan.setText("查看全部精选行程");
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Records the type and posts the cached reply for the new page again. A page
                // reached by swipe or tab click thereby gets its data on EventBus even if the
                // original post came earlier.
                switch (position) {
                    case 0:
                        viewpager.setCurrentItem(0);
                        type = "1";
                        EventBus.getDefault().post(new StringBean(resp, "1"));
                        break;
                    case 1:
                        viewpager.setCurrentItem(1);
                        type = "2";
                        EventBus.getDefault().post(new StringBean(resp1, "2"));
                        break;
                    case 2:
                        viewpager.setCurrentItem(2);
                        type = "3";
                        EventBus.getDefault().post(new StringBean(resp2, "3"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager keeps this single listener apart from the list filled by
        // addOnPageChangeListener, so both listeners run. This one passes each scrolled position
        // to viewpager.resetHeight.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewpager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        decor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                // Only the first update past the threshold acts. For example, offsets of 240 then
                // 260 jump once at 260, and further updates are ignored until onResume clears
                // flag. Without a token the user goes to login; otherwise the shown city is passed
                // to TianjinLvtuAty.
                if (!flag) {
                    if ((int) offset > 250) {
                        if (token == null || token.equals("")) {
                            jump(LoginAty.class);
                            flag = true;
                        } else {
                            jump(TianjinLvtuAty.class, new JumpParameter().put("city", tv_dingwei.getText().toString()));
                            flag = true;
                        }
                    }
                }
            }
        });
        sc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //此方法有5个参数
                /**
                 第一个参数 View v 就是当前的View对象
                 第二，三个参数分别是当前最新的滚动位置。
                 第四，五个参数是之前的旧位置。
                 */
                Log.e("i", scrollX + "");
                Log.e("i1", scrollY + "");
                Log.e("i2", oldScrollX + "");
                Log.e("i3", oldScrollY + "");
                Log.e("ll_con.getHeight()", ll_con.getHeight() + "");
                // Compares the previous scroll offset with the content block's height plus 147
                // pixels. For example, with ll_con 600 px tall, the header switches style once
                // oldScrollY reaches 747.
                if (oldScrollY >= ll_con.getHeight() + 147) {
                    // Past the threshold, the second tab row appears and the header turns white
                    // with dark text and icons. Otherwise it stays transparent with light text.
                    ll11.setVisibility(View.VISIBLE);
                    ll_top.setBackgroundResource(R.color.white);
                    tv_qiandao.setTextColor(getResources().getColor(R.color.ziti_hei));
                    ll_sousuo.setBackgroundResource(R.drawable.hui_yuanjiao10dp);
                    tv_hint.setTextColor(getResources().getColor(R.color.ziti_hui));
                    tv_dingwei.setTextColor(getResources().getColor(R.color.ziti_hei));
                    iv_jiantou.setImageResource(R.mipmap.xiasanjiao);
                } else {
                    ll11.setVisibility(View.GONE);
                    ll_top.setBackgroundResource(R.color.touming);
                    tv_qiandao.setTextColor(getResources().getColor(R.color.white));
                    ll_sousuo.setBackgroundResource(R.drawable.shouye_sousuo_bj);
                    tv_hint.setTextColor(getResources().getColor(R.color.ziti_qianhui));
                    tv_dingwei.setTextColor(getResources().getColor(R.color.white));
                    iv_jiantou.setImageResource(R.mipmap.dingbujiantou);
                }
            }
        });
    }


    /**
     * Clearing flag re-arms the pull gesture, and clearing bannerFilled lets the next type-1
     * response rebuild the bulletin banner. The four requests run side by side, and their callbacks
     * may arrive in any order.
     */
    @Override
    public void onResume() {
        super.onResume();
        flag = false;
        bannerFilled = false;
        http();
        http1();
        http2();
        getBacg();
    }

    /**
     * 按当前城市加载顶部背景图
     */
    private void getBacg() {
        // Sends the city label's current text, so a city chosen in the picker is used from the
        // next onResume on.
        HttpRequest.POST(me, getBack, new Parameter()
                        .add("city", tv_dingwei.getText().toString()),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")) {
                                // A screen closed before the reply has nothing left to fill.
                                if (!isAdded()) {
                                    return;
                                }
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                // Both loads target iv, and Glide clears a view's earlier request
                                // when a new one starts on it, so the image at "path" is what
                                // stays. thumbnail(0.1f) shows that image at a tenth of its size
                                // while it loads.
                                Glide.with(me)
                                        .load(map1.get("path_th"))
                                        .dontAnimate()
                                        .thumbnail(0.1f)
                                        .into(iv);
                                Glide.with(me)
                                        .load(map1.get("path"))
                                        .dontAnimate()
                                        .thumbnail(0.1f)
                                        .into(iv);
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
    }

    /**
     * 首页数据请求（type=1），同时刷新公告栏
     */
    private void http() {
        // Both branches post to the same index endpoint with type "1". They differ only in whether
        // the token is sent and in the order of the banner-panel update and the EventBus post.
        if (token == null || token.equals("")) {
            HttpRequest.POST(me, index, new Parameter()
                            .add("type", "1"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    // Cached for the page-select listener, which posts it again
                                    // when page 0 is chosen.
                                    resp = response;
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    EventBus.getDefault().post(new StringBean(response, "1"));
                                    bulletin = JSONUtils.parseKeyAndValueToMapList(map1.get("bulletin"));
                                    // The "is_xingcheng" flag shows or hides the rl_110 emergency
                                    // area. Types 2 and 3 also set it for logged-in users, so the
                                    // visibility follows whichever such reply arrives last.
                                    if (map1.get("is_xingcheng").equals("1")) {
                                        rl_110.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_110.setVisibility(View.GONE);
                                    }
                                    // bannerFilled limits the banner setup to the first successful
                                    // response after each onResume. bulletin is reassigned on every
                                    // response, but the click listener reads the field only when
                                    // clicked. The banner text and the info_id looked up therefore
                                    // match only while both come from the same response.
                                    if (!bannerFilled) {
                                        // Cleared first so that a rebuild replaces the banner
                                        // texts instead of appending to the earlier ones.
                                        list.clear();
                                        for (int i = 0; i < bulletin.size(); i++) {
                                            list.add(bulletin.get(i).get("content"));
                                        }
                                        tv_banner.setDatas(list);
                                        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
                                            @Override
                                            public void onItemClick(String item, int position) {
                                                Log.i("点击了：", String.valueOf(position) + ">>" + item);
                                                // Opens TaocanInfoAty with the clicked entry's
                                                // "info_id" as "way_id", using the banner position
                                                // as the index into bulletin.
                                                jump(TaocanInfoAty.class, new JumpParameter().put("way_id", bulletin.get(position).get("info_id")));
                                            }
                                        });
                                        bannerFilled = true;
                                    }
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        } else {
            // Logged-in variant. It sends the token and sets rl_110 before posting the event.
            HttpRequest.POST(me, index, new Parameter()
                            .add("token", token)
                            .add("type", "1"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    resp = response;
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    if (map1.get("is_xingcheng").equals("1")) {
                                        rl_110.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_110.setVisibility(View.GONE);
                                    }
                                    EventBus.getDefault().post(new StringBean(response, "1"));
                                    bulletin = JSONUtils.parseKeyAndValueToMapList(map1.get("bulletin"));
                                    if (!bannerFilled) {
                                        list.clear();
                                        for (int i = 0; i < bulletin.size(); i++) {
                                            list.add(bulletin.get(i).get("content"));
                                        }
                                        tv_banner.setDatas(list);
                                        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
                                            @Override
                                            public void onItemClick(String item, int position) {
                                                Log.i("点击了：", String.valueOf(position) + ">>" + item);
                                                jump(TaocanInfoAty.class, new JumpParameter().put("way_id", bulletin.get(position).get("info_id")));
                                            }
                                        });
                                        bannerFilled = true;
                                    }
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Loads type "2", the data for pager page 1. It caches the reply in resp1 and posts it with
     * type "2". Only the logged-in branch updates rl_110.
     */
    private void http1() {
        if (token == null || token.equals("")) {
            HttpRequest.POST(me, index, new Parameter()
                            .add("type", "2"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    resp1 = response;
                                    JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    EventBus.getDefault().post(new StringBean(response, "2"));
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        } else {
            HttpRequest.POST(me, index, new Parameter()
                            .add("token", token)
                            .add("type", "2"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    resp1 = response;
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    if (map1.get("is_xingcheng").equals("1")) {
                                        rl_110.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_110.setVisibility(View.GONE);
                                    }
                                    EventBus.getDefault().post(new StringBean(response, "2"));
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Loads type "3", the data for pager page 2. It caches the reply in resp2 and posts it with
     * type "3". As in http1, only the logged-in branch updates rl_110.
     */
    private void http2() {
        if (token == null || token.equals("")) {
            HttpRequest.POST(me, index, new Parameter()
                            .add("type", "3"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    resp2 = response;
                                    JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    EventBus.getDefault().post(new StringBean(response, "3"));
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        } else {
            HttpRequest.POST(me, index, new Parameter()
                            .add("token", token)
                            .add("type", "3"),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    resp2 = response;
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    if (map1.get("is_xingcheng").equals("1")) {
                                        rl_110.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_110.setVisibility(View.GONE);
                                    }
                                    EventBus.getDefault().post(new StringBean(response, "3"));
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void initDatas() {

    }

    /**
     * Attaches every click handler. Many of them send users without a token to LoginAty before the
     * real destination.
     */
    @Override
    public void setEvents() {
        scb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Sign-in needs a token and passes the city stored under "weizhi" to SignAty2.
        ll_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(SignAty2.class, new JumpParameter().put("weizhi", Preferences.getInstance().getString(me, "weizhi", "weizhi")));
                }
            }
        });

        tv_gundong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens the city picker and waits for its result. A null result, from leaving without a
        // choice, changes nothing. Otherwise the city is stored under "weizhi" and shown, and the
        // next getBacg request uses it.
        tv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            Preferences.getInstance().set(me, "weizhi", "weizhi", parameter.getString("city"));
                            tv_dingwei.setText(parameter.getString("city"));
                        }
                    }
                });
            }
        });
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(CanyuXingchengAty.class);
                }
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(DingzhiXingCAty.class);
                }

            }
        });
        // Publishing an order depends on the "youke" preference: "1" opens ReleaseOrderAty1, "2"
        // shows an in-review notice, and any other value sends the user to AuthInfoAty1.
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    if (Preferences.getInstance().getString(me, "youke", "youke").equals("1")) {
                        jump(ReleaseOrderAty1.class);
                    } else if (Preferences.getInstance().getString(me, "youke", "youke").equals("2")) {
                        Toast.makeText(application, "您的信息正在认证中", Toast.LENGTH_SHORT).show();
                    } else {
                        jump(AuthInfoAty1.class);
                    }
                }
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(application, "敬请期待", Toast.LENGTH_SHORT).show();
            }
        });
        ll_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(SousuoAty.class);
            }
        });
        // Picks the destination by comparing the label text with the exact strings set by the tab
        // and page handlers. Text that matches neither of the first two opens QuanbuJingxuanAty,
        // so renaming a label means changing it here as well.
        ll_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_chakan.getText().toString().equals("查看全部向导")) {
                    jump(QuanbuXiangdaoAty.class);
                } else if (tv_chakan.getText().toString().equals("查看全部精彩游记")) {
                    jump(QuanbuJiangyouAty.class);
                } else {
                    jump(QuanbuJingxuanAty.class);
                }
            }
        });
        // The first tab row (rl1 to rl3) moves the pager with a smooth scroll and leaves the label
        // to the page listener. The second row (rl11 to rl33) jumps without animation and sets the
        // label itself.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view11.setVisibility(View.VISIBLE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                viewpager.setCurrentItem(0, true);
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.VISIBLE);
                view33.setVisibility(View.GONE);
                viewpager.setCurrentItem(1, true);
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(2, true);
            }
        });
        rl11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view11.setVisibility(View.VISIBLE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                tv_chakan.setText("查看全部向导");
            }
        });

        rl22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.VISIBLE);
                view33.setVisibility(View.GONE);
                viewpager.setCurrentItem(1);
                tv_chakan.setText("查看全部精彩游记");
            }
        });
        rl33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(2);
                tv_chakan.setText("查看全部精选行程");
            }
        });
        // Shows and hides the emergency sub-panel with each tap. yijian tracks the current state.
        ll_yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yijian) {
                    ll_baojing.setVisibility(View.GONE);
                    yijian = false;
                } else {
                    ll_baojing.setVisibility(View.VISIBLE);
                    yijian = true;
                }

            }
        });
        // Asks for CALL_PHONE first, because ACTION_CALL dials at once without the dialer's
        // confirmation. The dialog supplies the confirmation. If permission is refused, nothing
        // happens.
        ll_110.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission(new String[]{
                        Manifest.permission.CALL_PHONE,
                }, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        SelectDialog.show(me, "110", "", "呼叫",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + "110");
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
        // Sends the token to the emergency-SMS endpoint. Code "1" confirms that contacts were
        // notified. Any other code shows the server's "message" text.
        ll_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequest.POST(me, HttpUtils.sendSmsXingcheng, new Parameter().add("token", token),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> respMap = JSONUtils.parseKeyAndValueToMap(response);
                                    if (respMap.get("code").equals("1")) {
                                        Toast.makeText(application, "已通知紧急联系人", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(application, respMap.get("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    toast("网络异常");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds a reverse-geocoding GET URL from the latitude and longitude strings. When the reply's
     * status is "OK", it stores the city name under "dingwei". It does not change tv_dingwei.
     */
    public void updateVersion(String lat, String lon) {
        String url = "http://api.map.baidu.com/geocoder?output=json&location=" + lat + "," + lon + "&key=" + "YOUR_BAIDU_MAP_KEY";
        HttpRequest.GET(me, url, new Parameter(),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Gson gson = new Gson();
                            City city = gson.fromJson(response, City.class);
                            if (city != null && city.getStatus() != null && city.getStatus().equals("OK")) {
                                Log.e("aaaa", city.getResult().getAddressComponent().getCity());
                                Log.e("city", city.getResult().getAddressComponent().getCity());
                                Log.e("citu=y", Preferences.getInstance().getString(me, "dingwei", "dingwei"));
                                Preferences.getInstance().set(me, "dingwei", "dingwei", city.getResult().getAddressComponent().getCity());
                                Log.d("zdl", city.getResult().getAddressComponent().getCity());
                            }
                        }
                    }
                });

    }

    /**
     * Last fix from the location methods. Both start at 0.0 and keep their old values when no fix
     * is found, so updateVersion can receive "0.0", "0.0".
     */
    private double latitude;
    private double longitude;

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the request code used in getGPSLocation. The lookup runs only when the GPS
        // provider is enabled. It tries the last GPS fix first, then the last network fix.
        if (requestCode == 1) {
            final LocationManager locationManager = (LocationManager) me.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps_enabled) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (loc != null) {
                    latitude = loc.getLatitude();
                    longitude = loc.getLongitude();
                } else {
                    // The listener removes itself on the first update, so the value used comes
                    // from getLastKnownLocation right after this call, which can still return null
                    // on this pass. The request asks for at most one update per 1000 ms, with no
                    // minimum distance.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {

                        @Override
                        public void onLocationChanged(Location location) {
                            locationManager.removeUpdates(this);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {

                        }

                        @Override
                        public void onProviderEnabled(String provider) {

                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {

                        }

                    });
                    Location newLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (newLoc != null) {
                        latitude = newLoc.getLatitude();
                        longitude = newLoc.getLongitude();
                    }
                }
                Log.e("zdl", "Lat:" + latitude + ";Lon=" + longitude);
                // Doubles become strings by concatenation. For example, 31.2 + "" gives "31.2",
                // which goes into the URL as-is.
                updateVersion(latitude + "", longitude + "");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * If neither location permission is held, it asks for both with request code 1, the code
     * onRequestPermissionsResult checks. Otherwise it runs the same last-known-fix lookup directly
     * and sends the result to updateVersion.
     */
    public void getGPSLocation() {
        if (ActivityCompat.checkSelfPermission(me, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(me, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(me,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);

        } else {
            final LocationManager locationManager = (LocationManager) me.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps_enabled) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (loc != null) {
                    latitude = loc.getLatitude();
                    longitude = loc.getLongitude();
                } else {
                    // As above, the listener only removes itself on its first update. The
                    // coordinates come from the network provider's last fix read on the next line,
                    // if one exists.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {

                        @Override
                        public void onLocationChanged(Location location) {
                            locationManager.removeUpdates(this);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {

                        }

                        @Override
                        public void onProviderEnabled(String provider) {

                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {

                        }

                    });
                    Location newLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (newLoc != null) {
                        latitude = newLoc.getLatitude();
                        longitude = newLoc.getLongitude();
                    }
                }
                updateVersion(latitude + "", longitude + "");
            }
        }
    }
}
