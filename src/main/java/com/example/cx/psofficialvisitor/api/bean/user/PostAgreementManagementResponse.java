/*
 * Defines the reply to UserApiManager.postAgreementManagement: one agreement's title and its
 * content as HTML. MyFragment reads the first DataBean and opens them in WebActivity.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostAgreementManagementResponse extends BaseResponse<PostAgreementManagementResponse.DataBean> {
    public static class DataBean {
        private String AgreeName;
        private String AgreeHtml;

        public String getAgreeName() {
            return AgreeName;
        }

        public String getAgreeHtml() {
            return AgreeHtml;
        }
    }
}
