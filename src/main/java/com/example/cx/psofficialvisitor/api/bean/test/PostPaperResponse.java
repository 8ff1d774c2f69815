/*
 * Every field is a string, counts included, so screens only join them into text: QuestionNum "20"
 * becomes the question-count line. The list rows use PaperName, PaperClass, PaperPicture and
 * TestPeopleNum, while the paper page reads every field from the first item. PaperID is passed on
 * to start a test and to the favourite request, and FavoriteStatus "1" marks a favourite.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

/**
 * Test papers, in a list or one paper's page.
 */
public class PostPaperResponse extends BaseResponse<PostPaperResponse.DataBean> {
    public static class DataBean {
        private String PaperID;
        private String PaperName;
        private String PaperPicture;
        private String PaperClass;
        private String Price;
        private String QuestionNum;
        private String TestTime;
        private String TestPeopleNum;
        private String PaperRemark;
        private String PaperGuide;
        private String FavoriteStatus;

        public String getPaperID() {
            return PaperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getPaperPicture() {
            return PaperPicture;
        }

        public String getPaperClass() {
            return PaperClass;
        }

        public String getPrice() {
            return Price;
        }

        public String getQuestionNum() {
            return QuestionNum;
        }

        public String getTestTime() {
            return TestTime;
        }

        public String getTestPeopleNum() {
            return TestPeopleNum;
        }

        public String getPaperRemark() {
            return PaperRemark;
        }

        public String getPaperGuide() {
            return PaperGuide;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }
    }
}
