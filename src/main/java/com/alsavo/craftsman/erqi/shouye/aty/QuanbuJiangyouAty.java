/*
 * Shows a paged vertical list fetched from the xiaoji endpoint, filtered by the optional sousuo
 * jump parameter, and lets the user open a row, share it, collect it or like it. Every load goes
 * through http(), which posts token, page and search text, then replaces the adapter data on page
 * 1 or appends it on later pages. onResume, pull-to-refresh and each successful like or collect
 * reset page to 1 and reload, while load-more raises page before loading. Sharing first fetches
 * title, content and url from the server, then jumps to ShareAty with those values and the row id.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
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
import com.alsavo.craftsman.erqi.adapter_erqi.JiangyouAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 全部
* */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_quanbu_jiangyou)
@NavigationBarBackgroundColor(r = 0, b = 0, g = 0, a = 0)
public class QuanbuJiangyouAty extends BaseAty {

    /**
     * Both the refresh and the load-more indicators are ended in each branch of the http()
     * callback, so neither spinner stays open after a response or an error.
     */
    private SmartRefreshLayout refreshLayout;
    private ImageView iv_back;
    private RecyclerView recy;
    private JiangyouAdapter jiangyouAdapter;
    /**
     * 1-based page number sent as "p": page 1 replaces the list and any higher page appends to it.
     * Load-more raises it before the request and a failed request lowers it again, so after page 2
     * is shown, a load-more that fails on page 3 leaves page at 2 and the next load-more asks for
     * page 3 again.
     */
    private int page = 1;
    /**
     * Search text sent as "sea"; it starts empty and is replaced from the jump parameter in
     * onResume when one is present.
     */
    private String sousuo = "";

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        recy = findViewById(R.id.recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);

        // Rows are Map<String, String> records parsed from the server; the click handlers below
        // read their "id" and "pic" keys by position.
        jiangyouAdapter = new JiangyouAdapter(R.layout.item_jiangyou);
        recy.setAdapter(jiangyouAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the parameter on each resume means the reload below always sends the current
        // search term.
        if (getParameter() != null){
            sousuo = getParameter().getString("sousuo");
        }
        // page is reset here, so the reload starts again from page 1.
        page = 1;
        http();
    }
    private List<String> list1 = new ArrayList<>();
    /**
     * The callback reads the page field when the response arrives, not the value that was sent, so
     * page must not change between sending and receiving.
     */
    private void http() {
        HttpRequest.POST(me, xiaoji, new Parameter().add("token", token)
                .add("p", page)
                .add("sea", sousuo), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Only a "code" of "1" touches the list; any other code leaves the current
                    // rows as they are and shows nothing.
                    if (map.get("code").equals("1")) {
                        ArrayList<Map<String, String>> data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                        // Page 1 replaces the whole list, so a refresh or the reload after a like
                        // or collect drops any rows appended from later pages.
                        if (page == 1) {
                            jiangyouAdapter.setNewData(data);
                        } else {
                            // On later pages a null parse result is ignored and the rows already
                            // shown stay.
                            if (data == null){
                                return;
                            }
                            jiangyouAdapter.addData(data);
                        }
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Undoes the increment made by load-more so the same page is requested next
                    // time; at page 1 there is nothing to undo.
                    if (page > 1) {
                        page--;
                    }
                    toast("网络异常");
                }
            }
        });
    }

    /*
    点赞＊
    * */
    private void dianzan(String id) {
        // Likes send type "3" with the row id; on success the list is reloaded from page 1 rather
        // than patching the single row.
        HttpRequest.POST(me, good, new Parameter()
                        .add("token", token)
                        .add("type_id", id)
                        .add("type", "3"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")) {


                                page = 1;
                                http();
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        // Tapping anywhere on a row opens JiangyouInfo with that row's "id".
        jiangyouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(JiangyouInfo.class, new JumpParameter()
                        .put("id", jiangyouAdapter.getData().get(position).get("id")));
            }
        });
        //条目中的控件点击
        jiangyouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ArrayList<Map<String, String>> sanList = JSONUtils.parseKeyAndValueToMapList(jiangyouAdapter.getData().get(position).get("pic"));
                // Comment and details buttons open JiangyouInfo just as a row tap does; share,
                // collect and like first require a non-null, non-empty token and otherwise send
                // the user to LoginAty.
                switch (view.getId()) {
                    case R.id.ll_pinglun:
                        jump(JiangyouInfo.class, new JumpParameter()
                                .put("id", jiangyouAdapter.getData().get(position).get("id")));
                        break;
                    case R.id.ll_fenxiang:
                        if (BaseAty.token == null || BaseAty.token.equals("")) {
                            jump(LoginAty.class);
                        } else {
                            shareUrl(jiangyouAdapter.getData().get(position).get("id"));
                        }
                        break;
                    case R.id.ll_shoucang:
                        if (BaseAty.token == null || BaseAty.token.equals("")) {
                            jump(LoginAty.class);
                        } else {
                            // Collecting posts type "2" with the row id to homeCollection and, on
                            // code "1", reloads from page 1, the same path a like takes.
                            HttpRequest.POST(me, HttpUtils.homeCollection, new Parameter()
                                            .add("token", token)
                                            .add("type_id", jiangyouAdapter.getData().get(position).get("id"))
                                            .add("type", "2"),
                                    new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (error == null) {
                                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                if (map.get("code").equals("1")) {
                                                    page = 1;
                                                    http();
                                                }
                                            } else {
                                                toast("网络异常");
                                            }
                                        }
                                    });
                        }


                        break;
                    case R.id.ll_zan:
                        if (BaseAty.token == null || BaseAty.token.equals("")) {
                            jump(LoginAty.class);
                        } else {
                            dianzan(jiangyouAdapter.getData().get(position).get("id"));
                        }

                        break;
                    case R.id.tv_xiangqing:
                        jump(JiangyouInfo.class, new JumpParameter()
                                .put("id", jiangyouAdapter.getData().get(position).get("id")));
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, which makes http() replace the
                // list.
                page = 1;
                http();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so http() asks for the next page; the error
                // branch of http() rolls it back.
                page++;
                http();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * tieId is only forwarded to ShareAty; the request itself carries just the token.
     */
    private void shareUrl(final String tieId) {
        HttpRequest.POST(me, com.alsavo.craftsman.http.HttpUtils.SHAREMSG, new Parameter()
                        .add("token", token),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        if (error == null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                // On code "1" the title, content and url inside "data" become
                                // ShareAty parameters together with tieId; otherwise the server's
                                // "message" is shown as a toast.
                                if (jsonObject.getString("code").equals("1")) {
                                    jsonObject = jsonObject.getJSONObject("data");
                                    jump(ShareAty.class, new JumpParameter()
                                            .put("title", jsonObject.getString("title"))
                                            .put("content", jsonObject.getString("content"))
                                            .put("tieId", tieId)
                                            .put("contenturl",jsonObject.getString("url")));
                                } else {
                                    String string = jsonObject.getString("message");
                                    toast(string);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }
}
