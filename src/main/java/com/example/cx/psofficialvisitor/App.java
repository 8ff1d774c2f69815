package com.example.cx.psofficialvisitor;

import android.app.Application;
import android.content.Context;

import com.example.cx.psofficialvisitor.core.SharedPreferUtil;
import com.tencent.bugly.Bugly;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

public class App extends Application {
    /**
     * Runs disk reads such as the conversation list off the main thread.
     */
    public static Executor diskIOExecutor = Executors.newSingleThreadExecutor();
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Bugly.applicationContext = context;
        // Before consent the SDKs stay off; WelcomeActivity starts them when the user agrees.
        if ((int) SharedPreferUtil.getSharedValue("is_welcome_agreement", 0) == 1) {
            Bugly.init(context, "YOUR_BUGLY_APP_ID", true);
            JPushInterface.init(context);
            JMessageClient.init(context, true);
        }
    }
}
