/*
 * Shows a paged list of evaluations for one member id. initViews reads the token, the arguments
 * and the id, and initDatas then posts the request. On a success code the response fills mList;
 * the first good response creates the EvaluateMyAdapter, and later ones only notify it. When the
 * adapter is created, the fragment copies its isxiang and dao flags and its isDao string into it,
 * and these choose how rows show. newInstance stores the arguments both in fields and in a Bundle,
 * and initViews reads them again from the Bundle.
 */
package com.alsavo.craftsman.fgt.main;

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
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.PingJiaUserBean;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_evaluate_my)
public class EvaluateMyFgt extends BaseFgt {

    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    Unbinder unbinder;
    RecyclerView rv;
    /**
     * Read from the arguments but not sent; the request always posts type "2".
     */
    private int type = 1;
    private String token = "";
    private List<PingJiaUserBean.DataBean> mList;
    private EvaluateMyAdapter adapter;
    /**
     * Sent as the "p" parameter; page 1 replaces mList, other pages append to it.
     */
    private int page = 1;

    private String isDao="";
    private String mid = "";

    /**
     * Both default to false; newInstance sets them false when it is given a non-empty mid.
     */
    private boolean isxiang, dao;
    @Override
    public void initViews() {
        rv = (RecyclerView) findViewById(R.id.rv);
        mList = new ArrayList<>();

        sml = (SmartRefreshLayout) findViewById(R.id.sml);

        token = application.getUserInfo().get("token");
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isDao = getArguments().getString("isDao");
            mid = getArguments().getString("mid");
        }

        // An empty mid falls back to the logged-in user's m_id from the stored user info.
        if (mid.equals("")) {

            mid = application.getUserInfo().get("m_id");

        }

    }

    @Override
    public void initDatas() {

        // Pull-to-refresh is enabled only when isxiang is true.
        if (!isxiang) {
            sml.setEnableRefresh(false);
        } else {
            sml.setEnableRefresh(true);
        }

        HttpRequest
                .POST(me, InteractionPst.evaluateGuideStr,
                        new Parameter()
                                .add("token", token)
                                .add("type", "2")
                                .add("p", page + "")
                                .add("m_id", mid)
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {

                                Log.e("evaluateVisitorStr", String.valueOf(response));

                                // unbind in onDestroyView sets sml to null, so a response that
                                // arrives after the view is gone skips finishing the refresh.
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                if (error == null) {
                                    //解析响应Json
                                    Map<String, String> responseMap = JSONUtils.parseKeyAndValueToMap(response);
                                    // Any code other than "1" leaves the list and adapter
                                    // untouched and shows no message; only a transport error shows
                                    // a toast.
                                    if (responseMap.get("code").equals("1")) {
                                        if (page == 1) {
                                            mList.clear();
                                            PingJiaUserBean bean = new Gson().fromJson(response, PingJiaUserBean.class);

                                            mList.addAll(bean.getData());

                                            // Creating the adapter only after the first page
                                            // arrives lets initAdapter base the load-more decision
                                            // on that page's size.
                                            if (adapter == null) {
                                                initAdapter();
                                            } else {
                                                adapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            PingJiaUserBean mlist = null;
                                            List<PingJiaUserBean.DataBean> mList3 = mlist.getData();

                                            if (mList3.size() > 0) {

                                                mList.addAll(mList3);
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

    void initAdapter() {
        adapter = new EvaluateMyAdapter(R.layout.item_eval_my, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);

        // The empty view shows whenever mList has no entries.
        View v = View.inflate(me,R.layout.layout_no_data_order,null);
        adapter.setEmptyView(v);

        rv.setAdapter(adapter);

        adapter.isDao = isDao;
        adapter.isxiang = isxiang;
        adapter.dao = dao;


        if (sml == null) {
            return;
        }
        // Load-more is enabled only when the first page has six or more entries, e.g. 5 rows
        // disable it and 6 enable it.
        if (mList.size() < 6) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }
    }


    @Override
    public void setEvents() {


    }

    /**
     * initViews overwrites type, isDao and mid from the same Bundle; isxiang and dao are not in
     * the Bundle, so they live only on this instance.
     */
    public static EvaluateMyFgt newInstance(int type, String isDao, String mid) {
        EvaluateMyFgt fgt = new EvaluateMyFgt();
        fgt.type = type;
        fgt.isDao = isDao;

        if(!mid.equals("")){
            fgt.mid = mid;
            fgt.isxiang = false;
            fgt.dao = false;
        }
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("isDao", isDao);
        args.putString("mid", mid);
        fgt.setArguments(args);

        return fgt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets sml to null, which the response callback checks.
        unbinder.unbind();
    }
}
