/*
 * Shows one of two message lists in the single RecyclerView `rv`, chosen once from the "xiaoxi"
 * value that initDatas reads. The exact value "xiaoxi" selects order messages: initHttpXiao posts
 * to guideMsg and fills mList2 for GuideXiaoXiAdapter. Any other value, including null, selects
 * notices: initHttpPush posts to noticeMsg and fills mList for GuidePushAdapter. Each response
 * handler creates its adapter on the first success and only notifies it after that, because the
 * adapter wraps the same list instance. Taps on notices are routed by the item's type code, a
 * stored preference and the title to other screens.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuidePushBean;
import com.alsavo.craftsman.bean.MessageBean;
import com.alsavo.craftsman.erqi.shouye.aty.AuthInfoAty1;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 导游消息推送
 */
@Layout(R.layout.aty_rv1)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuidePushAty2 extends BaseAty {


    /**
     * Filled by ButterKnife in initViews; both adapters attach to this one view, so whichever
     * initAdapter method runs owns the screen.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays null until the first successful notice response; the handlers use that null to tell
     * first creation apart from a later reload.
     */
    GuidePushAdapter adapter;
    GuideXiaoXiAdapter adapter2;
    /**
     * The adapters keep these exact list objects, so they are changed in place and never
     * reassigned after initViews.
     */
    private List<GuidePushBean.DataBean> mList;      //通知消息
    private List<MessageBean.DataBean> mList2;       //下单消息
    /**
     * Only compared with "2" when a type-4 notice is tapped, to choose which evaluation key is
     * passed.
     */
    private String member_type = "";
    /**
     * Sent as "p"; a value of 1 makes the response replace the list, and any higher value appends
     * to it.
     */
    private int page = 1;
    private int page2 = 1;
    /**
     * Stays "" until initDatas; only the exact string "xiaoxi" picks order messages.
     */
    private String xiaoxi = "";




    @Override
    public void initViews() {
        super.initViews();
        // Must run before any adapter is created, since initAdapter and initAdapter2 call methods
        // on rv.
        ButterKnife.bind(this);
        // The request callbacks write into these lists, so they must exist before initDatas starts
        // a request.
        mList = new ArrayList<>();
        mList2 = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // A push notification (MyReceiver_erqi) hands "xiaoxi" over as an Intent extra.
        xiaoxi = getIntent().getStringExtra("xiaoxi") != null ? getIntent().getStringExtra("xiaoxi") : parameter.getString("xiaoxi");
        // The Intent extra wins over the JumpParameter when both are present. For example, no
        // extra and a parameter of "abc" leads to the notice request.
        if ("xiaoxi".equals(xiaoxi)) {     //下单消息
            initHttpXiao();
        } else {                //通知  消息推送
            initHttpPush();
        }
    }


    /**
     * Posts token, page2, member_type "1" and msg_num "1"; the result lands in mList2 and
     * adapter2.
     */
    void initHttpXiao() {
        HttpRequest.POST(me, MessageApi.guideMsg, new Parameter()
                        .add("token", token)
                        .add("p", String.valueOf(page2))
                        .add("member_type", "1")
                        .add("msg_num", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A network error is dropped with no retry or message, and the list keeps
                        // its previous contents.
                        if (error == null) {
                            Log.e("guideMsg", response);
                            // The code is read from a flat key map first, so the full Gson parse
                            // only runs on a successful reply.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                MessageBean bean = new Gson().fromJson(response, MessageBean.class);

                                // Clearing before adding keeps a reload of page 1 from duplicating
                                // rows; if data is null the list ends up empty and the empty view
                                // set in initAdapter2 appears.
                                if (page2 == 1) {
                                    mList2.clear();
                                    if (bean.getData() != null) {
                                        mList2.addAll(bean.getData());
                                    }
                                    // The first success builds adapter2 and attaches it; later
                                    // ones only notify, because adapter2 already wraps mList2.
                                    if (adapter2 == null) {
                                        initAdapter2();
                                    } else {
                                        adapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    if (bean.getData() != null) {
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
     * Same flow as initHttpXiao, but with member_type "2" and the `page` counter, feeding mList
     * and adapter.
     */
    void initHttpPush() {
        HttpRequest.POST(me, MessageApi.noticeMsg, new Parameter()
                        .add("token", token)
                        .add("member_type", "2")
                        .add("p", String.valueOf(page))
                        .add("msg_num", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("noticeMsg", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                GuidePushBean bean = new Gson().fromJson(response, GuidePushBean.class);

                                // On page 1 the list is replaced, and a null data field leaves it
                                // empty.
                                if (page == 1) {
                                    mList.clear();
                                    if (bean.getData() != null) {
                                        mList.addAll(bean.getData());
                                    }
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (bean.getData() != null) {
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
     * 通知消息
     */
    void initAdapter() {
        // Unlike initAdapter2, no empty view is set here, so an empty notice list shows nothing.
        adapter = new GuidePushAdapter(R.layout.item_msg_center, mList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Dispatch on the item's type: "1" opens an article by id, "2" opens order
                // screens, "3" opens account details, "4" opens evaluation, and "5" reopens
                // authentication. Any other value, such as "6", does nothing.
                if (mList.get(position).getType().equals("1")) {        //1表示跳转到h5的文章
                    jump(WebAty1.class, new JumpParameter().put("art_id", mList.get(position).getId()));
                } else if (mList.get(position).getType().equals("2")) {     //2表示跳转到领队订单

                    // A zhuangtai value of "1", or no stored value at all, leads to the user order
                    // screens; any other value leads to the guide order screens. In both branches
                    // the title 订单取消 opens the detail page for info_id, and any other title opens
                    // the order list.
                    if (PreferencesUtils.getString(me, "zhuangtai", "1").equals("1")) {
                        if (mList.get(position).getTitle().equals("订单取消")) {
                            jump(UserOrderDetailsAty1.class, new JumpParameter().put("order_id", mList.get(position).getInfo_id()));
                        } else {
                            jump(MyUserOrderAty2.class);
                        }
                    } else {
                        if (mList.get(position).getTitle().equals("订单取消")) {
                            jump(OrderGuideDetailsAty1.class, new JumpParameter().put("order_id", mList.get(position).getInfo_id()));
                        } else {
                            jump(MyGuideOrderAty1.class);
                        }

                    }
                } else if (mList.get(position).getType().equals("3")) {       //3表示跳转到钱包余额
                    jump(AccountDetailsAty1.class);
                } else if (mList.get(position).getType().equals("4")) {          //4表示跳转到评价页面

                    // Both branches pass flag "111"; only the key differs, "guide" or "user".
                    if (member_type.equals("2")) {       // 用户评论导游
                        jump(EvaluateAty1.class, new JumpParameter().put("guide", "guide").put("flag", "111"));

                    } else {        //导游评论用户
                        jump(EvaluateAty1.class, new JumpParameter().put("user", "user").put("flag", "111"));
                    }

                } else if (mList.get(position).getType().equals("5")) {           //5表示再次跳转认证页面
                    // Same zhuangtai split as type 2: "1" or missing opens AuthInfoAty1, anything
                    // else opens GuideAuthInfoAty1, and both get the "shibai" marker.
                    if (PreferencesUtils.getString(me, "zhuangtai", "1").equals("1")) {
                        jump(AuthInfoAty1.class, new JumpParameter().put("shibai", "shibai"));
                    } else {
                        jump(com.alsavo.craftsman.erqi.shouye.aty.GuideAuthInfoAty1.class, new JumpParameter().put("shibai", "shibai"));
                    }

                }
            }
        });
    }

    /**
     * 下单消息
     */
    void initAdapter2() {
        // Reuses the item_msg_center row layout that the notice list also uses.
        adapter2 = new GuideXiaoXiAdapter(R.layout.item_msg_center, mList2);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter2);
        // Inflated with no parent, so layout params on the XML root are not applied.
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter2.setEmptyView(view);

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens PersionAty with the tapped message's guide_mid passed as g_id.
                jump(PersionAty.class, new JumpParameter().put("g_id", mList2.get(position).getGuide_mid()));
            }
        });

    }

    /**
     * No listeners are registered here, so loading happens only through initDatas.
     */
    @Override
    public void setEvents() {
    }
}
