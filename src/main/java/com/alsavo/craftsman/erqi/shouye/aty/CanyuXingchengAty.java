/*
 * Shows a screen of routes tied to a city: up to six featured "local" entries in fixed image tiles
 * above a two-column grid of "tuijian" entries that pages in as the user scrolls. One request
 * method, http, posts the search text, the current location label and the page number, then fills
 * the tiles and either replaces or extends the grid depending on page. The page field is shared by
 * pull-to-refresh, load-more, keyboard search, location changes and onResume, and each of these
 * sets it before calling http. Tapping a tile or a grid item opens TaocanInfoAty with that entry's
 * id as way_id.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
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
import com.alsavo.craftsman.erqi.adapter_erqi.CanyuAdapter;
import com.alsavo.craftsman.erqi.bean.JingweiduBean;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.aty_canuyu_xingcheng)
public class CanyuXingchengAty extends BaseAty {

    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private EditText et;
    private LinearLayout ll1;
    private LinearLayout ll;
    private TextView tv_dingwei1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv_dingwei;
    private SmartRefreshLayout refreshLayout;
    private ShapedImageView iv1;
    private ShapedImageView iv2;
    private ShapedImageView iv3;
    private ShapedImageView iv4;
    private ShapedImageView iv5;
    private ShapedImageView iv6;
    private ImageView ivback;
    private RecyclerView recy;
    /**
     * Created in initViews and then used by setEvents and by the response handler in http, so both
     * rely on initViews having run first.
     */
    private CanyuAdapter canyuAdapter;
    /**
     * One-based page of the grid: a response for page 1 replaces the grid, while any higher page
     * appends to it.
     */
    private int page = 1;
    private String city = "";
    /**
     * Latest "local" list from the server, null until a successful response; the six tile click
     * handlers read entries 0 to 5 from it.
     */
    private ArrayList<Map<String, String>> local;
    @Override
    public void initViews() {
        super.initViews();
        // Registration here pairs with the unregister call in onDestroy; without that pairing, the
        // bus would keep a reference to this activity after it closes.
        EventBus.getDefault().register(this);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        rl4 = (RelativeLayout) findViewById(R.id.rl4);
        rl5 = (RelativeLayout) findViewById(R.id.rl5);
        rl6 = (RelativeLayout) findViewById(R.id.rl6);
        et = (EditText) findViewById(R.id.et);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll = (LinearLayout) findViewById(R.id.ll);
        tv_dingwei1 = (TextView) findViewById(R.id.tv_dingwei1);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        iv1 = (ShapedImageView) findViewById(R.id.iv1);
        iv2 = (ShapedImageView) findViewById(R.id.iv2);
        iv3 = (ShapedImageView) findViewById(R.id.iv3);
        iv4 = (ShapedImageView) findViewById(R.id.iv4);
        iv5 = (ShapedImageView) findViewById(R.id.iv5);
        iv6 = (ShapedImageView) findViewById(R.id.iv6);
        ivback = (ImageView) findViewById(R.id.iv_back);

        recy = (RecyclerView) findViewById(R.id.recy);
        // Two grid cells per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(me,2);
        recy.setLayoutManager(gridLayoutManager);
        recy.setNestedScrollingEnabled(false);//禁止滑动
        // item_canyu is the row layout the adapter uses for each grid entry.
        canyuAdapter=new CanyuAdapter(R.layout.item_canyu);
        recy.setAdapter(canyuAdapter);

        getLoc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJingweiduBean(JingweiduBean event){
        event.getShi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the saved location under "weizhi", with the same string as the fallback when
        // nothing is stored, so local_city in the request below matches the stored choice.
        tv_dingwei.setText(Preferences.getInstance().getString(me, "weizhi", "weizhi"));
        // The current page is reset here, so the reload replaces the grid contents.
        page = 1;
        http();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopMlicent();
    }
    /**
     * Posts to joinWay with token, the search box text as city, the location label as local_city
     * and page as p. Callers set page before calling: 1 to reload, or an incremented value for
     * load-more.
     */
    private void http() {
        HttpRequest.POST(me, joinWay, new Parameter().add("token",token)
                        .add("city",et.getText().toString())
                .add("local_city",tv_dingwei.getText().toString())
                        .add("p",page),
                new ResponseListener() {

                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both refresh indicators are stopped on success and on failure, so
                        // whichever gesture started the call is ended either way.
                        if (error == null){
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                            // Only code "1" updates the screen; any other code leaves the tiles
                            // and grid as they were, although the indicators are already stopped.
                            if (data.get("code").equals("1")){

                                Map<String, String> data1 = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                                local = JSONUtils.parseKeyAndValueToMapList(data1.get("local"));
                                tv_dingwei.setText(Preferences.getInstance().getString(me, "weizhi", "weizhi"));
                                // A screen closed before the reply has nothing left to fill.
                                if (isDestroyed()) {
                                    return;
                                }
                                // The tile block ll1 appears only with six or more entries; a null
                                // or shorter list shows ll instead. Example: 4 entries hide the
                                // tiles and show ll, while 8 entries fill the six tiles from
                                // entries 0 to 5 and ignore the rest.
                                if (local!=null){
                                    if (local.size()>=6){
                                        ll1.setVisibility(View.VISIBLE);
                                        ll.setVisibility(View.GONE);
                                        Glide.with(me)
                                                .load(local.get(0).get("cover"))
                                                .into(iv1);
                                        Glide.with(me)
                                                .load(local.get(1).get("cover"))
                                                .into(iv2);
                                        Glide.with(me)
                                                .load(local.get(2).get("cover"))
                                                .into(iv3);
                                        Glide.with(me)
                                                .load(local.get(3).get("cover"))
                                                .into(iv4);
                                        Glide.with(me)
                                                .load(local.get(4).get("cover"))
                                                .into(iv5);
                                        Glide.with(me)
                                                .load(local.get(5).get("cover"))
                                                .into(iv6);
                                        tv1.setText(local.get(0).get("title"));
                                        tv2.setText(local.get(1).get("title"));
                                        tv3.setText(local.get(2).get("title"));
                                        tv4.setText(local.get(3).get("title"));
                                        tv5.setText(local.get(4).get("title"));
                                        tv6.setText(local.get(5).get("title"));
                                    }else{
                                        ll1.setVisibility(View.GONE);
                                        ll.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    ll1.setVisibility(View.GONE);
                                    ll.setVisibility(View.VISIBLE);
                                }


                                ArrayList<Map<String, String>> tuijian = JSONUtils.parseKeyAndValueToMapList(data1.get("tuijian"));
                                // Page 1 replaces the grid, so a refresh, search or location
                                // change drops the old rows; later pages append, and a null list
                                // on a later page is skipped instead of being passed to addData.
                                if (page==1){
                                    canyuAdapter.setNewData(tuijian);
                                }else{
                                    if (tuijian==null){
                                        return;
                                    }
                                    canyuAdapter.addData(tuijian);
                                }
                            }
                        }else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // Undoes the increment made by load-more so the same page is asked for
                            // again. Example: load-more moves page from 2 to 3, the request fails,
                            // page goes back to 2, and the next load-more requests 3 again. Page 1
                            // is never lowered to 0.
                            if (page > 1) {
                                page--;
                            }
                            toast("网络异常");
                        }

                    }
                });

    }


    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {
        canyuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the id of the tapped grid row, taken from the adapter's current data at
                // that position.
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",canyuAdapter.getData().get(position).get("id")));
            }
        });
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile maps to a fixed index of local, rl1 to entry 0 through rl6 to entry 5,
                // which matches the order in which http fills the tiles.
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(0).get("id")));

            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(1).get("id")));

            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(2).get("id")));

            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(3).get("id")));

            }
        });
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(4).get("id")));

            }
        });
        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",local.get(5).get("id")));

            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search from page 1. Returning true
                // consumes that action; other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    page=1;
                    http();
                    return true;
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DingweiAty and waits for its result; a null parameter leaves the location
                // and the list unchanged.
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            // The chosen city is saved under "weizhi" so onResume shows it again.
                            // Both location labels are updated, and the list reloads from page 1
                            // with the new local_city.
                            Preferences.getInstance().set(me, "weizhi", "weizhi", parameter.getString("city"));
                            tv_dingwei.setText(parameter.getString("city"));
                            tv_dingwei1.setText(parameter.getString("city"));
                            page = 1;
                            http();
                        }
                    }
                });
            }
        });
        tv_dingwei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the tv_dingwei handler, so the location can be changed from either
                // label.
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            Preferences.getInstance().set(me, "weizhi", "weizhi", parameter.getString("city"));
                            tv_dingwei1.setText(parameter.getString("city"));
                            tv_dingwei.setText(parameter.getString("city"));
                            page = 1;
                            http();
                        }
                    }
                });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances page before the request; the error branch in http steps it back if the
                // call fails.
                page++;
                http();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so its response replaces the grid instead of
                // appending to it.
                page=1;
                http();
            }
        });
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen leads to onDestroy, which removes the EventBus registration
                // made in initViews.
                finish();
            }
        });
    }
}
