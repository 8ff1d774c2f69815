/*
 * Gives the screen's height-to-width ratio.
 */
package com.example.cx.psofficialvisitor.core;

import android.util.DisplayMetrics;

import com.example.cx.psofficialvisitor.App;

public class Utils {
    /**
     * Screen height over width.
     */
    public static double getScreenRatio() {
        DisplayMetrics metrics = App.getContext().getResources().getDisplayMetrics();
        // The cast avoids integer division: 1920 by 1080 gives about 1.78, not 1.
        return (double) metrics.heightPixels / metrics.widthPixels;
    }
}
