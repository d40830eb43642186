/*
 * Shows the itinerary packages of the guide whose guide_mid is passed to the constructor. It loads
 * them page by page from LookPst.wayListStr into mList, which a single TaoAdapter displays.
 * Pull-to-refresh is switched off in initViews, so initDatas loads page 1 and load-more raises
 * page before calling initHttp. onLoadFailed undoes that raise when a request fails. Tapping a row
 * opens ScenicIntroAty with the row's bean.
 */
package com.alsavo.craftsman.fgt.guide;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.main.ScenicIntroAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 行程
 */

@Layout(R.layout.fgt_guide_tao)
@SuppressLint("ValidFragment")
public class GuidetaoFgt extends BaseFgt {
    View view;
    private RecyclerView rv;
    private TaoAdapter adapter;
    /**
     * Filter sent with every request; it is set only through the constructor.
     */
    private String guide_mid = "";
    private String token = "";
     /**
      * car_type and star are sent as filters, but nothing in this class assigns them, so both go
      * out as empty strings.
      */
     private String car_type = "";
    private String star = "";
    /**
     * One-based page sent as "p". A value of 1 replaces mList; higher values append to it.
     */
    private int page = 1;
    private SmartRefreshLayout sml;
    /**
     * Created in initViews and shared with the adapter, so it is only ever mutated in place.
     */
    private List<GuideTaoCanBean.DataBean> mList;

    @SuppressLint("ValidFragment")
    public GuidetaoFgt(String guide_mid) {
        this.guide_mid = guide_mid;
    }


    /**
     * Page 1 replaces mList and later pages append. The indicators are finished after the list is
     * updated, and also on a failed request or a non-success code, where a page above 1 is stepped
     * back.
     */
    void initHttp() {
        HttpRequest.POST(me, LookPst.wayListStr, new Parameter()
                .add("token", token)
                .add("car_type", car_type)
                .add("star", star)
                .add("p", page + "")
                .add("guide_mid",guide_mid), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("wayListStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    String code = map.get("code");
                    if (code.equals(BaseAty.SuccessCode)) {
                        if (page == 1) {
                            mList.clear();
                            // An empty "data" value skips the Gson parse. The list is then
                            // cleared, but the adapter is not notified in this branch.
                            if(!StringUtils.isEmpty(map.get("data"))){
                                GuideTaoCanBean bean = new Gson().fromJson(response, GuideTaoCanBean.class);
                                if(bean.getData()!=null){
                                    mList.addAll(bean.getData());
                                    rv.setVisibility(View.VISIBLE);
                                    if(adapter==null){
                                        initAdapter();
                                    }else{
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // Appending creates the adapter when a page-1 response did not.
                            GuideTaoCanBean bean = new Gson().fromJson(response, GuideTaoCanBean.class);
                            List<GuideTaoCanBean.DataBean> data = bean.getData();
                            if(data!=null){
                                mList.addAll(data);
                            }
                            // The adapter is created here even when the page had no data, so the
                            // empty view can be attached after a load-more.
                            if(adapter==null){
                                initAdapter();
                            }else{
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // On success the indicators are finished only after the list and adapter
                        // have been updated.
                        if(sml!=null){
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                    } else {
                        onLoadFailed();
                    }
                } else {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Undoes the increment made by load-more. A failed page 3 leaves page at 2, so the next
     * load-more asks for 3 again, and page 1 is never lowered.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
        }
        if (sml != null) {
            sml.finishRefresh();
            sml.finishLoadMore();
        }
    }


    @Override
    public void initViews() {
        mList = new ArrayList<>();
        rv = findViewById(R.id.rv);
        sml = findViewById(R.id.sml);
        rv.setFocusable(false);
        view = View.inflate(me, R.layout.item_send_fail, null);
        token = application.getUserInfo().get("token");
        // With refresh disabled, the pull gesture does not reach the refresh listener set in
        // setEvents; load-more still works.
        sml.setEnableRefresh(false);

    }



    @Override
    public void initDatas() {
        initHttp();
    }

    /**
     * Called from initHttp only while adapter is null, on the first successful response. The empty
     * view is attached only if mList is empty at that moment.
     */
    void initAdapter() {
        adapter = new TaoAdapter(R.layout.item_dao_taocan, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        if(mList.size()==0){
            adapter.setEmptyView(View.inflate(me, R.layout.layout_no_data_dongtai, null));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole row bean goes as "wayData", together with the "dingzhi" flag.
                jump(ScenicIntroAty.class, new JumpParameter().put("wayData",mList.get(position)).put("dingzhi","dingzhi"));
            }
        });

    }



    @Override
    public void setEvents() {
          sml.setOnRefreshListener(new OnRefreshListener() {
              @Override
              public void onRefresh(RefreshLayout refreshLayout) {
                  // Resetting page to 1 makes the response replace mList instead of appending to
                  // it.
                  page = 1;
                  initHttp();
              }
          });
          sml.setOnLoadMoreListener(new OnLoadMoreListener() {
              @Override
              public void onLoadMore(RefreshLayout refreshLayout) {
                  page++;
                  initHttp();
              }
          });
    }




}
