package com.example.cx.psofficialvisitor.api;

import com.example.cx.psofficialvisitor.App;
import com.example.cx.psofficialvisitor.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's Retrofit service, at the base URL of the base_url setting.
 */
public class ApiClient {
    private static ApiService service;

    public static synchronized ApiService service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return service;
    }

    /**
     * Sends the call on an IO thread and gives its reply to the observer on the main thread.
     */
    public static <T> void call(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * A request body from names and values in turn.
     */
    public static Map<String, String> body(String... namesAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) body.put(namesAndValues[i], namesAndValues[i + 1]);
        return body;
    }
}
