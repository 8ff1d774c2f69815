/*
 * User info reply; Gson fills NickName and Photo from keys of the same spelling, and only getters
 * are offered.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostUserInfoResponse extends BaseResponse<PostUserInfoResponse.DataBean> {
    public static class DataBean {
        private String NickName;
        private String Photo;

        public String getNickName() {
            return NickName;
        }

        public String getPhoto() {
            return Photo;
        }
    }
}
