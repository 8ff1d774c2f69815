/*
 * Item entries. DataBean is Serializable so that TestListActivity can receive a whole item as an
 * Intent extra, using ItemID to request its papers, ItemName as the title, ItemRemark as the text
 * and ItemPicture as the header image.
 */
package com.example.cx.psofficialvisitor.api.bean.self;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

import java.io.Serializable;

public class PostItemInfoResponse extends BaseResponse<PostItemInfoResponse.DataBean> {
    public static class DataBean implements Serializable {
        private String ItemID;
        private String ItemName;
        private String ItemRemark;
        private String ItemPicture;
        private String Query;

        public String getItemID() {
            return ItemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getItemRemark() {
            return ItemRemark;
        }

        public String getItemPicture() {
            return ItemPicture;
        }

        public String getQuery() {
            return Query;
        }
    }
}
