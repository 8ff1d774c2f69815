package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage's message: its content, sender and time.
 */
public class Message {
    private final MessageContent content;
    private final UserInfo fromUser;
    private final long createTime = System.currentTimeMillis();

    public Message(MessageContent content, UserInfo fromUser) {
        this.content = content;
        this.fromUser = fromUser;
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

    public long getCreateTime() {
        return createTime;
    }
}
