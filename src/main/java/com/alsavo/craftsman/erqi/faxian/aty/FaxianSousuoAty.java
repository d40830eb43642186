/*
 * Shows a paged list of posts whose title matches the name passed in by the caller, with
 * pull-to-refresh and load-more. Page 1 replaces the list, and each later page is appended.
 * Tapping a post's avatar view opens the author's profile. Tapping the post itself stores its id
 * in preferences and opens its detail screen. A placeholder layout is shown whenever the list is
 * empty.
 */
package com.alsavo.craftsman.erqi.faxian.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.FaxianTuiJAdapter;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.activity_faxian_sousuo_aty)
public class FaxianSousuoAty extends BaseAty {

    private ImageView iv;
    private RecyclerView recy;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number last requested, starting at 1; refresh resets it, load-more raises it first, and
     * a failed request steps it back.
     */
    private int page=1;
    private FaxianTuiJAdapter faxianTuiJAdapter;
    private String name;

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        iv = (ImageView) findViewById(R.id.iv);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager lm=new LinearLayoutManager(me);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(lm);
        // Nested scrolling is turned off on the list, so it scrolls as part of its parent.
        recy.setNestedScrollingEnabled(false);
        faxianTuiJAdapter=new FaxianTuiJAdapter(R.layout.item_faxian_tuijian);
        recy.setAdapter(faxianTuiJAdapter);
        View inflate=View.inflate(me,R.layout.layout_no_data_order,null);
        // The empty view appears whenever the adapter holds no rows, including after page 1 comes
        // back empty.
        faxianTuiJAdapter.setEmptyView(inflate);
    }



    @Override
    public void initDatas(JumpParameter parameter) {
        // The search text comes from the caller and stays fixed for the life of the screen.
        name=parameter.getString("name");
        http();
    }

    /**
     * Requests one page of posts with an empty category and the stored name as title filter.
     */
    private void http() {
        HttpRequest.POST(me,travelList,  //获取发现推荐列表
                new Parameter()
                .add("p",  page)
                .add("cate_id","" )
                .add("title",name )
                ,new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);

                            // Only code "1" changes the list; other codes leave it unchanged
                            // without a message.
                            if(maps.get("code").equals("1")){
                                ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(maps.get("data"));
                                // Page 1 replaces the rows, so a refresh drops what was loaded
                                // earlier; a null page 1 leaves the adapter with no rows, showing
                                // the empty view.
                                if(page==1){
                                    faxianTuiJAdapter.setNewData(mapList);
                                }else{
                                    // An empty later page leaves the list as it is, but page keeps
                                    // its raised value.
                                    if (mapList==null||mapList.size()==0){
                                        return;
                                    }
                                    faxianTuiJAdapter.addData(mapList);
                                }

                            }
                        }else{
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Stepping back lets the next load-more ask for the same page again:
                            // if page 3 fails, page returns to 2 and the next load-more requests 3
                            // once more.
                            if(page>1){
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                http();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                http();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only taps on the child view with id iv react; the post's m_id is passed on as the
        // profile's g_id.
        faxianTuiJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.iv){
                    //进入到个人主页
                    List<Map<String,String>> data=faxianTuiJAdapter.getData();
                    jump(PersionAty.class,new JumpParameter()
                    .put("g_id",data.get(position).get("m_id")));
                }
            }
        });
        faxianTuiJAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String,String>> data=faxianTuiJAdapter.getData();
                if(data==null) return;
                String id=data.get(position).get("id");
                String m_id=data.get(position).get("m_id");
                // The post id is saved under the key forum_id and also passed along in the jump,
                // together with the author's m_id.
                Preferences.getInstance().set(me,"forum_id","forum_id",id);
                jump(TuijianInfoAty.class,new JumpParameter()
                .put("forum_id",id)
                .put("m_id",m_id));
            }
        });
    }
}
