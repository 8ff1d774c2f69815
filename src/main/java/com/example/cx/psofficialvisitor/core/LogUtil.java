/*
 * d logs only in debug builds or when BuildConfig.LOG_RELEASE is set; e logs in every build.
 */
package com.example.cx.psofficialvisitor.core;

import android.util.Log;

import com.example.cx.psofficialvisitor.BuildConfig;

public class LogUtil {
    public static void d(String tag, String message) {
        if (BuildConfig.DEBUG || BuildConfig.LOG_RELEASE) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
