package com.norvavan.theantsgo.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson 工具.
 */
public class GsonUtil {

    private static Gson gson = new Gson();

    /**
     * Reads a JSON object into a map of its top-level keys; values keep Gson's own types
     * (strings, numbers as Double, nested maps and lists).
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
