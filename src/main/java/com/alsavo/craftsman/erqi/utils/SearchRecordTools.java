/*
 * Keeps a search history of at most eight entries, newest first, as one comma-joined string under
 * a single key in a private preference file. saveSearchHistory rewrites that string on each new
 * search, getSearchHistory splits it back into a list, and getDelHistory wipes the file. Every
 * stored entry is followed by a comma. String.split drops trailing empty pieces, so the list read
 * back has no empty entry at its end.
 */
package com.alsavo.craftsman.erqi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：使用SharedPreferences保存历史搜索记录
 */

public class SearchRecordTools {

    private static final String PREFERENCE_NAME = "superservice_ly";
    private static final String SEARCH_HISTORY = "linya_history";

    /**
     * 保存搜索记录
     */
    public static void saveSearchHistory(Context context, String searchStr) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Null or empty searches are ignored and leave the stored history unchanged.
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        String searchHistory = sp.getString(SEARCH_HISTORY, "");
        String strs[] = searchHistory.split(",");
        List<String> listStr = new ArrayList<String>(Arrays.asList(strs));
        SharedPreferences.Editor ed = sp.edit();

        // Example: the stored value "a,b," with the search "b" gives [a, b]. Removing the earlier
        // "b" leaves [a], inserting at the front gives [b, a], and "b,a," is written.
        if (listStr.size() > 0) {
            for (int i = 0; i < listStr.size(); i++) {
                if (searchStr.equals(listStr.get(i))) {
                    listStr.remove(i);
                    break;
                }
            }
            listStr.add(0, searchStr);
            /**
             * 最多存多少条
             */
            int num = 8;
            // Each save grows the list by at most one entry, so dropping the last element once
            // keeps the list at eight. The dropped entry is the oldest search.
            if (listStr.size() > num) {
                listStr.remove(listStr.size() - 1);
            }
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < listStr.size(); i++) {
                s.append(listStr.get(i) + ",");
            }
            ed.putString(SEARCH_HISTORY, s.toString());
            ed.commit();

        } else {
            ed.putString(SEARCH_HISTORY, searchStr + ",");
            ed.commit();
        }
    }

    /**
     * 获取历史搜索记录
     *
     * @param context
     * @return
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String searchHistory = sp.getString(SEARCH_HISTORY, "");
        // When nothing is stored yet, the default "" splits into one empty element. The check
        // below clears that element so the caller gets an empty list.
        String strs[] = searchHistory.split(",");
        /**
         * 第一次进来为空，清空历史记录
         */
        List<String> listStr = new ArrayList<String>(Arrays.asList(strs));
        if (listStr.size() == 1 && listStr.get(0).equals("")) {
            listStr.clear();
        }
        return listStr;
    }

    /**
     * 清除历史记录
     *
     * @param context
     */
    public static void getDelHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // clear() removes every key in this preference file, not only the history key. commit
        // writes the change synchronously.
        SharedPreferences.Editor ed = sp.edit().clear();
        ed.commit();

    }
}
