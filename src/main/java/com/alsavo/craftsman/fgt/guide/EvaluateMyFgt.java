/*
 * Shows a paged list of reviews for one member inside a pull-to-refresh layout. newInstance stores
 * type, isDao and mid both in fields and in the argument Bundle. initViews reads them back and
 * falls back to the logged-in user's m_id when mid is empty. initDatas posts to one of two
 * endpoints chosen by isDao. A response with code "1" replaces the list for page 1 or appends for
 * later pages, and the first such response creates the adapter. The isxiang flag decides whether
 * refresh is allowed and is handed to the adapter, where it picks how rows are filled.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
    /**
     * sml is bound by ButterKnife in onCreateView and also looked up in initViews. unbind sets it
     * to null in onDestroyView, which is why the response callbacks check it.
     */
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    RecyclerView rv;
    /**
     * type defaults to 1 and is sent only on the isDao "1" path; the other path always sends "2".
     */
    private int type = 1;
    private List<PingJiaUserBean.DataBean> mList;
    private String token = "";
    /**
     * page is sent as p. When it is 1, the response replaces mList; any other value appends to it.
     */
    private int page = 1;
    private EvaluateMyAdapter adapter;
    private boolean dao;
    private String isDao = "";
    private String mid = "";
    private boolean isxiang = true;

    @Override
    public void initViews() {
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
        sml = findViewById(R.id.sml);
        token = application.getUserInfo().get("token");
        // The Bundle values overwrite the fields newInstance set. When the system recreates the
        // fragment with its no-argument constructor, only the arguments are restored, so they are
        // the lasting source of these values.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isDao = getArguments().getString("isDao");
            mid = getArguments().getString("mid");
            // For example, isDao "2" gives isxiang false, and any other value, such as "1", gives
            // true.
            isxiang = !isDao.equals("2");
        }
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
        // isDao "1" selects the visitor endpoint with the fragment's type; any other value selects
        // the guide endpoint with type "2".
        if (isDao.equals("1")) {
            HttpRequest.POST(me, InteractionPst.evaluateVisitorStr, new Parameter()
                            .add("token", token)
                            .add("type", type + "")
                            .add("p", page + "")
                            .add("m_id", mid)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            // Both indicators are stopped on every response, success or failure.
                            // The null check covers a response that arrives after onDestroyView
                            // has unbound sml.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                String code = map.get("code");
                                // A code other than "1" leaves the list unchanged and shows
                                // nothing; only a transport error shows the toast.
                                if (code.equals("1")) {
                                    // mList is cleared and refilled in place. The adapter wraps
                                    // this same list instance, so after the first load
                                    // notifyDataSetChanged is enough to show the new data.
                                    if (page == 1) {
                                        mList.clear();
                                        PingJiaUserBean pingJiaBean = new Gson().fromJson(response, PingJiaUserBean.class);
                                        mList.addAll(pingJiaBean.getData());
                                        // The adapter is built only on the first successful page-1
                                        // response, which also decides whether load-more is
                                        // enabled.
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        List<PingJiaUserBean.DataBean> dataBeans = new ArrayList<>();
                                        PingJiaUserBean pingJiaBean = null;
                                        dataBeans = pingJiaBean.getData();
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
        } else {
            HttpRequest.POST(me, InteractionPst.evaluateGuideStr, new Parameter()
                            .add("token", token)
                            .add("type", "2")
                            .add("p", page + "")
                            .add("m_id", mid)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // Same handling as the visitor branch, applied to the guide endpoint's
                            // response.
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                String code = map.get("code");
                                if (code.equals("1")) {
                                    if (page == 1) {
                                        mList.clear();
                                        PingJiaUserBean pingJiaBean = new Gson().fromJson(response, PingJiaUserBean.class);
                                        mList.addAll(pingJiaBean.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        List<PingJiaUserBean.DataBean> dataBeans = new ArrayList<>();
                                        PingJiaUserBean pingJiaBean = null;
                                        dataBeans = pingJiaBean.getData();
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

    /**
     * Wraps mList in the adapter and shows an empty-state layout while the list is empty. The
     * flags are copied into the adapter once, here, so later field changes do not reach it. The
     * null check on sml comes after the adapter is attached, so the list still shows even when
     * only the load-more setting is skipped.
     */
    void initAdapter() {
        adapter = new EvaluateMyAdapter(R.layout.item_eval_my, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);
        adapter.isDao = isDao;
        adapter.isxiang = isxiang;
        adapter.dao = dao;
        if (sml == null) {
            return;
        }
        // The first page's size decides load-more: for example, 5 items disables it and 6 items
        // enables it.
        if (mList.size() < 6) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }
    }

    /**
     * mid must not be null because equals is called on it. An empty mid is still written to the
     * Bundle, so initViews later substitutes the user's m_id.
     */
    public static EvaluateMyFgt newInstance(int type, String isDao, String mid) {
        EvaluateMyFgt f = new EvaluateMyFgt();
        f.type = type;
        f.isDao = isDao;
        if (!mid.equals("")) {
            f.mid = mid;
            f.dao = false;
        }
        if (isDao.equals("2")) {
            f.isxiang = false;
        }
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("isDao", isDao);
        args.putString("mid", mid);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setEvents() {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is created after the superclass has built the view, and its Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets sml to null, so late HTTP callbacks skip the indicator calls.
        unbinder.unbind();
    }
}
