package com.alsavo.craftsman.uitl;

import java.util.List;

/**
 * List 工具.
 */
public class ListUtils {

    public static final String DEFAULT_JOIN_SEPARATOR = ",";

    /**
     * True for null or an empty list.
     */
    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }

    /**
     * Joins the items with ",", in list order: [a, b, c] gives "a,b,c". Null or empty gives "".
     */
    public static String join(List<String> list) {
        return join(list, DEFAULT_JOIN_SEPARATOR);
    }

    /**
     * Joins names for display with "、": [中文, 英语] gives "中文、英语". Null or empty gives "".
     */
    public static String join2(List<String> list) {
        return join(list, "、");
    }

    private static String join(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
