/*
 * Shows a two-column list of routes for either a guide or a user, chosen in initViews from the
 * jump parameters. initDatas sends one POST carrying the token, member type and page number. A
 * response whose code equals SuccessCode is parsed into RouteBean and appended to routeList, the
 * list the adapter displays. The adapter is built on the first page-1 response that carries data;
 * later responses only notify it. Tapping a row opens RouteDetail for that order, and the commit
 * button opens FinishRouteAty with the same member type.
 */
package com.alsavo.craftsman.aty.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.RouteBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.aty_route)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class RouteAty extends BaseAty implements  View.OnClickListener  {

    private RecyclerView rv_route;
    private TextView tv_commit;
    private ImageView iv_back;
    /**
     * Member type sent to the server; it stays empty when neither jump parameter is present.
     */
    private String isDao="";
    private SmartRefreshLayout sml;
    /**
     * Sent as p; only a page value of 1 can create the adapter.
     */
    private int page = 1;
    /**
     * Same list instance the adapter displays, so rows appear by appending here and calling
     * notifyDataSetChanged.
     */
    List<RouteBean.DataBean>routeList;
    RouteAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();

        rv_route =  findViewById(R.id.rv_route);
        tv_commit = findViewById(R.id.tv_commit);
        iv_back = findViewById(R.id.iv_back);
        sml = findViewById(R.id.sml);

        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        routeList=new ArrayList<>();

        // member_type sent to the server: "2" for a guide, "1" for a user
        if (getParameter()!=null) {
            // Both checks run, so when both keys are present the later one wins and isDao is "1".
            if (getParameter().get("guide")!=null) {
                isDao="2";
            }
            if (getParameter().get("user")!=null) {
                isDao="1";
            }
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * For a guide's first page the body is token, member_type "2", type "1" and p "1".
     */
    void initHttp(){
        HttpRequest.POST(me, LookPst.wayTripListStr, new Parameter()
                .add("token", token)
                .add("member_type",isDao)
                .add("type", "1")
                .add("p", page + ""), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // On a network error the refresh indicators are finished and a toast is shown.
                if (error == null) {

                    // The code field is compared as a string with SuccessCode from the base class;
                    // any other code only shows a toast and leaves the list unchanged.
                    if (SuccessCode.equals(JSONUtils.parseKeyAndValueToMap(response).get("code"))) {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        RouteBean bean=new Gson().fromJson(response, RouteBean.class);
                        // On page 1 the adapter is created on the first data and only refreshed
                        // after that; if data is null, nothing is added and no adapter is created.
                        if(page==1){
                            if (bean.getData()!=null){
                                routeList.addAll(bean.getData());
                                if (adapter==null){
                                    initAdapter();
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }else {
                            // Later pages append to the same list and refresh the adapter, which
                            // must already exist from an earlier page-1 response.
                            List<RouteBean.DataBean>dataBeans=bean.getData();
                            routeList.addAll(dataBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        toast("请求失败!");
                    }
                }else {
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    toast("请求失败!");
                }
            }
        });
    }
    @Override
    public void initDatas(JumpParameter parameter) {

        initHttp();
    }

    private void initAdapter() {
        adapter = new RouteAdapter(R.layout.item_aty_route, routeList);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        rv_route.setLayoutManager(manager);

        // The adapter shows this view whenever routeList is empty.
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);

        rv_route.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes routeList directly because the adapter shows that list with no
                // header. The jump passes the title, an isKan flag and the order id.
                jump(RouteDetail.class, new JumpParameter().put("way_name", routeList.get(position).getTitle()).put("way_name", routeList.get(position).getTitle())
                        .put("isKan","isKan").put("order_id", routeList.get(position).getOrder_id()));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Passes isDao on, so the next screen receives the same member type.
                jump(FinishRouteAty.class,new JumpParameter().put("isDao", isDao));
                break;
            default:
                break;
        }
    }
}
