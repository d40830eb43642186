/*
 * Shows a trip route as an expandable list: day headers (Days), each holding rows of times and
 * text (DayPerson). The list can be edited and then sent back to the server. initViews reads
 * way_id and the isKan mode from the jump parameters. The isKan value "isKan" hides the add and
 * submit controls. initDatas posts lookTrip, groups the returned trip_info by day into headers in
 * res, and builds the adapter. Row taps, the per-day add icon and the top add icon open
 * RouteAddAty. Its result edits a header's own child list, after which res is reduced to headers
 * and expandAll inserts the children again. tv_go_xia flattens every header's children into
 * DaysTwo records, posts them to subTripStr, and closes on success.
 */
package com.alsavo.craftsman.aty.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.RouteAddAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.DaysTwo;
import com.alsavo.craftsman.bean.JsonBean;
import com.alsavo.craftsman.bean.mine.Days;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.NullStringEmptyTypeAdapterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The layout, a navigation bar colour with every component 0, and a dark status bar theme are
 * declared through annotations read by the base framework.
 */
@Layout(R.layout.aty_froute_intro)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class RouteIntroAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * The parsed lookTrip response. It is null until a successful response arrives, and
     * findRouteDays and the isGai branch read it.
     */
    JsonBean jsonBean;
    /**
     * Identifies the route in both the lookTrip and subTripStr requests. It stays empty when the
     * caller passes no way_id.
     */
    private String way_id = "";
    /**
     * Mode string taken from the jump parameters: "isKan" is view-only, and "isGai" is tested in
     * the add handler. It is never null, because it starts empty.
     */
    private String isKan = "";
    /**
     * Flat backing list for the adapter: Days headers and, after expandAll, their DayPerson rows.
     * The click handlers treat positions in res and in adapter.getData() as the same.
     */
    ArrayList<MultiItemEntity> res;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        res = new ArrayList<>();
        // Both parameters are optional. A missing one keeps its empty default, and a present one
        // is converted with toString.
        if (getParameter() != null) {
            if (getParameter().get("way_id") != null) {
                way_id = getParameter().get("way_id").toString();
            }
            if (getParameter().get("isKan")!=null){
                isKan=getParameter().get("isKan").toString();
            }
        }


        // Because isKan starts as "", equals cannot hit null here. Any mode other than "isKan",
        // including "isGai", shows the controls.
        if (isKan.equals("isKan")) {
            tvGoXia.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
        } else {
            tvGoXia.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initDatas(final JumpParameter parameter) {

        // Only starts the request; the list is built in its callback.
        initHttp();

    }

    @Override
    public void setEvents() {

    }


    /**
     * Returns the distinct days values in order of first appearance, for example items with days
     * "1","1","2","1" give ["1","2"]. jsonBean must already be parsed.
     */
    List<String> findRouteDays() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < jsonBean.getData().getTrip_info().size(); i++) {
            JsonBean.DataBean.TripInfoBean tripInfoBean = jsonBean.getData().getTrip_info().get(i);
            if (!days.contains(tripInfoBean.getDays())) {
                days.add(tripInfoBean.getDays());
            }
        }
        return days;
    }

    /**
     * Receives each Days header built from the response, in the same order they are appended to
     * res.
     */
    List<Days> daysList = new ArrayList<>();

    void initHttp() {
        // Sends the token and way_id. Everything below runs in the response callback.
        HttpRequest.POST(me, OrderPst.lookTrip, new Parameter()
                        .add("token", token)
                        .add("way_id", way_id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // When error is non-null the callback does nothing, so the list stays
                        // empty.
                        if (error == null) {
                            // unquote arrays that arrive as JSON strings
                            String s = JSONUtils.unquoteArray(response, "trip_info");

                            // A flat key/value parse is used first, only to read code and message
                            // before the full Gson parse.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);

                            // A response without code leaves the screen untouched.
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals(SuccessCode)) {
                                // Gson is built with the project's
                                // NullStringEmptyTypeAdapterFactory registered, and the unquoted
                                // string s is parsed, not the raw response.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                                        .create();
                                jsonBean = gson.fromJson(s, JsonBean.class);
                                List<String> daysString = findRouteDays();

                                // For each distinct day, every trip item is scanned, and each
                                // match hands a copy of itself to that day's header. For example,
                                // days ["1","2"] and items A(1), B(2), C(1) give header "1" fed A
                                // then C, and header "2" fed B.
                                for (int i = 0; i < daysString.size(); i++) {
                                    Days days = new Days();
                                    for (int i1 = 0; i1 < jsonBean.getData().getTrip_info().size(); i1++) {
                                        JsonBean.DataBean.TripInfoBean tripInfoBean = jsonBean.getData().getTrip_info().get(i1);
                                        // A fresh list per item, so each days.add call receives at
                                        // most one row.
                                        List<DayPerson> dayPersons = new ArrayList<>();
                                        if (daysString.get(i).equals(tripInfoBean.getDays())) {
                                            dayPersons.add(tripInfoBean.copy());
                                            days.setNum(daysString.get(i));
                                            days.add(dayPersons);
                                        }
                                    }
                                    // Headers enter res in first-appearance order, without their
                                    // children; expandAll below inserts those.
                                    daysList.add(days);
                                    res.add(days);
                                }
                                // The adapter may already exist if the add button produced a
                                // result first. In that case it is only refreshed.
                                if (adapter==null) {
                                    initAdapter();
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.expandAll();
                            } else {
                                // A failure code is only logged, and nothing is shown to the user.
                                Log.e("error", map.get("code") + "" + map.get("message"));
                            }
                        }

                    }
                });
    }

    /**
     * Null until the first successful lookTrip or the first add result, which is why later code
     * checks it before use.
     */
    AddRouteAdapter adapter;

    void initAdapter() {
        // The adapter is built over res, so the changes the handlers make to res are what the list
        // shows after a refresh.
        adapter = new AddRouteAdapter(res);

        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // expandAll inserts each header's children into the list before the view-only flag is
        // passed to the adapter.
        adapter.expandAll();
        if (isKan.equals("isKan")) {
            adapter.iskan = true;
        }else {
            adapter.iskan=false;
        }
        // Row taps open RouteAddAty on a copy of the row's fields. The result either deletes the
        // row ("delete"), supplies a row ("lv1"), or both.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view , final int position) {
                // position is a flat index into res; only a DayPerson child row opens the editor,
                // a Days header row is ignored.
                if (!(res.get(position) instanceof DayPerson)) return;
                // The fields are read before the jump because res changes while the editor is
                // open.
                final String content = ((DayPerson)res.get(position)).getContent();
                // cp is the header's position. The row's index inside its day is position - cp -
                // 1, for example header at 3 and tapped row at 5 gives index 1.
                final int cp=adapter.getParentPosition(adapter.getItem(position));
                String time = ((DayPerson)res.get(position)).getTime();
                String timehe=((DayPerson)res.get(position)).getTimehe();

                // Passes the row's time, content and timehe to the editor. The listener below runs
                // when RouteAddAty returns its result.
                jump(RouteAddAty.class,new JumpParameter().put("time",time).put("content",content).put("timehe",timehe), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter result) {
                        if (result != null) {
                            if (result.get("delete")!=null){
                                // Only the clicked day's rows are searched, and the clicked row
                                // is the one removed.
                                outer:for (int i = cp+1; i < res.size() && res.get(i) instanceof DayPerson; i++) {
                                    if (res.get(i) instanceof DayPerson) {
                                        if (i == position) {
                                            res.remove(i);
                                            break outer;
                                        }
                                    }
                                }
                                // The header keeps its own child list apart from res, so the item
                                // is removed there too, at the clicked row's place in its day.
                                for (int i=0;i<((Days)res.get(cp)).getSubItems().size();i++){
                                    // The same row is removed from the header's own list by its
                                    // index in the day. For cp 3 and position 5, sub item 1 is
                                    // removed.
                                    if  (i == position - cp - 1){
                                        ((Days)res.get(cp)).removeSubItem(i);
                                        break;}
                                }
                            }
                            // A returned row replaces the list contents through the header's child
                            // list, not through res directly.
                            if (result.get("lv1") != null) {
                                DayPerson d =  (DayPerson) result.get("lv1");

                                // Headers are marked collapsed so the later expandAll inserts
                                // their children afresh. The returned row then goes into the
                                // tapped day at the tapped row's index; after a delete, that is
                                // where the old row was.
                                for (int i=0;i<adapter.getData().size();i++){
                                    if (adapter.getData().get(i) instanceof Days){
                                        ((Days)adapter.getData().get(i)).setExpanded(false);
                                    }

                                }


                                ((Days)adapter.getData().get(cp)).addSubItem(position-cp-1,d);

                                // Hands res back to the adapter before res is stripped to headers.
                                adapter.setNewData(res);

                                // A header left with no children is dropped.
                                if (((Days)res.get(cp)).getSubItems().size()==0){
                                    res.remove(cp);
                                }

                                // keep only the day headers; expandAll re-adds their children
                                for (Iterator<MultiItemEntity> iterator = res.iterator();iterator.hasNext();){
                                    MultiItemEntity item = iterator.next();
                                    if (item instanceof Days){

                                    }else {
                                        iterator.remove();
                                    }
                                }

                                // Re-inserts every header's children, now including the returned
                                // row.
                                adapter.expandAll();
                                if (adapter!=null) {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // Without a returned row, only the emptied header is dropped and
                                // the list refreshed. Later days keep their numbers, so removing
                                // all of day 2 from days 1,2,3 leaves 1 and 3.
                                if (((Days)res.get(cp)).getSubItems().size()==0){
                                    res.remove(cp);
                                }
                                if (adapter!=null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
            }
        });
        // The iv_tianjia icon on a row appends a new row to that row's day.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_tianjia:
                        jump(RouteAddAty.class, new OnJumpResponseListener() {


                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            public void OnResponse(JumpParameter parameter) {
                                if (parameter != null && parameter.get("lv1") != null) {

                                    Iterator<MultiItemEntity> iterator = res.iterator();

                                    // The header is found from the clicked row.
                                    int top=adapter.getParentPosition(adapter.getItem(position));

                                    DayPerson dayPerson = (DayPerson) parameter.get("lv1");
                                    // Headers are collapsed, and the returned row is appended at
                                    // the end of the header's own list. The strip and the
                                    // expandAll below then show it after that day's existing rows.
                                    for (int i=0;i<adapter.getData().size();i++){
                                        if (adapter.getData().get(i) instanceof Days){
                                            ((Days)adapter.getData().get(i)).setExpanded(false);
                                        }

                                    }

                                    ((Days)adapter.getData().get(top)).addSubItem(dayPerson);
                                    Log.e("res",""+res.size());
                                    // The iterator was taken from res before this call and is
                                    // walked after it, removing every non-header entry.
                                    adapter.setNewData(res);

                                    while (iterator.hasNext()){
                                        MultiItemEntity item = iterator.next();
                                        if (item instanceof Days){

                                        }else {
                                            iterator.remove();
                                        }
                                    }

                                    adapter.expandAll();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * Binds the annotated fields after the base class has created the screen.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    /**
     * Back closes the screen, iv_add starts a new day, and tv_go_xia submits the whole route.
     */
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.iv_add:

                jump(RouteAddAty.class, new OnJumpResponseListener() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {

                            if (parameter.get("lv1") != null) {
                                // dayCount ends as the highest header number, for example headers
                                // "1" and "3" give 3, so the new day is numbered 4.
                                int dayCount = 0;
                                for (int i=0;i<res.size();i++){
                                    if (res.get(i) instanceof Days){
                                        Days day = (Days) res.get(i);
                                        // Sets dayCount to the highest header number, so the new
                                        // day takes the next one. getNum() must parse as an
                                        // integer or Integer.valueOf throws NumberFormatException.
                                        if (Integer.valueOf(day.getNum())>dayCount) {
                                            dayCount = Integer.valueOf(day.getNum());
                                        }
                                    }
                                }
                                Log.e("aaaaaaa",""+res.size());
                                Days day=null;
                                // An empty res starts at day "1". Otherwise every branch,
                                // including both isGai sub-branches, creates a header numbered
                                // dayCount+1 holding the returned row; in isGai, jsonBean only
                                // affects what is logged.
                                if (res.size()==0){
                                    dayCount=1;
                                    day = new Days();
                                    day.addSubItem((DayPerson) parameter.get("lv1"));
                                    day.setNum(""+(dayCount));
                                }else if (isKan.equals("isGai")){
                                    // Treated as having no loaded trip items until the lookTrip
                                    // response has been parsed.
                                    if (jsonBean == null || jsonBean.getData().getTrip_info().size()==0){
                                        day = new Days();
                                        day.addSubItem((DayPerson) parameter.get("lv1"));
                                        day.setNum(""+(dayCount+1));

                                    }else {
                                        day = new Days();
                                        Log.e("aaaa","aaaaaaaa");
                                        day.addSubItem((DayPerson) parameter.get("lv1"));
                                        day.setNum(""+(dayCount+1));
                                    }
                                    Log.e("aaaa","jsonBean.getData()"+(jsonBean == null ? 0 : jsonBean.getData().getTrip_info().size()));
                                }else {
                                    day = new Days();
                                    day.addSubItem((DayPerson) parameter.get("lv1"));
                                    day.setNum(""+(dayCount+1));
                                }


                                Log.e("day",""+day.getNum());
                                // The new day is always appended last, whatever its number.
                                res.add(day);
                            }

                            // The adapter is created here if lookTrip has not succeeded yet. A
                            // result without lv1 still refreshes the list.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            adapter.expandAll();
                        }
                    }
                });
                break;
            case R.id.tv_go_xia:
                // Reduces res to the headers, then expands them again. Their children stay in each
                // header's own list, which is what gets serialized, in header order.
                for (Iterator<MultiItemEntity> iterator = res.iterator();iterator.hasNext();){
                    MultiItemEntity item = iterator.next();
                    // Collapsing before the strip lets expandAll put each header's children back.
                    if (item instanceof Days){
                        ((Days) item).setExpanded(false);
                    }else {
                        iterator.remove();
                    }

                }
                if (adapter != null) {
                    adapter.expandAll();
                    adapter.notifyDataSetChanged();
                }


                // One DaysTwo per child row, carrying its header's number, start time, info and
                // trip_time. A header "2" with two rows yields two records with days "2".
                List<DaysTwo> daysTwos = new ArrayList<>();

                for (int i=0;i<res.size();i++){
                    if (res.get(i) instanceof Days){
                        Days days = (Days) res.get(i);
                        for (int j=0;j<days.getSubItems().size();j++) {
                        DaysTwo dd = new DaysTwo();
                            dd.setDays(days.getNum());
                            dd.setStart_time(((DayPerson)days.getSubItems().get(j)).getTime());
                            dd.setInfo(days.getSubItem(j).getContent());
                            dd.setTrip_time(days.getSubItem(j).getTimehe());
                        daysTwos.add(dd);
                        }

                    }
                }
                // A plain Gson turns the list into a JSON array string, which is sent as the info
                // parameter.
                Gson gson = new Gson();
                String json = gson.toJson(daysTwos);
                HttpRequest.POST(me, LookPst.subTripStr, new Parameter()
                        .add("token", token)
                        .add("way_id", way_id)
                        .add("info", json), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A missing code or a network error shows the fixed failure toast. On
                            // success the server's message is shown and the screen closes. Any
                            // other code shows the message and keeps the screen open.
                            if (map.get("code") == null) {
                                toast("请求失败!");
                            } else if (map.get("code").equals(SuccessCode)) {
                                toast(map.get("message"));
                                finish();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
                break;
        }
    }





}
