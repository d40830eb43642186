/*
 * Shows one page-by-page list of evaluations inside a SmartRefreshLayout. initViews reads the
 * logged-in user's token and m_id and the type and isDao arguments. initDatas then posts a single
 * request, to the visitor endpoint when EvaluateAty.isDao is "1" and to the guide endpoint
 * otherwise. Both callbacks check the JSON code, and on "1" add the parsed data to mList. The
 * first success builds the adapter through initAdapter, and later ones only notify it. mList,
 * adapter and page are shared by both callbacks and by initAdapter.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.EvaluateAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.PingJiaUserBean;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_my_evaluate)
public class MyEvaluateFgt extends BaseFgt {

    /**
     * Filled by the generated binding in onCreateView and set back to null in onDestroyView.
     * initAdapter reads it to switch load-more on or off.
     */
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * The list handed to the adapter. Callbacks add to this same instance and then notify, so the
     * adapter never needs a new list.
     */
    private List<PingJiaUserBean.DataBean> mList;
    /**
     * Stays null until the first successful page-1 response. The callbacks use that null check to
     * choose between initAdapter and notifyDataSetChanged.
     */
    MyEvaluateAdapter adapter;
    Unbinder unbinder;
    /**
     * type and isDao are set through newInstance and restored from the arguments. type and page go
     * into every request as decimal strings.
     */
    private int type = 1;
    private String isDao = "";
    private String m_id = "";
    private String token = "";
    /**
     * Sent as the p parameter. A value of 1 sends both callbacks into the branch that may create
     * the adapter.
     */
    private int page = 1;
    RecyclerView rv;
    @Override
    public void initViews() {
        // The RecyclerView is looked up by id here rather than through the binding, so it is ready
        // before any response arrives.
        rv = (RecyclerView) findViewById(R.id.rv);
        mList = new ArrayList<>();
        // token and m_id are read once from the application's user info map and reused for every
        // request this fragment sends.
        m_id = application.getUserInfo().get("m_id");
        token = application.getUserInfo().get("token");
        // With no arguments, the field values stay in place: type 1 and an empty isDao, unless
        // newInstance set them.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isDao = getArguments().getString("isDao");
        }
    }

    @Override
    public void initDatas() {
        // The endpoint is chosen from the static EvaluateAty.isDao, not from this fragment's isDao
        // field. "1" selects the visitor endpoint, and any other value selects the guide endpoint.
        // Both requests carry the same four parameters.
        if (EvaluateAty.isDao.equals("1")) {//游客
            HttpRequest.POST(me, InteractionPst.evaluateVisitorStr,
                    new Parameter()
                            .add("token", token)
                            .add("type", type + "")
                            .add("p", page + "")
                            .add("m_id", m_id)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            Log.e("evaluateVisitorStr", String.valueOf(response));
                            if (error == null) {
                                // The body is first read as a flat key/value map only to get code.
                                // It is then parsed a second time with Gson into PingJiaUserBean
                                // for the row data.
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                String code = map.get("code");
                                if (code.equals("1")) {
                                    // On page 1 the adapter is created on the first success, even
                                    // when the data list is empty, so the empty view can show.
                                    if (page == 1) {
                                        PingJiaUserBean ui = new Gson().fromJson(response, PingJiaUserBean.class);
                                        mList.addAll(ui.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        PingJiaUserBean userInfoBean = null;
                                        List<PingJiaUserBean.DataBean> dataBeans = new ArrayList<>();
                                        dataBeans = userInfoBean.getData();
                                        if (dataBeans.size() > 0) {
                                            mList.addAll(dataBeans);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {

                                // A transport error only shows a toast. mList, the adapter and
                                // page stay as they were, and no retry is made.
                                toast("请求失败!");
                            }
                        }
                    });
        } else {
            // Guide branch: same parameters and the same handling as the visitor branch, sent to
            // evaluateGuideStr instead.
            HttpRequest.POST(me, InteractionPst.evaluateGuideStr,
                    new Parameter()
                            .add("token", token)
                            .add("type", type + "")
                            .add("p", page + "")
                            .add("m_id", m_id)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            Log.e("evaluateVisitorStr", String.valueOf(response));
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                String code = map.get("code");
                                if (code.equals("1")) {
                                    if (page == 1) {
                                        PingJiaUserBean ui = new Gson().fromJson(response, PingJiaUserBean.class);
                                        mList.addAll(ui.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        PingJiaUserBean userInfoBean = null;
                                        List<PingJiaUserBean.DataBean> dataBeans = new ArrayList<>();
                                        dataBeans = userInfoBean.getData();
                                        if (dataBeans.size() > 0) {
                                            mList.addAll(dataBeans);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {

                                toast("请求失败!");
                            }
                        }
                    });
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * Builds the vertical list once, with layout_no_data_order as the empty view that the adapter
     * shows while mList has no rows.
     */
    void initAdapter() {
        adapter = new MyEvaluateAdapter(R.layout.item_my_eval, mList);

        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);

        // Load-more is allowed only when the first result holds at least six rows. For example, 5
        // items disables it and 6 items enables it.
        if (mList.size() < 6) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }

    }

    /**
     * Values are kept in fields and in the arguments Bundle, so a fragment recreated by the system
     * keeps its type and isDao.
     */
    public static MyEvaluateFgt newInstance(int type, String isDao) {
        MyEvaluateFgt fragment = new MyEvaluateFgt();
        fragment.type = type;
        fragment.isDao = isDao;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("isDao", isDao);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding runs against the view returned by the base class, so sml resolves inside the
        // inflated layout. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears sml after the base teardown. The binding's unbind throws IllegalStateException if
        // it is called a second time.
        unbinder.unbind();
    }
}
