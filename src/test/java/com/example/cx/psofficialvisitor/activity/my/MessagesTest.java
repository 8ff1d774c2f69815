/*
 * Exercises message forwarding and the chat screens against the JMessage client under Robolectric.
 * Each test first sends a message so that a conversation exists. It then opens the forward screen,
 * either with a bean placed in MsgForwardActivity.APIs or with an ACTION_SEND share intent, taps
 * the first conversation and confirms in a dialog. The forwarded content is read back as the
 * newest message of the first conversation. Where forwarding is refused, the test checks the toast
 * or the missing dialog instead.
 */
package com.example.cx.psofficialvisitor.activity.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.bean.MessageDetailBean;
import com.example.cx.psofficialvisitor.bean.SendToChatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sending one message to a user creates the single conversation that the forward list then
     * shows.
     */
    private static void chat(String user, MessageContent content) {
        JMessageClient.sendMessage(Conversation.createSingleConversation(user).createSendMessage(content));
    }

    /**
     * Opens the forward screen, sends to the first conversation and opens the chat it starts.
     */
    private static MessageContent forward(Intent intent, String reminder) throws Exception {
        // Waits for at least one row and taps row 0. When a reminder text is given, it checks that
        // the confirmation dialog shows that text before "发送" is tapped.
        Activity forward = Robolectric.buildActivity(MsgForwardActivity.class, intent).setup().get();
        TestSupport.loaded(forward, 1);
        TestSupport.clickRow(forward, 0);
        if (reminder != null) assertNotNull(TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reminder));
        TestSupport.clickInDialog("发送");
        // The chat screen is built from the intent the forward screen started. Conversation 0 is
        // then expected to hold the forwarded message as its latest.
        Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(forward).getNextStartedActivity()).setup();
        return JMessageClient.getConversationList().get(0).getLatestMessage().getContent();
    }

    private static Intent inApp(MessageDetailBean bean) {
        // The bean is handed over through a static field rather than the intent, so it is set
        // before the activity is built.
        MsgForwardActivity.APIs.msgBean = bean;
        return new Intent(app, MsgForwardActivity.class);
    }

    private static Intent shared(File file, String type) {
        // The authority names the app's FileProvider. getUriForFile accepts only files in folders
        // that provider is configured for, here the cache folder.
        Uri uri = FileProvider.getUriForFile(app, "com.example.cx.psofficialvisitor.provider", file);
        return new Intent(app, MsgForwardActivity.class).setAction(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
    }

    private static String contentText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contentText)).getText().toString();
    }

    @Test
    public void inAppForwardBecomesTheLatestMessage() throws Exception {
        chat("friend", new TextContent("hi"));
        // The bean's first argument is the text and its ninth is 2. It is expected to be sent to
        // "friend" as TextContent carrying that text, and the dialog is expected to show the same
        // text.
        MessageContent sent = forward(inApp(new MessageDetailBean("好文分享", null, null, null, null, null, 0, null, 2, null, null)), "好文分享");
        assertEquals("好文分享", ((TextContent) sent).getText());
        assertEquals("friend", ((cn.jpush.im.android.api.model.UserInfo) JMessageClient.getConversationList().get(0).getTargetInfo()).getUserName());
    }

    @Test
    public void forwardedArticleArrivesAsCustomContent() throws Exception {
        chat("friend", new TextContent("hi"));
        SendToChatBean.DataBean article = new SendToChatBean.DataBean();
        article.ID = "art1";
        article.name = "情绪管理第1课";
        article.contentType = "art";
        article.sendType = 24;
        // With 24 in the ninth place and the article in the "dataBean" extra, the dialog is
        // expected to show "[文章]" followed by the article name. The message is expected to become
        // CustomContent, with the article's ID under "itemID" and its type under "contentType".
        MessageContent sent = forward(inApp(new MessageDetailBean("", null, null, null, null, null, 0, null, 24, null, null))
                .putExtra("dataBean", article), "[文章]情绪管理第1课");
        assertEquals("art1", ((CustomContent) sent).getStringValue("itemID"));
        assertEquals("art", ((CustomContent) sent).getStringValue("contentType"));
    }

    @Test
    public void sharedImageIsCopiedAndSent() throws Exception {
        chat("friend", new TextContent("hi"));
        File image = new File(app.getCacheDir(), "photo.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ImageContent sent = (ImageContent) forward(shared(image, "image/png"), null);
        // The shared image is expected to be copied, under its own name, into the app's external
        // files folder. The ImageContent's thumbnail path should point at that copy, and the
        // copy's bytes should match the three bytes written.
        File copy = new File(app.getExternalFilesDir(null), "photo.png");
        assertEquals(copy.getPath(), sent.getLocalThumbnailPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void sharedTextWithoutAFileSaysSoAndSendsNothing() throws Exception {
        chat("friend", new TextContent("hi"));
        // A text share with EXTRA_TEXT but no EXTRA_STREAM carries no file, so a load-failure
        // toast is expected during setup.
        Activity forward = Robolectric.buildActivity(MsgForwardActivity.class, new Intent(app, MsgForwardActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "你好")).setup().get();
        assertEquals("文件加载失败", ShadowToast.getTextOfLatestToast());
        TestSupport.loaded(forward, 1);
        TestSupport.clickRow(forward, 0);
        // The list still loads, but tapping a conversation is expected to open no confirmation
        // dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fileOverTenMegabytesIsRefused() throws Exception {
        chat("friend", new TextContent("hi"));
        File big = new File(app.getCacheDir(), "big.pdf");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over a 10 MiB limit. setLength gives
            // the file that length without writing its content.
            out.setLength(10 * 1024 * 1024 + 1);
        }
        Activity forward = Robolectric.buildActivity(MsgForwardActivity.class, shared(big, "application/pdf")).setup().get();
        TestSupport.loaded(forward, 1);
        TestSupport.clickRow(forward, 0);
        // The refusal is expected as a toast when the conversation is tapped, not during setup.
        assertEquals("发送文件大小不能超过10M", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listSummarisesEachContentTypeAndFileMessageOpens() throws Exception {
        // Four chats with different content kinds (a custom "music" message, an image, a file and
        // text) are sent in that order to users a, b, c and d.
        CustomContent music = new CustomContent();
        music.setStringValue("contentType", "music");
        music.setStringValue("title", "轻音乐");
        chat("a", music);
        chat("b", new ImageContent(new File("x.png")));
        File doc = new File(app.getCacheDir(), "doc.txt");
        Files.write(doc.toPath(), new byte[]{1});
        chat("c", new FileContent(doc, "doc.txt"));
        chat("d", new TextContent("你好"));
        Activity forward = Robolectric.buildActivity(MsgForwardActivity.class, inApp(new MessageDetailBean("t", null, null, null, null, null, 0, null, 2, null, null))).setup().get();
        TestSupport.loaded(forward, 4);
        RecyclerView list = forward.findViewById(R.id.recyclerView);
        // clickRow also measures and lays out the list, so view holders exist for positions 0 to 3
        // before their texts are read.
        TestSupport.clickRow(forward, 0);
        // The newest conversation is expected first, so d's text leads and a's music comes last.
        // Each non-text kind is summarised by a bracketed label.
        String[] expected = {"你好", "[文件]", "[图片]", "[音乐]"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], contentText(list, i));
        }

        // A location message is added after the music one, so a's chat holds two rows: the music
        // at index 0 and the location at index 1.
        chat("a", new LocationContent());
        Activity musicChat = Robolectric.buildActivity(MessageDetailActivity.class, new Intent(app, MessageDetailActivity.class)
                .putExtra("user", new com.example.cx.psofficialvisitor.bean.MessageListBean("a", "a", "", null, "", 0))).setup().get();
        TestSupport.scrollToEnd(musicChat);
        assertEquals("[音乐]轻音乐", contentText(musicChat.findViewById(R.id.recyclerView), 0));
        assertEquals("[位置]", contentText(musicChat.findViewById(R.id.recyclerView), 1));

        Activity chat = Robolectric.buildActivity(MessageDetailActivity.class, new Intent(app, MessageDetailActivity.class)
                .putExtra("user", new com.example.cx.psofficialvisitor.bean.MessageListBean("c", "c", "", null, "", 0))).setup().get();
        // Tapping the file message in c's chat is expected to open OpenFileActivity, passing the
        // file's path in "filePath".
        TestSupport.clickRow(chat, 0);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(OpenFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(doc.getPath(), open.getStringExtra("filePath"));
    }
}
