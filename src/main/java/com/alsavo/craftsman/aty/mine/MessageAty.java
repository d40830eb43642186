/*
 * initViews picks the member side from the "guide" extra and attaches a RongIM conversation list.
 * initDatas asks MessageApi.sysNum for each section's latest text and count, and show() fills the
 * two summary rows. The rows open GuidePushAty. isDao is the state all three steps share.
 */
package com.alsavo.craftsman.aty.mine;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.GuidePushAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.MessageApi;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.Map;

/**
 * Message centre of the older homes: system notices and guide messages (each opens GuidePushAty)
 * above the chat list. Opened with "guide" (member_type "2") or "yonghu" (member_type "1").
 */
@Layout(R.layout.aty_message)
public class MessageAty extends BaseAty implements View.OnClickListener {
    /**
     * Holds GuideType or UserType, not a boolean; it is sent as member_type and passed on as
     * "isdao".
     */
    private String isDao;

    @Override
    public void initViews() {
        super.initViews();
        // initDatas sends this value, so it must be assigned before that request is built.
        isDao = getParameter().get("guide") != null ? GuideType : UserType;
        ConversationListFragment fragment = new ConversationListFragment();
        // The value after each conversation type is RongIM's aggregate flag: private chats are
        // listed one per row, and system conversations are folded into one entry.
        fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build());
        getSupportFragmentManager().beginTransaction().replace(R.id.rong_container, fragment).commit();
    }

    /** sysNum answers data.sys.{sys_count, sys_content} and data.guide.{guide_count, guide_content}. */
    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, MessageApi.sysNum, new Parameter().add("token", token).add("member_type", isDao),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error != null) {
                            return;
                        }
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        // Success is code "1", the same value as SuccessCode; a failed request or
                        // any other code leaves the rows as the layout shows them.
                        if ("1".equals(map.get("code"))) {
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                            show("sys", JSONUtils.parseKeyAndValueToMap(data.get("sys")),
                                    (TextView) findViewById(R.id.tv_con1), (ImageView) findViewById(R.id.iv1));
                            show("guide", JSONUtils.parseKeyAndValueToMap(data.get("guide")),
                                    (TextView) findViewById(R.id.tv_con2), (ImageView) findViewById(R.id.iv2));
                        }
                    }
                });
    }

    /**
     * Reads key + "_content" and key + "_count", so "sys" gives sys_content and sys_count. Blank
     * or missing text shows "暂无消息". The dot hides only when the count is exactly "0", so a missing
     * count still shows it.
     */
    private void show(String key, Map<String, String> row, TextView text, ImageView dot) {
        String content = row.get(key + "_content");
        text.setText(isEmpty(content) ? "暂无消息" : content);
        dot.setVisibility("0".equals(row.get(key + "_count")) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_xiaoxitongzhi).setOnClickListener(this);
        findViewById(R.id.ll_daoyou).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xiaoxitongzhi:
                // The "xiaoxi" extra alone separates the system notice list from the guide message
                // list opened below.
                jump(GuidePushAty.class, new JumpParameter().put("isdao", isDao).put("xiaoxi", "xiaoxi"));
                break;
            case R.id.ll_daoyou:
                jump(GuidePushAty.class, new JumpParameter().put("isdao", isDao));
                break;
        }
    }
}
