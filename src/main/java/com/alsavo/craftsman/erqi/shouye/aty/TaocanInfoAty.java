/*
 * Shows the detail screen of one package, chosen by the "way_id" jump parameter. On each resume it
 * posts wayInfo1 and fills the header, guide and first-comment views from the reply, then rebuilds
 * a four-tab pager of intro fragments. The parsed reply is kept in the data field. Most click
 * handlers read the guide's m_id, the package id, title, price and days from it, and do nothing
 * while it is still null. Favouriting posts homeCollection and then calls http() again, so the
 * heart icon follows the server. Sharing first asks SHAREMSG for share text, then opens ShareAty.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.fgt.main.PhotoIntroFgt;
import com.alsavo.craftsman.fgt.main.RouteIntroFgt;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐  详情
 */
@Layout(R.layout.aty_taocan_info)
public class TaocanInfoAty extends BaseAty implements OnItemClickListener {
    private ImageView iv_back, iv, iv_top, iv_fx, iv_sc;
    private LinearLayout ll_shoucang, ll_zixun, ll11, ll_ping, ll;
    private TextView tv_title, tv_jiage, tv_day, tv_renshu, tv_name, tv1, tv_jiebie,
            tv_xing, tv_pinglun_name, tv_pinglun_time, tv_con, tv_gengduo, tv_yuding;
    private CircleImageView iv_head, iv_head_pinglun;
    private ConvenientBanner banner;
    private RatingBar ratingbar;
    /**
     * Read again from the jump parameters on every resume and sent with the detail and comment
     * requests and the more-comments jump.
     */
    private String way_id;
    /**
     * Tab titles; index i pairs with the fragment at index i of list, so both are filled in the
     * same order.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    private XTabLayout xTabLayout;
    private CustomViewpager viewpager;
    private NestedScrollView nt;
    /**
     * Null until the first successful detail reply, then replaced by each later one, including the
     * refetch after favouriting.
     */
    private Map<String, String> data;

    @Override
    public void initViews() {
        super.initViews();
        ll11 = findViewById(R.id.ll11);
        ll_ping = findViewById(R.id.ll_ping);
        ll = findViewById(R.id.ll);
        iv = findViewById(R.id.iv);
        nt = findViewById(R.id.nt);
        iv_top = findViewById(R.id.iv_top);
        iv_fx = findViewById(R.id.iv_fx);
        iv_sc = findViewById(R.id.iv_sc);
        ll_shoucang = findViewById(R.id.ll_shoucang);

        ll_zixun = findViewById(R.id.ll_zixun);
        banner = findViewById(R.id.banner);
        tv_title = findViewById(R.id.tv_title);

        tv_jiage = findViewById(R.id.tv_jiage);
        tv_day = findViewById(R.id.tv_day);
        tv_renshu = findViewById(R.id.tv_renshu);
        tv_name = findViewById(R.id.tv_name);
        tv1 = findViewById(R.id.tv1);
        tv_jiebie = findViewById(R.id.tv_jiebie);
        tv_xing = findViewById(R.id.tv_xing);
        tv_pinglun_name = findViewById(R.id.tv_pinglun_name);
        tv_pinglun_time = findViewById(R.id.tv_pinglun_time);
        tv_con = findViewById(R.id.tv_con);
        iv_head = findViewById(R.id.iv_head);
        iv_head_pinglun = findViewById(R.id.iv_head_pinglun);
        ratingbar = findViewById(R.id.ratingbar);
        iv_back = findViewById(R.id.iv_back);

        xTabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        viewpager = (CustomViewpager) findViewById(R.id.viewpager);
        tv_gengduo = findViewById(R.id.tv_gengduo);
        tv_yuding = findViewById(R.id.tv_yuding);

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    /**
     * Page data handed to the banner in lunbo().
     */
    List<String> strings = new ArrayList<>();

    /**
     * Builds each banner page with a new LocalImageHolderView, auto-turns every 3000 ms, centres
     * the dots, allows swiping and routes item clicks to onItemClick.
     */
    private void lunbo() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, strings)
                .setPointViewVisible(true)
                .startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setManualPageable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        way_id = getParameter().getString("way_id");
        //引导详情
        http();

        // onResume runs again after coming back from another screen; without clearing, every
        // return would add four more titles and fragments.
        listTitle.clear();
        list.clear();
        listTitle.add("图文介绍");
        listTitle.add("行程介绍");
        listTitle.add("费用说明");
        listTitle.add("预订须知");
        // The first argument runs 1 to 4, one above the tab index; tabs 1, 3 and 4 reuse
        // PhotoIntroFgt with a different number, and tab 2 uses RouteIntroFgt.
        list.add(PhotoIntroFgt.newInstance(1, getParameter().getString("way_id")));
        list.add(RouteIntroFgt.newInstance(2, getParameter().getString("way_id")));
        list.add(PhotoIntroFgt.newInstance(3, getParameter().getString("way_id")));
        list.add(PhotoIntroFgt.newInstance(4, getParameter().getString("way_id")));
        FragmentAdp ad = new FragmentAdp(getSupportFragmentManager(), list, listTitle);
        viewpager.setAdapter(ad);
        // A limit equal to the tab count, here 4, keeps every fragment alive, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(list.size());
        xTabLayout.setupWithViewPager(viewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page here on each scroll step, and that
                // index is passed to the pager's resetHeight.
                viewpager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Posts wayInfoComment for page 1 and fills the comment views from the first entry of
     * commentList. The star value goes to the text and rating bar as it arrives, and the total
     * shown is the size of the returned list.
     */
    private void pinglun() {
        HttpRequest.POST(me, wayInfoComment, new Parameter().add("token", token).add("p", 1).add("way_id", way_id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A code other than "1" is ignored here without any message.
                    if (map.get("code").equals("1")) {
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        if (map1 != null) {
                            ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map1.get("commentList"));
                            Map<String, String> map2 = list.get(0);
                            // A screen closed before the reply has nothing left to fill.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(me).load(map2.get("head_img")).into(iv_head_pinglun);
                            tv_pinglun_name.setText(map2.get("nickname"));
                            tv_pinglun_time.setText(map2.get("create_time"));
                            tv_con.setText(map2.get("info"));
                            tv_xing.setText(map2.get("star"));
                            ratingbar.setRating(Float.parseFloat(map2.get("star")));
                            tv_gengduo.setText("共" + list.size() + "条评价");
                        }
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    /**
     * Fetches the package detail for way_id. On success it stores the data map, then fills title,
     * price, days, booked count, guide name and description, the guide rank, the guide's avatar
     * and the main image, the favourite icon and the comment preview.
     */
    private void http() {
        HttpRequest.POST(me, wayInfo1, new Parameter().add("token", token).add("way_id", way_id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        // Stored before any view is set, so click handlers can use it even if the
                        // screen closes below.
                        data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        tv_title.setText(data.get("title"));
                        tv_jiage.setText("￥" + data.get("price"));
                        tv_day.setText("共" + data.get("days") + "天");
                        tv_renshu.setText("已预订" + data.get("order_people") + "人");
                        tv_name.setText(data.get("nickname"));
                        tv1.setText(data.get("desc"));
                        // The rank comes from g_star: the exact string "0" gives 游客; otherwise the
                        // value is floored and matched against 5 down to 1. For example "4.7"
                        // floors to 4 and shows 上将. A non-zero value that floors outside 1 to 5
                        // leaves the label unchanged.
                        if (data.get("g_star").equals("0")) {
                            tv_jiebie.setText("游客");
                        } else if (Math.floor(Double.parseDouble(data.get("g_star"))) == 5) {
                            tv_jiebie.setText("五星上将");
                        } else if (Math.floor(Double.parseDouble(data.get("g_star"))) == 4) {
                            tv_jiebie.setText("上将");
                        } else if (Math.floor(Double.parseDouble(data.get("g_star"))) == 3) {
                            tv_jiebie.setText("中将");
                        } else if (Math.floor(Double.parseDouble(data.get("g_star"))) == 2) {
                            tv_jiebie.setText("少将");
                        } else if (Math.floor(Double.parseDouble(data.get("g_star"))) == 1) {
                            tv_jiebie.setText("准将");
                        }
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(me).load(data.get("head_img")).into(iv_head);
                        Glide.with(me).load(data.get("lun")).into(iv);
                        // "1" shows the red favourite icon; any other value shows the plain one,
                        // so the icon follows the server after each refetch.
                        if (data.get("is_collect").equals("1")) {
                            iv_sc.setImageResource(R.mipmap.shouc_hong);
                        } else {
                            iv_sc.setImageResource(R.mipmap.shoucang2);
                        }

                        // If the comment field does not parse to a map, the whole comment block is
                        // hidden.
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(data.get("comment"));
                        if (map1 == null) {
                            ll_ping.setVisibility(View.GONE);
                        } else {
                            ll_ping.setVisibility(View.VISIBLE);
                            Glide.with(me).load(map1.get("head_img")).into(iv_head_pinglun);
                            tv_pinglun_name.setText(map1.get("nickname"));
                            tv_pinglun_time.setText(map1.get("create_time"));
                            tv_con.setText(map1.get("info"));
                            // The text and the rating bar both show star divided by 20.
                            // For example, star "90" gives "4.5" in tv_xing, and "100"
                            // gives "5.0".
                            double rat = Double.parseDouble(map1.get("star")) / 20;
                            tv_xing.setText(rat + "");
                            ratingbar.setRating((float) rat);
                            // The total comes from comment_num in the detail reply, not from
                            // counting comments.
                            tv_gengduo.setText("共" + data.get("comment_num") + "条评价");
                        }
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    /**
     * Wires the click handlers. Each reads the token and data at click time, not when it is
     * registered.
     */
    @Override
    public void setEvents() {
        ll11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // Opens the guide's profile, passing the guide's member id as g_id.
                jump(PersionAty.class, new JumpParameter().put("g_id", data.get("m_id")));
            }
        });
        //引导咨询
        ll_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token means the user is not logged in and is sent to login.
                // Consult, favourite, share, booking and more-comments all use the same check.
                // Consult, favourite, share and booking do nothing until the detail has loaded.
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else if (data != null) {
                    // The chat target id is the guide's member id with "v" appended, as in every
                    // other chat. For example, m_id "12" becomes "12v".
                    RongIM.getInstance().startPrivateChat(me,
                            data.get("m_id") + "v",   //聊天目标id
                            data.get("nickname"));//聊天目标名字
                }
            }
        });

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the outer NestedScrollView back to its top.
                nt.scrollTo(0, 0);
            }
        });
        //引导收藏
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else if (data != null) {
                    // Type "3" with type_id set to the package id. On code "1" the detail is
                    // fetched again, which redraws the favourite icon from is_collect.
                    HttpRequest.POST(me, HttpUtils.homeCollection,
                            new Parameter().
                                    add("token", token).
                                    add("type", "3").
                                    add("type_id", data.get("id")), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals("1")) {
                                            http();
                                        }
                                    } else {
                                        toast("网络异常");
                                    }
                                }
                            });
                }
            }
        });
        iv_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else if (data != null) {
                    shareUrl(data.get("id"));
                }
            }
        });
        tv_yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else if (data != null) {
                    // The stored "mid" preference (default "mid") is compared with the guide's
                    // m_id, so a guide cannot book their own package.
                    if (Preferences.getInstance().getString(me, "mid", "mid").equals(data.get("m_id"))) {
                        Toast.makeText(application, "不能找自己接单", Toast.LENGTH_SHORT).show();
                    } else {
                        // The "youke" preference picks the path. "1" goes on to booking, "2" shows
                        // a pending-verification toast, and any other value, including the default
                        // "youke", opens AuthInfoAty1 and closes this screen.
                        if (Preferences.getInstance().getString(me, "youke", "youke").equals("1")) {
                            // Packs way_id and the guide id, title, price and days from the detail
                            // into the bean passed to the order screen.
                            GuideTaoCanBean.DataBean wayData = new GuideTaoCanBean.DataBean();
                            wayData.setWay_id(way_id);
                            wayData.setGuide_id(data.get("m_id"));
                            wayData.setTitle(data.get("title"));
                            wayData.setPrice(data.get("price"));
                            wayData.setDays(data.get("days"));
                            jump(FindTaOrderDiAty1.class,
                                    new JumpParameter().put("guide_mid", data.get("m_id")).put("wayData", wayData)
                                            .put("aaa", "a")
                                            .put("name", data.get("title"))
                                            .put("day", data.get("days")));
                        } else if (Preferences.getInstance().getString(me, "youke", "youke").equals("2")) {
                            toast("您的信息正在认证中 ");
                        } else {
                            jump(AuthInfoAty1.class);
                            finish();
                        }
                    }
                }
            }
        });
        tv_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token == null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    // Unlike the others, this does not wait for the detail, since it needs only
                    // way_id.
                    jump(TaocanPinglun.class, new JumpParameter().put("way_id", way_id));
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * tieId is not sent; it only passes through to ShareAty with the title, content and url from
     * the reply. A network error does nothing, and a JSON parse failure is only printed.
     */
    private void shareUrl(String tieId) {
        HttpRequest.POST(me, com.alsavo.craftsman.http.HttpUtils.SHAREMSG, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                log("========INDEX========" + response);
                if (error == null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getString("code").equals("1")) {
                            // This local shadows the data field inside the callback.
                            JSONObject data = json.getJSONObject("data");
                            jump(ShareAty.class, new JumpParameter()
                                    .put("title", data.getString("title"))
                                    .put("content", data.getString("content"))
                                    .put("tieId", tieId)
                                    .put("contenturl", data.getString("url")));
                        } else {
                            String meg = json.getString("message");
                            toast(meg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Banner item clicks arrive here and have no effect.
     */
    @Override
    public void onItemClick(int position) {

    }
}
