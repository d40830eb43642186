/*
 * Shows the Rong IM conversation list on this screen. When the start data arrives, it builds a
 * list fragment, points that fragment at a conversation-list URI and puts it into the
 * rong_container view.
 */
package com.alsavo.craftsman.aty;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_conversationlist)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255, a = 255)
public class ConversationListAty extends BaseAty {

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        setConversationView();
    }

    /**
     * The fragment reads its settings from the URI. The URI uses the rong scheme with this app's
     * package name as host and conversationlist as path, plus one query flag per conversation type
     * that says whether that type is aggregated.
     */
    void setConversationView() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
                .build();
        fragment.setUri(uri);
        // The transaction is committed straight away, with no back-stack entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This uses replace, so any list fragment already in rong_container gives way to this one.
        transaction.replace(R.id.rong_container, fragment);
        transaction.commit();
    }
}
