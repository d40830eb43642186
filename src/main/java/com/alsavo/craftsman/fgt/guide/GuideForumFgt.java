/*
 * Lists forum categories and opens the forum screen for the one tapped. initDatas fetches the
 * categories once into forumList, and the first successful load builds the adapter. A tap by a
 * user with a stored token first fetches fenLeiBean using that token and then jumps; without a
 * token the jump happens at once. Both paths pass the whole category list and the tapped position,
 * adding fenLeiBean only when it is set. The two header icons open other screens, each tagged with
 * "guide".
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.FenLeiBean;
import com.alsavo.craftsman.bean.ForumBean;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_guide_forum)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class GuideForumFgt extends BaseFgt implements View.OnClickListener{

    private RecyclerView rl_forum;
    Forum1Adapter adapter;
    private List<ForumBean.DataBean> forumList;
    private ImageView iv_qiandao;
    private ImageView iv_left;
    /**
     * fenLeiBean is shared between taps. Once any request succeeds it stays set, so a later tap
     * whose request fails still passes the last successful value.
     */
    FenLeiBean fenLeiBean = null;
    @Override
    public void initViews() {
        rl_forum = findViewById(R.id.rl_forum);
        iv_qiandao = findViewById(R.id.iv_qiandao);
        iv_left = findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        iv_qiandao.setOnClickListener(this);
    }

    @Override
    public void initDatas() {
        // forumList is created before the request. The adapter later wraps this same instance, so
        // refills are seen through notifyDataSetChanged.
        forumList = new ArrayList<>();
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, ForumPst.getForumType, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("wayListStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A success code clears the old categories, and they are refilled only when
                    // the data field is present and parses to a non-null list.
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        forumList.clear();
                        if (map.get("data") != null) {
                            ForumBean bean = new Gson().fromJson(response, ForumBean.class);
                            if (bean.getData() != null) {
                                forumList.addAll(bean.getData());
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

    public void initAdapter() {
        adapter = new Forum1Adapter(R.layout.item_forum, forumList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rl_forum.setLayoutManager(manager);
        rl_forum.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Whether a token is present decides if the extra request runs before the jump.
                if (application.getUserInfo().get("token") != null) {
                    String token = application.getUserInfo().get("token");
                    // The jump waits for this request. It uses the fenLeiBean the response left,
                    // which may still be null.
                    HttpRequest.POST(me, ForumPst.getCanType, new Parameter()
                            .add("token", token)
                            , new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    // A transport error skips parsing without a toast but still
                                    // reaches the jump below. Only a non-success code shows the
                                    // toast.
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals(BaseAty.SuccessCode)) {
                                            fenLeiBean = new Gson().fromJson(response, FenLeiBean.class);
                                        } else {
                                            toast("请求失败!");
                                        }
                                    }
                                    // position is captured as a final parameter, so the jump uses
                                    // the row tapped even though it runs later.
                                    jumpToMyForum(position);
                                }
                            });
                } else {
                    jumpToMyForum(position);
                }
            }
        });
    }

    /**
     * The two jumps differ only in the fenLeiBean entry. For example, a tap before any successful
     * request sends forumList, position and guide, with no fenLeiBean.
     */
    private void jumpToMyForum(int position) {
        if (fenLeiBean != null) {
            jump(MyForumAty.class, new JumpParameter()
                    .put("forumList", forumList)
                    .put("fenLeiBean", fenLeiBean)
                    .put("position", position)
                    .put("guide", "guide"));
        } else {
            jump(MyForumAty.class, new JumpParameter()
                    .put("forumList", forumList)
                    .put("position", position)
                    .put("guide", "guide"));
        }
    }

    public static GuideForumFgt newInstance() {
        GuideForumFgt f = new GuideForumFgt();
        return f;
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onClick(View v) {
        // Both icons are registered in initViews, so these two cases cover every click this
        // listener receives.
        switch (v.getId()) {
            case R.id.iv_left:
                jump(LeftAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.iv_qiandao:
                jump(ForumMessageAty.class, new JumpParameter().put("guide", "guide"));
                break;
        }
    }
}
