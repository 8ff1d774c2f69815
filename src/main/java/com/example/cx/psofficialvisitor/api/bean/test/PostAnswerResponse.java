/*
 * Reply to submitted answers; BaseTestActivity shows the first item's integer Score and its
 * Conclusion text in a dialog.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostAnswerResponse extends BaseResponse<PostAnswerResponse.DataBean> {
    public static class DataBean {
        private int Score;
        private String Conclusion;

        public int getScore() {
            return Score;
        }

        public String getConclusion() {
            return Conclusion;
        }
    }
}
