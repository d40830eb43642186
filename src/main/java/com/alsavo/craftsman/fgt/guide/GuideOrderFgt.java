/*
 * Lists orders of one order_type in pages and turns each row's buttons into navigation or
 * requests. initViews reads the type argument and token. initDatas, onResume and pull-to-refresh
 * set page to 1 and call initHttp, while load-more raises page first and initHttp lowers it again
 * when a request fails. Responses fill orderList, the single list the OrderAdapter built by
 * initAdapter displays, so every change is a list mutation followed by a notify. The 拟定行程 button
 * calls authPst.publishService with this fragment as the BaseView, and onComplete then opens the
 * route editor with the way_id the server returns.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.norvavan.theantsgo.base.BaseView;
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
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.SignContractAty;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.aty.mine.GuidePingJiaAty;
import com.alsavo.craftsman.aty.mine.RouteIntroAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.GuideOrderBean;
import com.alsavo.craftsman.erqi.wode.aty.OrderGuideDetailsAty1;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.aty.CashierDeskAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */

@Layout(R.layout.fgt_guide_order)
public class GuideOrderFgt extends BaseFgt implements BaseView{

    private RecyclerView rv_order;
    /**
     * Sent as order_type. It starts at 1 and is replaced by the "type" argument in initViews, so
     * an instance made without arguments asks for type 1.
     */
    private int type = 1;
    private OrderAdapter adapter;
    /**
     * Created once in initViews and never reassigned. The adapter holds this same instance, so the
     * code mutates it in place and then notifies instead of building a new list.
     */
    private List<GuideOrderBean.DataBean> orderList;
    private SmartRefreshLayout sml;
    private AuthPst authPst;
    /**
     * Copied from the user info in initViews and sent with the order list request, the cancel
     * request and publishService.
     */
    private String token = "";
    /**
     * One-based page number sent as "p". A value of 1 replaces the list; any value above 1 appends
     * to it.
     */
    private int page = 1;

    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        rv_order = findViewById(R.id.rv_order);
        sml = findViewById(R.id.sml);
        authPst = new AuthPst();
        // newInstance writes type into both the field and the arguments. Reading the arguments
        // here restores it when the system recreates the fragment, because the field then starts
        // again at 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        token = application.getUserInfo().get("token");

    }

    @Override
    public void initDatas() {
       initHttp();
    }

    @Override
    public void onResume() {
        // Resetting before the request makes the response replace the whole list, so a status
        // changed on another screen shows when the user returns.
        page = 1;
        initHttp();
        super.onResume();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and initHttp lowers it again if the
                // request or its code fails. For example, 2 becomes 3, falls back to 2, and the
                // next load-more asks for page 3 again.
                page++;
                initHttp();
            }
        });
    }

    /**
     * Posts the fixed "type" 2 with the current order_type and page. Page 1 replaces the list and
     * later pages append. The refresh and load-more indicators are finished on every response.
     */
    void initHttp() {
        HttpRequest.POST(me, OrderPst.myOrderListStr, new Parameter()
                .add("token",token)
                .add("type","2")
                .add("order_type",type+"")
                .add("p",page+""), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(sml!=null){
                    sml.finishRefresh();
                    sml.finishLoadMore();
                }
                if(error==null){
                    Log.e("myOrderListStr",response);
                    // The code is read from the top-level "code" key of the raw JSON before Gson
                    // parses the whole body.
                    String code = JSONUtils.parseKeyAndValueToMap(response).get("code");
                    if(code.equals(BaseAty.SuccessCode)){
                        GuideOrderBean bean = new Gson().fromJson(response, GuideOrderBean.class);
                        // On page 1 the list is cleared even when data is null, but the adapter is
                        // created only when data is present.
                        if(page==1){
                            orderList.clear();
                            if(bean.getData()!=null){
                                orderList.addAll(bean.getData());
                                if(adapter==null){
                                    initAdapter();
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                            }else if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            // Appending creates the adapter if no earlier page-1 response did.
                            List<GuideOrderBean.DataBean> data = bean.getData();
                            if(data!=null){
                                orderList.addAll(data);
                                if(adapter==null){
                                    initAdapter();
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }else{
                        // Only a page above 1 is stepped back, so a failed first page stays at 1
                        // and the toast reports it.
                        if(page>1){
                            page--;
                        }
                        toast("请求失败!");
                    }
                }else if(page>1){
                    page--;
                }
            }
        });
    }


    /**
     * Builds the OrderAdapter over orderList and wires the row and button clicks. initHttp calls
     * it only while adapter is null, when the first data arrives. All handlers index orderList by
     * adapter position, so they rely on the list and the adapter staying in step.
     */
    void initAdapter() {
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter = new OrderAdapter(R.layout.item_order, orderList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_order.setLayoutManager(manager);
        rv_order.setAdapter(adapter);
        // The adapter is only created after data was added, so this branch runs when the server
        // returned an empty list on that first load.
        if(orderList.size()==0){
            adapter.setEmptyView(view);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on the row opens the order detail screen with only order_id.
                jump(OrderGuideDetailsAty1.class, new JumpParameter().put("order_id",orderList.get(position).getOrder_id()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on each view reported to this listener being a TextView.
                TextView tv_top = (TextView) view;

                // the clicked button is identified by its label
                switch (tv_top.getText().toString().trim()){
                    case "查看行程":
                        jump(RouteDetail.class, new JumpParameter()
                                .put("way_name",orderList.get(position).getWay_name())
                                .put("order_id",orderList.get(position).getOrder_id())
                        );
                        break;
                    case "修改行程":
                        // Opens the route editor in "isGai" mode with the row's guide_way as
                        // way_id, the same screen onComplete opens after a route is drafted.
                        jump(RouteIntroAty.class, new JumpParameter()
                                .put("isKan","isGai")
                                .put("way_id",orderList.get(position).getGuide_way())
                        );
                        break;
                    case "查看合同":
                         jump(SignContractAty.class, new JumpParameter()
                                 .put("isDao","2")
                                 .put("kan","kan")
                                 .put("order_id",orderList.get(position).getOrder_id()));
                        break;
                    case "立即签约":
                    case "您已签约":
                        // An order_status of "2" adds kan="kan" to the contract screen's
                        // parameters; any other status opens it without. In both branches, a
                        // returned isok of "isok" sets the row's status to "2" and redraws only
                        // that row.
                        if(orderList.get(position).getOrder_status().equals("2")){
                            jump(SignContractAty.class, new JumpParameter()
                                    .put("isDao","2")
                                    .put("order_id",orderList.get(position).getOrder_id())
                                    .put("kan","kan")
                                    ,new OnJumpResponseListener(){
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if(parameter!=null&& parameter.get("isok").equals("isok")){
                                                orderList.get(position).setOrder_status("2");
                                                adapter.notifyItemChanged(position);
                                            }
                                        }
                                    });
                        }else{
                            jump(SignContractAty.class,
                                    new JumpParameter().put("isDao","2").put("order_id",orderList.get(position).getOrder_id()),
                                    new OnJumpResponseListener() {
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if(parameter!=null&& parameter.get("isok").equals("isok")){
                                                orderList.get(position).setOrder_status("2");
                                                adapter.notifyItemChanged(position);
                                            }
                                        }
                                    });
                        }

                        break;
                    case "立即支付":
                        // The payment screen receives rest_money under the key "money", along with
                        // order_id and order_num.
                        jump(CashierDeskAty.class,
                                new JumpParameter().put("order_id",orderList.get(position).getOrder_id())
                                        .put("order_num",orderList.get(position).getOrder_num())
                                        .put("money",orderList.get(position).getRest_money()));
                        break;
                    case "立即评价":
                    case "评价":
                        // The whole row bean goes to the evaluation screen. Any non-null result
                        // marks the row's is_review as "1" and redraws that row without reloading
                        // the list.
                        jump(GuidePingJiaAty.class,
                                new JumpParameter().put("orderBean",orderList.get(position)),
                                new OnJumpResponseListener() {
                                    @Override
                                    public void OnResponse(JumpParameter parameter) {
                                        if(parameter!=null){
                                            orderList.get(position).setIs_review("1");
                                            adapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                        break;
                    case "联系客服":
                        // Opens the customer-service chat through SobotApi with an Information
                        // object that carries the app key.
                        Information info = new Information();
                        info.setAppkey("YOUR_SOBOT_APP_KEY");
                        SobotApi.startSobotChat(me, info);
                        break;
                    case "拟定行程":
                        // The outcome arrives through this fragment's BaseView callbacks, and only
                        // onComplete acts on it.
                        authPst.publishService(token,orderList.get(position).getSpot(),"", null,"2",
                                orderList.get(position).getOrder_id(),"",GuideOrderFgt.this);
                        break;
                    case "取消订单":
                        // A successful cancel only shows a toast. The row keeps its old state
                        // until page 1 is loaded again by refresh or onResume.
                        HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter()
                                        .add("token",token)
                                        .add("order_id",orderList.get(position).getOrder_id())
                                , new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if(error==null){
                                          String code = JSONUtils.parseKeyAndValueToMap(response).get("code");
                                            if(code.equals(BaseAty.SuccessCode)){
                                                toast("取消成功");
                                            }
                                        }else{
                                            toast("请求失败！");
                                        }
                                    }
                                });
                        break;


                }
            }
        });


    }

    /**
     * Keeps type in the field for immediate use and in the arguments so initViews can read it back
     * after recreation.
     */
    public static GuideOrderFgt newInstance(int type){
        GuideOrderFgt fgt = new GuideOrderFgt();
        fgt.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fgt.setArguments(args);
        return fgt;
    }

    /**
     * Of the BaseView callbacks only onComplete does anything, so publishService shows no progress
     * and no error on this screen.
     */
    @Override
    public void removeContent() {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String txt) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long current, long total, boolean isUploading) {

    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(String error, Map<String, String> header) {

    }

    @Override
    public void onComplete(String url, String response) {
       // Only the publishService response is handled. Its "data" value is itself a JSON object, so
       // it is parsed a second time to reach way_id; for data {"way_id":"15"} the route editor
       // opens with way_id "15".
       if(url.contains(LookPst.publishServiceStr)){
           jump(RouteIntroAty.class, new JumpParameter()
                   .put("isKan","isGai")
                   .put("way_id", JSONUtils.parseKeyAndValueToMap(JSONUtils.parseKeyAndValueToMap(response).get("data")).get("way_id"))
           );
       }
    }
}
