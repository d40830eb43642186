/*
 * Shows the user's invite code, the sharing rules text and the friends already invited, all loaded
 * by one POST to HttpUtils.INDEX carrying the user token. The reply is parsed with Gson; on code 1
 * the invitees are appended to mList, and the adapter is created on the first load or refreshed
 * afterwards. The right title text opens a web page screen. The send button POSTs to
 * HttpUtils.SHAREMSG and opens ShareAty with the returned title, content and link.
 */
package com.alsavo.craftsman.ui.aty;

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
import com.alsavo.craftsman.erqi.wode.aty.WebViewAty1;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.mine.InvateBean;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.view.MyTitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.aty_invite_frends)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class InviteFrendsAty extends BaseAty {


    @BindView(R.id.my_title)
    MyTitleBarView mMyTitle;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private InviteAdapter adapter;
    /**
     * Backs the adapter; only the INDEX reply fills it.
     */
    private List<InvateBean.DataBean.InviteBean> mList;

    @Override
    public void initViews() {
        super.initViews();

        ButterKnife.bind(me);


        mMyTitle.setTitle(R.string.invite_frends);

        mMyTitle.setRightText(R.string.event_deal);
        mMyTitle.isHideRightText(false);

        mTvComplete.setText(R.string.invite_send);

        mRv.setFocusable(false);

        mList = new ArrayList<>();


    }

    /**
     * Called from the INDEX reply, so the list is attached only once data has arrived.
     */
    void initAdapter() {
        adapter = new InviteAdapter(R.layout.item_invite_frends, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, HttpUtils.INDEX, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Network errors and codes other than 1 leave the screen with its initial texts
                // and show no message.
                if (error == null) {
                    InvateBean bean = new Gson().fromJson(response, InvateBean.class);
                    if (bean.getCode() == 1) {
                        mTvInviteCode.setText(String.valueOf("我的邀请码：" + bean.getData().getCode()));
                        tvGuize.setText(bean.getData().getShare_content());
                        // addAll appends, so the count line reflects everything loaded so far; for
                        // example, 5 invitees give a count of 5.
                        mList.addAll(bean.getData().getInvite());
                        tvRenshu.setText(String.valueOf("————已经累计推广" + mList.size() + "位好友————"));
                        // adapter is null on the first reply, and later replies only refresh it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The send button and the title's right text share this handler.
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

    private void shareUrl() {
        // The reply is read with JSONObject: code is compared as the string "1", and data must
        // hold title, content and url, which are passed to ShareAty under title, content and
        // contenturl.
        HttpRequest.POST(me, HttpUtils.SHAREMSG,
                new Parameter()
                        .add("token", token),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        // Network errors are ignored without a message.
                        if (error == null) {
                            try {
                                JSONObject o = new JSONObject(response);
                                if (o.getString("code").equals("1")) {
                                    JSONObject j = o.getJSONObject("data");
                                    jump(ShareAty.class, new JumpParameter()
                                            .put("title", j.getString("title"))
                                            .put("content",
                                                    j.getString("content"))
                                            .put("contenturl", j.getString("url"))
                                    );
                                } else {
                                    // Any other code shows the server's message. A JSONException,
                                    // from a missing key or a malformed body, is only printed.
                                    String message = o.getString("message");
                                    toast(message);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });


    }

}
