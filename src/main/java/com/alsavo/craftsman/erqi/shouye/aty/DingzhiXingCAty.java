/*
 * Shows a paged, filterable list that is fetched from the `customize` address and lets the user
 * follow an entry or open its detail screen. The fields page, order, sex and city_id are shared
 * state that every handler changes before it calls http(). http() reads them together with the
 * search box text at the moment it sends the request. Page 1 replaces the adapter's data and later
 * pages append to it. Three drop-down panels set the filters, pull-to-refresh restarts at page 1,
 * load-more moves to the next page, and the follow button posts to `follow` and then reloads.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alsavo.craftsman.erqi.adapter_erqi.DingzhiXingCAdapter;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_dingzhi_xingcheng)
public class DingzhiXingCAty extends BaseAty {


    /**
     * Puts the value stored under "weizhi" in Preferences into the city option, so the region
     * panel offers the saved location as a choice.
     */
    @Override
    public void initDatas(JumpParameter jumpParameter) {
        tv_chengshi.setText(Preferences.getInstance().getString(       me, "weizhi", "weizhi"   ));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page with the current filters and search text every time the
        // screen comes back to the foreground, including the first time it is shown.
        page = 1;
        http();

    }
    /**
     * The page number is 1-based and is sent as "p"; every filter change resets it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * The sort code is "1", "2" or "3" and is set by the three sort options.
     */
    private String order = "1";
    /**
     * An empty string means no sex filter; the sex options set "1" or "2".
     */
    private String sex = "";
    /**
     * An empty string means no region filter; the city option sets it to the shown location text.
     */
    private String city_id = "";
    //关注
    private void http8(String id) {
        HttpRequest.POST(me, follow ,
                new Parameter()
                        .add("token",token)
                        .add("id",id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals("1")) {
                                //加关注
                                toast(stringMap.get("message"));
                                // Reloads the list from the first page after a successful follow
                                // so the item reflects the new follow state.
                                page = 1;
                                http();
                            }

                        }
                    }
                });
    }


    //定制行程
    private void http() {
        // Every filter goes into each request, so a single call carries the current sort, sex,
        // region, search text and page together.
        HttpRequest.POST(me,  customize,
                new Parameter()
                        .add("token",token)
                        .add("p", page)
                        .add("sex", sex)
                        .add("city_id", city_id)
                        .add("name", et.getText().toString())
                        .add("order", order),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            //刷新加载
                            refreshLayout.finishLoadMore();
                            // Both indicators are closed before the reply is checked, so they also
                            // stop when the server returns a code other than "1".
                            refreshLayout.finishRefresh();
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals("1")) {
                                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(stringMap.get("data"));
                                // For example, a refresh sends p=1 and the returned rows replace
                                // the whole list, while a load-more with p=3 appends its rows
                                // after those of pages 1 and 2; a null list on a later page leaves
                                // the adapter unchanged.
                                if (page == 1) {
                                    dingzhiXingCAdapter.setNewData(list);
                                } else {
                                    if (list == null) {
                                        return;
                                    }
                                    dingzhiXingCAdapter.addData(list);
                                }
                            }

                        } else {
                            // On a network error the list is left unchanged, the indicators close,
                            // a raised page number is restored and a message is shown.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // A failed load-more from page 2 brings page back to 1, so the next
                            // load-more asks for page 2 again instead of skipping it.
                            if (page > 1) {
                                page--;
                            }
                            toast("网络异常");
                        }
                    }
                });


    }

    private RecyclerView recy;
    DingzhiXingCAdapter dingzhiXingCAdapter;
    /**
     * tv_paixu, tv_xingbie and tv_diqu are the header labels; their text records the current
     * choice, and the panel openers compare it with each option's text to pick the one to
     * highlight.
     */
    private TextView tv_paixu,tv_xingbie,tv_diqu,tv_zhineng,tv_fensi,tv_dengji,
            tv_buxian,tv_nan,tv_nv,tv_buxian_diqu,tv_chengshi;
    private LinearLayout ll_paixu,ll_xingbie,ll_diqu;
    private LinearLayout ll1,ll2,ll3;
    private EditText et;
    private ImageView iv_back;
    private SmartRefreshLayout refreshLayout;

    /**
     * Tapping any of these three views closes all three panels without changing a filter.
     */
    private View view1;
    private View view2,view3;
    @Override
    public void initViews() {
        super.initViews();

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        tv_xingbie = (TextView) findViewById(R.id.tv_xingbie);
        tv_diqu = (TextView) findViewById(R.id.tv_diqu);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        ll_paixu = (LinearLayout) findViewById(R.id.ll_paixu);
        ll_xingbie = (LinearLayout) findViewById(R.id.ll_xingbie);
        ll_diqu = (LinearLayout) findViewById(R.id.ll_diqu);
        tv_zhineng = (TextView) findViewById(R.id.tv_zhineng);
        tv_fensi = (TextView) findViewById(R.id.tv_fensi);
        tv_dengji = (TextView) findViewById(R.id.tv_dengji);
        tv_buxian = (TextView) findViewById(R.id.tv_buxian);
        tv_nan = (TextView) findViewById(R.id.tv_nan);
        tv_nv = (TextView) findViewById(R.id.tv_nv);
        tv_buxian_diqu = (TextView) findViewById(R.id.tv_buxian_diqu);
        tv_chengshi = (TextView) findViewById(R.id.tv_chengshi);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        et = (EditText) findViewById(R.id.et);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        // A vertical list; the adapter is built with the item_dingzhi row layout.
        LinearLayoutManager manager1 = new LinearLayoutManager(me);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager1);
        dingzhiXingCAdapter = new DingzhiXingCAdapter(R.layout.item_dingzhi);
        recy.setAdapter(dingzhiXingCAdapter);
        // The adapter shows this view in place of rows when it holds no data.
        View inflate = View.inflate(me, R.layout.layout_no_data_order111, null);
        dingzhiXingCAdapter.setEmptyView(inflate);

    }

    @Override
    public void setEvents() {
        // The three handlers are identical: each hides every panel.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
            }
        });


        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
            }
        });


        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
            }
        });




        // Each sort option hides the panels, shows its name in the header, sets order and reloads
        // from page 1; for example, tapping tv_fensi sets the label to "粉丝数排序", order to "2" and
        // then calls http() with p=1.
        tv_zhineng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_paixu.setText("智能排序");
                order = "1";
                page = 1;
                http();
            }
        });
        tv_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_paixu.setText("粉丝数排序");
                order = "2";
                page = 1;
                http();
            }
        });
        tv_dengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_paixu.setText("等级排序");
                order = "3";
                page = 1;
                http();
            }
        });



        // The sex options follow the same pattern; "不限性别" clears sex to "", and the male and
        // female options send "1" and "2".
        tv_buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_xingbie.setText("不限性别");
                sex = "";
                page = 1;
                http();
            }
        });
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_xingbie.setText("男性");
                sex = "1";
                page = 1;
                http();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_xingbie.setText("女性");
                sex = "2";
                page = 1;
                http();
            }
        });





        // "不限地区" clears city_id, so the request carries an empty region.
        tv_buxian_diqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_diqu.setText("不限地区");
                city_id = "";
                page = 1;
                http();
            }
        });
        // The header label is set from the stored "weizhi" value, and city_id is then read back
        // from that label, so the shown text is exactly what is sent as city_id.
        tv_chengshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_paixu.setVisibility(View.GONE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);
                tv_diqu.setText(Preferences.getInstance().getString( me, "weizhi", "weizhi" ) );
                city_id = tv_diqu.getText().toString();
                page = 1;
                http();
            }
        });

        // Opens the sort panel, closes the other two, and resets all three options to ziti_3E
        // before coloring the one whose text equals the header label with quju_hong; when no
        // option matches, none is highlighted.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_paixu.setVisibility(View.VISIBLE);
                ll_xingbie.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);

                tv_zhineng.setTextColor(getResources().getColor(R.color.ziti_3E));
                tv_fensi.setTextColor(getResources().getColor(R.color.ziti_3E));
                tv_dengji.setTextColor(getResources().getColor(R.color.ziti_3E));
                if (tv_paixu.getText().toString().equals(tv_zhineng.getText().toString())){
                    tv_zhineng.setTextColor(getResources().getColor(R.color.quju_hong));
                }else if (tv_paixu.getText().toString().equals(tv_fensi.getText().toString())){
                    tv_fensi.setTextColor(getResources().getColor(R.color.quju_hong));
                }else if (tv_paixu.getText().toString().equals(tv_dengji.getText().toString())){
                    tv_dengji.setTextColor(getResources().getColor(R.color.quju_hong));
                }



            }
        });
        // Opens the sex panel and highlights the option matching tv_xingbie in the same way.
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_xingbie.setVisibility(View.VISIBLE);
                ll_paixu.setVisibility(View.GONE);
                ll_diqu.setVisibility(View.GONE);

                tv_buxian.setTextColor(getResources().getColor(R.color.ziti_3E));
                tv_nan.setTextColor(getResources().getColor(R.color.ziti_3E));
                tv_nv.setTextColor(getResources().getColor(R.color.ziti_3E));

                if (tv_xingbie.getText().toString().equals(tv_buxian.getText().toString())){
                    tv_buxian.setTextColor(getResources().getColor(R.color.quju_hong));
                }else if (tv_xingbie.getText().toString().equals(tv_nan.getText().toString())){
                    tv_nan.setTextColor(getResources().getColor(R.color.quju_hong));
                }else if (tv_xingbie.getText().toString().equals(tv_nv.getText().toString())){
                    tv_nv.setTextColor(getResources().getColor(R.color.quju_hong));
                }
            }
        });
        // Opens the region panel; the city option is highlighted only while tv_diqu shows the same
        // text as tv_chengshi.
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_diqu.setVisibility(View.VISIBLE);
                ll_xingbie.setVisibility(View.GONE);
                ll_paixu.setVisibility(View.GONE);


                tv_buxian_diqu.setTextColor(getResources().getColor(R.color.ziti_3E));
                tv_chengshi.setTextColor(getResources().getColor(R.color.ziti_3E));

                if (tv_diqu.getText().toString().equals(tv_buxian_diqu.getText().toString())){
                    tv_buxian_diqu.setTextColor(getResources().getColor(R.color.quju_hong));
                }else if (tv_diqu.getText().toString().equals(tv_chengshi.getText().toString())){
                    tv_chengshi.setTextColor(getResources().getColor(R.color.quju_hong));
                }
            }
        });


        // Opens PersionAty for the tapped row and passes that row's "member_id" as "g_id".
        dingzhiXingCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(PersionAty.class, new JumpParameter().put("g_id",
                        dingzhiXingCAdapter.getData().get(position).get("member_id")));
            }
        });


        dingzhiXingCAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_guanzhu:
                        // Only the follow button is handled. page is reset here, and http8 sets it
                        // to 1 again before it reloads on success.
                        page = 1;
                        http8(dingzhiXingCAdapter.getData().get(position).get("member_id"));

                        break;


                }
            }
        });


        // Only the search key on the keyboard starts a new search from page 1; returning true
        // consumes that action, and other actions return false so normal handling continues.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    http();
                    return true;
                }
                return false;
            }
        });
        // All three callbacks are empty, so typing alone sends nothing; the text is used only when
        // a request is made for another reason.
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


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and keeps the current filters and search
                // text.
                page = 1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent, and http() lowers it again
                // if the request fails.
                page++;
                http();
            }
        });


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes the screen.
                finish();
            }
        });

    }
}
