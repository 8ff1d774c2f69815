package com.example.cx.psofficialvisitor.api.manager;

import android.content.Context;

import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostFavoriteResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostSearchResponse;

import io.reactivex.observers.DisposableObserver;

public class SelfApiManager {
    public static SelfApiManager builder() {
        return new SelfApiManager();
    }

    /**
     * The items of a class: 464 articles, 463 music, 462 video.
     */
    public void postItemInfo(String type, DisposableObserver<PostItemInfoResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postItemInfo(ApiClient.body("Type", type)), observer);
    }

    public void postInfo(String pageIndex, String itemID, DisposableObserver<PostBookInfoResponse> observer, Context context, String query) {
        ApiClient.call(ApiClient.service().postInfo(ApiClient.body("PageIndex", pageIndex, "ItemID", itemID, "Query", query)), observer);
    }

    public void postMusicInfoForBCDoctor(String pageIndex, String itemID, DisposableObserver<PostMusicInfoResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postMusicInfo(ApiClient.body("PageIndex", pageIndex, "ItemID", itemID)), observer);
    }

    /**
     * Turns the favourite of an entry on or off: type 1 article, 2 music, 5 video, 3 paper.
     */
    public void postFavorite(String id, String type, DisposableObserver<PostFavoriteResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postFavorite(ApiClient.body("ID", id, "Type", type)), observer);
    }

    /**
     * Entries whose title holds the keyword, of a type (1 articles, 2 music, 5 video, 0 all), in
     * one item or, with an empty itemID, everywhere.
     */
    public void postSearch(String keyword, String type, String itemID, DisposableObserver<PostSearchResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postSearch(ApiClient.body("Keyword", keyword, "Type", type, "ItemID", itemID)), observer);
    }
}
