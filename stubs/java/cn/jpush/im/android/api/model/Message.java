package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage's message: its content, sender, receiver, time and id.
 */
public class Message {
    private static long lastId;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final String targetUserName;
    private final long createTime = System.currentTimeMillis();
    /**
     * Counted up from 1 when each message is made; in JMessage the server assigns this id.
     */
    private final long serverMessageId = ++lastId;

    Message(MessageContent content, UserInfo fromUser, String targetUserName) {
        this.content = content;
        this.fromUser = fromUser;
        this.targetUserName = targetUserName;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }
}
