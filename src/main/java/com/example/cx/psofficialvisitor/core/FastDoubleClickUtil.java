package com.example.cx.psofficialvisitor.core;

import android.os.SystemClock;

public class FastDoubleClickUtil {
    private static long lastClickTime;

    /**
     * True for a click that comes within 500 ms of the one before.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
