package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostFavoriteResponse extends BaseResponse<PostFavoriteResponse.DataBean> {
    public static class DataBean {
        /**
         * "1" when the entry is now a favourite, "0" when it no longer is.
         */
        private String FavoriteStatus;

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }
    }
}
