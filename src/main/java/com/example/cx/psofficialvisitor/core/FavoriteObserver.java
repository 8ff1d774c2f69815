package com.example.cx.psofficialvisitor.core;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.self.PostFavoriteResponse;
import com.example.cx.psofficialvisitor.base.BaseActivity;

/**
 * The reply to a favourite toggle: the new state goes to onFavorite; a refusal or a failed call is
 * shown as a toast.
 */
public abstract class FavoriteObserver extends CommonDisposableObserver<PostFavoriteResponse> {
    private final BaseActivity activity;

    public FavoriteObserver(BaseActivity activity) {
        this.activity = activity;
    }

    protected abstract void onFavorite(String favoriteStatus);

    @Override
    public void onNext(PostFavoriteResponse response) {
        if (response.Code == 0) onFavorite(response.getData().get(0).getFavoriteStatus());
        else activity.showToast(response.Message);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast(activity.getString(R.string.network_error));
    }
}
