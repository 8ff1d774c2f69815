/*
 * Holds one video entry for lists and players, built through Builder. Each Builder method writes
 * into the same bean and returns the Builder, so calls chain; build() hands out that bean, not a
 * copy. Calling build() twice gives the same object, and setting after build changes a bean
 * already handed out. After building, only favoriteStatus can change, through setFavoriteStatus,
 * for example after a favourite toggle.
 */
package com.example.cx.psofficialvisitor.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String materialID;
    private String materialName;
    private String materialPath;
    private String materialCoverURL;
    private String remark;
    private String favoriteStatus;
    private String materialAllRights;
    /**
     * The row index the entry came from, kept so that a change can be applied back to that row.
     */
    private int listPosition;

    public String getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public int getListPosition() {
        return listPosition;
    }

    public static class Builder {
        /**
         * A single instance is filled by all setters and returned by build().
         */
        private final VideoBean bean = new VideoBean();

        public Builder materialID(String materialID) {
            bean.materialID = materialID;
            return this;
        }

        public Builder materialName(String materialName) {
            bean.materialName = materialName;
            return this;
        }

        public Builder materialPath(String materialPath) {
            bean.materialPath = materialPath;
            return this;
        }

        public Builder materialCoverURL(String materialCoverURL) {
            bean.materialCoverURL = materialCoverURL;
            return this;
        }

        public Builder remark(String remark) {
            bean.remark = remark;
            return this;
        }

        public Builder favoriteStatus(String favoriteStatus) {
            bean.favoriteStatus = favoriteStatus;
            return this;
        }

        public Builder materialAllRights(String materialAllRights) {
            bean.materialAllRights = materialAllRights;
            return this;
        }

        public Builder listPosition(int listPosition) {
            bean.listPosition = listPosition;
            return this;
        }

        /**
         * Returns the bean being built, not a copy.
         */
        public VideoBean build() {
            return bean;
        }
    }
}
