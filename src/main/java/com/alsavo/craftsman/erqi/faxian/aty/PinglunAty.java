/*
 * Shows the comments of one post and lets the user add a top-level comment to it. The post id
 * comes from the caller and is used both to load the list and to post a comment. After a comment
 * is accepted, the input is cleared and the whole list is loaded again. Pull-to-refresh and
 * load-more both call the same list request and fill the list with its result. The back button
 * closes the screen.
 */
package com.alsavo.craftsman.erqi.faxian.aty;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.TuijianPinglunAdapter1;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_pinglun)
public class PinglunAty extends BaseAty {

    private ImageView iv_back;
    private RecyclerView recy;
    /**
     * Id of the post whose comments are shown; it stays unset when the caller passes none.
     */
    private String forum_id;
    TuijianPinglunAdapter1 tuijianPinglunAdapter;
    private TextView tv_fabu;
    private EditText et;
    /**
     * Changed by refresh and load-more.
     */
    private int page=1;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void initViews() {
        super.initViews();
        et=(EditText)findViewById(R.id.et);
        tv_fabu=(TextView)findViewById(R.id.tv_fabu);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        recy=(RecyclerView)findViewById(R.id.recy);
        LinearLayoutManager lm=new LinearLayoutManager(me);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(lm);
        tuijianPinglunAdapter=new TuijianPinglunAdapter1(R.layout.item_pinglun);
        recy.setAdapter(tuijianPinglunAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if(!isNull(parameter.getString("forum_id"))){
            forum_id=parameter.getString("forum_id");
        }
        http();
    }

    /**
     * Loads the post's comment list and replaces every row with the result.
     */
    private void http() {
        HttpRequest.POST(me, comment,  //发现评论接口
                new Parameter()
                        .add("forum_id", forum_id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both refresh indicators are stopped before the result is checked, so
                        // they also stop when the request fails.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if(error==null){
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            // A code other than "1", or a failed request, leaves the list
                            // unchanged and shows no message.
                            if(maps.get("code").equals("1")){
                                ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(maps.get("data"));
                                tuijianPinglunAdapter.setNewData(mapList);
                            }

                        }
                    }
                }
        );

    }

    /**
     * Posts the input text as a comment on the current post, sending the post id as order_id.
     */
    private void httpComments() {
        HttpRequest.POST(me, myComment,  //添加发现一级评论接口
                new Parameter()
                        .add("token", token)  //用户token
                        .add("order_id", forum_id)  //推荐id
                        .add("info", et.getText().toString()) //回复内容
                        .add("parent_id","0" )//外键id
               ,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if(maps.get("code").equals("1")){
                                // On success the input is cleared and the list reloaded, so the
                                // new comment appears. Other results show the server message.
                                et.setText("");
                                toast("评论成功");
                                http();
                            }else{
                                toast(maps.get("message"));
                            }
                        }else{
                            toast("网络异常");
                        }
                    }
                }
        );

    }

    @Override
    public void setEvents() {
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty box is rejected; text made of spaces is still sent.
                if(!et.getText().toString().equals("")){
                    httpComments();
                }else{
                    toast("请添加评论");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 and reloading through http keeps refresh and load-more on the
                // same request path.
                page=1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses http, so its result replaces the rows and is not appended.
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
}
