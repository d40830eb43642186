/*
 * Builds a message centre with three sources. First, a POST to sysNum returns summaries for system
 * and guide messages. Each summary has a time, the latest content and an unread count that toggles
 * a marker image. Second, a Rong IM conversation list is placed in rong_container. Third, a
 * customer-service row opens a Sobot chat. isDao comes from the launching screen; it is sent as
 * member_type and passed on when either summary row opens GuidePushAty2.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;

@Layout(R.layout.aty_xiaoxi)
public class XiaoxiAty extends BaseAty {
    private TextView tv1;
    private TextView tv2;
    private TextView tv_con1;
    private TextView tv_con2;
    private ImageView iv1;
    private ImageView iv2;
    private LinearLayout ll_tuisong;
    private FrameLayout rong_container;
    private ImageView iv_back;
    private LinearLayout ll_xiaoxitongzhi;
    private LinearLayout ll_daoyou;
    private LinearLayout ll_kefu;
    /**
     * Member type received under the key "isDao". It is read in initDatas before any request uses
     * it.
     */
    private String isDao;

    @Override
    public void initViews() {
        super.initViews();
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv_con1 = (TextView) findViewById(R.id.tv_con1);
        tv_con2 = (TextView) findViewById(R.id.tv_con2);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        ll_tuisong = (LinearLayout) findViewById(R.id.ll_tuisong);
        rong_container = (FrameLayout) findViewById(R.id.rong_container);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ll_xiaoxitongzhi = (LinearLayout) findViewById(R.id.ll_xiaoxitongzhi);
        ll_daoyou = (LinearLayout) findViewById(R.id.ll_daoyou);
        ll_kefu = (LinearLayout) findViewById(R.id.ll_kefu);

    }

    void initMessageHttp() {
        HttpRequest.POST(me, sysNum, new Parameter().add("token", token).add("member_type", isDao), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply without a code is ignored, and the summary views keep their layout
                    // defaults.
                    if (stringMap.get("code") == null) return;
                    if (stringMap.get("code").equals("1")) {
                        // The data object nests two objects: "sys" feeds tv1, tv_con1 and iv1, and
                        // "guide" feeds tv2, tv_con2 and iv2.
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(stringMap.get("data"));
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(map1.get("sys"));
                        String sys_count = map.get("sys_count");
                        // The marker is shown for any count other than the exact string "0", so
                        // "3" shows it and "0" hides it. INVISIBLE keeps the marker's space in the
                        // layout.
                        if (sys_count.equals("0")) {
                            iv1.setVisibility(View.INVISIBLE);
                        } else {
                            iv1.setVisibility(View.VISIBLE);
                        }
                        tv1.setText(map.get("sys_time"));
                        // Missing or empty content falls back to the "暂无消息" text, while the time
                        // is set as given.
                        if (map.get("sys_content") == null || map.get("sys_content").equals("")) {
                            tv_con1.setText("暂无消息");
                        } else {
                            tv_con1.setText(map.get("sys_content"));
                        }

                        Map<String, String> map2 = JSONUtils.parseKeyAndValueToMap(map1.get("guide"));
                        String guide_count = map2.get("guide_count");
                        if (guide_count.equals("0")) {
                            iv2.setVisibility(View.INVISIBLE);
                        } else {
                            iv2.setVisibility(View.VISIBLE);
                        }
                        tv2.setText(map2.get("guide_time"));
                        if (map2.get("guide_content") == null || map2.get("guide_content").equals("")) {
                            tv_con2.setText("暂无消息");
                        } else {
                            tv_con2.setText(map2.get("guide_content"));
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

        // Must be assigned before initMessageHttp runs, because the request sends it as
        // member_type.
        isDao = jumpParameter.getString("isDao");

        initMessageHttp();
        setConversationView();
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    void setConversationView() {
        //会话列表视图
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话是否聚合显示
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace lets any list already in rong_container give way to this one.
        transaction.replace(R.id.rong_container, fragment);
        transaction.commit();
    }

    @Override
    public void setEvents() {
        ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Sobot customer-service chat, configured through this Information's app
                // key.
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APPKEY");
                SobotApi.startSobotChat(me, information);
            }
        });
        ll_daoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both summary rows open GuidePushAty2 with the member type under "isdao". Only
                // the "xiaoxi" extra differs: "xiaoxi" for the guide row and "xiao" for system
                // notices.
                jump(GuidePushAty2.class, new JumpParameter().put("isdao", isDao).put("xiaoxi", "xiaoxi"));
            }
        });
        ll_xiaoxitongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(GuidePushAty2.class, new JumpParameter().put("isdao", isDao).put("xiaoxi", "xiao"));

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
