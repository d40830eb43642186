/*
 * Edits a route itinerary as days, each holding timed entries, and submits it to the server. When
 * launched with a non-empty "again" parameter, it loads the saved trip, groups its entries by day
 * and shows them in an expandable list. The add button, a row's add icon and tapping a row open
 * editor screens, and their results change the shared res list before the adapter is refreshed.
 * The submit button flattens res into one record per entry and posts it as JSON with way_id. After
 * a successful post it either returns to the caller or moves on to CostExplainAty1.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

@Layout(R.layout.aty_froute_intro1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class RouteIntroAty1 extends BaseAty {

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
     * Label for the next day added through iv_add. It starts at 1 or after the loaded days, grows
     * after each add response and drops when a day loses its last entry.
     */
    private int dayCount = 1;//路线天数
    /**
     * Flat list backing the adapter: Days headers and, while a day is expanded, its DayPerson rows
     * right after it. Click positions and parent positions index into this list.
     */
    ArrayList<MultiItemEntity> res;
    AddRouteAdapter adapter;
    /**
     * Route id read from the launch parameters and sent with both the load and the submit request.
     */
    private String way_id = "";
    /**
     * Set when the launch parameters contain "update", whatever its value. It decides whether a
     * successful submit returns a result or opens the next screen.
     */
    private boolean isUpdate = false;
    /**
     * Days built from the loaded trip. Here they are only appended to and logged.
     */
    List<Days> daysList = new ArrayList<>();
    /**
     * Last parsed load response. findRouteDays reads it, so it must be set before that call.
     */
    JsonBean jsonBean;
    /**
     * A non-empty value makes initDatas load the saved trip. Otherwise the list starts empty.
     */
    private String again = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reads the launch parameters into fields. initDatas depends on them, so it must run first.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        res = new ArrayList<>();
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
    public void setEvents() {
    }

    /**
     * Without "again", no request is made and the adapter is created on the first add.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (again != null && !again.equals("")) {
            initHttp();
        }
    }

    /**
     * Posts token and way_id to fetch the saved trip, then rebuilds the day headers from the
     * response. A response with no code field is dropped silently, and a non-success code is only
     * logged.
     */
    void initHttp() {
        HttpRequest.POST(me, OrderPst.lookTrip, new Parameter()
                        .add("token", token)
                        .add("way_id", way_id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Unwrap JSON arrays that the server sends as quoted strings
                            response = JSONUtils.unquoteArray(response, "trip_info");
                            // Top-level fields are read into a map so the code can be checked
                            // before the full parse.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) {
                                return;
                            } else {
                                if (map.get("code").equals(SuccessCode)) {
                                    // The registered factory is applied to every type Gson
                                    // deserializes for JsonBean.
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                                    jsonBean = gson.fromJson(response, JsonBean.class);


                                    List<String> listDays = findRouteDays();
                                    Days days;
                                    // For each distinct day label, every trip entry carrying that
                                    // label is copied into one Days. For example, entries labelled
                                    // "1","1","2" give a day "1" with two entries and a day "2"
                                    // with one.
                                    for (int i = 0; i < listDays.size(); i++) {
                                        days = new Days();
                                        List<DayPerson> dayPersonList;
                                        for (int j = 0; j < jsonBean.getData().getTrip_info().size(); j++) {
                                            JsonBean.DataBean.TripInfoBean tripInfoBean = jsonBean.getData().getTrip_info().get(j);

                                            dayPersonList = new ArrayList<>();
                                            // A day's number is set only when an entry matches,
                                            // and every label in listDays came from an entry, so
                                            // each day gets its number.
                                            if (listDays.get(i).equals(tripInfoBean.getDays())) {
                                                dayPersonList.add(tripInfoBean.copy());
                                                days.setNum(listDays.get(i));
                                                days.add(dayPersonList);
                                            }

                                        }
                                        daysList.add(days);
                                        res.add(days);

                                    }
                                    // The next added day follows the loaded ones, so with two
                                    // loaded days it becomes day 3.
                                    dayCount = listDays.size() + 1;
                                    Log.e("daysList", daysList.toString());


                                    // The adapter may already exist if the user added days before
                                    // the response arrived.
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    adapter.expandAll();


                                } else {
                                    Log.e("error", map.get("code") + map.get("message"));
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 返回响应的几天
     */
    List<String> findRouteDays() {
        // Collects the distinct day labels in the order they first appear. contains compares the
        // strings with equals.
        List<String> dayList = new ArrayList<>();
        for (int i = 0; i < jsonBean.getData().getTrip_info().size(); i++) {
            JsonBean.DataBean.TripInfoBean tripInfoBean = jsonBean.getData().getTrip_info().get(i);

            if (!dayList.contains(tripInfoBean.getDays())) {
                dayList.add(tripInfoBean.getDays());

            }

        }
        return dayList;
    }

    /**
     * Gives the Days headers consecutive numbers from 1 in list order, skipping entry rows.
     * Headers numbered 1 and 3 become 1 and 2, and dayCount becomes 3.
     */
    private void renumberDays() {
        int n = 1;
        for (MultiItemEntity item : res) {
            if (item instanceof Days) {
                ((Days) item).setNum("" + n++);
            }
        }
        // n is one past the last header number, so the next added day continues the sequence.
        dayCount = n;
    }

    /**
     * Creates the adapter over res, so changes to res show after a notify. It also installs the
     * two click handlers that edit entries in place.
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
                String content = ((DayPerson) res.get(position)).getContent();
                // cp is the index in res of the tapped row's day header. position - cp - 1 is the
                // row's index inside that day; with cp 2 and position 4 that is index 1.
                int cp = adapter.getParentPosition(adapter.getItem(position));
                String time = ((DayPerson) res.get(position)).getTime();
                String timehe = ((DayPerson) res.get(position)).getTimehe();
                // Opens the entry editor with the row's values. The editor may answer "delete" to
                // remove the row, "lv1" with a replacement entry, or both.
                jump(RouteAddAty.class, new JumpParameter().put("time", time).put("content", content).put("timehe", timehe), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {

                        if (parameter != null) {
                            if (parameter.get("delete") != null) {
                                // Searching from the end removes only the tapped row. Index 0 is
                                // not visited.
                                for (int i = res.size() - 1; i > 0; i--) {
                                    if (res.get(i) instanceof DayPerson) {
                                        if (i == position) {
                                            res.remove(i);
                                            break;
                                        }
                                    }
                                }
                                // Removes the same entry from the day's own child list so the row
                                // is not rebuilt by a later expand.
                                for (int i = 0; i < ((Days) res.get(cp)).getSubItems().size(); i++) {
                                    if (i == position - cp - 1) {
                                        ((Days) res.get(cp)).removeSubItem(i);
                                        break;
                                    }
                                }
                            }
                            if (parameter.get("lv1") != null) {
                                DayPerson dayPerson = (DayPerson) parameter.get("lv1");
                                // Every day is collapsed before the list is changed, so expandAll
                                // below re-inserts the child rows of all days.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i) instanceof Days) {
                                        ((Days) adapter.getData().get(i)).setExpanded(false);
                                    }
                                }

                                ((Days) adapter.getData().get(cp)).addSubItem(position - cp - 1, dayPerson);
                                Log.e("res", "" + res.size());
                                adapter.setNewData(res);

                                // A day left without entries is removed and the remaining days
                                // are renumbered, so the next new day takes the following number.
                                if (((Days) res.get(cp)).getSubItems().size() == 0) {
                                    res.remove(cp);
                                    renumberDays();
                                }
                                // Keep only the day headers; expandAll re-inserts their entries
                                for (Iterator<MultiItemEntity> iterator = res.iterator(); iterator.hasNext(); ) {
                                    MultiItemEntity node = iterator.next();
                                    if (node instanceof Days) {
                                        continue;
                                    } else {
                                        iterator.remove();
                                    }
                                }
                                adapter.expandAll();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Without a returned entry, the day header is still dropped if the
                                // delete left it empty.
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
                // Only the add icon inside a row reacts. It adds a new entry to that row's day.
                if (view.getId() == R.id.iv_tianjia) {
                    jump(RouteAddAty1.class, new OnJumpResponseListener() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void OnResponse(JumpParameter parameter) {
                            if (parameter != null) {
                                if (parameter.get("lv1") != null) {
                                    Iterator<MultiItemEntity> iterator = res.iterator();
                                    // The parent position is computed after the editor returns,
                                    // from the row at the original tapped position.
                                    int cp = adapter.getParentPosition(adapter.getItem(position));
                                    DayPerson dayPerson = (DayPerson) parameter.get("lv1");
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        if (adapter.getData().get(i) instanceof Days) {
                                            ((Days) adapter.getData().get(i)).setExpanded(false);
                                        }
                                    }
                                    ((Days) adapter.getData().get(cp)).addSubItem(dayPerson);

                                    Log.e("res", "" + res.size());
                                    adapter.setNewData(res);
                                    // Continues the iterator taken before setNewData to strip
                                    // entry rows, leaving only headers for expandAll.
                                    for (Iterator<MultiItemEntity> iterator1 = iterator; iterator1.hasNext(); ) {
                                        MultiItemEntity node = iterator1.next();
                                        if (node instanceof Days) {
                                            continue;
                                        } else {
                                            iterator1.remove();
                                        }
                                    }
                                    Log.e("res", "" + res.size());
                                    adapter.expandAll();
                                    adapter.notifyDataSetChanged();
                                }


                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A back key press shows a confirmation dialog. Returning true consumes the key, so the screen
     * closes only when the dialog is confirmed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * ButterKnife routes the back, add-day and submit buttons here.
     */
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.iv_add:
                // A returned entry becomes the only entry of a new day numbered dayCount and is
                // added after all existing days.
                jump(RouteAddAty1.class, new OnJumpResponseListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            if (parameter.get("lv1") != null) {
                                DayPerson dayPerson = (DayPerson) parameter.get("lv1");
                                Days days = new Days();
                                days.addSubItem(dayPerson);
                                days.setNum("" + dayCount);
                                res.add(days);
                            }

                            // The first added day creates the adapter when nothing was loaded.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            adapter.expandAll();
                            dayCount++;
                        }

                    }
                });

                break;
            case R.id.tv_go_xia:
                // Flattens each day's entries into one DaysTwo per entry, carrying the day number,
                // start time, content and duration. A day with two entries gives two records with
                // the same day number.
                List<DaysTwo> daysTwoList = new ArrayList<>();
                DaysTwo daysTwo;
                for (int i = 0; i < res.size(); i++) {
                    if (res.get(i) instanceof Days) {
                        Days d = (Days) res.get(i);
                        for (int j = 0; j < d.getSubItems().size(); j++) {
                            daysTwo = new DaysTwo();
                            daysTwo.setDays(d.getNum());
                            daysTwo.setStart_time(((DayPerson) d.getSubItems().get(j)).getTime());
                            daysTwo.setInfo((d).getSubItem(j).getContent());
                            daysTwo.setTrip_time(((Days) d).getSubItem(j).getTimehe());
                            daysTwoList.add(daysTwo);
                        }
                    }
                }
                Gson gson = new Gson();
                // The records are sent as a single JSON array string in the "info" field.
                String info = gson.toJson(daysTwoList);
                WaitDialog.show(me, "正在加载中...");
                HttpRequest.POST(me, LookPst.subTripStr, new Parameter()
                                .add("token", token)
                                .add("way_id", way_id)
                                .add("info", info),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                // The wait dialog is dismissed first, so it closes on success, on
                                // a server error and on a failed request.
                                WaitDialog.dismiss();
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));

                                        // In update mode the caller receives "niding" as the
                                        // result. Otherwise the next screen opens with the same
                                        // way_id. Both paths then close this screen.
                                        if (isUpdate) {
                                            setResponse(new JumpParameter().put("niding", "niding"));
                                            finish();
                                        } else {
                                            jump(CostExplainAty1.class, new JumpParameter().put("way_id", way_id));
                                        }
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
            default:
        }
    }

    /**
     * Dismisses a wait dialog still showing when the screen is destroyed during a submit.
     */
    @Override
    protected void onDestroy() {
        WaitDialog.dismiss();
        super.onDestroy();
    }
}
