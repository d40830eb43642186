/*
 * Lists entries for the city held in the "weizhi" preference, shown in a two-column grid with one
 * featured entry above it. onResume rereads the preference and calls http() each time the screen
 * comes back, so a city picked on DingweiAty is applied on return. http() fills `list` for the
 * grid and `one` for the header, and tapping either the header image or a grid item opens
 * TianjinLvTuActivity with that entry's journey_id.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.LvtuAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.activity_tianjin_lvtu_aty)
public class TianjinLvtuAty extends BaseAty {

    LvtuAdapter lvtuAdapter;
    private RecyclerView recy;
    /**
     * Grid rows from the last reply; its indexes match adapter positions, which the item click
     * handler relies on.
     */
    private ArrayList<Map<String, String>> list;
    /**
     * Featured entry from the last reply; null until the first one arrives, which the header click
     * handler checks.
     */
    private Map<String, String> one;
    private TextView tv_dingwei;
    private TextView tv_fa;
    private TextView tv_dingwei1;
    private ImageView iv;
    private TextView tv;
    private TextView tv1;
    private RelativeLayout rl_no;
    private NestedScrollView sc;

    @Override
    public void initViews() {
        super.initViews();
        sc = (NestedScrollView) findViewById(R.id.sc);
        rl_no = (RelativeLayout) findViewById(R.id.rl_no);
        iv = (ImageView) findViewById(R.id.iv);
        tv = (TextView) findViewById(R.id.tv);
        tv1 = (TextView) findViewById(R.id.tv1);

        tv_dingwei1 = (TextView) findViewById(R.id.tv_dingwei1);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        recy = (RecyclerView) findViewById(R.id.recy);
        tv_fa = (TextView) findViewById(R.id.tv_fa);
        // Span count 2 puts the rows two per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 2);
        recy.setLayoutManager(gridLayoutManager);
        lvtuAdapter = new LvtuAdapter(R.layout.item_lvtu);
        recy.setAdapter(lvtuAdapter);

    }
    private String city;
    private String city1;
    /**
     * Records which of the two location views was tapped, "1" for tv_dingwei1 and "2" for
     * tv_dingwei.
     */
    private String flag = "1";

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not in initDatas, so the city shown and requested follows the
        // latest stored value.
        city1 = Preferences.getInstance().getString(me, "weizhi", "weizhi");

        tv_dingwei1.setText(city1 + "");
        tv_dingwei.setText(city1 + "");
        http();
    }

    private void http() {
        // Posts token and city. The reply's "data" holds a "list" array for the grid and a "one"
        // object for the header; a network error toasts, and a code other than "1" changes
        // nothing.
        HttpRequest.POST(me, journeyList, new Parameter()
                .add("token", token)
                .add("city", city1), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        list = JSONUtils.parseKeyAndValueToMapList(map1.get("list"));
                        // The adapter gets the new rows before the destroyed check, which guards
                        // only the view updates below.
                        lvtuAdapter.setNewData(list);
                        one = JSONUtils.parseKeyAndValueToMap(map1.get("one"));
                        // The featured entry fills the header image, nickname and remark.
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(me).load(one.get("pic")).into(iv);
                        tv.setText(one.get("nickname"));
                        tv1.setText(one.get("remark"));
                        // The empty-state layout appears only when both parts are empty: zero rows
                        // with a non-empty featured pic still shows the scroll view, and so do
                        // rows with an empty pic.
                        if (list.size() == 0 && one.get("pic").equals(""))

                        {
                            rl_no.setVisibility(View.VISIBLE);
                            sc.setVisibility(View.GONE);
                        } else

                        {
                            rl_no.setVisibility(View.GONE);
                            sc.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    toast("请求失败!");
                }

            }
        });
    }

    @Override
    public void setEvents() {
        tv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "2";
                // The response listener does nothing; the chosen city reaches this screen through
                // the preference that onResume rereads.
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                    }
                });
            }
        });
        tv_dingwei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "1";
                jump(DingweiAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                    }
                });
            }
        });
        tv_fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current city1 to FaMeituAty under "city".
                jump(FaMeituAty.class, new JumpParameter()
                        .put("city", city1));
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (one == null) {
                    return;
                }
                jump(TianjinLvTuActivity.class, new JumpParameter()
                        .put("id", one.get("journey_id"))
                );
            }
        });
        lvtuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the row up in `list` by adapter position, so both must come from the same
                // reply, as set together in http().
                jump(TianjinLvTuActivity.class, new JumpParameter()
                        .put("id", list.get(position).get("journey_id"))
                );
            }
        });
    }
}
