/*
 * Shows route trips in a two-column grid, fetched with a POST to LookPst.wayTripListStr. initViews
 * finds the views, chooses the member type from which jump parameter key is present and creates
 * the list. initDatas then sends the request, and the response appends its data to routeList and
 * either creates or refreshes the adapter. Tapping an item opens RouteDetail with that item's
 * title and order id. The commit button opens FinishRouteAty with the same member type.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.alsavo.craftsman.aty.main.FinishRouteAty;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.RouteBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_route2)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class RouteAty2 extends BaseAty implements View.OnClickListener {


    private RecyclerView rv_route;
    private TextView tv_commit;
    private ImageView iv_back;
    private SmartRefreshLayout sml;

    @Override
    public void initViews() {
        super.initViews();
        rv_route = findViewById(R.id.rv_route);
        tv_commit = findViewById(R.id.tv_commit);
        iv_back = findViewById(R.id.iv_back);
        sml = findViewById(R.id.sml);
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // The list must exist before initDatas sends the request, because the response appends to
        // it.
        routeList = new ArrayList<>();
        // "user" is checked after "guide", so isDao ends as "1" when both keys are present and
        // stays "" when neither is.
        if (getParameter()!=null){
            if (getParameter().get("guide")!=null){
                isDao = "2";
            }
            if (getParameter().get("user")!=null){
                isDao = "1";
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    /**
     * adapter stays null until the first page-one response with non-null data. It shares
     * routeList, so notifyDataSetChanged shows items appended to that list.
     */
    RouteAdapter adapter;
    private List<RouteBean.DataBean> routeList;
    private String isDao = "";
    /**
     * page is sent as the "p" field and selects the first-page or later-page branch when the
     * response is handled.
     */
    private int page = 1;

    void initHttp() {
        // The request sends the token, the member type, a fixed type of "1" and the page number as
        // form parameters.
        HttpRequest.POST(me, LookPst.wayTripListStr, new Parameter()
                        .add("token", token)
                        .add("member_type", isDao)
                        .add("type", "1")
                        .add("p", page + ""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Gson gson = new Gson();
                            // The raw JSON "code" value is compared with SuccessCode before full
                            // parsing. Any other code shows a failure toast and leaves the list
                            // unchanged.
                            if (JSONUtils.parseKeyAndValueToMap(response).get("code").equals(SuccessCode)) {
                                // The refresh and load-more indicators are closed on a success
                                // code, and also when the request itself fails.
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                RouteBean routeBean = gson.fromJson(response, RouteBean.class);
                                // On page 1 the items are appended, then the adapter is built on
                                // first use or refreshed afterwards, and null data skips both
                                // steps.
                                if (page == 1) {
                                    if (routeBean.getData() != null) {
                                        routeList.addAll(routeBean.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // Later pages append to the same list and rely on the adapter
                                    // already having been built by a page-one response.
                                    List<RouteBean.DataBean> newbeans = routeBean.getData();
                                    routeList.addAll(newbeans);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                toast("请求失败!");
                            }
                        } else {
                            // A transport error also closes the refresh and load-more indicators
                            // before the failure toast.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            toast("请求失败!");
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new RouteAdapter(R.layout.item_aty_route, routeList);
        // Two columns with vertical orientation, not reversed.
        GridLayoutManager myLayoutManager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        rv_route.setLayoutManager(myLayoutManager);
        // This view is shown in place of the grid while routeList has no items.
        View vieww = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(vieww);
        rv_route.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes routeList, which is also the adapter's data, so the jump uses
                // the same bean that was tapped.
                jump(RouteDetail.class, new JumpParameter().put("way_name", routeList.get(position).getTitle()).put("way_name", routeList.get(position).getTitle()).put("isKan", "isKan").put("order_id", routeList.get(position).getOrder_id()));
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Passes the member type chosen in initViews on to the next screen.
                jump(FinishRouteAty.class, new JumpParameter().put("isDao", isDao));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void setEvents() {

    }
}
