/*
 * Shows one forum type's posts as a paged list that supports pull-to-refresh and load-more. http()
 * posts the current page number, the category and the title to travelList. Page 1 replaces the
 * list and later pages are appended. The fragment registers on the default EventBus in initViews
 * and unregisters in onDestroy. While registered, a FanxianBean naming its category clears the
 * title, and any posted String becomes the title filter and triggers a new fetch.
 */
package com.alsavo.craftsman.erqi.faxian.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.FaxianTuiJAdapter;
import com.alsavo.craftsman.erqi.bean.FanxianBean;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_tuijian)
public class TuijianFgt extends BaseFgt {

    private SmartRefreshLayout refreshLayout;
    /**
     * Page number to request next, starting at 1; load-more raises it, and refresh, resume and a
     * search reset it.
     */
    private int page = 1;
    private RecyclerView recy;
    private FaxianTuiJAdapter faxianTuiJAdapter;
    /**
     * cate_id sent with each request: first the type id from the "s" argument, and empty after a
     * String search event.
     */
    private String s;
    /**
     * Title filter sent with each request; empty unless a String event set it.
     */
    private String title = "";
    private String m_id = "";

    public static TuijianFgt newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        TuijianFgt fragment = new TuijianFgt();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment registers before its views are ready, so an event can arrive only after
     * initViews has run and set recy and refreshLayout.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        recy = findViewById(R.id.recy);
        refreshLayout = findViewById(R.id.refreshLayout);
        s = getArguments().getString("s");

        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        faxianTuiJAdapter = new FaxianTuiJAdapter(R.layout.item_faxian_tuijian);
        faxianTuiJAdapter.setSc(true);
        faxianTuiJAdapter.setHasStableIds(true);
        recy.setAdapter(faxianTuiJAdapter);
        View inflate = View.inflate(me, R.layout.layout_no_data_order, null);
        faxianTuiJAdapter.setEmptyView(inflate);
        http();
        refreshLayout.setDragRate(0.8f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FanxianBean event) {
        // Only the page of the chosen type takes it (every page receives the event); its search
        // title is cleared, but nothing is fetched here.
        if (!event.getAa().equals(getArguments().getString("s"))) {
            return;
        }
        s = event.getAa();
        title = "";
    }

    /**
     * Every registered page takes any String posted on the default bus as a search title. It then
     * sends an empty cate_id, so the query is no longer tied to this page's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
       title = str;
       s = "";
       // page restarts at 1 so the results replace the list.
       page = 1;
       http();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page refetches from page 1, which replaces whatever pages were loaded
        // before.
        page = 1;
        http();
    }

    private void http() {
        // Sends p, cate_id and title as they are when the call is made, so a change to page, s or
        // title must come before the call.
        HttpRequest.POST(me, travelList, new Parameter().add("p", page).add("cate_id", s).add("title", title), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // Both indicators are stopped before parsing, so neither stays spinning even
                    // when the code is not "1".
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringStringMap.get("code").equals("1")) {
                        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(stringStringMap.get("data"));
                        if (page == 1) {
                            faxianTuiJAdapter.setNewData(maps);
                        } else {
                            // An empty later page leaves the list unchanged and keeps the raised
                            // page number. For example, if page 4 comes back empty, the next
                            // load-more asks for page 5.
                            if (maps == null||maps.size()==0) {
                                return;
                            }
                            faxianTuiJAdapter.addData(maps);
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // This undoes the load-more increment so the next attempt asks for the same
                    // page again: a failure on page 3 sets page back to 2, and the next load-more
                    // requests 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    toast("网络异常");
                }

            }
        });
    }

    @Override
    public void setEvents() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                http();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                http();
            }
        });
        faxianTuiJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        // Tapping the view with id iv in an item opens PersionAty with that item's
                        // m_id passed as g_id.
                        jump(PersionAty.class, new JumpParameter().put("g_id", faxianTuiJAdapter.getData().get(position).get("m_id")));
                        break;
                }
            }
        });
        faxianTuiJAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> data = faxianTuiJAdapter.getData();
                if (data == null) {
                    return;
                }
                String str = data.get(position).get("id");
                String m_id = data.get(position).get("m_id");
                // The post id is saved under "forum_id" in Preferences and is also passed, along
                // with the item's m_id, to TuijianInfoAty.
                Preferences.getInstance().set(me,"forum_id","forum_id",str);
                jump(TuijianInfoAty.class, new JumpParameter().put("forum_id", str).put("m_id",m_id));
            }
        });
    }

    @Override
    public void initDatas() {

    }
}
