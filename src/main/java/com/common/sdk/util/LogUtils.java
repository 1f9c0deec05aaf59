/*
 * Thin wrappers over android.util.Log; the forms without a tag use the fixed one, and every
 * message goes through String.valueOf.
 */
package com.common.sdk.util;

import android.util.Log;

/**
 * Log output with the tag "LogUtils" unless one is given.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(Object msg) {
        d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        // A null message is logged as the text null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
