package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostMusicInfoResponse extends BaseResponse<PostMusicInfoResponse.DataBean> {
    /**
     * A music or video entry: an article's fields and these.
     */
    public static class DataBean extends PostBookInfoResponse.DataBean {
        private String Remark;
        /**
         * "02" for audio, anything else for video.
         */
        private String InfoType;
        private String MaterialAllRights;

        public String getRemark() {
            return Remark;
        }

        public String getInfoType() {
            return InfoType;
        }

        public String getMaterialAllRights() {
            return MaterialAllRights;
        }
    }
}
