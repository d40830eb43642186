/*
 * Shows a trip route's day-by-day schedule as an expandable list. On every resume it posts the
 * stored token, way_id and type to LookPst.wayInfo, parses the reply with Gson into RouteInfBean,
 * and rebuilds res as one Days group per day, each holding one DayPerson row per schedule entry.
 * The request depends on initViews having already found rv, created the lists and read the token
 * and arguments. The first successful reply builds a RouteAdapter over res; later replies reuse
 * the same list and adapter, expand every group and refresh.
 */
package com.alsavo.craftsman.fgt.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.RouteInfBean;
import com.alsavo.craftsman.bean.mine.Days;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 旅行计划＞路线介绍
 */
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.fgt_route_intro)
@NavigationBarBackgroundColor(a = 0, r = 0, g = 0, b = 0)
@SuppressLint("ValidFragment")
public class RouteIntroFgt extends BaseFgt{

    private View view;


    RecyclerView rv;
    RouteAdapter adapter;
    private List<RouteInfBean.DataBean.DatasBean.InfoArrBean> mList;
    /**
     * Day entries from the latest successful reply; cleared and refilled each time before res is
     * rebuilt from it.
     */
    private List<RouteInfBean.DataBean.DatasBean> m2List = new ArrayList<>();
    /**
     * Backing list of Days groups and their DayPerson children; the adapter keeps this same
     * instance, so it is cleared and refilled in place, never replaced.
     */
    private List<MultiItemEntity> res;

    /**
     * Request parameters set by newInstance and read back from the arguments bundle in initViews,
     * which is what the system restores when it recreates the fragment.
     */
    private int type;
    private String way_id="";

    private String token = "";


    @Override
    public void initViews() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setFocusable(false);
        rv.setNestedScrollingEnabled(true);
        mList = new ArrayList<>();
        m2List = new ArrayList<>();
        res=new ArrayList<>();

        // The literal "token" is the fallback when no token has been saved.
        token = Preferences.getInstance().getString(me,"token","token");
        // With no arguments, type and way_id keep whatever values they already hold: 0 and "" for
        // a fragment not made through newInstance.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            way_id = getArguments().getString("way_id", "");
        }
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this page fetches the route again.
        HttpRequest.POST(me, LookPst.wayInfo, new Parameter()
                .add("token", token)
                .add("way_id", way_id)
                .add("type", String.valueOf(type)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply with no code key is dropped without touching the list.
                    if (map.get("code") == null) {
                        return;
                    }
                    // Only code "1" counts as success; any other code leaves the current list
                    // unchanged.
                    if (map.get("code").equals("1")) {
                        RouteInfBean routeInfBean = null;
                        // A parse failure is swallowed and leaves routeInfBean null, so res is not
                        // rebuilt; the adapter step below still runs.
                        try {
                            Gson gson = new Gson();
                            routeInfBean = gson.fromJson(response,RouteInfBean.class);
                        }catch (Exception e){}

                        if (routeInfBean != null){
                            m2List.clear();
                            res.clear();
                            m2List.addAll(routeInfBean.getData().getDatas());
                            DayPerson person = null;
                            // For example, a reply with two days holding three and one entries
                            // leaves res with two Days groups, holding three and one DayPerson
                            // children.
                            for (int i=0;i<m2List.size();i++){
                                Days days = new Days();
                                days.setNum(m2List.get(i).getDays());
                                for (int j=0;j<m2List.get(i).getInfo_arr().size();j++){
                                    person = new DayPerson();
                                    person.setContent(m2List.get(i).getInfo_arr().get(j).getInfos());
                                    person.setTime(m2List.get(i).getInfo_arr().get(j).getStart_time());
                                    person.setTimehe(m2List.get(i).getInfo_arr().get(j).getTrip_time());
                                    days.addSubItem(person);
                                    // Each group is marked collapsed here; the expand loop after
                                    // the rebuild then opens it.
                                    days.setExpanded(false);
                                }
                                res.add(days);
                            }

                        }

                        // The first successful reply creates the adapter and attaches it to rv;
                        // later replies only re-expand the groups and notify.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            // Expanding from the last group back to the first keeps the lower
                            // indices valid, because expanding a group inserts its children after
                            // it. For example, with groups at 0 and 1 and two children under group
                            // 0, expanding 0 first would move the second group to position 3.
                            for (int i=res.size()-1;i>-1;i--){
                                adapter.expand(i,false, false);
                            }
                            adapter.notifyDataSetChanged();
                            Log.e("res",""+res.size());
                        }

                    }

                }

            }
        });



    }


    /**
     * The values are kept in plain fields and also in the fragment arguments bundle.
     */
    public static RouteIntroFgt newInstance(int type,String way_id){

        RouteIntroFgt routeIntroFgt = new RouteIntroFgt();
        routeIntroFgt.type = type;
        routeIntroFgt.way_id = way_id;
        // This Bundle copy is what initViews reads, so the values survive when the system
        // recreates the fragment through its no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("way_id", way_id);
        routeIntroFgt.setArguments(args);
        return routeIntroFgt;
    }


    /**
     * Sets a vertical LinearLayoutManager, binds a RouteAdapter to res and opens every group.
     * onResponse calls it only while adapter is still null, after res has been filled.
     */
    public void initAdapter(){
        adapter = new RouteAdapter(res);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(adapter);

        for (int i=res.size()-1;i>-1;i--){
            adapter.expand(i,false, false);
        }
        adapter.notifyDataSetChanged();
        Log.e("res",""+res.size());

    }





}
