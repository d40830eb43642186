/*
 * A help screen that lists questions fetched from the server and offers shortcuts for account
 * details, customer chat, common questions and the user agreement. On start, initDatas posts type
 * 3 to oftenPro and copies the returned entries into mList. The first response builds the adapter
 * and later responses only refresh it. Tapping a row passes its title and content to
 * QuestionWebViewAty. The tv_question and tv_user_rule shortcuts post types 1 and 2 and open the
 * first returned entry the same way. mList is shared by the adapter and the row click handler, so
 * it is refilled in place rather than replaced.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.QuestionWebViewAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.QuestionBean;
import com.alsavo.craftsman.http.AccessPst;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.aty_question)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class QuestionAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_chaxun)
    TextView tvChaxun;
    @BindView(R.id.tv_liaxi_kefu)
    TextView tvLiaxiKefu;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    QuesAdapter adapter;
    /**
     * The adapter holds this same list object, so responses clear and refill it instead of
     * assigning a new list.
     */
    private List<QuestionBean.DataBean> mList;
    //    1常见问题 2用户协议 3 全部
    private String type ="1";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Created here so the response callback in initHttp can clear and fill it even before any
        // adapter exists.
        mList = new ArrayList<>();
    }

    /**
     * Requests every entry (type 3). On a request error the callback does nothing, and the list
     * and adapter keep their previous state.
     */
    void initHttp(){
        HttpRequest.POST(me, AccessPst.oftenPro, new Parameter()
                        .add("type", "3"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            QuestionBean questionBean = new Gson().fromJson(response, QuestionBean.class);
                            mList.clear();
                            mList.addAll(questionBean.getData());
                            // The adapter is created on the first successful response, so rv has
                            // no adapter until then. Later responses only notify it of the
                            // refilled list.
                            if (adapter == null){
                                initAdapter();
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    @Override
    public void setEvents() {

    }

    public void initAdapter() {
        // item_question must contain tv_name, which QuesAdapter fills with each entry's title.
        adapter = new QuesAdapter(R.layout.item_question, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mList directly. This matches the tapped row because the adapter
                // displays that same list.
                jump(QuestionWebViewAty.class, new JumpParameter().put("title", mList.get(position).getTitle())
                        .put("content", mList.get(position).getContent()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_chaxun, R.id.tv_liaxi_kefu, R.id.tv_question, R.id.tv_user_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chaxun:
                jump(AccountDetailsAty.class);
                break;
            case R.id.tv_liaxi_kefu:
                // Builds chat session information with only an app key set, then opens the chat
                // screen from this activity.
                Information information =new Information();
                information.setAppkey("YOUR_SOBOT_APPKEY");
                SobotApi.startSobotChat(me,information);
                break;
            case R.id.tv_question:
                // Unlike the list request, this fetches type 1 and shows only one entry, so
                // nothing here touches mList or the adapter.
                HttpRequest.POST(me, AccessPst.oftenPro, new Parameter()
                                .add("type", "1"),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    QuestionBean questionBean = new Gson().fromJson(response, QuestionBean.class);
                                    // An empty result ends the handler with no message, so the tap
                                    // has no visible effect. For example, if type 1 returns zero
                                    // entries, nothing opens.
                                    if (questionBean.getData().isEmpty()) return;
                                    // Only the first returned entry is shown; any further entries
                                    // in the response are ignored.
                                    jump(QuestionWebViewAty.class, new JumpParameter().put("title", questionBean.getData().get(0).getTitle())
                                            .put("content", questionBean.getData().get(0).getContent()));
                                }
                            }
                        });

                break;
            case R.id.tv_user_rule:

                // Same flow as tv_question but with type 2. An empty result likewise opens
                // nothing.
                HttpRequest.POST(me, AccessPst.oftenPro, new Parameter()
                                .add("type", "2"),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    QuestionBean questionBean = new Gson().fromJson(response, QuestionBean.class);
                                    if (questionBean.getData().isEmpty()) return;
                                    jump(QuestionWebViewAty.class, new JumpParameter().put("title", questionBean.getData().get(0).getTitle())
                                            .put("content", questionBean.getData().get(0).getContent()));
                                }
                            }
                        });
                break;
        }
    }
}
