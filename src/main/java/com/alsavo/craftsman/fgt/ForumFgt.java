/*
 * Shows a vertical list of forum categories fetched by POST from getForumType, plus two header
 * icons that require login. initDatas creates forumList and starts the request. The first
 * successful response with data builds ForumAdapter on that list, and later responses refill the
 * same list and notify the adapter. Tapping a row passes forumList and the position to MyForumAty.
 * When the user info holds a token, a second request to getCanType runs first, and its parsed
 * FenLeiBean is passed along as well.
 */
package com.alsavo.craftsman.fgt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.guide.ForumMessageAty;
import com.alsavo.craftsman.aty.guide.MyForumAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.FenLeiBean;
import com.alsavo.craftsman.bean.ForumBean;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from the Layout annotation, and the other two annotations set status bar and
 * navigation bar appearance.
 */
@Layout(R.layout.fgt_forum)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ForumFgt extends BaseFgt implements View.OnClickListener {
    private LinearLayout fgt_forum_title;
    private RecyclerView rl_forum;
    private ImageView iv_left, iv_xiaoxi;
    /**
     * Rows shown by adapter. It is created in initDatas, refilled by initHttp, and passed whole to
     * MyForumAty on a row tap.
     */
    private List<ForumBean.DataBean> forumList;
    /**
     * Stays null until the first successful response with non-null data, so rl_forum has no
     * adapter before then.
     */
    ForumAdapter adapter;
    /**
     * Holds the most recent getCanType result and is overwritten on each successful row tap.
     */
    FenLeiBean fenLeiBean = null;

    public static ForumFgt newInstance() {
        return new ForumFgt();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        fgt_forum_title = (LinearLayout) findViewById(R.id.fgt_forum_title);
        rl_forum = (RecyclerView) findViewById(R.id.rl_forum);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_xiaoxi = (ImageView) findViewById(R.id.iv_xiaoxi);
        iv_xiaoxi.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        // Keeps the RecyclerView from taking focus.
        rl_forum.setFocusable(false);
    }

    @Override
    public void initDatas() {
        // Must exist before initHttp runs, because the response callback clears and fills it.
        forumList = new ArrayList<>();
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, ForumPst.getForumType, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // On a network error a toast is shown, and the list keeps its previous contents.
                if (error == null) {
                    Log.e("wayListStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        // The list is cleared on every success code, before the data field is
                        // checked.
                        forumList.clear();
                        if (map.get("data") != null) {
                            // The whole response is parsed again with Gson; the key map above only
                            // served to read code and data.
                            ForumBean forumBean = new Gson().fromJson(response, ForumBean.class);
                            if (forumBean.getData() != null) {
                                forumList.addAll(forumBean.getData());
                                // On the first fill the adapter is built around forumList. Later
                                // fills only call notifyDataSetChanged, since the adapter was
                                // built from this same list object.
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    toast("请求失败!");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Both header icons send a logged-out user to LoginAty instead of their target
                // screen.
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(LeftAty.class, new JumpParameter().put("user", "user"));
                }
                break;
            case R.id.iv_xiaoxi:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(ForumMessageAty.class, new JumpParameter().put("user", "user"));
                }
                break;
        }
    }

    /**
     * Attaches a vertical LinearLayoutManager and ForumAdapter to rl_forum, then installs the row
     * click handling. It is called once, from the first successful response.
     */
    public void initAdapter() {
        adapter = new ForumAdapter(R.layout.item_forum, forumList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rl_forum.setLayoutManager(layoutManager);
        rl_forum.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // When there is a token, the category request must succeed before navigating, and
                // its result is sent along. Without a token, navigation happens straight away
                // without fenLeiBean.
                if (application.getUserInfo().get("token")!=null) {
                    String token = application.getUserInfo().get("token");
                    HttpRequest.POST(me, ForumPst.getCanType, new Parameter().add("token", token), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            // A transport error and a non-success code both show a failure
                            // toast.
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals(BaseAty.SuccessCode)) {
                                    fenLeiBean = new Gson().fromJson(response, FenLeiBean.class);
                                    // Passes the full list plus the tapped index, so MyForumAty
                                    // gets every category, not just the tapped one.
                                    jump(MyForumAty.class,new JumpParameter().put("forumList", forumList).put("fenLeiBean", fenLeiBean).put("position", position).put("user", "user"));
                                } else {
                                    toast("请求失败!");
                                }
                            } else {
                                toast("请求失败!");
                            }
                        }
                    });
                }else {
                    jump(MyForumAty.class, new JumpParameter().put("forumList", forumList).put("position", position).put("user", "user"));
                }

            }
        });
    }
}
