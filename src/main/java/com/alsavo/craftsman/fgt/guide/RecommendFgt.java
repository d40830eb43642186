/*
 * Shows a paged list of forum messages fetched by POST from ForumPst.fromMeStr, sending the token,
 * isDao as "type" and page as "p". Pull-to-refresh resets page to 1 and replaces the list, and
 * load-more advances page and appends. A response code of "-1" logs the user out everywhere and
 * opens LoginAty. Tapping a row opens FunrumDetailsAty for that message's parent forum.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvavan.theantsgo.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.SobotApi;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.FunrumDetailsAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.RecommendBean;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_guide_recommend)
public class RecommendFgt extends BaseFgt {

    private RecommendAdapter recommendAdapter;
    RecyclerView rv;
    private SmartRefreshLayout sml;

    /**
     * Set from position only by newInstance. Unlike isDao it is not stored in the arguments, so a
     * fragment rebuilt from its arguments keeps the default of 1.
     */
    private int type = 1;
    private List<RecommendBean.DataBean> orderList;
    /**
     * One-based page number sent as "p". Load-more and failures change it before and after each
     * request.
     */
    private int page = 1;
    private String token;
    private String m_id;

    /**
     * Sent as the request's "type" and passed to setAlias on forced logout. It is set through
     * newInstance and restored from the fragment arguments.
     */
    private String isDao;
    @Override
    public void initViews() {
        rv = (RecyclerView) findViewById(R.id.rv);
        sml = (SmartRefreshLayout) findViewById(R.id.sml);
        // Restores isDao when the fragment is rebuilt from its arguments rather than through
        // newInstance.
        if (getArguments() != null) {
            isDao = getArguments().getString("isDao");
        }
        orderList = new ArrayList<>();
        // Read once here and reused by every request and by the logout branch.
        token = application.getUserInfo().get("token");
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    public void initDatas() {
        initHttp();
    }

     void initHttp() {
        HttpRequest.POST(me, ForumPst.fromMeStr, new Parameter()
                .add("token", token)
                .add("type", "" + isDao)
                .add("p", "" + page), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("fromMeStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        RecommendBean orderBean = new Gson().fromJson(response, RecommendBean.class);
                        // Page 1 clears and refills the same list instance the adapter was built
                        // on, so notifyDataSetChanged is enough once the adapter exists.
                        if (page == 1) {
                            orderList.clear();
                            orderList.addAll(orderBean.getData());
                            if (recommendAdapter == null) {
                                initAdapter();
                            } else {
                                recommendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            List<RecommendBean.DataBean> orders = orderBean.getData();
                            orderList.addAll(orders);
                            // The adapter is created here if no page-1 response has succeeded yet.
                            if (recommendAdapter == null) {
                                initAdapter();
                            } else {
                                recommendAdapter.notifyDataSetChanged();
                            }
                        }
                        // Both indicators are finished, since the same request serves refresh and
                        // load-more.
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                    } else if (map.get("code").equals("-1")) {
                        //"退出聊天"
                        SobotApi.exitSobotChat(me);
                        // A "-1" code clears login state, the ShareSDK QQ and WeChat accounts, the
                        // stored user info and the RongIM session. It then closes every activity
                        // before jumping to LoginAty.
                        Config.setLoginState(false);
                        setAlias(token, m_id, isDao);
                        //清除sharesdk
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        if (qq.isAuthValid()) {
                            qq.removeAccount(true);
                        }
                        if (wechat.isAuthValid()) {
                            wechat.removeAccount(true);
                        }
                        Map<String, String> loginMap = application.getUserInfo();
                        // The map is emptied and then written back through setUserInfo, so the
                        // stored user info ends up empty.
                        loginMap.clear();
                        RongIM.getInstance().logout();
                        application.setUserInfo(loginMap);
                        AppManager.getInstance().killAllActivity();
                        jump(LoginAty.class);
                    } else {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // Undoes the advance made by load-more. Example: a failed request for page
                        // 3 sets page back to 2, so the next load-more asks for page 3 again. Page
                        // 1 is never lowered.
                        if (page > 1) page--;
                        toast(map.get("message"));
                    }
                } else {
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    if (page > 1) page--;
                    toast("请求失败!");
                }
            }
        });

    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Resets to the first page so the response replaces the list instead of appending.
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                page += 1;
                initHttp();
            }
        });

    }

    /**
     * The empty view is set only if the list is empty when the adapter is created.
     */
    void initAdapter() {
        recommendAdapter = new RecommendAdapter(R.layout.item_forum_message, orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(recommendAdapter);
        if (orderList.size() == 0) {
            recommendAdapter.setEmptyView(View.inflate(me,R.layout.layout_no_data_pinglun,null));
        }
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情

                jump(FunrumDetailsAty.class, new JumpParameter()
                        .put("forum_id", orderList.get(position).getParent_id())
                        .put("type", orderList.get(position).getForum_type()));

            }
        });
    }

    /**
     * The values are stored in fields, and isDao is also kept in the fragment arguments.
     */
    public static RecommendFgt newInstance(int position, String isDao) {
        RecommendFgt recommendFgt = new RecommendFgt();
        Bundle args = new Bundle();
        args.putString("isDao", isDao);
        recommendFgt.setArguments(args);
        recommendFgt.type = position;
        recommendFgt.isDao = isDao;
        return recommendFgt;
    }
}
