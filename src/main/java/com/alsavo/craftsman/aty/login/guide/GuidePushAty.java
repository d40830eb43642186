/*
 * Shows one of two paged message lists in a single RecyclerView, picked by whether a "xiaoxi"
 * value was passed in. initViews reads the "xiaoxi" and "isdao" inputs, and initDatas calls
 * initHttp, which posts either the noticeMsg or the guideMsg request. A successful response fills
 * mList or mList2, and the matching adapter is built on the first page-1 load. Tapping a notice
 * routes to a screen chosen by the item's type field, while tapping a guide message opens a guide
 * detail screen. The page counters, lists and member_type are shared between the request callbacks
 * and the click handlers.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.AccountDetailsAty;
import com.alsavo.craftsman.aty.guide.EvaluateAty;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.aty.guide.OrderGuideDetailsAty;
import com.alsavo.craftsman.aty.login.AuthInfoAty;
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.aty.mine.UserOrderDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuidePushBean;
import com.alsavo.craftsman.bean.MessageBean;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.PreferencesUtils;
import com.alsavo.craftsman.view.MyTitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotations set the bar themes and a transparent navigation bar, and inflate aty_rv, which
 * must contain the views my_title and rv bound below.
 */
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_rv)
public class GuidePushAty extends BaseAty {
    @BindView(R.id.my_title)
    MyTitleBarView myTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter for the notice list over mList, created lazily by the first page-1 noticeMsg
     * response.
     */
    GuidePushAdapter adapter;
    /**
     * Adapter for the guide message list over mList2, created lazily by the first page-1 guideMsg
     * response.
     */
    GuideXiaoXiAdapter adapter2;
    
    /**
     * Backing lists for the two adapters; the callbacks change them in place and then notify the
     * adapter, so click positions index them directly.
     */
    private List<GuidePushBean.DataBean> mList;
    private List<MessageBean.DataBean> mList2;

    /**
     * Sent as member_type in both requests and compared with "2" for type-4 notices; filled from
     * "isdao" and stays "" when no such input exists.
     */
    private String member_type="";
    /**
     * Page numbers sent as "p"; a value of 1 makes the response replace the list, and any other
     * value appends to it.
     */
    private int page = 1;
    private int page2 = 1;
    /**
     * A non-empty value selects the noticeMsg list; the default "" selects the guideMsg list.
     */
    private String xiaoxi="";

    @Override
    public void initViews() {
        super.initViews();
        // Must run before myTitle or rv is used.
        ButterKnife.bind(this);
        myTitle.setTitle("消息通知");
        // Both lists are created before any request, so the callbacks and adapters never receive
        // null.
        mList = new ArrayList<>();
        mList2 = new ArrayList<>();
        // JumpParameter inputs are read first and Intent extras with the same keys second, so an
        // extra wins when both exist: parameter xiaoxi "a" with extra xiaoxi "b" leaves "b".
        if (getParameter()!=null){
            if (getParameter().get("xiaoxi")!=null){
                xiaoxi = getParameter().get("xiaoxi").toString();
            }
            if (getParameter().get("isdao")!=null){
                member_type= getParameter().get("isdao").toString();
            }
        }
        if (getIntent()!=null){
            if (getIntent().getStringExtra("xiaoxi")!=null){
                xiaoxi =getIntent().getStringExtra("xiaoxi");
            }
            if (getIntent().getStringExtra("isdao")!=null){
                member_type= getIntent().getStringExtra("isdao");
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Relies on xiaoxi and member_type as set in initViews.
        initHttp();
    }

    void initHttp(){
        // Example: with no "xiaoxi" input, xiaoxi is "", so the guideMsg list loads.
        if (!xiaoxi.equals("")){
            initHttpPush();
        }else {
            initHttpXiao();
        }
    }

    /**
     * 加载导游消息列表（guideMsg）
     */
    void initHttpXiao(){
        // Posts the inherited token, page2, member_type and a fixed msg_num of "1".
        HttpRequest.POST(me, MessageApi.guideMsg, new Parameter()
                .add("token", token)
                .add("p", String.valueOf(page2))
                .add("member_type", member_type)
                .add("msg_num", "1")
        , new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
               // When error is non-null nothing happens, and the list and adapter keep their
               // previous state.
               if (error==null){
                   Log.e("guideMsg",response);
                   Map<String, Object> map = JSONUtils.parseKeyAndValueToMap(response);
                   // Only a response whose code equals the inherited SuccessCode is parsed into a
                   // MessageBean.
                   if (map.get("code").equals(SuccessCode)){
                       MessageBean bean = new Gson().fromJson(response, MessageBean.class);
                       // On page 1 the list is cleared and refilled; the first load also builds
                       // adapter2 and attaches it to rv, and later loads only notify.
                       if (page2 ==1){
                           mList2.clear();
                           // A null data field leaves the list empty instead of failing in addAll.
                           if (bean.getData()!=null){
                               mList2.addAll(bean.getData());
                           }
                           if (adapter2 ==null){
                               initAdapter2();
                           }else {
                               adapter2.notifyDataSetChanged();
                           }
                       }else {
                           if (bean.getData()!=null){
                               mList2.addAll(bean.getData());
                           }
                           adapter.notifyDataSetChanged();
                       }
                   }
               }
            }
        });
    }

    /**
     * 加载通知消息列表（noticeMsg）
     */
    void initHttpPush(){
        // Same request shape as initHttpXiao, but sent to noticeMsg with the page counter.
        HttpRequest.POST(me, MessageApi.noticeMsg, new Parameter()
                .add("token", token)
                .add("member_type", member_type)
                .add("p", String.valueOf(page))
                .add("msg_num", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Log.e("noticeMsg",response);
                    Map<String, Object> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)){
                        GuidePushBean bean = new Gson().fromJson(response, GuidePushBean.class);
                        // Page 1 replaces mList and builds the adapter on the first load; other
                        // pages append and refresh the existing adapter.
                        if (page==1){
                            mList.clear();
                            if (bean.getData()!=null){
                                mList.addAll(bean.getData());
                            }
                            if (adapter==null){
                                initAdapter();
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            if (bean.getData()!=null){
                                mList.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the notice adapter over mList, gives rv a vertical linear layout and attaches it; the
     * click handler routes on each item's type string.
     */
    void initAdapter() {
        adapter = new GuidePushAdapter(R.layout.item_msg_center, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" opens WebAty1 with the item's id as art_id.
                if (mList.get(position).getType().equals("1")){
                    jump(WebAty1.class,new JumpParameter()
                            .put("art_id",mList.get(position).getId()));
                }else if (mList.get(position).getType().equals("2")){
                    if (PreferencesUtils.getString(me,"zhuangtai","1").equals("1")) {
                        if (mList.get(position).getTitle().equals("订单取消")){
                            jump(UserOrderDetailsAty.class,new JumpParameter().put("order_id",mList.get(position).getInfo_id()));
                        }else {
                            jump(MyUserOrderAty2.class);
                        }
                    }else {
                        if (mList.get(position).getTitle().equals("订单取消")){
                            jump(OrderGuideDetailsAty.class,new JumpParameter().put("order_id",mList.get(position).getInfo_id()));
                        }else {
                            jump(MyGuideOrderAty1.class);
                        }
                    }
                }else if (mList.get(position).getType().equals("3")){
                    jump(AccountDetailsAty.class);
                }else if (mList.get(position).getType().equals("4")){
                    if (member_type.equals("2")){
                        jump(EvaluateAty.class,new JumpParameter().put("guide","guide").put("flag","111"));
                    }else {
                        jump(EvaluateAty.class,new JumpParameter().put("user","user").put("flag","111"));
                    }
                }else if (mList.get(position).getType().equals("5")){
                    if (PreferencesUtils.getString(me,"zhuangtai","1").equals("1")) {
                        jump(AuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                    }else {
                        jump(GuideAuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                    }
                }
            }
        });
    }

    /**
     * Builds the guide message adapter over mList2 on the same row layout; a tap opens
     * GuideDetailsAty with the item's guide_mid as m_id.
     */
    void initAdapter2() {
        adapter2 = new GuideXiaoXiAdapter(R.layout.item_msg_center, mList2);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(GuideDetailsAty.class,new JumpParameter().put("m_id",mList2.get(position).getGuide_mid()));
            }
        });
    }
}
