/*
 * Builds a day-by-day trip itinerary for one way_id and submits it to the server. When an "again"
 * parameter is passed, initHttp loads the stored trip, groups its entries by their days value into
 * Days headers holding DayPerson children, and adds them to res. res is the flat list that
 * AddRouteAdapter shows fully expanded. Each editing path opens RouteAddAty, applies the returned
 * "lv1" entry or "delete" flag to the Days groups, and then rebuilds the child rows. Submitting
 * flattens the groups into DaysTwo rows and posts them as JSON, then either returns a result or
 * moves on to CostExplainAty.
 */
package com.alsavo.craftsman.aty.guide;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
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

@Layout(R.layout.aty_froute_intro)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class RouteIntroAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    /**
     * Number given to the next Days group created through iv_add. It starts at 1, moves past the
     * loaded days, goes up after each add response and, when an emptied day is removed, the
     * remaining days are renumbered and it points past the last one.
     */
    private int dayCount = 1;
    /**
     * Trip identifier taken from the "way_id" jump parameter and sent with both the load and the
     * submit requests; it stays "" when the parameter is absent.
     */
    private String way_id = "";
    /**
     * True whenever an "update" parameter is present, whatever its value; after a successful
     * submit it decides between returning a result and opening CostExplainAty.
     */
    private boolean isUpdate = false;

    /**
     * Parsed body of the last trip load; findRouteDays reads it, so it must be set before that
     * call.
     */
    JsonBean jsonBean;
    /**
     * Shared by the adapter, which is built on this same list: it holds the Days headers and,
     * after expandAll, their DayPerson rows right behind each header.
     */
    ArrayList<MultiItemEntity> res;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        res = new ArrayList<>();
        // Any missing parameter keeps its field default, so without parameters nothing is loaded
        // and isUpdate stays false.
        if (getParameter() != null) {
            if (getParameter().get("way_id") != null) {
                way_id = getParameter().get("way_id").toString();
            }

            if (getParameter().get("again") != null) {
                again = getParameter().get("again").toString();
            }

            if (getParameter().get("update") != null) {
                isUpdate = true;
            } else {
                isUpdate = false;
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // A trip is fetched only when "again" was passed with a non-empty value; otherwise the
        // screen starts empty and the adapter is created on the first add.
        if (again != null && !again.equals("")) {
            initHttp();
        }
    }

    /**
     * Posts token and way_id, then turns the reply's trip_info entries into Days groups in res,
     * creating or refreshing the adapter.
     */
    void initHttp() {
        Parameter parameter = new Parameter()
                .add("token", token)
                .add("way_id", way_id)
                ;
        HttpRequest.POST(me, OrderPst.lookTrip, parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The server may send the trip array as a quoted, escaped string. This unwraps
                    // it into nested JSON, e.g. "trip_info":"[{\"days\":\"1\"}]" becomes
                    // "trip_info":[{"days":"1"}], so Gson can map it to lists.
                    String str = JSONUtils.unquoteArray(response, "trip_info");
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(str);
                    // A reply without a "code" key is dropped silently, leaving the list
                    // unchanged.
                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals(SuccessCode)) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<JsonBean>()).create();
                        jsonBean = gson.fromJson(str, JsonBean.class);
                        // Each distinct day becomes one Days group holding every entry with that
                        // day. For entries with days "1", "1", "2", this builds two groups: the
                        // first with two entries, the second with one.
                        List<String> daysList = findRouteDays();
                        for (int i = 0; i < daysList.size(); i++) {
                            Days days = new Days();
                            for (int j = 0; j < jsonBean.getData().getTrip_info().size(); j++) {
                                JsonBean.DataBean.TripInfoBean personData = jsonBean.getData().getTrip_info().get(j);
                                List<DayPerson> personDataList = new ArrayList<>();
                                if (daysList.get(i).equals(personData.getDays())) {
                                    personDataList.add(personData.copy());
                                    days.setNum(daysList.get(i));
                                    days.add(personDataList);
                                }
                            }
                            // The same Days object goes into both the daysList field and the
                            // displayed res list.
                            RouteIntroAty.this.daysList.add(days);
                            res.add(days);

                        }
                        // Points the next added day past the loaded ones; two distinct days give
                        // dayCount 3.
                        dayCount = daysList.size() + 1;
                        Log.e("daysList", RouteIntroAty.this.daysList.toString());
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Inserts each group's entries into res after its header so they show as
                        // rows.
                        adapter.expandAll();
                    } else {
                        Log.e("error", map.get("code") + map.get("message"));
                    }


                }
            }
        });
    }

    /**
     * Returns each distinct days value once, in order of first appearance rather than numeric
     * order: "2", "1", "2" gives ["2", "1"].
     */
    List<String> findRouteDays() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonBean.getData().getTrip_info().size(); i++) {
            JsonBean.DataBean.TripInfoBean personData = jsonBean.getData().getTrip_info().get(i);
            if (!list.contains(personData.getDays()))
                list.add(personData.getDays());
        }
        return list;
    }

    /**
     * Numbers the Days groups in res from 1 in list order and points dayCount past the last one.
     */
    private void renumberDays() {
        // With days "1", "2", "3" and "2" removed, the old "3" becomes "2" and dayCount ends at 3.
        int n = 1;
        for (MultiItemEntity e : res) {
            if (e instanceof Days) {
                ((Days) e).setNum("" + n++);
            }
        }
        dayCount = n;
    }

    /**
     * Null until initAdapter runs, on the first trip load or on the first add through iv_add.
     */
    AddRouteAdapter adapter;

    /**
     * Wires the list to res, expands every day, and installs the row-click editing and the per-day
     * add handlers.
     */
    void initAdapter() {
        adapter = new AddRouteAdapter(res);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.expandAll();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a DayPerson child row opens the editor; a Days header row is ignored.
                if (!(res.get(position) instanceof DayPerson)) return;
                final String content = ((DayPerson) res.get(position)).getContent();
                // cp is the list index of the clicked entry's Days header, so position - cp - 1 is
                // its index inside that day; a header at 3 and a click at 5 give index 1.
                int cp = adapter.getParentPosition(adapter.getItem(position));

                final String time = ((DayPerson) res.get(position)).getTime();
                final String timehe = ((DayPerson) res.get(position)).getTimehe();

                // The entry's current fields are passed so RouteAddAty can show them; its reply
                // arrives in OnResponse below.
                jump(RouteAddAty.class, new JumpParameter()
                        .put("time", time)
                        .put("content", content)
                        .put("timehe", timehe)
                        , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            if (parameter.get("delete") != null) {
                                // Within the clicked day, the clicked entry is the one removed.
                                for (int i = cp + 1; i < res.size() && res.get(i) instanceof DayPerson; i++) {
                                    if (res.get(i) instanceof DayPerson && i == position) {
                                        res.remove(i);
                                        break;
                                    }
                                }
                                // The same entry is removed from the header's sub-items; its index
                                // there is position - cp - 1.
                                for (int i = 0; i < ((Days) res.get(cp)).getSubItems().size(); i++) {
                                    if (i == position - cp - 1) {
                                        ((Days) res.get(cp)).removeSubItem(i);
                                        break;
                                    }
                                }
                            }
                            if (parameter.get("lv1") != null) {
                                // The returned entry is inserted at the clicked entry's index
                                // inside its day, which, after a delete, puts it where the removed
                                // one was.
                                DayPerson dp = (DayPerson) parameter.get("lv1");
                                // Every header is marked collapsed so the expandAll below expands
                                // all of them again instead of skipping ones already flagged
                                // expanded.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i) instanceof Days) {
                                        ((Days) (adapter.getData().get(i))).setExpanded(false);
                                    }
                                }
                                ((Days) (adapter.getData().get(cp))).addSubItem(position - cp - 1, dp);

                                Log.e("res", res.size() + "");
                                adapter.setNewData(res);

                                //删除空天数
                                if (((Days) res.get(cp)).getSubItems().size() == 0) {
                                    // A day left with no entries is dropped, and the remaining
                                    // days are renumbered.
                                    res.remove(cp);
                                    renumberDays();
                                }
                                // Strips every child row from res so expandAll rebuilds them from
                                // each Days' sub-items, keeping the flat list in step with the
                                // groups.
                                Iterator it = res.iterator();
                                while (it.hasNext()) {
                                    if (it.next() instanceof Days) {

                                    } else {
                                        it.remove();
                                    }
                                }

                                adapter.expandAll();
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            } else {
                                //删除空天数
                                if (((Days) res.get(cp)).getSubItems().size() == 0) {
                                    res.remove(cp);
                                    renumberDays();
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Adds an entry to an existing day. The parent is found from the clicked row.
                    case R.id.iv_tianjia:
                        jump(RouteAddAty.class, new OnJumpResponseListener() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void OnResponse(JumpParameter parameter) {
                                if (parameter != null && parameter.get("lv1") != null) {
                                    Iterator it = res.iterator();
                                    int cp = adapter.getParentPosition(adapter.getItem(position));
                                    DayPerson dp = (DayPerson) parameter.get("lv1");
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        if (adapter.getData().get(i) instanceof Days) {
                                            ((Days) (adapter.getData().get(i))).setExpanded(false);
                                        }
                                    }
                                    ((Days) (adapter.getData().get(cp))).addSubItem(dp);

                                    Log.e("res", res.size() + "");
                                    adapter.setNewData(res);
                                    // Same stripping as in the row-click path: child rows leave
                                    // res, and expandAll below reinserts them from the groups.
                                    while (it.hasNext()) {
                                        if (it.next() instanceof Days) {

                                        } else {
                                            it.remove();
                                        }
                                    }
                                    Log.e("res", res.size() + "");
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

    private String again = "";

    /**
     * Filled with the same Days groups as res when a trip is loaded.
     */
    List<Days> daysList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only opens a confirmation dialog; returning true consumes it so the
        // activity is not closed at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RouteIntroAty.this.finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The screen closes only when the dialog's confirm button is pressed.
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RouteIntroAty.this.finish();
                    }
                });
                break;
            case R.id.tv_go_xia:
                // Each entry becomes one DaysTwo row carrying its day number, start time, content
                // and trip time; a day "1" with two entries gives two rows, both with day "1".
                List<DaysTwo> list = new ArrayList<>();
                for (int i = 0; i < res.size(); i++) {
                    // Only headers are read, so entries that also sit in res as expanded rows are
                    // not sent twice.
                    if (res.get(i) instanceof Days) {
                        Days days = (Days) res.get(i);
                        for (int h = 0; h < days.getSubItems().size(); h++) {
                            DaysTwo days2 = new DaysTwo();
                            days2.setDays(days.getNum());
                            days2.setStart_time(((DayPerson) days.getSubItems().get(h)).getTime());
                            days2.setInfo(days.getSubItem(h).getContent());
                            days2.setTrip_time(days.getSubItem(h).getTimehe());
                            list.add(days2);
                        }
                    }
                }
                String info = new Gson().toJson(list);
                // Stays up until the reply arrives or the activity is destroyed.
                WaitDialog.show(me, "正在加载中...");
                Parameter parameter = new Parameter()
                        .add("token", token)
                        .add("way_id", way_id)
                        .add("info", info)
                        ;
                HttpRequest.POST(me, LookPst.subTripStr, parameter, new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {

                            Map<String, String> info = JSONUtils.parseKeyAndValueToMap(response);
                            if (info.get("code").equals(SuccessCode)) {
                                toast(info.get("message"));
                                // In update mode the caller gets a "niding" result; otherwise the
                                // flow continues to CostExplainAty with the same way_id. Either
                                // way this screen finishes.
                                if (isUpdate) {
                                    setResponse(new JumpParameter().put("niding", "niding"));
                                    finish();

                                } else {
                                    jump(CostExplainAty.class, new JumpParameter().put("way_id", way_id));

                                }
                                finish();
                            } else {
                                toast(info.get("message"));
                            }

                        } else {
                            toast("请求失败!");
                        }
                    }
                });
                break;
            case R.id.iv_add:
                // Each entry returned from RouteAddAty starts a new day numbered dayCount.
                jump(RouteAddAty.class, new OnJumpResponseListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            if (parameter.get("lv1") != null) {
                                DayPerson dp = (DayPerson) parameter.get("lv1");
                                Days d = new Days();
                                d.addSubItem(dp);
                                d.setNum("" + dayCount);
                                res.add(d);
                            }
                            // Creates the adapter here when no trip was loaded before.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            adapter.expandAll();
                            // Runs for any non-null reply, including one without "lv1".
                            dayCount++;
                        }
                    }
                });
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the loading dialog if the screen goes away while the submit is still pending.
        WaitDialog.dismiss();
        super.onDestroy();

    }
}
