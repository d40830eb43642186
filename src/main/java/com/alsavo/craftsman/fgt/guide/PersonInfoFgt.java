/*
 * Shows a pull-to-refresh, paged list of forum posts in one of two modes: one member's posts (a
 * non-empty mid from the constructor) or a category list (mid empty, as newInstance builds it).
 * initViews finds the views and reads the token. initDatas picks the mode and sends the first
 * request. Both request methods share the onPage listener, which reads the page field to decide
 * whether to replace or append rows in mList. The adapter is built over that same list on the
 * first non-empty first page. It wires detail opening, long-press deletion, likes, follows,
 * comments, video playback and sharing.
 */
package com.alsavo.craftsman.fgt.guide;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.adapter.ForumAdapter;
import com.alsavo.craftsman.aty.VideoPlayAty;
import com.alsavo.craftsman.aty.guide.FunrumDetailsAty;
import com.alsavo.craftsman.aty.guide.MyForum;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.forum.ForumBean;
import com.alsavo.craftsman.dialog.DeleteDialog;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *个人信息
 */
@Layout(R.layout.fgt_person_info)
@SuppressLint("ValidFragment")
public class PersonInfoFgt extends BaseFgt {

    private RecyclerView rv;
    private SmartRefreshLayout sml;
    /**
     * Backing list handed to the adapter itself, so every handler that edits it must then call a
     * notify method; position-based handlers index straight into it.
     */
    private List<ForumBean.DataBean> mList;
    private ForumAdapter adapter;
    View view;

    /**
     * Sent as cate_id by initHttp; defaults to 1 and is replaced by newInstance.
     */
    private int type = 1;
    private String token;
    /**
     * One-based page number sent as "p"; onPage treats 1 as a full reload and anything higher as
     * an append.
     */
    private int page = 1;
    /**
     * Sent as "type" by initHttp, set in initDatas from MyForum.isDao: "2" when that flag is true,
     * "1" otherwise.
     */
    private String shentype = "";
    /**
     * Sent as member_type by initHttp2; filled from the constructor's third argument or from
     * newInstance's dao.
     */
    private String isdao = "";
    /**
     * Empty string selects category-list mode; any other value selects member mode and is sent as
     * m_id.
     */
    private String mid="";
    private String isDao="";
    /**
     * True in category-list mode, false in member mode; initAdapter hands the adapter the
     * negation.
     */
    private boolean isguan=true;
    @SuppressLint("ValidFragment")
    public PersonInfoFgt(String mid,String dao ,String isDao){
        this.mid=mid;
        this.isDao=dao;
        this.isdao=isDao;
    }
    @Override
    public void initViews() {
        mList=new ArrayList<>();
        rv=findViewById(R.id.rv);
        sml=findViewById(R.id.sml);

        rv.setFocusable(false);
        Map<String, String> objectMap = application.getUserInfo();
        token=objectMap.get("token");
        view = View.inflate(me, R.layout.item_send_fail, null);

    }

    @Override
    public void initDatas() {
        // Mode switch on mid: member mode uses initHttp2, category mode uses initHttp. setEvents
        // repeats the same test so refresh and load-more stay in the chosen mode.
        if(!mid.equals("")){
                if(mid==null){
                    if(isdao.equals("1")){
                        mid=Preferences.getInstance().getString(me,"m_id","m_id");
                    }else {
                        mid=""+Preferences.getInstance().getInt(me,"m_id1","m_id1");
                    }

                }
                initHttp2();
                // With pull-to-refresh off in member mode, page changes here come only from
                // load-more.
                sml.setEnableRefresh(false);
                isguan=false;
        }else {
            sml.setEnableRefresh(true);
            isguan=true;
            // The static flag is read once, at this point; a later change to it has no effect
            // until initDatas runs again.
            if(MyForum.isDao){
                shentype="2";
            }else {
                shentype="1";
            }
            initHttp();
        }

    }
    /**
     * Requests page `page` of the posts of member mid, with type fixed at "1"; the reply goes to
     * onPage.
     */
    void initHttp2(){
        HttpRequest.POST(me, LookPst.fourmStr,
                new Parameter()
                        .add("token", token)
                        .add("m_id",mid)
                        .add("type","1")
                        .add("member_type",isdao)
                        .add("p",page+""),
                onPage);
    }
    /**
     * Shows one page of forum cards from either request. Page 1 replaces the list and later pages
     * append to it.
     */
    private final ResponseListener onPage = new ResponseListener() {
        @Override
        public void onResponse(String response, Exception error) {
            // Both indicators are stopped before any outcome check, so the spinner ends on
            // failures and server errors too.
            if (sml != null) {
                sml.finishRefresh();
                sml.finishLoadMore();
            }
            if (error == null) {
                Log.e("cardListStr", response);
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (map.get("code").equals(BaseAty.SuccessCode)) {
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        if (page == 1) {
                            // The list is cleared before the data check, so a first page with
                            // empty data leaves no rows and hides the RecyclerView.
                            mList.clear();
                            if (StringUtils.isEmpty(map.get("data"))) {
                                rv.setVisibility(View.GONE);
                            } else {
                                ForumBean forumBean = new Gson().fromJson(response, ForumBean.class);
                                if (forumBean.getData() != null) {
                                    mList.addAll(forumBean.getData());
                                    rv.setVisibility(View.VISIBLE);
                                    // The adapter is created only once there is a parsed first
                                    // page, because initAdapter also installs the listeners and
                                    // must not run twice.
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        } else {
                            // This appends to the rows from earlier pages. With no adapter
                            // yet (page 1 was empty) the rows are kept but not shown.
                            List<ForumBean.DataBean> mList2 = new Gson().fromJson(response, ForumBean.class).getData();
                            if (mList2 != null) {
                                mList.addAll(mList2);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // A non-success code shows the server's message and leaves the list as it was.
                    toast(map.get("message"));
                }
            } else {
                toast("请求失败！");
            }
        }
    };

    /**
     * Requests the category list: cate_id from type, p from page and type from shentype, with the
     * reply going to onPage.
     */
    void initHttp() {
        HttpRequest.POST(me, ForumPst.cardListStr,
                new Parameter()
                        .add("token", token)
                        .add("cate_id",type+"")
                        .add("p",page+"")
                        .add("type",shentype),
                onPage);
    }

    /**
     * Builds the adapter over mList and installs all row handlers; onPage calls it once and later
     * only notifies.
     */
    void initAdapter() {
        Preferences.getInstance().set(me,"img","img","2");
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off so that notifyItemChanged after a like or follow redraws the
        // row in place instead of cross-fading it.
        adapter = new ForumAdapter(R.layout.item_forum_fabu, mList);
        adapter.isguan=!isguan;
        LinearLayoutManager llm = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        // The empty view is set only when the first page parsed to an empty list; deletion sets it
        // again when the last row goes.
        if(mList.size()==0){
            adapter.setEmptyView(View.inflate(me, R.layout.layout_no_data_dongtai, null));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the post's detail screen with its forum_id and type, read from mList at
                // click time.
                jump(FunrumDetailsAty.class, new JumpParameter().
                        put("forum_id", mList.get(position).getForum_id()).
                        put("type", mList.get(position).getType()));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press asks for confirmation, then deletes the post on the server.
                // The post is captured at the time of the press.
                final ForumBean.DataBean item = mList.get(position);
                new DeleteDialog(me, "", new DeleteDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, ForumPst.delForumStr,
                                new Parameter()
                                        .add("forum_id", item.getForum_id())
                                        .add("token",token),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                                // The row is removed locally only after the server
                                                // confirms success. The captured post is removed,
                                                // wherever it now is.
                                                mList.remove(item);
                                                if(mList.size()==0){
                                                    adapter.setEmptyView(View.inflate(me, R.layout.layout_no_data_dongtai, null));
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            toast("请求失败！");
                                        }
                                    }
                                });
                    }
                }).show();
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the tapped child view. The like, follow, comment and share cases
                // send a logged-out user to LoginAty and return before any request or jump.
                switch (view.getId()) {
                    case R.id.iv_video:
                        jump(VideoPlayAty.class, new JumpParameter().put("load", mList.get(position).getVideo()));
                        break;
                    case R.id.rl_dianzan:
                        if (!Config.isLogin()) {
                            jump(LoginAty.class);
                            return;
                        }
                        // be_mid carries the post's forum_id here, unlike the follow request,
                        // which sends the author's m_id.
                        HttpRequest.POST(me, InteractionPst.zanStr,
                                new Parameter()
                                        .add("token", token)
                                        .add("be_mid", mList.get(position).getForum_id())
                                        .add("type", "2")
                                        .add("member_type", "1")
                                        .add("be_type", mList.get(position).getMember_type()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                                toast(map.get("message"));
                                                // The counter is toggled locally rather than read
                                                // back from the server. For example, is_zan "0" with
                                                // zan 5 becomes "1" with 6, and pressing again
                                                // returns it to "0" with 5.
                                                int zanNum = mList.get(position).getZan();
                                                if (mList.get(position).getIs_zan().equals("0")) {
                                                    mList.get(position).setIs_zan("1");
                                                    mList.get(position).setZan(++zanNum);
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    mList.get(position).setIs_zan("0");
                                                    mList.get(position).setZan(--zanNum);
                                                    adapter.notifyItemChanged(position);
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
                    case R.id.rl_guanzhu:
                        if (!Config.isLogin()) {
                            jump(LoginAty.class);
                            return;
                        }
                        // Follows or unfollows the post's author: be_mid is the author's m_id and
                        // follow_type is the author's member_type.
                        HttpRequest.POST(me, InteractionPst.followStr,
                                new Parameter()
                                        .add("token", token)
                                        .add("be_mid", mList.get(position).getM_id())
                                        .add("member_type", "1")
                                        .add("follow_type", mList.get(position).getMember_type()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                                toast(map.get("message"));
                                                // Flips the row's follow flag and stores the new
                                                // state ("1" or "0") under the "ff" preference.
                                                if(mList.get(position).getFollow().equals("0")){
                                                    mList.get(position).setFollow("1");
                                                    adapter.notifyItemChanged(position);
                                                    Preferences.getInstance().set(me,"ff","ff","1");
                                                }else {
                                                    mList.get(position).setFollow("0");
                                                    adapter.notifyItemChanged(position);
                                                    Preferences.getInstance().set(me,"ff","ff","0");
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
                        if (!Config.isLogin()) {
                            jump(LoginAty.class);
                            return;
                        }
                        // Opens the same detail screen as a row click, with an extra "jia" entry
                        // added to the parameters.
                        jump(FunrumDetailsAty.class,new JumpParameter()
                                .put("forum_id",mList.get(position).getForum_id()).put("jia","jia")
                                .put("type",mList.get(position).getType()));
                        break;
                    case R.id.rl_share:
                        if (!Config.isLogin()) {
                            jump(LoginAty.class);
                            return;
                        }
                        shareUrl(mList.get(position).getForum_id());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Refresh restarts at page 1, so onPage replaces the list rather than appending to it.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if(!mid.equals("")){
                    initHttp2();
                }else {
                    initHttp();
                }
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so onPage sees a value above 1 and
                // appends.
                page++;
                if(!mid.equals("")){
                    initHttp2();
                }else {
                    initHttp();
                }
            }
        });
    }

    private void shareUrl(String forum_id) {
    }
    /**
     * Builds a category-list fragment (mid empty): type becomes cate_id and dao is stored in
     * isdao.
     */
    public static PersonInfoFgt newInstance(int type,String dao) {
        PersonInfoFgt fgt = new PersonInfoFgt("","","");
        fgt.type=type;
        fgt.isdao=dao;
        return fgt;
    }

}
