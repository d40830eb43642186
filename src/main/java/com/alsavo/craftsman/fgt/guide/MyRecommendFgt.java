/*
 * Lists comments or recommendations in one of three modes, chosen by which arguments are
 * non-empty. If iskan is set, ReviewStr results are parsed as GuidePingLun into orderList2 with
 * MyRecommend2Adapter. Otherwise, if mid is set, ReviewStr results are parsed as MyRecommendBean
 * into orderList and pull-to-refresh is turned off. Otherwise, giveMeStr results fill orderList.
 * initDatas, onRefresh and onLoadMore all use this same three-way choice. page is shared across
 * every request: refresh sets it to 1, load-more increments it, and onLoadFailed rolls it back.
 * Page 1 replaces a list, while higher pages append to it.
 */
package com.alsavo.craftsman.fgt.guide;

import android.annotation.SuppressLint;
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
import com.alsavo.craftsman.bean.GuidePingLun;
import com.alsavo.craftsman.bean.MyRecommendBean;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State is passed through fields and arguments set in newInstance, and a public no-argument
 * constructor exists for the framework.
 */
@SuppressLint("ValidFragment")
@Layout(R.layout.fgt_guide_myrecommend)
public class MyRecommendFgt extends BaseFgt {
    /**
     * Looked up in initViews. The success callbacks and onLoadFailed use it to end the refresh and
     * load-more animations.
     */
    SmartRefreshLayout sml;
    /**
     * Adapter for orderList in the giveMeStr and mid modes. It is null until the first page-1
     * success calls initAdapter.
     */
    private MyRecommendAdapter recommendAdapter;

    private String token;
    /**
     * Rows for the giveMeStr and mid modes. It is cleared and refilled on page 1 and appended to
     * on later pages.
     */
    private List<MyRecommendBean.DataBean> orderList;
    /**
     * Rows for the iskan mode only, shown through adapter.
     */
    private List<GuidePingLun.DataBean> orderList2;
    private int type = 1;
    RecyclerView rv;
    int page = 1;
    /**
     * Non-empty mid selects the ReviewStr request and is sent as its m_id. The logged-in user's
     * own id is kept separately in m_id.
     */
    private String mid = "";
    /**
     * Sent as the type parameter in every request, and passed to setAlias on logout.
     */
    private String isDao = "";
    /**
     * Any non-empty value selects the iskan mode, ahead of mid.
     */
    private String iskan = "";
    private String m_id;
    /**
     * Adapter for orderList2 in the iskan mode. It is null until initAdapter2 runs.
     */
    MyRecommend2Adapter adapter;

    @SuppressLint("ValidFragment")
    public MyRecommendFgt() {
    }

    @Override
    public void initViews() {
        // Arguments from newInstance override the field defaults. Missing keys fall back to "" or
        // to the current type.
        Bundle args = getArguments();
        if (args != null) {
            mid = args.getString("mid", "");
            isDao = args.getString("isDao", "");
            iskan = args.getString("iskan", "");
            type = args.getInt("type", type);
        }
        rv = (RecyclerView) findViewById(R.id.rv);
        sml = (SmartRefreshLayout) findViewById(R.id.sml);
        // Non-focusable, so the list does not take focus.
        rv.setFocusable(false);
        orderList = new ArrayList<>();
        orderList2 = new ArrayList<>();
        // The user-info map is read once. token goes into every request, and m_id is used only
        // when logging out on code -1.
        token = application.getUserInfo().get("token");
        m_id = application.getUserInfo().get("m_id");
    }

    /**
     * Loads reviews for the member in mid. It uses member_type "1" and sends isDao as type.
     */
    void initHttp2() {

        HttpRequest.POST(me, LookPst.ReviewStr,
                new Parameter()
                        .add("token", token)
                        .add("m_id", mid)
                        .add("type", isDao)
                        .add("member_type", "1")
                        .add("p", page + "")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("ReviewStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            String code = map.get("code");
                            // On success, page 1 clears orderList before adding the new rows, so a
                            // refresh replaces the old rows instead of duplicating them.
                            if (code.equals(BaseAty.SuccessCode)) {
                                MyRecommendBean sn = new Gson().fromJson(response, MyRecommendBean.class);

                                if (page == 1) {
                                    orderList.clear();
                                    orderList.addAll(sn.getData());
                                    if (recommendAdapter == null) {
                                        initAdapter();
                                    } else {
                                        recommendAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Later pages append to orderList. recommendAdapter already
                                    // exists from page 1 at this point.
                                    List<MyRecommendBean.DataBean> data = sn.getData();
                                    orderList.addAll(data);
                                    recommendAdapter.notifyDataSetChanged();
                                }
                                // sml is checked for null here and in onLoadFailed before the
                                // animations are finished.
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                            } else if (code.equals("-1")) {
                                //退出登录并跳转到登录页
                                SobotApi.exitSobotChat(me);
                                // Code -1 ends the session. It exits the Sobot chat, calls
                                // setAlias, and removes valid QQ and WeChat authorizations. It
                                // then logs out of RongIM, marks the app as logged out, and
                                // empties the stored user info. Finally it closes all activities
                                // and opens the login screen.
                                setAlias(token, m_id, isDao);
                                SobotApi.exitSobotChat(me);
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                if (qq.isAuthValid()) {
                                    qq.removeAccount(true);
                                }
                                if (wechat.isAuthValid()) {
                                    wechat.removeAccount(true);
                                }
                                RongIM.getInstance().logout();
                                Config.setLoginState(false);
                                Map<String, String> userInfo = application.getUserInfo();
                                // The same map instance is cleared and written back, so
                                // application.getUserInfo then returns an empty map.
                                userInfo.clear();
                                application.setUserInfo(userInfo);
                                // All activities are closed before the jump, so back navigation
                                // cannot return to a logged-in screen.
                                AppManager.getInstance().killAllActivity();
                                jump(LoginAty.class);
                            } else {
                                // Any other code counts as a failure: the page increment is undone
                                // and the server's message is shown as a toast.
                                onLoadFailed();
                                toast(map.get("message"));
                            }

                        } else {
                            onLoadFailed();
                            toast("请求失败!");
                        }
                    }
                });

    }

    /**
     * Loads the giveMeStr list using only token, isDao as type, and page. It has no member id.
     */
    void initHttp() {
        HttpRequest.POST(me, ForumPst.giveMeStr,
                new Parameter()
                        .add("token", token)
                        .add("type", isDao)
                        .add("p", page + "")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("giveMeStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            String code = map.get("code");
                            if (code.equals(BaseAty.SuccessCode)) {
                                MyRecommendBean sn = new Gson().fromJson(response, MyRecommendBean.class);

                                if (page == 1) {
                                    orderList.clear();
                                    orderList.addAll(sn.getData());
                                    if (recommendAdapter == null) {
                                        initAdapter();
                                    } else {
                                        recommendAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    List<MyRecommendBean.DataBean> data = sn.getData();
                                    orderList.addAll(data);
                                    recommendAdapter.notifyDataSetChanged();

                                }
                                // Unlike the other two requests, this one calls sml without a null
                                // check.
                                sml.finishLoadMore();
                                sml.finishRefresh();

                            } else {
                                onLoadFailed();
                                toast(map.get("message"));
                            }

                        } else {
                            onLoadFailed();
                            toast("请求失败!");
                        }
                    }
                });

    }

    /**
     * Same request as initHttp2, with the same parameters and endpoint. It parses the body as
     * GuidePingLun into orderList2 and uses MyRecommend2Adapter, and has no logout branch for code
     * -1.
     */
    void initHttp3() {

        HttpRequest.POST(me, LookPst.ReviewStr,
                new Parameter()
                        .add("token", token)
                        .add("m_id", mid)
                        .add("type", isDao)
                        .add("member_type", "1")
                        .add("p", page + "")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("ReviewStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            String code = map.get("code");
                            if (code.equals(BaseAty.SuccessCode)) {
                                GuidePingLun sn = new Gson().fromJson(response, GuidePingLun.class);

                                if (page == 1) {
                                    orderList2.clear();
                                    orderList2.addAll(sn.getData());
                                    if (adapter == null) {
                                        initAdapter2();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    List<GuidePingLun.DataBean> data = sn.getData();
                                    orderList2.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                            } else {
                                onLoadFailed();
                                toast(map.get("message"));
                            }

                        } else {
                            onLoadFailed();
                            toast("请求失败!");
                        }
                    }
                });

    }

    /**
     * Undoes the load-more increment so the next attempt asks for the same page again. Page 1 is
     * never decremented: for example, failing on page 3 leaves page at 2, and failing on page 1
     * leaves it at 1.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
        }
        if (sml != null) {
            sml.finishRefresh();
            sml.finishLoadMore();
        }
    }

    @Override
    public void initDatas() {
        // Mode order: iskan first, then mid, then the giveMeStr default. Refresh is switched off
        // in the mid mode and on in the default mode, and the iskan mode leaves it as it is.
        if (!iskan.equals("")) {
            initHttp3();
        } else if (!mid.equals("")) {
            initHttp2();
            sml.setEnableRefresh(false);
        } else {
            initHttp();
            sml.setEnableRefresh(true);
        }
    }

    @Override
    public void setEvents() {
        // A refresh resets page to 1, so the chosen callback replaces its list instead of
        // appending to it.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (!iskan.equals("")) {
                    initHttp3();
                } else if (!mid.equals("")) {
                    initHttp2();
                    sml.setEnableRefresh(false);
                } else {
                    initHttp();
                    sml.setEnableRefresh(true);
                }
            }
        });
        // Load-more runs the same three-way choice as initDatas after moving to the next page.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is rolled back when the request fails, so the next load-more asks for
                // the same page again.
                page++;
                if (!iskan.equals("")) {
                    initHttp3();
                } else if (!mid.equals("")) {
                    initHttp2();
                    sml.setEnableRefresh(false);
                } else {
                    initHttp();
                    sml.setEnableRefresh(true);
                }
            }
        });

    }

    /**
     * Creates the vertical list for orderList. layout_no_data_pinglun becomes the empty view only
     * when orderList is empty at this moment.
     */
    void initAdapter() {
        recommendAdapter = new MyRecommendAdapter(R.layout.item_message_details, orderList);

        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(recommendAdapter);
        if (orderList.size() == 0) {

            View vidw = View.inflate(me, R.layout.layout_no_data_pinglun, null);
            recommendAdapter.setEmptyView(vidw);
        }
        // position indexes orderList, the same list the adapter shows. The clicked row's parent_id
        // goes as forum_id and its forum_type as type.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(FunrumDetailsAty.class, new JumpParameter()
                        .put("forum_id", orderList.get(position).getParent_id())
                        .put("type", orderList.get(position).getForum_type())
                );
            }
        });

    }

    /**
     * Same setup as initAdapter, for orderList2 with MyRecommend2Adapter.
     */
    void initAdapter2() {
        adapter = new MyRecommend2Adapter(R.layout.item_message_details, orderList2);

        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        if (orderList.size() == 0) {

            View vidw = View.inflate(me, R.layout.layout_no_data_pinglun, null);
            adapter.setEmptyView(vidw);
        }
        // Clicks read parent_id and forum_type from orderList2 at the clicked position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(FunrumDetailsAty.class, new JumpParameter()
                        .put("forum_id", orderList2.get(position).getParent_id())
                        .put("type", orderList2.get(position).getForum_type())
                );
            }
        });

    }

    /**
     * Fields are set directly and also stored in the arguments Bundle, so a recreated fragment
     * keeps mid, isDao, iskan and type.
     */
    public static MyRecommendFgt newInstance(int type, String mid, String isDao, String iskan) {
        // Fields are set for immediate use, and the Bundle carries the same four values for
        // initViews to read back.
        MyRecommendFgt fragment = new MyRecommendFgt();
        fragment.mid = mid;
        fragment.isDao = isDao;
        fragment.iskan = iskan;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("mid", mid);
        args.putString("isDao", isDao);
        args.putString("iskan", iskan);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

}
