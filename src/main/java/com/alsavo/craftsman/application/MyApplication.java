package com.alsavo.craftsman.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: server addresses, the signed-in user's data, and the start of the services.
 * The server address comes from the system property "craftsman.base.url" (default: the backend
 * replacement on this machine, http://127.0.0.1 at the port "craftsman.server.port", 8089), read
 * once when this class loads. The second-phase API lives under "v2/" of the same server, so the
 * two sets of paths stay apart.
 */
public class MyApplication extends Application {
    public static String BASE_URL = baseUrl();
    public static String BASE_URL_V2 = BASE_URL + "v2/";

    private static String baseUrl() {
        String url = System.getProperty("craftsman.base.url",
                "http://127.0.0.1:" + Integer.getInteger("craftsman.server.port", 8089) + "/");
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The camera is handed file:// Uris (imageFile), which the default VM policy refuses.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        RongIM.init(this);
        JPushInterface.init(this);
    }

    private SharedPreferences userStore() {
        return getSharedPreferences("userInfo", MODE_PRIVATE);
    }

    /** A copy of the stored user data (token, m_id, ...); empty when nobody is signed in. */
    public Map<String, String> getUserInfo() {
        Map<String, String> info = new HashMap<>();
        for (Map.Entry<String, ?> e : userStore().getAll().entrySet()) {
            info.put(e.getKey(), (String) e.getValue());
        }
        return info;
    }

    /** Replaces the stored user data with the given map. */
    public void setUserInfo(Map<String, String> userInfo) {
        SharedPreferences.Editor editor = userStore().edit().clear();
        for (Map.Entry<String, String> e : userInfo.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.commit();
    }
}
