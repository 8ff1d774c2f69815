/*
 * Opens a single conversation with the user from the "user" extra and lists its messages with one
 * row layout. Each row shows the sender, a one-line summary and a short time. Typed text and
 * forwarded content both go through send, which sends via JMessageClient and redraws the list.
 * Each of the two forwarded sources is read and cleared in afterCreate, so it is sent only once.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.EditText
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.FileContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.MessageListBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.utils.TimeUtil
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The chat with one user: its messages, a text box, and on arrival the forwarded content (the
 * passed message or the sticky event 19). A file message opens OpenFileActivity.
 */
class MessageDetailActivity : BaseActivity() {
    private lateinit var conversation: Conversation
    private lateinit var adapter: CommonAdapter<Message>

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The extra must be a MessageListBean; a missing or different extra makes the cast throw.
        val user = intent.getSerializableExtra("user") as MessageListBean
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = user.name
        toolbar.setNavigationOnClickListener { finish() }
        conversation = Conversation.createSingleConversation(user.userName)
        adapter = object : CommonAdapter<Message>(R.layout.item_message_list, conversation.allMessage) {
            override fun mConvert(holder: BaseViewHolder, item: Message, position: Int) {
                // Every row hides the msgView marker; the name and avatar come from the sender,
                // which may be null.
                holder.setText(R.id.nameText, item.fromUser?.nickname)
                        .setText(R.id.contentText, summary(item.content))
                        .setText(R.id.timeText, TimeUtil.getShortTime(item.createTime))
                        .setVisible(R.id.msgView, false)
                GlideUtils.headChatAvatar(mContext, item.fromUser?.avatarFile, holder.getView(R.id.iv_head_photo))
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val message = conversation.allMessage[position]
            val file = message.content as? FileContent
            if (file != null) OpenFileActivity.actionStart(this, file.localPath, file.fileName, message.serverMessageId.toString())
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val text = findViewById<EditText>(R.id.et_message)
        findViewById<android.view.View>(R.id.btn_send).setOnClickListener {
            // Blank or all-space input sends nothing, but the box is cleared either way.
            if (text.text.isNotBlank()) send(TextContent(text.text.toString()))
            text.setText("")
        }

        // A bean that carries an existing message resends that message's content; without one,
        // content() builds new content from the bean's fields.
        APIs.msgBean?.let { send(it.message?.content ?: content(it)) }
        // Cleared once used, so the same bean is not sent a second time.
        APIs.msgBean = null
        // Removing the sticky event also returns it, so it is handled once; events with other
        // codes are dropped. For code 19 the data must be CustomContent or the cast throws.
        val event = EventBus.getDefault().removeStickyEvent(MessageEventBus::class.java)
        if (event?.code == 19) send(event.data as CustomContent)
    }

    /**
     * The content of a message made on this device: a picture, a file or a text.
     */
    private fun content(bean: MessageDetailBean): MessageContent = when (bean.type) {
        // Types 4 and 5 read imageContent as a file path; 34 and 35 read a file path and a name;
        // every other type gives text.
        4, 5 -> ImageContent(File(bean.imageContent))
        34, 35 -> FileContent(File(bean.filePath), bean.fileName)
        else -> TextContent(bean.textContent)
    }

    /**
     * Custom content gets its label from customLabels by contentType, followed by its title. For
     * example, contentType "music" with title "Rain" gives "[音乐]Rain", and an unknown contentType
     * gives "[未知]" before the title.
     */
    private fun summary(content: MessageContent) = when (content) {
        is TextContent -> content.text
        is ImageContent -> "[图片]"
        is FileContent -> "[文件]" + content.fileName
        is LocationContent -> "[位置]"
        is CustomContent -> (customLabels[content.getStringValue("contentType")] ?: "[未知]") + (content.getStringValue("title") ?: "")
        else -> "[新消息]"
    }

    /**
     * The words the conversation list in MsgForwardActivity uses for each custom content type.
     */
    private val customLabels = mapOf("art" to "[文章]", "music" to "[音乐]", "video" to "[视频]", "scale" to "[量表]",
            "report" to "[报告]", "audioEvent" to "[语音聊天]", "videoEvent" to "[视频聊天]")

    private fun send(content: MessageContent) {
        // Builds the message in this conversation and sends it; the list is then redrawn.
        JMessageClient.sendMessage(conversation.createSendMessage(content))
        adapter.notifyDataSetChanged()
    }

    object APIs {
        /**
         * Set by actionStart just before the activity starts and read in afterCreate, so the
         * content never goes through the intent.
         */
        var msgBean: MessageDetailBean? = null

        /**
         * msgBean defaults to null, so a plain start clears any earlier value.
         */
        fun actionStart(context: Context, listBean: MessageListBean, msgBean: MessageDetailBean? = null) {
            this.msgBean = msgBean
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("user", listBean))
        }
    }
}
