package com.alsavo.craftsman.uitl;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 解析接口返回的 JSON 文本.
 */
public class JSONUtils {

    /**
     * Turns a JSON object into key -> value text. Numbers and booleans come back as their text,
     * nested objects and arrays as their JSON text (so they can be parsed again), JSON null as
     * null. Empty text or text that is not a JSON object gives null.
     */
    public static JsonMap parseKeyAndValueToMap(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            return toMap(new JSONObject(source));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Turns a JSON array of objects into a list of maps made as parseKeyAndValueToMap does.
     * Elements that are not objects are left out. Empty text or text that is not a JSON array
     * gives null.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Map<String, String>> parseKeyAndValueToMapList(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(source);
            ArrayList<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    list.add(toMap((JSONObject) item));
                }
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The response with data's key parsed as an array when the server sends that array as a
     * quoted JSON string, e.g. "trip_info":"[{\"days\":\"1\"}]" becomes "trip_info":[{"days":"1"}].
     * Texts inside keep their quotes and brackets. Any other response comes back as it was.
     */
    public static String unquoteArray(String source, String key) {
        try {
            JSONObject json = new JSONObject(source);
            JSONObject data = json.optJSONObject("data");
            if (data != null && data.opt(key) instanceof String && data.getString(key).trim().startsWith("[")) {
                data.put(key, new JSONArray(data.getString(key)));
                return json.toString();
            }
        } catch (JSONException e) {
            // not JSON, or not an array inside the quotes: left as it was
        }
        return source;
    }

    @SuppressWarnings("unchecked")
    private static JsonMap toMap(JSONObject object) throws JSONException {
        JsonMap map = new JsonMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            map.put(key, value == JSONObject.NULL ? null : value.toString());
        }
        return map;
    }

    /**
     * The parsed map. Every value is a String; the class is left raw so that callers may hold it
     * as Map&lt;String, String&gt; or as Map&lt;String, Object&gt;, while get() on the result itself
     * still gives a String.
     */
    @SuppressWarnings("rawtypes")
    public static class JsonMap extends LinkedHashMap {
        @Override
        public String get(Object key) {
            return (String) super.get(key);
        }
    }
}
