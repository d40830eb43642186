/*
 * Stand-in for the unserved RongCloud IM kit (a service not rebuilt here): only the members this
 * app calls. Connecting goes through the local RongIMClient stand-in. A private chat opens the
 * app's own conversation screen (aty.mine.ConversationAty) with the URI the real kit uses:
 * rong://<package>/conversation/private?targetId=<id>&title=<title>.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final String CONVERSATION_SCREEN = "com.alsavo.craftsman.aty.mine.ConversationAty";
    private static final RongIM INSTANCE = new RongIM();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onFailure(String msg);
        }
    }

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** Chats here never ask for a location, so the provider is never called. */
    public static void setLocationProvider(LocationProvider provider) {
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClassName(context, CONVERSATION_SCREEN);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // The chat screens here are the app's own and show no kit user info, so the user info calls
    // below have nothing to feed.

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }
}
