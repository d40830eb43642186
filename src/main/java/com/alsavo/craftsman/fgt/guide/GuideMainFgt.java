package com.alsavo.craftsman.fgt.guide;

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
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.erqi.wode.aty.WebViewAty1;
import com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.aty.guide.RobDanDetailsAty;
import com.alsavo.craftsman.aty.main.GuideAty;
import com.alsavo.craftsman.aty.main.RouteAty;
import com.alsavo.craftsman.aty.mine.MessageAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.City;
import com.alsavo.craftsman.bean.GuideIndexBean;
import com.alsavo.craftsman.http.IndexPst;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.erqi.shouye.aty.DingweiAty;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类的功能描述：首页
 */

@Layout(R.layout.fgt_guide_main)
public class GuideMainFgt extends BaseFgt implements OnItemClickListener, View.OnClickListener, RongIMClient.OnReceiveMessageListener {

    private GuideIndexBean guideIndexBean;
    private SmartRefreshLayout srl_main; //刷新组件
    private RecyclerView rv; //列表
    private int page = 1;
    private int scrollOffset;
    private LinearLayout fgt_ll_title; //头部布局
    private TextView tv_dingxiang;
    private TextView tvdingxiang;
    private TextView tv_qiangdan;
    private TextView tvqiangdan;
    private HorAdapter horAdapter;

    private List<String> localImages;
    private ConvenientBanner cb_main_ban;
    private List<GuideIndexBean.DataBean.TopAdvertBean> topList;

    private String token;//登录标识

    private View view1;

    private List<GuideIndexBean.DataBean.OrderListBean> orderList;

    private LinearLayout ll_back,ll_title_bei;
    private ImageView iv_message;
    private ImageView iv_dingwei;
    private ImageView iv_left;
    private TextView my_taocan;
    private TextView my_xingcheng;

    private TextView my_order;
    private LinearLayout rl_table;


    private TextView tv_dingwei;
    private String type = "1"; //类型  1=定向 2=抢单


    @BindView(R.id.rl_hongdian)
    RelativeLayout rlHongdian;
    @BindView(R.id.tv_xiaoxishu)
    TextView tvXiaoxishu;
    Unbinder unbinder;


    @Override
    public void initViews() {

        view1 = View.inflate(me, R.layout.item_guide_main_head, null);
        fgt_ll_title = (LinearLayout) findViewById(R.id.fgt_ll_title);
        cb_main_ban = (ConvenientBanner) view1.findViewById(R.id.cb_main_ban);
        rl_table = (LinearLayout) view1.findViewById(R.id.rl_table);
        tvdingxiang = (TextView) view1.findViewById(R.id.tv_dingxiang);
        tvqiangdan = (TextView) view1.findViewById(R.id.tv_qiangdan);
        my_order = (TextView) view1.findViewById(R.id.my_order);
        my_xingcheng = (TextView) view1.findViewById(R.id.my_xingcheng);
        my_taocan = (TextView) view1.findViewById(R.id.my_taocan);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        iv_dingwei = (ImageView) findViewById(R.id.iv_dingwei);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_dingxiang = (TextView) findViewById(R.id.tv_dingxiang);
        tv_qiangdan = (TextView) findViewById(R.id.tv_qiangdan);
        ll_title_bei = (LinearLayout) findViewById(R.id.ll_title_bei);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        srl_main = (SmartRefreshLayout) findViewById(R.id.srl_main);
        rv = (RecyclerView) findViewById(R.id.rv);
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

    void initHttp() {
        HttpRequest.POST(me, IndexPst.guideIndexStr, new Parameter()
                        .add("token", token)
                        .add("type", type)
                        .add("p", "" + page)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        srl_main.finishRefresh();
                        srl_main.finishLoadMore();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")) {

                                guideIndexBean = new Gson().fromJson(response, GuideIndexBean.class);
                                topList.clear();
                                localImages.clear();
                                topList.addAll(guideIndexBean.getData().getTop_advert());
                                for (int i = 0; i < topList.size(); i++) {
                                    localImages.add(topList.get(i).getImg());
                                }

                                cb_main_ban.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, localImages);
                                cb_main_ban.setPointViewVisible(true);
                                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                cb_main_ban.startTurning(2000);
                                cb_main_ban.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                                //设置指示器的方向
                                cb_main_ban.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                cb_main_ban.setManualPageable(true); //设置手动影响

                                if (page == 1) {
                                    orderList.clear();
                                    orderList.addAll(guideIndexBean.getData().getOrder_list());
                                    if (null == horAdapter) {
                                        initAdapter();
                                    } else {
                                        horAdapter.initdan(type);
                                        horAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<GuideIndexBean.DataBean.OrderListBean> order_list = guideIndexBean.getData().getOrder_list();
                                    orderList.addAll(order_list);
                                    if (null == horAdapter) {
                                        initAdapter();
                                    } else {
                                        horAdapter.notifyDataSetChanged();
                                    }
                                }


                            } else {
                                if (page > 1) page--;
                                toast(map.get("message"));
                            }
                        } else {
                            if (page > 1) page--;
                            toast("请求失败!");
                        }
                    }
                });
    }

    @Override
    public void initDatas() {
        getGPSLocation();
        initHttp();
        initMessageHttp();
        cb_main_ban.setOnItemClickListener(this);
    }

    @Override
    public void setEvents() {
        srl_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp();
            }
        });

        srl_main.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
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
                scrollOffset = scrollOffset + dy; //带头部滑动距离
                int dp = view1.getHeight() - rl_table.getHeight();
                if (scrollOffset >= dp) {
                    ll_title_bei.setVisibility(View.VISIBLE);
                    ll_back.setVisibility(View.VISIBLE);
                } else {
                    ll_title_bei.setVisibility(View.GONE);
                    ll_back.setVisibility(View.GONE);
                }
            }
        });

        tvdingxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dingxiang.setTextColor(getResources().getColor(R.color.white));
                tvdingxiang.setTextColor(getResources().getColor(R.color.white));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                tvqiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                // 点击了定向
                type = "1";
                page = 1;
                initHttp();
            }
        });

        tvqiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tvdingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.white));
                tvqiangdan.setTextColor(getResources().getColor(R.color.white));
                // 点击了抢单
                type = "2";
                page = 1;
                initHttp();
            }
        });

        my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入我的订单
                jump(MyGuideOrderAty1.class);
            }
        });

        my_xingcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到我的路线
                jump(RouteAty.class, new JumpParameter().put("guide", "guide"));
            }
        });

        my_taocan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到 推荐列表
                jump(GuideRecommendAty1.class, new JumpParameter().put("my", "my"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Config.isLogin()){
            initMessageHttp();
        }
    }

    void initAdapter() {
        horAdapter = new HorAdapter(R.layout.item_main_dan, orderList);
        LinearLayoutManager manager1 = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager1);
        rv.setAdapter(horAdapter);
        horAdapter.addHeaderView(view1);
        horAdapter.initdan(type);
        if (orderList.size() == 0) {
            horAdapter.setHeaderAndEmpty(true);
            srl_main.setEnableLoadMore(false);
        } else if (orderList.size()<10) {
            srl_main.setEnableLoadMore(false);
        } else {
            srl_main.setEnableLoadMore(true);
        }

        horAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(RobDanDetailsAty.class, new JumpParameter().put("orderListBean",guideIndexBean.getData().getOrder_list().get(position)));
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //点击了轮播图的监听
        if (topList.get(position).getType().equals("1")) {
            jump(WebAty1.class, new JumpParameter().put("art_id", topList.get(position).getValue()));
        } else if (topList.get(position).getType().equals("2")) {
            jump(WebViewAty1.class, new JumpParameter().put("value", topList.get(position).getValue()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dingwei:
            case R.id.tv_dingwei:
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            if (parameter.get("city") != null) {
                                tv_dingwei.setText(parameter.get("city").toString());
                                if (token != null && !token.equals("")) {

                                    HttpRequest.POST(me, IndexPst.cityIn, new Parameter()
                                                    .add("token", token)
                                                    .add("city", parameter.get("city").toString())
                                            , new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception error) {

                                                }
                                            });

                                }
                            }
                        }
                    }
                });
                break;
            case R.id.rl_guide:
                // 接单楼
                jump(GuideAty.class);
                break;
            case R.id.iv_left:
                // 跳转到侧拉栏
                jump(LeftAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.iv_message:
                // 跳转的消息界面
                jump(MessageAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.tv_dingxiang:
                tv_dingxiang.setTextColor(getResources().getColor(R.color.white));
                tvdingxiang.setTextColor(getResources().getColor(R.color.white));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                tvqiangdan.setTextColor(getResources().getColor(R.color.texthuibai));
                // 点击了定向
                type = "1";
                page = 1;
                initHttp();
                break;
            case R.id.tv_qiangdan:
                tv_dingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tvdingxiang.setTextColor(getResources().getColor(R.color.texthuibai));
                tv_qiangdan.setTextColor(getResources().getColor(R.color.white));
                tvqiangdan.setTextColor(getResources().getColor(R.color.white));
                // 点击了抢单
                type = "2";
                page = 1;
                initHttp();
                break;
        }
    }

    double latitude = 0.0;//纬度
    double longitude = 0.0;//经度


    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                //获取地理位置管理器
                final LocationManager locationManager = (LocationManager) getContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    //如果是GPS
                    String provider = LocationManager.GPS_PROVIDER;
                    //获取Location
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        //不为空,显示地理位置经纬度
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    } else {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                locationManager.removeUpdates(this);
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {

                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        });
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                    Log.e("locate", "Lat:" + latitude + ";Lon=" + longitude);

                    updateVersion(latitude + "", longitude + "");
                }
                break;
            default:
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void getGPSLocation() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            //获取地理位置管理器
            final LocationManager locationManager = (LocationManager) getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                String provider = LocationManager.GPS_PROVIDER;
                //获取Location
                @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    //不为空,显示地理位置经纬度
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            locationManager.removeUpdates(this);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {

                        }

                        @Override
                        public void onProviderEnabled(String provider) {

                        }

                        @Override
                        public void onProviderDisabled(String provider) {

                        }
                    });
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
                Log.e("locate", "Lat:" + latitude + ";Lon=" + longitude);

                updateVersion(latitude + "", longitude + "");
            }
        }


    }

    public void updateVersion(String latitude, String longitude) {

        String url = "http://api.map.baidu.com/geocoder?output=json" +
                "&location=" + latitude + "," + longitude +
                "&key=" + "YOUR_BAIDU_MAP_KEY";

        HttpRequest.GET(me, url, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    City city = new Gson().fromJson(response, City.class);
                    if (city != null) {
                        if (city.getStatus() != null) {
                            if (city.getStatus().equals("OK")) {
                                Log.e("aaaa", city.getResult().getAddressComponent().getCity());
                                tv_dingwei.setText(city.getResult().getAddressComponent().getCity());
                                if (token != null && !token.equals("")) {

                                    HttpRequest.POST(me, IndexPst.cityIn, new Parameter()
                                                    .add("token", token)
                                                    .add("city", city.getResult().getAddressComponent().getCity())
                                            , new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception error) {

                                                }
                                            });

                                }

                                Log.d("locate", city.getResult().getAddressComponent().getCity());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Config.isLogin()){
                        initMessageHttp();
                    }
                }
            }, 100);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void initMessageHttp() {

        //获取融云的数量
        HttpRequest.POST(me, MessageApi.checkMsg, new Parameter()
                .add("token", token)
                .add("member_type", "2")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                final Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        if (!data.get("msg_num").equals("") && !data.get("msg_num").equals("null") && !data.get("msg_num").equals("0")) {
                                            if (rlHongdian != null && tvXiaoxishu != null) {
                                                rlHongdian.setVisibility(View.VISIBLE);
                                                if (integer == -1) {
                                                    tvXiaoxishu.setText(data.get("msg_num") + "");
                                                } else {
                                                    tvXiaoxishu.setText("" + (integer + Integer.parseInt(data.get("msg_num"))));
                                                }
                                            }
                                        } else {
                                            if (integer > 0) {
                                                if (rlHongdian != null && tvXiaoxishu != null) {
                                                    tvXiaoxishu.setText(integer + "");
                                                    rlHongdian.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                rlHongdian.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });


                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onReceived(Message message, int i) {
        initMessageHttp();
        initSendNotific(message);
        return false;
    }
}
