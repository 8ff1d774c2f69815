package com.example.cx.psofficialvisitor.bean;

import java.io.Serializable;

public class SendToChatBean {
    /**
     * Content sent into a chat: an article, music, video, report or file (sendType 20-35).
     */
    public static class DataBean implements Serializable {
        public String ID;
        public String name;
        public String contentType;
        public String coverURL;
        public String materialPath;
        public String paperRecommend;
        public int sendType;
    }
}
