package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JMessage chat SDK (a service, not rebuilt here): conversations and their
 * messages are kept on this device for the life of the process; nothing goes to a server.
 */
public class JMessageClient {
    static final List<Conversation> conversations = new ArrayList<>();

    public static void init(Context context, boolean msgRoaming) {
    }

    /**
     * The conversations, the one with the latest message first.
     */
    public static List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
