/*
 * Search results; each entry has every field of a music entry and, through it, of an article
 * entry, plus SearchType.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostSearchResponse extends BaseResponse<PostSearchResponse.DataBean> {
    public static class DataBean extends PostMusicInfoResponse.DataBean {
        /**
         * What the entry is: "1" article, "2" music, "5" video.
         */
        private String SearchType;

        public String getSearchType() {
            return SearchType;
        }
    }
}
