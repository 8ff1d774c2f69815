/*
 * Sends the test requests: papers of an item one page at a time, one paper's details, the
 * questions of a paper, and the chosen answers. Each method puts its arguments into ApiClient.body
 * as name and value pairs and passes the call with the observer to ApiClient.call. postAnswers
 * takes the QuestionID and OptionID values from the postQuestions reply, and the caller joins them
 * into the answers string.
 */
package com.example.cx.psofficialvisitor.api.manager;

import android.content.Context;

import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.bean.test.PostAnswerResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostQuestionResponse;

import io.reactivex.observers.DisposableObserver;

public class TestApiManager {
    public static TestApiManager builder() {
        return new TestApiManager();
    }

    public void postPaperList(String pageIndex, String itemID, DisposableObserver<PostPaperResponse> observer, Context context) {
        // Both values are sent as text as they are, so paging starts wherever the caller counts
        // from.
        ApiClient.call(ApiClient.service().postPaperList(ApiClient.body("PageIndex", pageIndex, "ItemID", itemID)), observer);
    }

    public void postPaperInfo(String paperID, DisposableObserver<PostPaperResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postPaperInfo(ApiClient.body("PaperID", paperID)), observer);
    }

    public void postQuestions(String paperID, DisposableObserver<PostQuestionResponse> observer, Context context) {
        ApiClient.call(ApiClient.service().postQuestions(ApiClient.body("PaperID", paperID)), observer);
    }

    /**
     * Answers as "QuestionID:OptionID" pairs joined by commas; the reply is the score and its
     * conclusion.
     */
    public void postAnswers(String paperID, String answers, DisposableObserver<PostAnswerResponse> observer, Context context) {
        // An answers string for two questions looks like "12:3,13:7"; it is sent as one field and
        // is not checked here.
        ApiClient.call(ApiClient.service().postAnswers(ApiClient.body("PaperID", paperID, "Answers", answers)), observer);
    }
}
