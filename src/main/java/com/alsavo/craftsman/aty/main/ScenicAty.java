/*
 * Loads pages of scenic articles from MsgPst.travelListStr into a RecyclerView with
 * pull-to-refresh and load-more. page is the shared state: refresh sets it to 1 and load-more
 * raises it before each request. A reply for page 1 replaces mList or switches to the no-data
 * view, and later pages are appended. A failed reply lowers page again, so the next load-more asks
 * for the same page. Tapping an item opens WebAty1 with that item's art_id.
 */
package com.alsavo.craftsman.aty.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.main.ScenicBean;
import com.alsavo.craftsman.http.MsgPst;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 景点
 **/
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_jingdian_list)
@DarkStatusBarTheme(false)
public class ScenicAty extends BaseAty {

    @BindView(R.id.iv_be_back)
    ImageView ivBeBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl_guide)
    SmartRefreshLayout srlGuide;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Page number sent as "p"; it starts at 1 and never drops below 1.
     */
    private int page = 1;
    /**
     * Backing list shared by reference with the adapter; replies change it and then notify.
     */
    private List<ScenicBean.DataBean> mList;
    private ScenicAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // rv is looked up again by id after binding; initadapter uses this reference.
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    public void initHttp() {
        // Only the page number is sent with this request.
        HttpRequest.POST(me, MsgPst.travelListStr, new Parameter().add("p", "" + page), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // The refresh and load-more indicators are stopped on every reply.
                srlGuide.finishRefresh();
                srlGuide.finishLoadMore();
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)) {

                        // Page 1 comes from the first load or a refresh, so the old items are
                        // cleared before the new ones are added.
                        if (page == 1) {
                            mList.clear();
                            // An empty "data" hides the list, shows rlNodata and turns off
                            // load-more so no second page is asked for.
                            if (isEmpty(map.get("data"))) {
                                rv.setVisibility(View.GONE);
                                rlNodata.setVisibility(View.VISIBLE);
                                srlGuide.setEnableLoadMore(false);

                            } else {
                                // Load-more is turned back on here, so it returns after an empty
                                // first page once a refresh brings data.
                                srlGuide.setEnableLoadMore(true);
                                Gson gson = new Gson();
                                ScenicBean bean = gson.fromJson(response, ScenicBean.class);
                                mList.addAll(bean.getData());

                                rv.setVisibility(View.VISIBLE);
                                rlNodata.setVisibility(View.GONE);

                                // The adapter is created by the first non-empty page 1 and reused
                                // after that.
                                if (adapter == null) {
                                    initadapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Later pages are appended after the items already shown, and the
                            // whole list is redrawn.
                            Gson gson = new Gson();
                            ScenicBean bean = gson.fromJson(response, ScenicBean.class);
                            List<ScenicBean.DataBean> mList1 = bean.getData();
                            mList.addAll(mList1);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // Undoes the load-more increment: if page 3 fails, page returns to 2 and
                        // the next load-more asks for 3 again; page 1 is left as it is.
                        if (page > 1) page--;
                        toast(map.get("message"));
                    }


                } else {
                    // A network error rolls page back the same way before the toast.
                    if (page > 1) page--;
                    toast("请求失败!");
                }
            }
        });
    }

    /**
     * Sets up the list with mList as its data, so later notify calls show changes made to mList.
     */
    void initadapter() {
        adapter = new ScenicAdapter(R.layout.item_main_essay, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, and the item's art_id is passed on to WebAty1.
                jump(WebAty1.class, new JumpParameter()
                        .put("art_id", mList.get(position).getArt_id())
                );
            }
        });
    }

    @OnClick({R.id.iv_be_back})
    public void onViewClicked() {

        finish();

    }

    @Override
    public void setEvents() {

        // Refresh resets page to 1; the reply then clears and refills mList.
        srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp();
            }
        });

        srlGuide.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page rises before the request and drops back if the reply fails.
                page++;
                initHttp();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
