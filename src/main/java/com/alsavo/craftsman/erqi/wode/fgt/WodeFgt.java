/*
 * Shows the user's profile tab: header counts, a level title, tags, a two-column grid of travel
 * notes, a scrolling bulletin banner and a two-page pager of child fragments. initViews sets up
 * the lists and the pager once. Every onResume calls http(), which sends a request only when a
 * token is present and fills all of these views from the returned data object. That object is kept
 * in the data field, and the head and my-info click handlers check it for null before reading
 * m_id. Most header controls open the login screen when the token is null or empty, and otherwise
 * open their own screen.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.BiaoqianAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.YoujiAdapter;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.view.MyViewPager;
import com.alsavo.craftsman.erqi.wode.aty.FensiAty;
import com.alsavo.craftsman.erqi.wode.aty.GuanzhuAty;
import com.alsavo.craftsman.erqi.wode.aty.GuidePersonAty2;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.erqi.wode.aty.SetAty2;
import com.alsavo.craftsman.erqi.wode.aty.ShoucangZanAty;
import com.alsavo.craftsman.erqi.wode.aty.SignAty2;
import com.alsavo.craftsman.erqi.wode.aty.WodeYoujiAty;
import com.alsavo.craftsman.erqi.wode.aty.XiaoxiAty;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_wode)
@DarkStatusBarTheme(true)
public class WodeFgt extends BaseFgt {
    private ImageView iv_shezhi, iv_xiaoxi, iv_head, iv_hongdian;
    private TextView tv_name, tv_myinfo, tv_youji, tv_zan_shouc, tv_fensi, tv_guanzhu, tv_jibie, tv_sign;
    private RecyclerView recy, recy1;
    private LinearLayout ll_biaoqian, ll_shoucang, ll_guanzhu, ll_fensi;
    /**
     * Page indicators for the pager: yi is visible while page 0 is current and er while page 1 is
     * current.
     */
    private ImageView yi, er;
    private BiaoqianAdapter biaoqianAdapter;
    private YoujiAdapter youjiAdapter;
    private MyViewPager viewpager;
    private NestedScrollView sc;
    public static WodeFgt newInstance() {
        Bundle bundle = new Bundle();
        WodeFgt fragment = new WodeFgt();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Data object from the last response with code "1". It stays null until such a response
     * arrives.
     */
    private Map<String, String> data;
    /**
     * Filled in initViews with the two child pages that back viewpager.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TextBannerView tv_banner;
    /**
     * Banner texts, cleared and refilled in order on each response, so entry i here matches
     * bulletin entry i used by the banner click handler.
     */
    private List<String> list=new ArrayList<>();

    @Override
    public void initDatas() {


    }

    @Override
    public void initViews() {
        sc= findViewById(R.id.sc);
        tv_banner= findViewById(R.id.tv_banner);
        iv_hongdian= findViewById(R.id.iv_hongdian);
        tv_sign= findViewById(R.id.tv_sign);
        // me is passed as the host Activity. The content is laid out behind the status bar with
        // dark icons.
        setAndroidNativeLightStatusBar(me, true);
        iv_shezhi = findViewById(R.id.iv_shezhi);
        ll_biaoqian = findViewById(R.id.ll_biaoqian);
        tv_name = findViewById(R.id.tv_name);
        tv_zan_shouc = findViewById(R.id.tv_zan_shouc);
        tv_fensi = findViewById(R.id.tv_fensi);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tv_jibie = findViewById(R.id.tv_jibie);
        tv_myinfo = findViewById(R.id.tv_myinfo);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_youji = findViewById(R.id.tv_youji);
        ll_fensi = findViewById(R.id.ll_fensi);
        ll_guanzhu = findViewById(R.id.ll_guanzhu);
        ll_shoucang = findViewById(R.id.ll_shoucang);
        yi = this.findViewById(R.id.yi);
        er = this.findViewById(R.id.er);
        recy1 = findViewById(R.id.recy1);
        recy = findViewById(R.id.recy);
        viewpager = findViewById(R.id.viewpager);
        iv_xiaoxi = findViewById(R.id.iv_xiaoxi);

        // Tags are shown three per row.
        GridLayoutManager manager = new GridLayoutManager(me, 3);
        recy.setLayoutManager(manager);
        biaoqianAdapter = new BiaoqianAdapter(R.layout.item_biaoqian);
        recy.setAdapter(biaoqianAdapter);

        // The travel notes use two columns. Nested scrolling is turned off below, so the grid
        // scrolls with the outer NestedScrollView sc rather than on its own.
        GridLayoutManager manager1 = new GridLayoutManager(me, 2);
        recy1.setLayoutManager(manager1);
        recy1.setNestedScrollingEnabled(false);
        youjiAdapter = new YoujiAdapter(R.layout.item_youji);
        recy1.setAdapter(youjiAdapter);

        fragments.add(HudongFgt.newInstance());
        fragments.add(HudongFgt2.newInstance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 2 keeps both child pages alive while the user swipes between them.
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first argument is the position of the page at the left edge. During a drag
                // from page 0 toward page 1, yi therefore stays visible until page 1 reaches that
                // edge.
                switch (i) {
                    case 0:
                        yi.setVisibility(View.VISIBLE);
                        er.setVisibility(View.GONE);
                        break;
                    case 1:
                        yi.setVisibility(View.GONE);
                        er.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        viewpager.setCurrentItem(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Resets the outer scroll to the top once the views are set up.
        sc.scrollTo(0,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so values changed on screens opened from here are shown again
        // on return.
        http();
    }

    private void http() {
        // With a null or empty token no request is sent, and the views keep what they showed
        // before.
        if (token != null && !token.equals("")) {
            HttpRequest.POST(me, myIndex, new Parameter().add("token", token), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        // Only code "1" updates the views. Any other code changes nothing and
                        // shows no message, while a transport error shows the network toast.
                        if (map.get("code").equals("1")) {
                            data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                            tv_name.setText(data.get("nickname"));
                            try {
                                // Exceptions thrown while starting the image load are swallowed,
                                // so the rest of the update still runs.
                                Glide.with(me).load(data.get("head_img")).into(iv_head);
                            }catch (Exception e){

                            }

                            tv_guanzhu.setText(data.get("follow"));
                            tv_fensi.setText(data.get("be_follow"));
                            tv_zan_shouc.setText(data.get("goodLike"));
                            // count is inserted into the sentence as text, so "3" gives 已发布3篇游记.
                            tv_youji.setText("已发布" + data.get("count") + "篇游记");
                            // Saves m_id, is_visitor and is_guide to preferences under the names
                            // mid, youke and daoyou.
                            Preferences.getInstance().set(me, "mid", "mid", data.get("m_id"));
                            Preferences.getInstance().set(me, "youke", "youke", data.get("is_visitor"));
                            Preferences.getInstance().set(me, "daoyou", "daoyou", data.get("is_guide"));
                            Log.e("is_visitor", data.get("is_visitor"));
                            Log.e("is_guide", data.get("is_guide"));

                            ArrayList<Map<String, String>> bqlist = JSONUtils.parseKeyAndValueToMapList(data.get("tag"));
                            // An empty tag list hides the tag section. In that case the adapter is
                            // not given new data and keeps its previous items.
                            if (bqlist.size() != 0) {
                                ll_biaoqian.setVisibility(View.VISIBLE);
                                biaoqianAdapter.setNewData(bqlist);
                            } else {
                                ll_biaoqian.setVisibility(View.GONE);
                            }
                            // The level title comes from g_star. "0" is matched as text first, and
                            // other values are parsed and floored: "4.6" becomes 4 and gives 上将. A
                            // value such as "0.5" or "7" floors to a number outside 1 to 5,
                            // matches no branch and leaves the previous title.
                            if (data.get("g_star").equals("0")){
                                tv_jibie.setText("游客");
                            }else if (Math.floor(Double.parseDouble(data.get("g_star")))==5){
                                tv_jibie.setText("五星上将");
                            }else if (Math.floor(Double.parseDouble(data.get("g_star")))==4){
                                tv_jibie.setText("上将");
                            }else if (Math.floor(Double.parseDouble(data.get("g_star")))==3){
                                tv_jibie.setText("中将");
                            }else if (Math.floor(Double.parseDouble(data.get("g_star")))==2){
                                tv_jibie.setText("少将");
                            }else if (Math.floor(Double.parseDouble(data.get("g_star")))==1){
                                tv_jibie.setText("准将");
                            }

                            ArrayList<Map<String, String>> youjilist = JSONUtils.parseKeyAndValueToMapList(data.get("travel"));
                            youjiAdapter.setNewData(youjilist);

                            // is_check "0" gives the red button with white text. Any other value
                            // gives the grey style.
                            if(data.get("is_check").equals("0")){
                                tv_sign.setBackgroundResource(R.drawable.hong_yuanjiao7dp);
                                tv_sign.setTextColor(Color.WHITE);
                            }else{
                                tv_sign.setBackgroundResource(R.drawable.huise_yuanjiao_8dp);
                                tv_sign.setTextColor(tv_sign.getResources().getColor(R.color.zitihui));
                            }
                            // The red dot on the message icon shows only when is_read is "1".
                            if(data.get("is_read").equals("1")){
                                iv_hongdian.setVisibility(View.VISIBLE);
                            }else{
                                iv_hongdian.setVisibility(View.GONE);
                            }
                            // Declared final so the banner click listener below can look up
                            // info_id in this same list by the clicked position.
                            final ArrayList<Map<String, String>> bulletin = JSONUtils.parseKeyAndValueToMapList(data.get("bulletin"));
                            list.clear();
                            for (int i=0;i<bulletin.size();i++){
                                list.add(bulletin.get(i).get("content"));
                            }
                            tv_banner.setDatas(list);
                            // The listener is set again on each response, so clicks resolve
                            // against that response's bulletin entries.
                            tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    Log.i("点击了：", String.valueOf(position) + ">>" + item);
                                    // Clicking banner item 2, for example, opens TaocanInfoAty
                                    // with way_id set to the info_id of bulletin entry 2.
                                    jump(TaocanInfoAty.class, new JumpParameter().put("way_id",bulletin.get(position).get("info_id")));

                                }
                            });

                        }

                    } else {
                        toast("网络异常");
                    }

                }
            });
        }

    }

    /**
     * Written only inside the response callback of getListUserInfo.
     */
    private UserInfo userInfo;

    /**
     * Posts the ids to getUserImg. On the success code it builds a UserInfo from nickname and
     * head_pic, makes it RongIM's current user, turns on attaching user info to messages and
     * refreshes RongIM's cache. The request is asynchronous, so the value returned is whatever
     * userInfo held before the call, null until some response has arrived. The callers in this
     * class ignore it.
     */
    private UserInfo getListUserInfo(final Context context, final String targetId) {
        HttpRequest.POST(context, AccessPst.getUserImg, new Parameter().add("ids", targetId), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("getUserImg", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        Map<String, String> data1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // targetId is used as the RongIM user id. With m_id 12, callers pass "12v"
                        // or "12g".
                        userInfo = new UserInfo(targetId, data1.get("nickname"), Uri.parse(data1.get("head_pic")));
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().refreshUserInfoCache(userInfo);


                    }
                }
            }
        });
        return userInfo;
    }
    @Override
    public void setEvents() {

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Does nothing until data has loaded, and otherwise opens PersionAty for the
                    // user's m_id.
                    if (data != null) jump(PersionAty.class,new JumpParameter().put("g_id",data.get("m_id")));
                } else {
                    jump(LoginAty.class);

                }

            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login only while the label text equals 请登录. After a successful load the
                // label holds the nickname, and the click does nothing.
                if(tv_name.getText().toString().equals("请登录")){
                    jump(LoginAty.class);
                }
            }
        });
        youjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id comes from the travel
                // list set by the latest response.
                jump(TuijianInfoAty.class,new JumpParameter().put("forum_id",youjiAdapter.getData().get(position).get("id")));
            }
        });
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Passes the saved weizhi preference value on to SignAty2.
                    jump(SignAty2.class,new JumpParameter().put("weizhi",Preferences.getInstance().getString(me,"weizhi","weizhi")));
                } else {
                    jump(LoginAty.class);
                }

            }
        });
        tv_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(GuidePersonAty2.class, new JumpParameter().put("type", "1"), new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter jumpParameter) {
                            // On return, RongIM user info is refreshed only when the result
                            // carries shua and profile data has loaded. The id gets the suffix "v"
                            // when the app's user info has is_visitor "1", and "g" otherwise.
                            if (jumpParameter != null && jumpParameter.get("shua") != null && data != null) {
                                if (application.getUserInfo().get("is_visitor").equals("1")) {
                                    getListUserInfo(me, data.get("m_id")+"v");
                                }else{
                                    getListUserInfo(me, data.get("m_id")+"g");

                                }
                            }
                        }
                    });
                } else {
                    jump(LoginAty.class);

                }

            }
        });
        iv_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(SetAty2.class);
                } else {
                    jump(LoginAty.class);
                }

            }
        });
        iv_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Opens the message screen with the isDao and yonghu parameters.
                    jump(XiaoxiAty.class,new JumpParameter().put("isDao","1").put("yonghu","yonghu"));
                } else {
                    jump(LoginAty.class);

                }

            }
        });
        tv_youji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(WodeYoujiAty.class);
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(ShoucangZanAty.class);
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        ll_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(GuanzhuAty.class);
                } else {
                    jump(LoginAty.class);
                }

            }
        });
        ll_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(FensiAty.class);
                } else {
                    jump(LoginAty.class);
                }
            }
        });
    }

    // Lays the content out behind the status bar, with dark status bar icons when dark is true
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
