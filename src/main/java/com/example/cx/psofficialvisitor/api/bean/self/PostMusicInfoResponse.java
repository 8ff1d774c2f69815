package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

public class PostMusicInfoResponse extends BaseResponse<PostMusicInfoResponse.DataBean> {
    public static class DataBean {
        private String InfoID;
        private String InfoTitle;
        private String InfoCover;
        private String InfoOrigin;
        private String HitsCount;
        private String FavoriteStatus;
        private String Remark;
        /**
         * "02" for audio, anything else for video.
         */
        private String InfoType;
        private String MaterialAllRights;

        public String getInfoID() {
            return InfoID;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public String getInfoCover() {
            return InfoCover;
        }

        public String getInfoOrigin() {
            return InfoOrigin;
        }

        public String getHitsCount() {
            return HitsCount;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(String favoriteStatus) {
            FavoriteStatus = favoriteStatus;
        }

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
