/*
 * Shows a forum screen built from a horizontal strip of forum types and, below it, a paged
 * vertical list of posts for the selected type, with a publish button for posts, photos, travel
 * notes and videos. initDatas calls initHttp, which loads the types, selects the first one and
 * then calls initHttp2 to load page 1 of its posts; refresh, load-more, tab taps and onResume call
 * initHttp2 again. The fields cate_id, page, mList, forumList2 and fenLeiBean are shared by these
 * network callbacks, and the last two decide whether the publish button shows. For video,
 * isPermission2 opens a picker, onActivityResult uploads the chosen file through authPst, and
 * onComplete opens the video publish screen with the returned url.
 */
package com.alsavo.craftsman.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvavan.theantsgo.base.BaseView;
import com.norvavan.theantsgo.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.adapter.ForumAdapter1;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.VideoPlayAty;
import com.alsavo.craftsman.aty.guide.ForumMessageAty;
import com.alsavo.craftsman.aty.guide.FunrumDetailsAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.aty.mine.YouJiAddAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.FenLeiBean;
import com.alsavo.craftsman.bean.ForumBean;
import com.alsavo.craftsman.dialog.FaBuDialog;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.ui.aty.PublishArticleAty;
import com.alsavo.craftsman.ui.aty.PublishPhotoAty;
import com.alsavo.craftsman.ui.aty.PublishVideoAty;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.FileUtils;
import com.alsavo.craftsman.uitl.GetPathFromUri;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.PreferencesUtils;
import com.alsavo.craftsman.uitl.Settings;
import com.alsavo.craftsman.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The fragment acts as the click handler for the header icons and as the BaseView callback that
 * authPst.uploadVideo reports to, so onComplete, onError and onException receive the upload
 * result.
 */
@Layout(R.layout.fgt_forum)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ForumTwoFgt extends BaseFgt implements View.OnClickListener, BaseView {
    /**
     * Adapter for the horizontal forum-type strip; it is created once in initAdapter and only
     * notified after that.
     */
    ForumHengAdapter adapter;
    /**
     * Adapter for the vertical post list; it stays null until the first successful page load calls
     * initAdapter2.
     */
    ForumAdapter1 adapter2;
    private RecyclerView rl_forum, rv_ver;
    private SmartRefreshLayout sml;
    private ImageView iv_left, iv_xiaoxi, iv_top;
    /**
     * Forum types from getForumType; exactly one entry is marked with setTou(true) as the selected
     * tab.
     */
    private List<ForumBean.DataBean> forumList;
    /**
     * Categories from getCanType, handed to FaBuDialog as its choices; they are only loaded when a
     * token exists.
     */
    private List<FenLeiBean.DataBean> forumList2;
    ForumBean forumBean;
    /**
     * Stays null when there is no token, and in that case the publish-button visibility checks are
     * skipped.
     */
    FenLeiBean fenLeiBean = null;
    /**
     * Category sent with every post-list request; initHttp and tab taps overwrite it, and so does
     * choosing video in the publish dialog.
     */
    private String cate_id = "1";
    private View view;
    /**
     * Read from preferences with a default of "1"; "1" makes jumps carry the "user" extra, any
     * other value the "guide" extra.
     */
    private String isdao = "";
    /**
     * Posts shown in the vertical list; page 1 replaces its contents and later pages append to it.
     */
    private List<com.alsavo.craftsman.bean.forum.ForumBean.DataBean> mList;
    private boolean isvi;
    private String token = "";
    /**
     * One-based page for cardListStr; load-more increments it first and steps it back if the
     * request fails.
     */
    private int page = 1;
    /**
     * Sum of all vertical scroll deltas, used to decide whether the back-to-top button shows.
     */
    int mScrollY = 0;
    /**
     * Becomes true once the user taps a type tab, after which page-1 loads stop recomputing the
     * publish-button visibility.
     */
    private boolean isDain = false;
    private String videoPath;
    private Bitmap videoThumbnail;
    private AuthPst authPst;
    private String youjicate_id = "";

    @Override
    public void initViews() {
        // The header view holds the horizontal type strip and is later attached to adapter2 as its
        // header, which is why rl_forum is looked up in it and not in the fragment layout.
        view = View.inflate(me, R.layout.item_forum_head, null);
        iv_top = findViewById(R.id.iv_top);
        iv_top.setOnClickListener(this);
        rl_forum = view.findViewById(R.id.rl_forum);
        rv_ver = findViewById(R.id.rv_ver);
        iv_left = findViewById(R.id.iv_left);
        iv_xiaoxi = findViewById(R.id.iv_xiaoxi);
        iv_xiaoxi.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        // Keeps the nested horizontal list from taking focus inside the vertical list.
        rl_forum.setFocusable(false);
        sml = findViewById(R.id.sml);
        mList = new ArrayList<>();
        iv_fabu = findViewById(R.id.iv_fabu);
        isdao = PreferencesUtils.getString(me, "isdao", "1");
        authPst = new AuthPst();
        Log.e("isdao", isdao);
    }

    @Override
    public void initDatas() {
        // The token is read once here, so later requests keep using this value until the fragment
        // is created again.
        token = application.getUserInfo().get("token");
        forumList = new ArrayList<>();
        forumList2 = new ArrayList<>();

        initHttp();
        // Without a token the categories are never fetched, so forumList2 stays empty and
        // fenLeiBean stays null.
        if (token == null || token.equals("")) {
        } else {
            //获取分类
            HttpRequest.POST(me, ForumPst.getCanType, new Parameter().add("token", token), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        // The list is cleared even when the code is not a success, so a failed
                        // reply leaves no categories.
                        forumList2.clear();
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code").equals(BaseAty.SuccessCode)) {
                            fenLeiBean = new Gson().fromJson(response, FenLeiBean.class);
                            forumList2.addAll(fenLeiBean.getData());
                        } else {
                            toast("请求失败!");
                        }
                    }
                }
            });
        }

    }

    /**
     * Publish button, found in initViews and wired in setEvents.
     */
    ImageView iv_fabu;

    @Override
    public void setEvents() {
        // Logged-out users are sent to login; otherwise the dialog is opened with the categories
        // and the travel-notes id.
        iv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                // Marks each category as selected until it reaches the one titled "游记", stores its
                // id in youjicate_id and removes it from forumList2, so the dialog receives that
                // id separately from the list; the entry only comes back when getCanType is
                // fetched again.
                for (int j = 0; j < forumList2.size(); j++) {
                    forumList2.get(j).setIsxuan(true);
                    if (forumList2.get(j).getTitle().equals("游记")) {
                        youjicate_id = forumList2.get(j).getForum_type_id();
                        forumList2.remove(j);
                        break;
                    }
                }
                new FaBuDialog(me, forumList2, youjicate_id, new FaBuDialog.SignListener() {
                    @Override
                    public void sign(int type, String cate_id) {
                        // type 1 is articles, 2 video, 3 photos and 4 travel notes; each type
                        // except video jumps straight to its publish screen.
                        if (type == 1) {
                            //文章
                            if (isdao.equals("1")) {
                                jump(PublishArticleAty.class, new JumpParameter().put("user", "user").put("cate_id", cate_id));
                            } else {
                                jump(PublishArticleAty.class, new JumpParameter().put("guide", "guide").put("cate_id", cate_id));
                            }
                        } else if (type == 2) {
                            //视频
                            ForumTwoFgt.this.cate_id = cate_id;
                            // Video goes through permission and a picker first, so the chosen
                            // category is kept in cate_id until onComplete passes it on.
                            isPermission2();
                        } else if (type == 3) {
                            //图片
                            if (isdao.equals("1")) {
                                jump(PublishPhotoAty.class, new JumpParameter().put("user", "user").put("cate_id", cate_id));
                            } else {
                                jump(PublishPhotoAty.class, new JumpParameter().put("guide", "guide").put("cate_id", cate_id));
                            }
                        } else if (type == 4) {
                            //游记
                            jump(YouJiAddAty.class, new JumpParameter().put("isdao", isdao).put("cate_id", cate_id));
                        }
                    }
                }).show();
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request; initHttp2 steps it back down if that page
                // fails.
                page++;
                initHttp2();
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from page 1, which makes initHttp2 replace mList
                // instead of appending.
                page = 1;
                initHttp2();
            }
        });
        rv_ver.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll-state change installs a click handler on iv_top that scrolls
                // smoothly and hides the button; it replaces the fragment's own onClick for that
                // view.
                iv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rv_ver.smoothScrollToPosition(0);
                        iv_top.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with a displayHeight of 1920, scrolling down a total of 2000 pixels
                // shows iv_top, and scrolling back up by 100 pixels leaves 1900, which hides it.
                mScrollY += dy;
                if (mScrollY > Settings.displayHeight) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Loads the forum types, marks the first as selected, points cate_id at it and then starts
     * loading its posts.
     */
    void initHttp() {
        HttpRequest.POST(me, ForumPst.getForumType, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("wayListStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A network error toasts, but a non-success code does nothing, leaving the
                    // strip as it was.
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        //成功
                        forumList.clear();
                        if (map.get("data") == null) {
                        } else {
                            forumBean = new Gson().fromJson(response, ForumBean.class);
                            if (forumBean.getData() == null) {
                            } else {
                                forumList.addAll(forumBean.getData());
                                // The first type becomes the active category before initHttp2
                                // runs, so the first post load is for that type.
                                cate_id = forumList.get(0).getForum_type_id();
                                for (int i = 0; i < forumList.size(); i++) {
                                    if (i == 0) {
                                        forumList.get(i).setTou(true);
                                    } else {
                                        forumList.get(i).setTou(false);
                                    }
                                }
                                initHttp2();
                                // The strip adapter is created on the first success; on later
                                // replies the adapter already wraps forumList and only needs a
                                // notify.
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

    /**
     * Loads one page of posts for cate_id, ends the refresh and load-more indicators, and fills
     * mList.
     */
    void initHttp2() {
        // A null token is sent as an empty string, so logged-out users still get the list.
        if (token == null) {
            token = "";
        }
        HttpRequest.POST(me, ForumPst.cardListStr,
                new Parameter().add("token", token)
                        .add("cate_id", cate_id)
                        .add("p", "" + page), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both indicators are ended whatever the outcome, because the same method
                        // serves refresh and load-more.
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // A failed load-more steps page back so the next load-more asks for the
                        // same page again. Example: page 3 fails, page becomes 2, and the next
                        // pull asks for 3 again. The error test comes first so a failed reply is
                        // never parsed; page 1 is never lowered.
                        if (page > 1 && (error != null || !BaseAty.SuccessCode.equals(JSONUtils.parseKeyAndValueToMap(response).get("code")))) {
                            page--;
                        }
                        if (error == null) {
                            Log.e("cardListStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) {
                            } else {
                                if (map.get("code").equals(BaseAty.SuccessCode)) {
                                    // On page 1 the list is cleared before parsing, so an empty
                                    // "data" shows an empty list.
                                    if (page == 1) {
                                        mList.clear();
                                        if (StringUtils.isEmpty(map.get("data"))) {
                                        } else {
                                            com.alsavo.craftsman.bean.forum.ForumBean forumBean1 = new Gson().fromJson(response, com.alsavo.craftsman.bean.forum.ForumBean.class);
                                            mList.addAll(forumBean1.getData());
                                            // Publish-button visibility for the first type is set
                                            // here only until a tab has been tapped; the tab
                                            // handler takes over afterwards.
                                            if (!isDain) {
                                                try {
                                                    if (fenLeiBean == null) {
                                                    } else {
                                                        // With no categories from getCanType the button is
                                                        // shown; otherwise it is shown only if some category
                                                        // title equals the first type's title.
                                                        if (fenLeiBean.getData() == null || fenLeiBean.getData().size() == 0) {
                                                            isvi = true;
                                                        } else {
                                                            for (int k = 0; k < fenLeiBean.getData().size(); k++) {
                                                                // The list always holds one title, so contains here
                                                                // is an equality test against that title.
                                                                List<String> lista = Arrays.asList(fenLeiBean.getData().get(k).getTitle());
                                                                isvi = lista.contains(forumList.get(0).getTitle());
                                                                if (isvi) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // If fenLeiBean is null the block above changes
                                                // nothing, and isvi keeps its previous value,
                                                // initially false.
                                                if (isvi) {
                                                    iv_fabu.setVisibility(View.VISIBLE);
                                                } else {
                                                    iv_fabu.setVisibility(View.GONE);
                                                }
                                            }

                                            // The list adapter is created on the first successful
                                            // page and notified after that, since it wraps mList
                                            // itself.
                                            if (adapter2 == null) {
                                                initAdapter2();
                                            } else {
                                                adapter2.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        // Pages after the first are appended; an empty page adds
                                        // nothing and the index stays where the decrement rule
                                        // left it.
                                        com.alsavo.craftsman.bean.forum.ForumBean forumBean2 = new Gson().fromJson(response, com.alsavo.craftsman.bean.forum.ForumBean.class);
                                        List<com.alsavo.craftsman.bean.forum.ForumBean.DataBean> dataBeans = forumBean2.getData();
                                        mList.addAll(dataBeans);
                                        if (adapter2 == null) {
                                            initAdapter2();
                                        } else {
                                            adapter2.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    toast("请求失败!");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 最下边列表
     */
    void initAdapter2() {
        // Sets the "img" preference to "1" each time the list adapter is built.
        Preferences.getInstance().set(me, "img", "img", "1");
        // 去除条目更新动画效果
        ((SimpleItemAnimator) rv_ver.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on the line above so that like and follow updates
        // redraw a single row without a fade.
        adapter2 = new ForumAdapter1(R.layout.item_forum_fabu, mList);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(me, RecyclerView.VERTICAL, false);
        rv_ver.setLayoutManager(manager);
        rv_ver.setAdapter(adapter2);
        // The type strip becomes the list's header, so adapter positions are one higher than mList
        // indices.
        adapter2.addHeaderView(view);
        // When the first page is empty, the header stays visible together with the empty view.
        if (mList.size() == 0) {
            adapter2.setHeaderAndEmpty(true);
        }
        adapter2.isguan = false;
        // Tapping a post opens its details with its id, type and isdao; logged-out users go to
        // login instead.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                } else {
                    jump(FunrumDetailsAty.class, new JumpParameter().put("forum_id", mList.get(position).getForum_id()).put("isdao", isdao).put("type", mList.get(position).getType()));
                }
            }
        });
        // Every child action inside a post needs login and reads the post at mList index position.
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                } else {
                    switch (view.getId()) {
                        case R.id.rl_head:
                            //跳转个人主页
                            jump(GuideDetailsAty.class, new JumpParameter().put("yonghu", "yonghu").put("m_id", mList.get(position).getM_id()));
                            break;
                        // Sends a like toggle for the post; on success the local flag and count
                        // are flipped without reloading the page.
                        case R.id.rl_dianzan:
                            HttpRequest.POST(me, InteractionPst.zanStr, new Parameter()
                                    .add("token", token)
                                    .add("be_mid", mList.get(position).getForum_id())
                                    .add("type", "2")
                                    .add("member_type", "1")
                                    .add("be_type", mList.get(position).getMember_type()), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals(BaseAty.SuccessCode)) {
                                            toast(map.get("message"));
                                            // Example: is_zan "0" with zan 5 becomes "1" with 6;
                                            // is_zan "1" with 6 becomes "0" with 5. Any value
                                            // other than "0" counts as liked.
                                            int iszan = mList.get(position).getZan();
                                            if (mList.get(position).getIs_zan().equals("0")) {
                                                mList.get(position).setIs_zan("1");
                                                mList.get(position).setZan(iszan + 1);
                                                // The row is refreshed at position + 1 because the
                                                // header takes adapter position 0.
                                                adapter.notifyItemChanged(position + 1);
                                            } else {
                                                mList.get(position).setIs_zan("0");
                                                mList.get(position).setZan(iszan - 1);
                                                adapter.notifyItemChanged(position + 1);
                                            }
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    } else {
                                        toast("请求失败!");
                                    }
                                }
                            });
                            break;
                        case R.id.rl_pinglun:
                            //跳转详情
                            jump(FunrumDetailsAty.class, new JumpParameter().put("forum_id", mList.get(position).getForum_id()).put("jia", "jia").put("isdao", isdao).put("type", mList.get(position).getType()));
                            break;
                        case R.id.rl_guanzhu:
                            //关注
                            HttpRequest.POST(me, InteractionPst.followStr, new Parameter()
                                    .add("token", token)
                                    .add("be_mid", mList.get(position).getM_id())
                                    .add("member_type", "1")
                                    .add("follow_type", mList.get(position).getMember_type()), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals(BaseAty.SuccessCode)) {
                                            toast(map.get("message"));
                                            // Follow toggles between "0" and "1" for this row and
                                            // stores the new state under the "ff" preference.
                                            if (mList.get(position).getFollow().equals("0")) {
                                                mList.get(position).setFollow("1");
                                                adapter.notifyItemChanged(position + 1);
                                                Preferences.getInstance().set(me, "ff", "ff", "1");
                                            } else {
                                                mList.get(position).setFollow("0");
                                                adapter.notifyItemChanged(position + 1);
                                                Preferences.getInstance().set(me, "ff", "ff", "0");
                                            }
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    } else {
                                        toast("请求失败!");
                                    }
                                }
                            });
                            break;
                        // This case checks login a second time before handing the post id to
                        // shareUrl.
                        case R.id.rl_share:
                            if (!Config.isLogin()) {
                                jump(LoginAty.class);
                            } else {
                                //分享
                                shareUrl(mList.get(position).getForum_id());
                            }
                            break;
                        // Plays the post's video from the url stored in the post.
                        case R.id.iv_video:
                            jump(VideoPlayAty.class, new JumpParameter().put("load", mList.get(position).getVideo()));
                            break;
                    }
                }
            }
        });
    }

    /**
     * The menu icon and the messages icon need login and carry "user" or "guide" depending on
     * isdao.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                if (isdao.equals("1")) {
                    jump(LeftAty.class, new JumpParameter().put("user", "user"));
                } else {
                    jump(LeftAty.class, new JumpParameter().put("guide", "guide"));
                }
                break;
            // This instant scroll is only used until onScrollStateChanged replaces the iv_top
            // click handler.
            case R.id.iv_top:
                rv_ver.scrollToPosition(0);
                iv_top.setVisibility(View.GONE);
                break;
            case R.id.iv_xiaoxi:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                if (isdao.equals("1")) {
                    jump(ForumMessageAty.class, new JumpParameter().put("user", "user"));
                } else {
                    jump(ForumMessageAty.class, new JumpParameter().put("guide", "guide"));
                }
                break;
        }
    }

    /**
     * 申请相机和存储权限，成功后选择视频
     */
    public void isPermission2() {
        // Asks for camera and storage access; on success it opens a video picker and on failure it
        // shows a toast.
        requestPermission(
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        // Devices matched by isMIUI get ACTION_PICK with request code 6; all
                        // others get the document picker with code 66, and onActivityResult
                        // resolves the path differently for each code.
                        if (isMIUI()) {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            //挑选视频
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 6);
                        } else {
                            Intent intent = new Intent();
                            // Before KitKat the older GET_CONTENT action is used; from KitKat on,
                            // OPEN_DOCUMENT with the openable category is used.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                            } else {
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("video/*");
                            }
                            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 66);//中间的字符串是打开图库选择器的title
                        }
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
    }

    /**
     * Compares the manufacturer string with the literal below, ignoring case.
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Code 66 comes from the document picker, and its uri is turned into a file path through
        // FileUtils.
        if (requestCode == 66) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri mUri = data.getData();
                    videoPath = FileUtils.getFilePathByUri(me, mUri);
                    // The thumbnail doubles as a check that the path points at a readable video;
                    // if it is null, no upload is started.
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                    if (videoThumbnail != null) {
                        WaitDialog.show(me, "视频处理中");
                        authPst.uploadVideo(new File(videoPath), this);
                    } else {
                        Toast.makeText(me, "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Code 6 comes from ACTION_PICK, and its path is resolved through GetPathFromUri; apart
        // from that the steps match code 66.
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    videoPath = GetPathFromUri.getPath(me, data.getData());
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                    if (videoThumbnail != null) {
                        WaitDialog.show(me, "视频处理中");
                        authPst.uploadVideo(new File(videoPath), this);
                    } else {
                        Toast.makeText(me, "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

            }
        }
    }

    /**
     * Builds the horizontal type strip over forumList; a tapped tab becomes the active category
     * and reloads page 1.
     */
    public void initAdapter() {
        adapter = new ForumHengAdapter(R.layout.item_forum, forumList);
        LinearLayoutManager heng = new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false);
        rl_forum.setLayoutManager(heng);
        rl_forum.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one entry stays selected: the tapped position is set and every other
                // entry is cleared.
                for (int i = 0; i < forumList.size(); i++) {
                    if (i == position) {
                        forumList.get(i).setTou(true);
                    } else {
                        forumList.get(i).setTou(false);
                    }
                }
                // The scroll total is reset because the list starts over at the top for the new
                // type.
                mScrollY = 0;
                cate_id = forumList.get(position).getForum_type_id();
                adapter.notifyDataSetChanged();
                page = 1;
                // From now on initHttp2 leaves publish-button visibility to this handler.
                isDain = true;
                initHttp2();
                // With fenLeiBean null the button keeps its current visibility; otherwise the same
                // title match as in initHttp2 is done for the tapped type.
                if (fenLeiBean == null) {
                } else {
                    if (fenLeiBean.getData() == null || fenLeiBean.getData().size() == 0) {
                        isvi = true;
                    } else {
                        for (int k = 0; k < fenLeiBean.getData().size(); k++) {
                            List<String> lista = Arrays.asList(fenLeiBean.getData().get(k).getTitle());
                            isvi = lista.contains(forumList.get(position).getTitle());
                            if (isvi) {
                                break;
                            }
                        }
                    }
                    if (isvi) {
                        iv_fabu.setVisibility(View.VISIBLE);
                    } else {
                        iv_fabu.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

    /**
     * Each resume fetches the categories again when a token exists, then reloads page 1 for the
     * current cate_id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (token == null || token.equals("")) {

        } else {
            //获取分类
            HttpRequest.POST(me, ForumPst.getCanType, new Parameter().add("token", token), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code").equals(BaseAty.SuccessCode)) {
                            forumList2.clear();
                            fenLeiBean = new Gson().fromJson(response, FenLeiBean.class);
                            forumList2.addAll(fenLeiBean.getData());
                        } else {
                            toast("请求失败!");
                        }
                    }
                }
            });
        }
        // This runs with or without a token, so a logged-out user still gets the list refreshed.
        page = 1;
        initHttp2();
    }

    /**
     * Upload failure from authPst: the progress dialog closes and the user is told the file is too
     * large.
     */
    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast("您选择的文件过大");
    }

    /**
     * The progress dialog is always closed; only replies whose url contains AccessPst.uploadVideo
     * go on to the publish screen.
     */
    @Override
    public void onComplete(String url, String result) {
        WaitDialog.dismiss();
        if (url.contains(AccessPst.uploadVideo)) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(result);
            // The upload reply nests the uploaded file's url inside "data", so the JSON is parsed
            // twice to reach it.
            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            if (isdao.equals("1")) {
                jump(PublishVideoAty.class, new JumpParameter().put("videoThumbnail", videoThumbnail).put("videoPath", videoPath).put("user", "user").put("cate_id", cate_id).put("url", stringStringMap.get("url")));
            } else {
                jump(PublishVideoAty.class, new JumpParameter().put("videoThumbnail", videoThumbnail).put("videoPath", videoPath).put("guide", "guide").put("cate_id", cate_id).put("url", stringStringMap.get("url")));
            }
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    /**
     * An error reply is handled like an exception: the dialog closes and the same file-size
     * message is shown.
     */
    @Override
    public void onError(String url, Map<String, String> responseHeaders) {
        WaitDialog.dismiss();
        toast("您选择的文件过大");
    }


    private void shareUrl(final String forum_id) {

    }
}
