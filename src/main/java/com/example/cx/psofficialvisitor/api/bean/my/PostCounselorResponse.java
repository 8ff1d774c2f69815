/*
 * Counsellor list reply; Gson fills each item's private fields from JSON keys spelled exactly
 * Name, Photo and Introduction, and with no setters the items are only read once parsed.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostCounselorResponse extends BaseResponse<PostCounselorResponse.DataBean> {
    /**
     * A counsellor or an institution.
     */
    public static class DataBean {
        private String Name;
        private String Photo;
        private String Introduction;

        public String getName() {
            return Name;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getIntroduction() {
            return Introduction;
        }
    }
}
