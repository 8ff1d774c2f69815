/*
 * Declares the back end's endpoints for Retrofit, each a POST whose string map body the Gson
 * converter in ApiClient sends as a JSON object. Every method returns an RxJava Observable of a
 * BaseResponse subclass, and ApiClient.call subscribes to it on an IO thread and delivers the
 * reply on the main thread. Paths are relative to the base_url setting, and ApiClient.body builds
 * the maps from name and value pairs.
 */
package com.example.cx.psofficialvisitor.api;

import com.example.cx.psofficialvisitor.api.bean.my.PostCounselorResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostUserInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostFavoriteResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostSearchResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostAnswerResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostQuestionResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("api/User/StartAndGuidePage")
    Observable<PostStartGuideResponse> postStartAndGuidePage(@Body Map<String, String> body);

    @POST("api/User/AgreementManagement")
    Observable<PostAgreementManagementResponse> postAgreementManagement(@Body Map<String, String> body);

    @POST("api/My/InitSystem")
    Observable<PostInitSystemResponse> postInitSystem(@Body Map<String, String> body);

    @POST("api/Self/ItemInfo")
    Observable<PostItemInfoResponse> postItemInfo(@Body Map<String, String> body);

    /**
     * Article entries come back as PostBookInfoResponse, while music and video entries use the
     * subclass from MusicInfo.
     */
    @POST("api/Self/Info")
    Observable<PostBookInfoResponse> postInfo(@Body Map<String, String> body);

    @POST("api/Self/MusicInfo")
    Observable<PostMusicInfoResponse> postMusicInfo(@Body Map<String, String> body);

    @POST("api/Self/Favorite")
    Observable<PostFavoriteResponse> postFavorite(@Body Map<String, String> body);

    /**
     * One list mixing kinds of entry, told apart by each item's SearchType.
     */
    @POST("api/Self/Search")
    Observable<PostSearchResponse> postSearch(@Body Map<String, String> body);

    @POST("api/My/CounselorList")
    Observable<PostCounselorResponse> postCounselorList(@Body Map<String, String> body);

    @POST("api/My/UserInfo")
    Observable<PostUserInfoResponse> postUserInfo(@Body Map<String, String> body);

    /**
     * PaperList and PaperInfo share PostPaperResponse; the paper page reads only the first item.
     */
    @POST("api/Test/PaperList")
    Observable<PostPaperResponse> postPaperList(@Body Map<String, String> body);

    @POST("api/Test/PaperInfo")
    Observable<PostPaperResponse> postPaperInfo(@Body Map<String, String> body);

    @POST("api/Test/Questions")
    Observable<PostQuestionResponse> postQuestions(@Body Map<String, String> body);

    /**
     * The reply's first item carries the score shown after a test.
     */
    @POST("api/Test/Answers")
    Observable<PostAnswerResponse> postAnswers(@Body Map<String, String> body);
}
