package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage's single chat: the other user and the messages, newest last.
 */
public class Conversation {
    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();
    int unReadMsgCnt;

    Conversation(UserInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<Message> getAllMessage() {
        return messages;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }
}
