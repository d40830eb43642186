/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. No IM server exists here: connect succeeds locally, with the user id taken from the
 * token (the text before its first '@', or the whole token); there are never unread messages;
 * customer service answers onError. Callbacks arrive on the main thread, as in the real SDK.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Message;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** left is how many more received messages follow this one. */
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                int at = token.indexOf('@');
                if (callback != null) {
                    callback.onSuccess(at > 0 ? token.substring(0, at) : token);
                }
            }
        });
        return INSTANCE;
    }

    /** No messages arrive here, so the listener is never called. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    public void logout() {
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }

    public void startCustomService(String kefuId, final ICustomServiceListener listener, CSCustomServiceInfo info) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-1, "customer service is not available");
            }
        });
    }
}
