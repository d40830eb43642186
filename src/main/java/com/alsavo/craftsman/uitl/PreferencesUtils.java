/*
 * Reads and writes strings in one private preferences file named by PREFERENCE_NAME.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "craftsman";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write reached storage; that result
        // is passed back to the caller.
        return get(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }
}
