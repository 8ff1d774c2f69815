/*
 * Defines the reply to TestApiManager.postQuestions: BaseResponse carries DataBean entries, each a
 * question of a paper with its options. The fields have getters only, so they are filled when the
 * reply is read. An answer sent back through TestApiManager.postAnswers pairs a QuestionID from
 * here with the OptionID of the chosen Option.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseResponse;

import java.util.List;

public class PostQuestionResponse extends BaseResponse<PostQuestionResponse.DataBean> {
    /**
     * A question of a paper, under its father question when it has one, with its options.
     */
    public static class DataBean {
        private String QuestionID;
        private String QuestionType;
        /**
         * Relates a question to its father question; the getter returns it as received.
         */
        private String FatherQuestion;
        private String Question;
        private String QuestionPicture;
        /**
         * The choices of the question; each Option gives the OptionID that is sent back when the
         * user answers.
         */
        private List<Option> Options;

        public String getQuestionID() {
            return QuestionID;
        }

        public String getQuestionType() {
            return QuestionType;
        }

        public String getFatherQuestion() {
            return FatherQuestion;
        }

        public String getQuestion() {
            return Question;
        }

        public String getQuestionPicture() {
            return QuestionPicture;
        }

        public List<Option> getOptions() {
            return Options;
        }
    }

    public static class Option {
        private String OptionID;
        private String OptionName;

        public String getOptionID() {
            return OptionID;
        }

        public String getOptionName() {
            return OptionName;
        }
    }
}
