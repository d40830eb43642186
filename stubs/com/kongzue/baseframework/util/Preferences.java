// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences: the first name is the preferences file, the second the key.
 * As the app's comments describe, a string never stored reads back as the key name itself.
 */
public class Preferences {
    private static final Preferences INSTANCE = new Preferences();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences file(Context context, String path) {
        return context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }

    public void set(Context context, String path, String key, String value) {
        file(context, path).edit().putString(key, value).commit();
    }

    public void set(Context context, String path, String key, int value) {
        file(context, path).edit().putInt(key, value).commit();
    }

    public String getString(Context context, String path, String key) {
        return file(context, path).getString(key, key);
    }

    public int getInt(Context context, String path, String key) {
        return file(context, path).getInt(key, 0);
    }

    public void cleanAll(Context context, String path) {
        file(context, path).edit().clear().commit();
    }
}
