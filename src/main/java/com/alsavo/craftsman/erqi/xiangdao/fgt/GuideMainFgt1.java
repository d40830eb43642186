/*
 * Shows a paged order list under a header holding an advert banner and two tabs, loaded from the
 * server for the signed-in user, plus a city label filled from the device location or from a
 * picker screen. Resume, first load, pull-to-refresh, load-more and both pairs of tabs set page
 * and type and then call initHttp, which posts token, type and page. Its response rebuilds topList
 * and localImages for the banner and replaces or extends orderList, the list the adapter shows. A
 * scroll listener compares the summed scroll with the header's height to show title-bar copies of
 * the tabs. A location fix goes through updateVersion, which turns it into a city name and reports
 * it with cityIn.
 */
package com.alsavo.craftsman.erqi.xiangdao.fgt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.aty.main.GuideAty;
import com.alsavo.craftsman.aty.main.RouteAty;
import com.alsavo.craftsman.aty.mine.MessageAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.City;
import com.alsavo.craftsman.bean.GuideIndexBean;
import com.alsavo.craftsman.erqi.wode.aty.WebViewAty1;
import com.alsavo.craftsman.erqi.xiangdao.aty.RobDanDetailsAty1;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.http.IndexPst;
import com.alsavo.craftsman.erqi.shouye.aty.DingweiAty;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the banner's item-click listener, as the click handler for the title-bar views and as a
 * message receiver.
 */
@Layout(R.layout.fgt_guide_main1)
public class GuideMainFgt1 extends BaseFgt implements OnItemClickListener, View.OnClickListener, RongIMClient.OnReceiveMessageListener {


    /**
     * Stay 0.0 when no fix is found, so updateVersion is then called with "0.0" for both values.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * This view and tvXiaoxishu are set by ButterKnife in onCreateView and cleared again in
     * onDestroyView through unbinder.
     */
    @BindView(R.id.rl_hongdian)
    RelativeLayout rlHongdian;
    @BindView(R.id.tv_xiaoxishu)
    TextView tvXiaoxishu;
    Unbinder unbinder;
    private ConvenientBanner cb_main_ban;
    /**
     * Built from topList in the same order, so banner page i is advert topList.get(i) when
     * onItemClick runs.
     */
    private List<String> localImages;
    /**
     * tvdingxiang and tvqiangdan live in the header view1, while tv_dingxiang and tv_qiangdan are
     * the title-bar copies; every tab tap recolours both pairs.
     */
    private TextView tvdingxiang, tvqiangdan, my_order, my_xingcheng, my_taocan, tv_dingwei;
    private ImageView iv_message, iv_left, iv_dingwei;
    private LinearLayout fgt_ll_title;
    private LinearLayout ll_back, ll_title_bei;
    /**
     * Running sum of dy from onScrolled; scrolling down adds and scrolling up subtracts.
     */
    private int scrollOffset;
    private SmartRefreshLayout srl_main;
    private TextView tv_dingxiang, tv_qiangdan;
    private HorAdapter horAdapter;
    private RecyclerView rv;
    /**
     * Either "1" or "2", set by the tab taps and sent as the "type" parameter.
     */
    private String type = "1";

    private LinearLayout rl_table;
    private List<GuideIndexBean.DataBean.TopAdvertBean> topList;
    /**
     * Handed to the adapter in initAdapter, so changing this list and notifying the adapter
     * updates the rows.
     */
    private List<GuideIndexBean.DataBean.OrderListBean> orderList;
    /**
     * Reset to 1 on resume, refresh, tab switch and dian, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * While this is null, initHttp sends nothing.
     */
    private String token;
    private GuideIndexBean guideIndexBean;

    /**
     * The header, inflated once and attached to the adapter in initAdapter.
     */
    private View view1;


    @Override
    public void initViews() {
        // Inflated with no parent so it can later be added as the adapter header; its views are
        // found through view1, the others in the fragment's own layout.
        view1 = View.inflate(context, R.layout.item_guide_main_head, null);
        fgt_ll_title = findViewById(R.id.fgt_ll_title);
        cb_main_ban = view1.findViewById(R.id.cb_main_ban);
        rl_table = view1.findViewById(R.id.rl_table);
        tvdingxiang = view1.findViewById(R.id.tv_dingxiang);
        tvqiangdan = view1.findViewById(R.id.tv_qiangdan);
        my_order = view1.findViewById(R.id.my_order);
        my_xingcheng = view1.findViewById(R.id.my_xingcheng);
        my_taocan = view1.findViewById(R.id.my_taocan);
        tv_dingwei = findViewById(R.id.tv_dingwei);
        iv_dingwei = findViewById(R.id.iv_dingwei);
        iv_left = findViewById(R.id.iv_left);
        ll_back = findViewById(R.id.ll_back);
        tv_dingxiang = findViewById(R.id.tv_dingxiang);
        tv_qiangdan = findViewById(R.id.tv_qiangdan);
        ll_title_bei = findViewById(R.id.ll_title_bei);
        iv_message = findViewById(R.id.iv_message);
        srl_main = findViewById(R.id.srl_main);
        rv = findViewById(R.id.rv);
        // Only the title-bar views use this fragment's onClick; the header views get their own
        // listeners in setEvents.
        iv_message.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        tv_dingxiang.setOnClickListener(this);
        tv_qiangdan.setOnClickListener(this);
        tv_dingwei.setOnClickListener(this);
        iv_dingwei.setOnClickListener(this);


        localImages = new ArrayList<>();
        topList = new ArrayList<>();
        orderList = new ArrayList<>();
        token = application.getUserInfo().get("token");
    }


    @Override
    public void onResume() {
        // Each resume goes back to page 1 and reloads, so after returning from another screen the
        // list is replaced by a fresh first page.
        super.onResume();


        page = 1;
        initHttp();
        cb_main_ban.setOnItemClickListener(this);
        Config.isLogin();
    }

    /**
     * Sends a request only when token is non-null and the "daoyou" preference reads "1"; a missing
     * preference returns the default "daoyou", so nothing is sent.
     */
    void initHttp() {


        if (token != null) {
            if (Preferences.getInstance().getString(context, "daoyou", "daoyou").equals("1")) {

                HttpRequest.POST(context, IndexPst.guideIndexStr, new Parameter().add("token", token).add("type", type).add("p", page + ""), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both indicators are closed on every response, so this works whether a
                        // refresh or a load-more started the request.
                        srl_main.finishRefresh();
                        srl_main.finishLoadMore();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);


                            // Code "1" updates the data. Other codes just
                            // show the server's message.
                            if (map.get("code").equals("1")) {
                                // The whole response is bound to GuideIndexBean only when its
                                // "data" field parses as a key-value map.
                                if (JSONUtils.parseKeyAndValueToMap(map.get("data")) != null) {
                                    guideIndexBean = new Gson().fromJson(response, GuideIndexBean.class);
                                    if (guideIndexBean != null) {
                                        topList.clear();
                                    }
                                    // The banner is rebuilt from each response's adverts,
                                    // load-more pages included.
                                    localImages.clear();


                                    topList.addAll(guideIndexBean.getData().getTop_advert());
                                    for (int i = 0; i < topList.size(); i++) {
                                        localImages.add(topList.get(i).getImg());
                                    }

                                    // LocalImageHolderView makes the page view for each entry of
                                    // localImages.
                                    cb_main_ban.setPages(new CBViewHolderCreator() {
                                        @Override
                                        public Object createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, localImages);
                                    //设置指示器是否可见
                                    cb_main_ban.setPointViewVisible(true);
                                    // The banner turns to its next page every 2000 ms.
                                    cb_main_ban.startTurning(2000);
                                    cb_main_ban.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                                    //设置指示器的位置
                                    cb_main_ban.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                    //设置是否允许手动滑动翻页
                                    cb_main_ban.setManualPageable(true);
                                    // Page 1 replaces the list and later pages append: after two
                                    // load-mores, orderList holds the batches for p=1, 2 and 3 in
                                    // that order.
                                    if (page == 1) {
                                        orderList.clear();


                                        orderList.addAll(guideIndexBean.getData().getOrder_list());
                                        // The first successful response builds the adapter; after
                                        // that only a notify is needed because the adapter shares
                                        // orderList.
                                        if (horAdapter == null) {
                                            initAdapter();
                                        } else {
                                            // Passes the current type to the adapter, since a tab
                                            // switch sets page back to 1 and so lands in this
                                            // branch.
                                            horAdapter.initdan(type);
                                            horAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Appended pages keep the type the adapter already holds,
                                        // as page is reset whenever type changes.
                                        List<GuideIndexBean.DataBean.OrderListBean> order_list = guideIndexBean.getData().getOrder_list();
                                        orderList.addAll(order_list);
                                        if (horAdapter == null) {
                                            initAdapter();
                                        } else {
                                            horAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }


                            } else {
                                // Shows the message the server sent.
                                toast(map.get("message"));
                            }


                        } else {
                            // Shown when the request itself fails, before any response is parsed.
                            toast("请求失败!");
                        }
                    }
                });
            } else {
                if (Preferences.getInstance().getString(context, "daoyou", "daoyou").equals("2")) {


                }
            }


        }


    }

    @Override
    public void initDatas() {
        // First load of the page set by the field's initial value, followed by the banner's click
        // listener.
        initHttp();
        cb_main_ban.setOnItemClickListener(this);
    }


    @Override
    public void setEvents() {
        srl_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                initHttp();
            }
        });
        srl_main.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page: after page 1 the first load-more sends p=2, and its
                // orders are appended.
                page = page + 1;
                initHttp();
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Example: with a header 600 px high and a tab row 100 px high, the title-bar
                // copies appear once scrollOffset reaches 500.
                int s = view1.getHeight() - rl_table.getHeight();//滚动超过此高度时显示悬浮标题栏
                if (scrollOffset >= s) {
                    ll_title_bei.setVisibility(View.VISIBLE);
                    ll_back.setVisibility(View.VISIBLE);
                } else {
                    ll_title_bei.setVisibility(View.GONE);
                    ll_back.setVisibility(View.GONE);
                }

            }
        });
        // Header tabs recolour using quju_hong and ziti_hei, while the title-bar copies use white
        // and texthuibai in onClick.
        tvdingxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dingxiang.setTextColor(getResources().getColor(R.color.quju_hong));
                tvdingxiang.setTextColor(getResources().getColor(R.color.quju_hong));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.ziti_hei));
                tvqiangdan.setTextColor(getResources().getColor(R.color.ziti_hei));
                // Switching tabs starts again from page 1, so the new list replaces the old one.
                type = "1";
                page = 1;
                initHttp();
            }
        });
        // Same as the first tab, but selects type "2".
        tvqiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dingxiang.setTextColor(getResources().getColor(R.color.ziti_hei));
                tvdingxiang.setTextColor(getResources().getColor(R.color.ziti_hei));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.quju_hong));
                tvqiangdan.setTextColor(getResources().getColor(R.color.quju_hong));
                type = "2";
                page = 1;
                initHttp();
            }
        });
        my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(MyGuideOrderAty1.class);
            }
        });
        my_xingcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(RouteAty.class, new JumpParameter().put("guide", "guide"));
            }
        });
        my_taocan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(GuideRecommendAty1.class, new JumpParameter().put("my", "my"));
            }
        });
    }


    /**
     * Builds a vertical list over orderList with view1 as its header. Load-more is switched on
     * only if the first batch has at least 10 orders: 7 orders leave it off, 10 turn it on. This
     * check runs only when the adapter is created.
     */
    void initAdapter() {
        // 创建Adapter，并指定数据集
        horAdapter = new HorAdapter(R.layout.item_main_dan, orderList);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // 设置Adapter
        rv.setAdapter(horAdapter);
        // The header is added after the adapter is set, so the banner and tabs scroll with the
        // rows.
        horAdapter.addHeaderView(view1);
        horAdapter.initdan(type);
        if (orderList.size() == 0) {
            // With no orders, the header is still shown together with the empty view.
            horAdapter.setHeaderAndEmpty(true);
            srl_main.setEnableLoadMore(false);
        } else if (orderList.size() < 10) {
            srl_main.setEnableLoadMore(false);
        } else {
            srl_main.setEnableLoadMore(true);
        }
        horAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into orderList.
                jump(RobDanDetailsAty1.class, new JumpParameter().put("orderListBean", orderList.get(position)));
            }
        });
    }

    /**
     * Re-reads the token, so requests start once a token exists even if it was null when initViews
     * ran, and then reloads from page 1.
     */
    public void dian() {
        token = application.getUserInfo().get("token");
        page = 1;
        initHttp();
    }

    /**
     * Banner page position maps to topList. Type "1" opens WebAty1 with the value as "art_id",
     * type "2" opens WebViewAty1 with it as "value", and any other type does nothing.
     */
    @Override
    public void onItemClick(int position) {

        if (topList.get(position).getType().equals("1")) {


            jump(WebAty1.class, new JumpParameter().put("art_id", topList.get(position).getValue()));

        } else if (topList.get(position).getType().equals("2")) {
            jump(WebViewAty1.class, new JumpParameter().put("value", topList.get(position).getValue()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                jump(MessageAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.iv_left:
                jump(LeftAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.rl_guide:
                jump(GuideAty.class);
                break;
            // Taps on the title-bar tab copies arrive here. They recolour, using white and
            // texthuibai, and switch type and reload the list from page 1.
            case R.id.tv_dingxiang:
                tv_dingxiang.setTextColor(getResources().getColor(R.color.white));
                tvdingxiang.setTextColor(getResources().getColor(R.color.white));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                tvqiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                type = "1";
                page = 1;
                initHttp();
                break;
            case R.id.tv_qiangdan:
                tv_dingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tvdingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.white));
                tvqiangdan.setTextColor(getResources().getColor(R.color.white));
                type = "2";
                page = 1;
                initHttp();
                break;
            // Both location views open DingweiAty and wait for the city it returns.
            case R.id.tv_dingwei:
            case R.id.iv_dingwei:
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {

                        // With no response or no "city", the label stays as it is. Otherwise the
                        // city is shown and, when the token is non-empty, posted to cityIn, whose
                        // reply is ignored.
                        if (response != null) {
                            if (response.get("city") != null) {

                                tv_dingwei.setText(response.get("city").toString());

                                if (token != null && !token.equals("")) {
                                    HttpRequest.POST(context, IndexPst.cityIn, new Parameter().add("token", token).add("city", response.get("city").toString()), new ResponseListener() {
                                        @Override
                                        public void onResponse(String result, Exception error) {

                                        }

                                    });
                                }
                            }

                        }
                    }
                });


                break;


        }
    }


    /**
     * Request code 1 matches the one sent by getGPSLocation. The code that follows reads the
     * location the same way getGPSLocation does, and does nothing when the GPS provider is off.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // 获取管理对象
                final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS模块是否开启
                if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    // 获取GPS信息
                    Location location = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);

                    if (location != null) {
                        // A last GPS fix is used first; the network provider is asked only when
                        // there is none.
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    } else {
                        // The listener only removes itself at the first fix; registering it asks
                        // the network provider for fixes. The lastKnown read right after may still
                        // be null.
                        locationManager.requestLocationUpdates(locationManager
                                .NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                            // 当位置改变的时候
                            public void onLocationChanged(Location location) {
                                locationManager.removeUpdates(this);
                            }

                            // 当位置提供者变为可用的时候
                            public void onProviderEnabled(String provider) {
                            }

                            // 当位置提供者变为不可用时
                            public void onProviderDisabled(String provider) {
                            }

                            // 当位置提供者状态改变时
                            public void onStatusChanged(String provider, int status, Bundle extras) {
                            }

                        });

                        Location networkLocation =
                                locationManager.getLastKnownLocation(locationManager
                                        .NETWORK_PROVIDER);

                        if (networkLocation != null) {
                            latitude = networkLocation.getLatitude();
                            longitude = networkLocation.getLongitude();
                        }
                    }
                    Log.e("zdl", "Lat:" + latitude + ";Lon=" + longitude);

                    // Coordinates are passed as text, for example "0.0" and "0.0" when neither
                    // provider had a fix.
                    updateVersion(latitude + "", longitude + "");
                }
                break;

        }
        // The superclass is called after the location work, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //第一步：检查权限方法
    public void getGPSLocation() {
        if (ActivityCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    1);
        } else {
            // 获取管理对象
            final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS模块是否开启
            if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                // With GPS off, nothing is geocoded and the city label is left unchanged.
                return;
            }
            // 获取GPS信息
            Location location = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                // Same network fallback as in onRequestPermissionsResult.
                locationManager.requestLocationUpdates(locationManager
                        .NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                    // 当位置改变的时候
                    public void onLocationChanged(Location location) {
                        locationManager.removeUpdates(this);
                    }

                    // 当位置提供者变为可用的时候
                    public void onProviderEnabled(String provider) {
                    }

                    // 当位置提供者变为不可用时
                    public void onProviderDisabled(String provider) {
                    }

                    // 当位置提供者状态改变时
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                });

                Location networkLocation =
                        locationManager.getLastKnownLocation(locationManager
                                .NETWORK_PROVIDER);
                if (networkLocation != null) {
                    latitude = networkLocation.getLatitude();
                    longitude = networkLocation.getLongitude();
                }
            }
            Log.e("zdl", "Lat:" + latitude + ";Lon=" + longitude);
            updateVersion(latitude + "", longitude + "");
        }
    }

    //第三步：调用百度api实现方法
    public void updateVersion(String lat, String lng) {
        final String url = "http://api.map.baidu.com/geocoder?output=json&location=" + lat + "," + lng + "&key=YOUR_BAIDU_MAP_KEY";
        HttpRequest.GET(context, url, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String result, Exception error) {
                if (error == null) {
                    City city = new Gson().fromJson(result, City.class);

                    // Each guard left unmet ends the callback, leaving the city label unchanged.
                    if (city != null) {
                        if (city.getStatus() != null) {
                            if (city.getStatus().equals("OK")) {
                                Log.e("aaaa", city.getResult().getAddressComponent().getCity());
                                tv_dingwei.setText(city.getResult().getAddressComponent().getCity());

                                if (token != null && !token.equals("")) {


                                    HttpRequest.POST(context, IndexPst.cityIn, new Parameter().add("token", token).add("city", city.getResult().getAddressComponent().getCity()), new ResponseListener() {
                                        @Override
                                        public void onResponse(String result, Exception error) {

                                        }

                                    });
                                }

                                Log.d("zdl", city.getResult().getAddressComponent().getCity());
                            }
                        }

                    }
                }
            }
        });


    }

    /**
     * On becoming visible, Config.isLogin runs 100 ms later through a Handler on the calling
     * thread's looper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断是否可见
        if (isVisibleToUser) {
            // 延迟100毫秒
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Config.isLogin();
                }
            }, 100);
        }

    }

    /**
     * Passes each incoming message to initSendNotific and returns false.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        initSendNotific(message);
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base fragment builds the view; ButterKnife then fills tvXiaoxishu and rlHongdian,
        // and the returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the two bound fields back to null; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
