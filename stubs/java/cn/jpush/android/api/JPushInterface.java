package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push service's SDK (a service, not rebuilt here): init only notes that
 * push was started; no pushes arrive.
 */
public class JPushInterface {
    public static void init(Context context) {
        Log.i("JPushInterface", "push started for " + context.getPackageName());
    }
}
