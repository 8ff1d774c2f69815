package com.example.cx.psofficialvisitor.api.manager;

import android.content.Context;

import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse;

import io.reactivex.observers.DisposableObserver;

public class MyApiManager {
    public static MyApiManager builder() {
        return new MyApiManager();
    }

    public void postInitSystem(DisposableObserver<PostInitSystemResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postInitSystem(ApiClient.body()), observer);
    }
}
