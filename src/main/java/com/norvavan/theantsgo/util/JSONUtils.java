package com.norvavan.theantsgo.util;

import java.util.Map;

/**
 * JSON 解析, same as the app's uitl.JSONUtils.
 */
public class JSONUtils {

    /**
     * Key -> value text of a JSON object; nested values stay JSON text. Null for empty text or
     * text that is not a JSON object.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> parseKeyAndValueToMap(String source) {
        return com.alsavo.craftsman.uitl.JSONUtils.parseKeyAndValueToMap(source);
    }
}
