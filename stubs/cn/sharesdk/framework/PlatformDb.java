/*
 * Stand-in for the unserved ShareSDK (a service not rebuilt here): only the members this app
 * calls. The signed-in account of one platform; empty until a sign-in succeeds.
 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new HashMap<>();

    public String get(String key) {
        return data.get(key);
    }

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
