/*
 * Stand-in for the unserved ShareSDK (a service not rebuilt here): only the members this app
 * calls. No QQ/WeChat/Weibo client exists on this machine, so isClientValid() is false and
 * authorize, showUser and share answer onError on the main thread, as the real SDK does when the
 * client is missing.
 *
 * Test hook (for code under src/test only): setTestAccount(userId, userName) makes every platform
 * behave as if its client were installed and signed in with that account: isClientValid() is
 * true, authorize/showUser answer onComplete and fill getDb() (user id, name, unionid = user id,
 * empty icon), share answers onComplete. setTestAccount(null, null) restores the default.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static String testUserId;
    private static String testUserName;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** For tests only; see the note at the top of this file. */
    public static void setTestAccount(String userId, String userName) {
        testUserId = userId;
        testUserName = userName;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        return testUserId != null;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, testUserId != null, new HashMap<String, Object>());
    }

    private void signIn(int action) {
        HashMap<String, Object> res = new HashMap<>();
        if (testUserId != null) {
            db.put("userID", testUserId);
            db.put("nickname", testUserName);
            db.put("icon", "");
            db.put("unionid", testUserId);
            res.put("nickname", testUserName);
        }
        report(action, testUserId != null, res);
    }

    private void report(final int action, final boolean ok, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    l.onComplete(Platform.this, action, res);
                } else {
                    l.onError(Platform.this, action, new IllegalStateException(name + " client is not installed"));
                }
            }
        });
    }

    /** What to share; the stand-in shares nowhere, so it only keeps the values. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
