/*
 * Writes error-level log lines under a fixed tag or a caller's tag, and a null message prints as
 * "null".
 */
package com.norvavan.theantsgo.util;

import android.util.Log;

/**
 * 日志.
 */
public class L {

    private static final String TAG = "theantsgo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
