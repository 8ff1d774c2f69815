package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostInitSystemResponse extends BaseResponse<PostInitSystemResponse.DataBean> {
    public static class DataBean {
        /**
         * 1 turns the app's colours to grey (days of mourning), 0 leaves them.
         */
        private int BlackWhite;

        public int getBlackWhite() {
            return BlackWhite;
        }
    }
}
