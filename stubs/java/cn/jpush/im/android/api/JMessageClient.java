package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JMessage chat SDK (a service, not rebuilt here): conversations and their
 * messages are kept on this device for the life of the process; nothing goes to a server.
 */
public class JMessageClient {
    static final List<Conversation> conversations = new ArrayList<>();

    private static final UserInfo myInfo = new UserInfo("visitor01", "访客");
    static boolean loggedIn;

    /**
     * This device's user while logged in, else null.
     */
    public static UserInfo getMyInfo() {
        return loggedIn ? myInfo : null;
    }

    public static void init(Context context, boolean msgRoaming) {
        loggedIn = true;
    }

    public static void logout() {
        loggedIn = false;
    }

    /**
     * Adds the message to its conversation, which becomes the first.
     */
    public static void sendMessage(Message message) {
        Conversation conversation = Conversation.createSingleConversation(message.getTargetUserName());
        conversation.getAllMessage().add(message);
        conversations.remove(conversation);
        conversations.add(0, conversation);
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation conversation : conversations) count += conversation.getUnReadMsgCnt();
        return count;
    }

    /**
     * The conversations that hold messages, the one with the latest message first.
     */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversation.getLatestMessage() != null) list.add(conversation);
        }
        return list;
    }
}
