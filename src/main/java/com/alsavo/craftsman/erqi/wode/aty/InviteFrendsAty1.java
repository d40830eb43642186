/*
 * Shows the user's invite code, share text and list of invited friends, and opens a share screen
 * on request. initViews sets up the title bar and an empty mList. initDatas posts the token to
 * HttpUtils.INDEX, parses the reply with Gson, fills the labels and appends the invite entries to
 * mList; the first successful reply creates InviteAdapter over that same list, and later replies
 * only refresh it. The title bar's right text opens WebViewAty1, and the bottom button posts to
 * HttpUtils.SHAREMSG and passes the returned title, content and url to ShareAty.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.mine.InvateBean;
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;
import com.alsavo.craftsman.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base framework inflates this layout for the activity and applies dark status-bar styling;
 * all four navigation-bar color components are zero.
 */
@Layout(R.layout.aty_invite_frends1)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class InviteFrendsAty1 extends BaseAty {

    @BindView(R.id.my_title)
    MyTitleBarView1 mMyTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Starts empty in initViews and is handed to InviteAdapter by reference, so entries appended
     * in initDatas reach the list on the next notify.
     */
    private List<InvateBean.DataBean.InviteBean> mList;
    /**
     * Stays null until the first successful INDEX reply; initDatas checks for null to choose
     * between creating the adapter and refreshing it.
     */
    private InviteAdapter adapter;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_guize)
    TextView tvGuize;

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @BindView fields; the title bar and text views used just below would be null
        // without it.
        ButterKnife.bind(me);
        mMyTitle.setTitle(R.string.invite_frends);
        mMyTitle.setRightText(R.string.event_deal);
        mMyTitle.isHideRightText(false);

        mTvComplete.setText(R.string.invite_send);
        mRv.setFocusable(false);
        // The list must exist before the INDEX reply arrives, because the response handler appends
        // to it.
        mList = new ArrayList<>();
    }

    void initAdapter() {
        adapter = new InviteAdapter(R.layout.item_invite_frends, mList);
        // Vertical, non-reversed list.
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Runs asynchronously; labels and list stay as laid out until the callback fires.
        HttpRequest.POST(me, HttpUtils.INDEX, new Parameter()
                .add("token", token)
                , new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                // On a network error, or on any code other than 1, the screen is left unchanged
                // and no message is shown.
                if (e == null) {
                    InvateBean invateBean = new Gson().fromJson(s, InvateBean.class);
                    if (invateBean.getCode() == 1) {
                        mTvInviteCode.setText("我的邀请码：" + invateBean.getData().getCode());
                        tvGuize.setText(invateBean.getData().getShare_content());
                        // Appends rather than replaces, and the count label uses the list's total
                        // size; three returned entries make the label read 3.
                        mList.addAll(invateBean.getData().getInvite());
                        tvRenshu.setText("————已经累计推广"+mList.size() + "位好友————");
                        // Creating the adapter on first data binds the RecyclerView to the filled
                        // mList; later replies only notify it of the change.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void setEvents() {

    }


    /**
     * tv_complete is a field in this layout, while tv_right is bound only for this click handler.
     */
    @OnClick({R.id.tv_right, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                jump(WebViewAty1.class);

                break;
            case R.id.tv_complete:
                shareUrl();
                break;
        }
    }

    /**
     * 获取服务器接口当前的推广链接数据
     */
    private void shareUrl() {
        log("=======获取的token========" + token);
        HttpRequest.POST(me, HttpUtils.SHAREMSG,
                new Parameter()
                        .add("token", token), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        String msg;
                        if (error == null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("code");
                                // The code is compared as text; org.json's getString turns a
                                // numeric 1 into "1", so either form matches.
                                if (code.equals("1")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // ShareAty receives the reply's url under the key
                                    // "contenturl", not "url".
                                    jump(ShareAty.class, new JumpParameter()
                                            .put("title", data.getString("title"))
                                            .put("content", data.getString("content"))
                                            .put("contenturl", data.getString("url"))
                                    );
                                } else {
                                    // Any code other than "1" shows the server's message and stays
                                    // on this screen.
                                    msg = jsonObject.getString("message");
                                    toast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
