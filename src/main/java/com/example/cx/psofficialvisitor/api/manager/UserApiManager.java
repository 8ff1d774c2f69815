/*
 * Sends the user requests for start and guide pictures and for agreement texts through
 * ApiClient.call, with the reply going to the given observer. Each builder() call returns a new
 * manager with no state.
 */
package com.example.cx.psofficialvisitor.api.manager;

import android.content.Context;

import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse;

import io.reactivex.observers.DisposableObserver;

public class UserApiManager {
    public static UserApiManager builder() {
        return new UserApiManager();
    }

    public void postStartAndGuidePage(DisposableObserver<PostStartGuideResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postStartAndGuidePage(ApiClient.body()), observer);
    }

    public void postAgreementManagement(String type, DisposableObserver<PostAgreementManagementResponse> observer, Context context) {
        // MyFragment passes "MyDoctorPrivate" or "MyDoctor" as type; the value is sent under Type
        // unchanged.
        ApiClient.call(ApiClient.service().postAgreementManagement(ApiClient.body("Type", type)), observer);
    }
}
