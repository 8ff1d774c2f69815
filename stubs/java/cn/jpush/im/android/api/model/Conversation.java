package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage's single chat: the other user and the messages, newest last.
 */
public class Conversation {
    private static final List<Conversation> all = new ArrayList<>();
    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    /**
     * The chat with this user, made the first time it is asked for.
     */
    public static Conversation createSingleConversation(String userName) {
        for (Conversation conversation : all) {
            if (conversation.targetInfo.getUserName().equals(userName)) return conversation;
        }
        Conversation conversation = new Conversation(new UserInfo(userName, userName));
        all.add(conversation);
        return conversation;
    }

    /**
     * A message from this device's user to the other one; JMessageClient.sendMessage sends it.
     */
    public Message createSendMessage(MessageContent content) {
        return new Message(content, JMessageClient.getMyInfo(), targetInfo.getUserName());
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

    /**
     * Messages that came from the other user since the chat was last read; nothing arrives here.
     */
    public int getUnReadMsgCnt() {
        return 0;
    }
}
