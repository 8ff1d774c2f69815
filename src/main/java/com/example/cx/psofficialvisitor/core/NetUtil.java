/*
 * Reports whether an active network is connected, using the application context.
 */
package com.example.cx.psofficialvisitor.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.cx.psofficialvisitor.App;

public class NetUtil {
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as not connected.
        return info != null && info.isConnected();
    }
}
