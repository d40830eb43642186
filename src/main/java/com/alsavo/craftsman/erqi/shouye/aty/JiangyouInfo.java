/*
 * Shows one item's detail screen. On each resume it posts the "id" parameter, token and page
 * number to the article endpoint, then fills the text views, image banner, like and collect icons
 * and comment list from the reply. After any successful like, collect or comment it posts again.
 * The page field is shared by refresh, load-more, comment posting and the response handler, which
 * lowers it again when a request fails. The data field is null until the first successful reply,
 * and the handlers that need its "id" return early until then.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.TuijianPinglunAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the banner's OnItemClickListener so that lunbo can register this activity as the
 * handler for image taps.
 */
@Layout(R.layout.aty_jiangyou_info)
public class JiangyouInfo extends BaseAty implements OnItemClickListener {

    private RecyclerView recy;
    private TextView tv_con;
    private ConvenientBanner banner;
    /**
     * Read from the launch parameters in onResume and sent as "id" with each detail request.
     */
    private String id;
    private TextView tv_time;
    private TextView tv_liulan;
    private TextView tv_zan;
    private TextView tv_shoucang;
    private TextView tv_pinglun;
    private TextView tv_fabu;
    private EditText et;
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent as "p". It is reset to 1 by resume, refresh and a posted comment, raised by load-more,
     * and lowered again when a request for a page above 1 fails.
     */
    private int page = 1;
    private TuijianPinglunAdapter tuijianPinglunAdapter;
    private ImageView iv_back;
    private TextView tv;
    private ImageView iv_fx;
    /**
     * Comment rows from the latest reply; a null list leaves the adapter untouched.
     */
    private ArrayList<Map<String, String>> commentList;
    private ImageView iv_zan;
    private ImageView iv_sc;
    private LinearLayout ll_quanbu;
    /**
     * Parsed "data" object of the latest successful reply. Its "id" is the target of collect,
     * like, comment and share requests.
     */
    private Map<String, String> data;
    private ImageView iv_fx1;

    @Override
    public void initViews() {
        super.initViews();
        tv = (TextView) findViewById(R.id.tv);
        ll_quanbu = (LinearLayout) findViewById(R.id.ll_quanbu);
        tv_con = (TextView) findViewById(R.id.tv_con);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_liulan = (TextView) findViewById(R.id.tv_liulan);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
        tv_pinglun = (TextView) findViewById(R.id.tv_pinglun);
        tv_fabu = (TextView) findViewById(R.id.tv_fabu);
        iv_fx = (ImageView) findViewById(R.id.iv_fx);
        iv_fx1 = (ImageView) findViewById(R.id.iv_fx1);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);
        iv_sc = (ImageView) findViewById(R.id.iv_sc);

        et = (EditText) findViewById(R.id.et);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // Vertical list for the comment rows, each inflated from item_pinglun by the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(me);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(OrientationHelper.VERTICAL);
        recy.setLayoutManager(manager);
        tuijianPinglunAdapter = new TuijianPinglunAdapter(R.layout.item_pinglun);
        recy.setAdapter(tuijianPinglunAdapter);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * Banner image paths, rebuilt from "pic" on each successful reply. The same list is passed to
     * LookImgAty as a Serializable extra, which works because ArrayList is Serializable.
     */
    List<String> strings = new ArrayList<>();

    /**
     * Rebinds the banner to the current strings list each time a reply arrives. Pages use
     * LocalImageHolderView and turn every 3000 ms. Indicator dots are centered, pages can also be
     * swiped by hand, and taps go to onItemClick.
     */
    private void lunbo() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, strings).setPointViewVisible(true).startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                setOnItemClickListener(this).setManualPageable(true);
    }

    /**
     * Reads "id" and reloads on every resume, so returning from login or share refreshes the
     * screen. The request starts again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        id = getParameter().getString("id");
        page = 1;
        http();
    }

    /**
     * Posts token, id and page, then redraws the whole screen from the reply, whatever triggered
     * the call. Comments are replaced on page 1 and appended on later pages.
     */
    private void http() {
        HttpRequest.POST(me, article, new Parameter().add("token", token).add("id", id).add("p", page), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // Both finish calls run on every reply, so whichever of the refresh or
                    // load-more spinners started this request stops.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Only a code of "1" updates the screen; any other code leaves the views as
                    // they were, with no message shown.
                    if (map.get("code").equals("1")) {
                        data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        tv_con.setText(data.get("content"));
                        tv_zan.setText(data.get("good_num"));
                        tv_liulan.setText(data.get("view"));
                        tv_shoucang.setText(data.get("collect_num"));
                        tv_time.setText("发布于" + data.get("add_time"));
                        tv.setText(data.get("title"));
                        // Each "pic" entry contributes its "path" value. The list is cleared first
                        // so a reload does not stack old paths, e.g. a reply with two pictures
                        // always leaves exactly two banner pages.
                        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(data.get("pic"));
                        strings.clear();
                        for (int i = 0; i < maps.size(); i++) {
                            strings.add(maps.get(i).get("path"));
                        }
                        lunbo();
                        //是否收藏1是 0否
                        if (data.get("is_collect").equals("1")) {
                            iv_sc.setImageResource(R.mipmap.shoucang_hong);
                        } else {
                            iv_sc.setImageResource(R.mipmap.shoucang_hui);
                        }
                        //是否点赞 1是 0否
                        if (data.get("is_good").equals("1")) {
                            iv_zan.setImageResource(R.mipmap.zan_hong);
                        } else {
                            iv_zan.setImageResource(R.mipmap.zan_hui);
                        }


                        // Comments arrive inside the same detail reply, so every page fetched for
                        // the list also re-sends the detail fields.
                        commentList = JSONUtils.parseKeyAndValueToMapList(data.get("comment"));

                        if (commentList != null) {
                            // Page 1 replaces the list and sets the count label to this reply's
                            // size, e.g. three comments give （3）. Later pages append without
                            // touching the label, so it reflects only the first page.
                            if (page == 1) {
                                if (commentList != null) {
                                    tv_pinglun.setText("（" + commentList.size() + "）");
                                    tuijianPinglunAdapter.setNewData(commentList);
                                }
                            } else {
                                if (commentList == null) {
                                    return;
                                } else {
                                    tuijianPinglunAdapter.addData(commentList);
                                }
                            }
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoing the load-more increment keeps the next attempt on the same page;
                    // page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    toast("网络异常");
                }
            }
        });
    }

    /**
     * Each action that changes server state calls http on success, so icons and counts are re-read
     * from the server rather than toggled locally.
     */
    @Override
    public void setEvents() {
        //收藏
        iv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                // Sends the item's own id with type "2"; the icon changes only when the following
                // http call re-reads is_collect.
                HttpRequest.POST(me, HttpUtils.homeCollection, new Parameter().add("token", token).add("type_id", data.get("id")).add("type", "2"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals("1")) {
                                http();
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
            }
        });
        //点赞
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                // Same flow as collecting, against the good endpoint with type "3"; the reload
                // uses the current page value.
                HttpRequest.POST(me, HttpUtils.good, new Parameter().add("token", token).add("type_id", data.get("id")).add("type", "3"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals("1")) {
                                http();
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
            }
        });
        //全部评论
        ll_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentList1.clear();
                // Re-sets the adapter to only the comments of the most recent reply, replacing
                // anything appended from earlier pages.
                tuijianPinglunAdapter.setNewData(commentList);
                tuijianPinglunAdapter.notifyDataSetChanged();
            }
        });
        //评论发布
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                String s = et.getText().toString();
                // Empty input sends nothing and shows no message.
                if (s == null || s.equals("")) {

                } else {
                    // Sent as a top-level comment with parent_id "0"; the text is read again from
                    // the field rather than taken from s.
                    HttpRequest.POST(me, HttpUtils.addComment111, new Parameter().add("token", token).add("article_id", data.get("id")).add("content", et.getText().toString()).add("parent_id", "0"), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                                if (stringStringMap.get("code").equals("1")) {
                                    // On success the field is cleared and page is reset to 1, so
                                    // the reload replaces the list and recounts it.
                                    et.setText("");
                                    page = 1;
                                    http();
                                }
                            } else {
                                toast("网络异常");
                            }
                        }
                    });
                }
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; http lowers it again if the request fails.
                page++;
                http();
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                http();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a token the user is sent to LoginAty. Because onResume reloads, the screen is
        // refreshed on return.
        iv_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                if (token != null && !token.equals("")) {
                    shareUrl(data.get("id"));
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        // Second share icon, handled exactly like iv_fx.
        iv_fx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                if (token != null && !token.equals("")) {
                    shareUrl(data.get("id"));
                } else {
                    jump(LoginAty.class);
                }
            }
        });

    }

    /**
     * 分享
     */
    private void shareUrl(final String tieId) {
        // Fetches the share title, content and url using only the token, then opens ShareAty with
        // those values plus tieId. A code other than "1" toasts the server's message, a malformed
        // reply is only printed, and a network error shows nothing.
        HttpRequest.POST(me, com.alsavo.craftsman.http.HttpUtils.SHAREMSG,
                new Parameter().add("token", token)

                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        if (error == null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("code").equals("1")) {
                                    // This local data shadows the field of the same name; it is
                                    // the share payload, not the item detail.
                                    JSONObject data = jsonObject.getJSONObject("data");

                                    jump(ShareAty.class, new JumpParameter().put("title", data.getString("title"))
                                            .put("content", data.getString("content"))
                                            .put("tieId", tieId)
                                            .put("contenturl", data.getString("url")));
                                } else {
                                    String msg = jsonObject.getString("message");
                                    toast(msg);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                });
    }

    private ArrayList<Map<String, String>> commentList1 = new ArrayList<>();

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(me, LookImgAty.class);
        intent.putExtra("list", (Serializable) strings);
        intent.putExtra("pos", position);
        startActivity(intent);
    }
}
