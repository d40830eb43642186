/*
 * Shows a route's schedule one trip day at a time, with a header whose two arrows step through the
 * trip dates. initViews reads order_id and way_name from the jump parameter and inflates the
 * header, then initDatas calls initHttp. initHttp loads the list of dates and at once asks
 * initXingHttp for the first date's schedule. Each schedule reply replaces daoList and either
 * builds the adapter, which attaches the header, or refreshes it. The arrow listeners share posi
 * as the index of the shown date in dateList and reuse initXingHttp for the neighbouring entry.
 */
package com.alsavo.craftsman.aty.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DateBean;
import com.alsavo.craftsman.bean.RouteXingBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.NullStringEmptyTypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 *路线详情
 **/
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_route_detail)
@DarkStatusBarTheme(false)
public class RouteDetail extends BaseAty {

    /**
     * ButterKnife.bind fills these three fields through RouteDetail_ViewBinding; rvRouteDetail
     * refers to the same view that rv_route_detail is later set to.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_route_detail)
    RecyclerView rvRouteDetail;
    //根据日期返回数据
    private List<RouteXingBean.DataBean.WayListBean> daoList;
    //获取出行日和函时天数
    private List<DateBean.DataBean> dateList;
    /**
     * Stays null until the first successful schedule reply; initXingHttp uses that null to choose
     * between building the adapter and only refreshing it.
     */
    private RouteDetailAdapter routeAdapter;

    //头布局的控件
    View view;
    /**
     * These header widgets are looked up inside the inflated header in initViews, and setEvents
     * puts click listeners on qiehuan and qiehuanzuo, so they must be set before setEvents runs.
     */
    private ImageView qiehuan;
    private TextView tv_riqi;
    private TextView tv_xingqi;
    private ImageView qiehuanzuo;
    private TextView tv_hao;

    private RecyclerView rv_route_detail;
    /**
     * Stays empty when the jump parameter has no order_id, and is sent unchanged in both requests.
     */
    private String order_id = "";

    /**
     * Index in dateList of the date shown in the header; it is reset to 0 when dates load and the
     * arrows move it by one, keeping it within 0 to size-1.
     */
    private int posi = 0;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The adapter setup uses this reference, looked up by id, rather than the ButterKnife
        // field.
        rv_route_detail = findViewById(R.id.rv_route_detail);

        // Both lists are created before any request so the reply callbacks can add to them.
        daoList = new ArrayList<>();
        dateList = new ArrayList<>();

        // Each key is checked on its own; a missing way_name leaves the title text as the layout
        // sets it.
        if (getParameter() != null) {
            if (getParameter().get("order_id")!=null){
                order_id = getParameter().get("order_id").toString();
            }

            if (getParameter().get("way_name")!=null){
                tvCenter.setText(getParameter().get("way_name").toString());
            }
        }

        // Inflated with no parent; it reaches the screen only when initRouteAdapter adds it as a
        // header after the first successful schedule reply.
        view = View.inflate(this, R.layout.item_route_detail_head, null);

        qiehuan = view.findViewById(R.id.qiehuan);
        //日期
        tv_hao = view.findViewById(R.id.tv_hao);
        //天数
        tv_xingqi = view.findViewById(R.id.tv_xingqi);
        //切换左
        qiehuanzuo = view.findViewById(R.id.qiehuanzuo);
        //月.日
        tv_riqi = view.findViewById(R.id.tv_riqi);

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }


    //请求出行日期
    void initHttp() {
        HttpRequest.POST(me, LookPst.tripDate, new Parameter()
                        .add("token", token)
                        .add("order_id", order_id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // The wait dialog is closed on every reply, failed ones included.
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A reply without a code is ignored, and nothing is shown.
                            if (map.get("code") == null) return;
                            if (map.get("code").equals(SuccessCode)) {
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<DateBean>())
                                        .create();
                                DateBean dateBean = gson.fromJson(response, DateBean.class);
                                // Dates are appended, not cleared first, so posi 0 is the first
                                // date of the first reply that loaded.
                                dateList.addAll(dateBean.getData());

                                if (dateList.size() > 0) {
                                    // The date is split on "-": for "A-B-C", tv_hao shows "A" and
                                    // tv_riqi shows "B.C"; with fewer than three parts both keep
                                    // their old text.
                                    String[] s = dateList.get(0).getDate().split("-");
                                    posi = 0;
                                    if (s.length >= 3) {
                                        tv_hao.setText(s[0]);
                                        tv_riqi.setText(String.valueOf(s[1] + "." + s[2]));
                                    }
                                    // The label is "Days" with the count appended directly, e.g. a
                                    // count of 3 gives "Days3".
                                    tv_xingqi.setText("Days" + dateList.get(0).getDays());
                                    // The first date's schedule is requested at once; days is
                                    // turned into a string by concatenation.
                                    initXingHttp(dateList.get(0).getDate(), "" + dateList.get(0).getDays());
                                }


                            } else {
                                Log.e("error", map.get("code") + map.get("message"));
                            }
                        }
                    }
                });
    }


    //返回行程数据
    void initXingHttp(String date, String days) {
        HttpRequest.POST(me, LookPst.tripInfo, new Parameter()
                        .add("token", token)
                        .add("order_id", order_id)
                        .add("date", date)
                        .add("days", days)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) return;
                            if (map.get("code").equals(SuccessCode)) {
                                Gson gson1 = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<RouteXingBean>())
                                        .create();
                                RouteXingBean routeBean = gson1.fromJson(response, RouteXingBean.class);
                                // Clearing first makes the list show only the chosen date; the
                                // adapter holds this same list, so a notify is enough to redraw
                                // it.
                                daoList.clear();
                                daoList.addAll(routeBean.getData().getWay_list());
                                if (routeAdapter == null) {
                                    initRouteAdapter();
                                } else {
                                    routeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Log.e("error", map.get("code") + map.get("message"));
                            }
                        }
                    }
                });
    }


    //线路适配器
    private void initRouteAdapter() {
        // The adapter receives daoList itself, so later clear and addAll calls in initXingHttp
        // reach it without a new adapter.
        routeAdapter = new RouteDetailAdapter(R.layout.item_aty_route_detail, daoList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_route_detail.setLayoutManager(manager);
        rv_route_detail.setAdapter(routeAdapter);
        // setHeaderAndEmpty(true) keeps the date header visible together with the empty view when
        // a day has no entries.
        routeAdapter.addHeaderView(view);
        routeAdapter.setHeaderAndEmpty(true);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void setEvents() {
        //切换 下一项
        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only moves when a next entry exists: with 3 dates and posi 1 it loads index 2
                // and posi becomes 2; a further click finds 3 > 3 false and does nothing. posi
                // changes right after sending, not on the reply.
                if (dateList.size() > posi + 1) {
                    String[] s = dateList.get(posi + 1).getDate().split("-");
                    // The header date updates only for a date with at least three parts; the days
                    // label and the request happen in every case.
                    if (s.length > 2) {
                        tv_hao.setText(s[0]);
                        tv_riqi.setText(String.valueOf(s[1] + "." + s[2]));
                    }
                    tv_xingqi.setText("Days" + dateList.get(posi + 1).getDays());
                    initXingHttp(dateList.get(posi + 1).getDate(), "" + dateList.get(posi + 1).getDays());
                    posi++;

                }
            }
        });

        //切换 上一项
        qiehuanzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs posi of at least 1: at posi 0 the test -1 > -1 fails and the click does
                // nothing; otherwise it loads index posi-1 and decrements posi.
                if (posi - 1 > -1) {
                    if (dateList.size() > posi - 1) {
                        String[] s = dateList.get(posi - 1).getDate().split("-");
                        if (s.length > 2) {
                            tv_hao.setText(s[0]);
                            tv_riqi.setText(String.valueOf(s[1] + "." + s[2]));
                        }
                        tv_xingqi.setText("Days" + dateList.get(posi - 1).getDays());
                        initXingHttp(dateList.get(posi - 1).getDate(), "" + dateList.get(posi - 1).getDays());
                        posi--;
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
