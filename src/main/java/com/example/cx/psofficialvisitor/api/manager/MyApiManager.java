/*
 * Sends the My tab's requests. Each method picks an endpoint from ApiClient.service(), gives
 * ApiClient.body its field names and values in pairs, and hands the call and the caller's
 * DisposableObserver to ApiClient.call, which delivers the reply. builder() returns a new manager
 * on each call and holds no state, so callers make one for each request.
 */
package com.example.cx.psofficialvisitor.api.manager;

import android.content.Context;

import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.bean.my.PostCounselorResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostUserInfoResponse;

import io.reactivex.observers.DisposableObserver;

public class MyApiManager {
    public static MyApiManager builder() {
        return new MyApiManager();
    }

    public void postInitSystem(DisposableObserver<PostInitSystemResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postInitSystem(ApiClient.body()), observer);
    }

    /**
     * Counsellors (kind 1) or institutions (kind 2) whose name holds the keyword, a page of 10.
     */
    public void postCounselorList(String kind, String keyword, int pageIndex, DisposableObserver<PostCounselorResponse> observer, Context context) {
        // pageIndex is turned into text for the body, so page 3 is sent as "3" under PageIndex,
        // next to Kind and Keyword.
        ApiClient.call(ApiClient.service().postCounselorList(ApiClient.body("Kind", kind, "Keyword", keyword, "PageIndex", String.valueOf(pageIndex))), observer);
    }

    public void postUserInfo(DisposableObserver<PostUserInfoResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postUserInfo(ApiClient.body()), observer);
    }
}
