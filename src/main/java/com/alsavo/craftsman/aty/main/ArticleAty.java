/*
 * Shows a paged list of articles with pull-to-refresh and load-more. The first page is requested
 * from initDatas; after that, a refresh resets page to 1 and a load-more adds one to it, and both
 * then call initHttp, which posts the current page. The reply either replaces the list (page 1) or
 * appends to it (later pages). mList is the list the adapter shows, and the adapter is built
 * lazily from the first non-empty page-1 reply. When a reply fails or carries an error code, page
 * steps back, so the next load-more asks for the same page again.
 */
package com.alsavo.craftsman.aty.main;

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
import com.alsavo.craftsman.bean.main.ArticleBean;
import com.alsavo.craftsman.http.MsgPst;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_artucle)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class ArticleAty extends BaseAty {

    /**
     * 1-based page number sent as "p". Only a refresh (set to 1), a load-more (+1) or a failed
     * reply (-1, never below 1) changes it.
     */
    private int page = 1;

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
     * The adapter is given this same list object, so rows change only by clearing or adding to it
     * in place and then notifying the adapter.
     */
    private List<ArticleBean.DataBean> mList;

    private ArticleAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initHttp();
    }

    public void initHttp(){
        // Requests whatever page currently holds, so callers must set page before calling this.
        HttpRequest.POST(me, MsgPst.msgListStr,
                new Parameter()
                        .add("p",page+""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both are finished on every reply, since whichever gesture
                        // started this request is the one still running.
                        srlGuide.finishRefresh();
                        srlGuide.finishLoadMore();
                        if (error == null){
                            // The reply is read twice: this flat map supplies code, message and
                            // the emptiness check on data, and Gson later parses the full article
                            // list from the same string.
                            Map<String,String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals(SuccessCode)){
                                // Page 1 covers both the first load and a pull-to-refresh, so the
                                // old rows are dropped before the new ones go in.
                                if (page == 1){
                                    mList.clear();
                                    // An empty first page swaps the list for the no-data view and
                                    // turns load-more off, so no request for page 2 can start.
                                    if (isEmpty(stringStringMap.get("data"))){
                                        rv.setVisibility(View.GONE);
                                        rlNodata.setVisibility(View.VISIBLE);
                                        srlGuide.setEnableLoadMore(false);
                                    }else {
                                        srlGuide.setEnableLoadMore(true);
                                        ArticleBean articleBean = new Gson().fromJson(response, ArticleBean.class);
                                        mList.addAll(articleBean.getData());
                                        rv.setVisibility(View.VISIBLE);
                                        rlNodata.setVisibility(View.GONE);
                                        // The adapter is created only once; later page-1 replies
                                        // reuse it and just notify it of the new contents of
                                        // mList.
                                        if (adapter ==null){
                                            initadapter();
                                        }else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }else {
                                    // Later pages go onto the end of mList; for example, 10 rows
                                    // plus a page 2 with 10 entries gives 20 rows.
                                    ArticleBean articleBean = new Gson().fromJson(response, ArticleBean.class);
                                    List<ArticleBean.DataBean> data = articleBean.getData();
                                    mList.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                toast(stringStringMap.get("message"));
                                // This rolls back the load-more step: if the request for page 3
                                // fails, page returns to 2, and the next pull asks for 3 again.
                                // Page 1 is never lowered to 0.
                                if (page > 1) page--;
                            }
                        }else {
                            toast("请求失败!");
                            // A transport error rolls page back the same way as an error code from
                            // the server.
                            if (page > 1) page--;
                        }
                    }
                });
    }

    void initadapter(){
        adapter = new ArticleAdapter(R.layout.item_main_wenzhang, mList);
        // Vertical, non-reversed layout, so entries appear in the order they sit in mList.
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//跳转文章详情
                // The position indexes mList directly because the adapter shows that list as is,
                // with no header rows added here.
                jump(WebAty1.class,new JumpParameter().put("art_id",mList.get(position).getArt_id()));
            }
        });
    }

    @Override
    public void setEvents() {
        srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page; the page-1 branch then clears the
                // old rows.
                page = 1;
                initHttp();
            }
        });
        srlGuide.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed reply undoes this step.
                page++;
                initHttp();
            }
        });
    }

    @OnClick(R.id.iv_be_back)
    public void onViewClicked() {
        finish();
    }
}
