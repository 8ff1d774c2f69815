/*
 * Lets the user pick one of their recent chat partners and forward a message to that person. The
 * message comes from one of two places. It can be a file shared from another app with ACTION_SEND,
 * which is copied into the app's external files directory and wrapped in a MessageDetailBean. Or
 * it can come from an in-app call to APIs.actionStart, which leaves the bean in a static field and
 * an optional DataBean in the intent. afterCreate resolves the message, builds the list, wires the
 * click handling, then loads conversations on a background executor and hands them to the UI
 * thread. Tapping a row opens a confirmation dialog. Confirming opens MessageDetailActivity for
 * that user and closes this screen.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.provider.DocumentFile
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.App
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.MessageListBean
import com.example.cx.psofficialvisitor.bean.SendToChatBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.model.UserInfo

import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.utils.TimeUtil
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog

import kotlinx.android.synthetic.main.activity_msg_forward.*

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MsgForwardActivity : BaseActivity() {
    private lateinit var adapter: CommonAdapter<MessageListBean>
    private var listData: MutableList<MessageListBean> = mutableListOf()
    /**
     * Left unset when a share fails or has an unsupported MIME type, which is why the click
     * handler checks isInitialized.
     */
    private lateinit var mMsgBean: MessageDetailBean
    /**
     * Non-null only on the in-app path when the caller passed a DataBean extra; every share path
     * clears it.
     */
    private var dataBean: SendToChatBean.DataBean? = null

    /**
     * Set by readFileFromShare before the containment check, then reused as the image or file path
     * and for the size limit in the click handler.
     */
    private var outFilePath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_forward
    }

    /**
     * Order matters: setListener needs the lateinit adapter that setAdapter creates, and
     * getPeopleList later pushes rows into that adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
        getPeopleList()
    }

    private fun handleIntent() {
        intent.apply {
            // The file is copied before the MIME type is checked, so an unsupported type still
            // leaves a copy on disk but no mMsgBean.
            if (Intent.ACTION_SEND == action) {//分享过来的消息
                val uri = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri != null && readFileFromShare(getFileName(uri))) {
                    when (type) {
                        "image/jpeg", "image/png", "image/*" -> {
                            // Type 4 later selects the image-preview branch of the dialog.
                            mMsgBean = MessageDetailBean("[图片]", null, outFilePath, "", "", "", 0, null, 4, null, null)
                            dataBean = null
                        }
                        "application/pdf",//pdf
                        "application/vnd.ms-powerpoint",//ppt
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//docx
                        "application/vnd.ms-excel",//xls
                        "text/plain",//txt
                        "application/msword",//doc
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"//xlsx
                        -> {
                            // Type 34 later triggers the 10 MB size check and the reminder built
                            // from fileName.
                            mMsgBean = MessageDetailBean("[文件]", null, outFilePath, getFileName(uri), outFilePath, "", 0, null, 34, null, null)
                            dataBean = null
                        }
                        else ->
                            showToast("暂不支持发送该类型消息")
                    }
                } else showToast("文件加载失败")
            } else {
                // Requires APIs.actionStart to have stored msgBean earlier in the same process,
                // otherwise reading the lateinit field throws.
                mMsgBean = APIs.msgBean
                dataBean = APIs.getDataBean(intent)
            }
        }
    }

    /**
     * Returns true only after the whole stream has been copied to
     * getExternalFilesDir(null)/fileName; any other outcome returns false.
     */
    private fun readFileFromShare(fileName: String): Boolean {
        if (intent.action.equals(Intent.ACTION_SEND, true)) {
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                try {
                    val cacheFile = getExternalFilesDir(null)

                    // For example, fileName "report.pdf" gives "<externalFilesDir>/report.pdf".
                    outFilePath = cacheFile.path + File.separator + fileName
                    val outFile = File(outFilePath)
                    // Canonicalising resolves segments such as "..", so a name that would land
                    // outside the files directory is refused before anything is written.
                    if (!outFile.canonicalPath.startsWith(cacheFile.canonicalPath + File.separator)) {
                        return false
                    }

                    contentResolver.openInputStream(uri).use { inputStream ->
                        FileOutputStream(outFile).use { outputStream ->
                            // Copies in 1 KB chunks until read() returns -1 at end of stream. An
                            // IOException is logged and reported as false; both streams are closed.
                            val buffer = ByteArray(1024)
                            var len = 0

                            while (true) {
                                len = inputStream.read(buffer)
                                if (len == -1) {
                                    break
                                }
                                outputStream.write(buffer, 0, len)
                            }
                            outputStream.flush()
                        }
                    }
                    // Reached only after both use blocks have closed their streams without an
                    // IOException.
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("wan", "e.message:${e.message}")
                }
                return false
            }
            return false
        } else
            return false
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<MessageListBean>(R.layout.item_message_list, listData) {

            // Each row shows name, preview text and time, hides msgView and loads the avatar file
            // through GlideUtils.
            override fun mConvert(helper: BaseViewHolder, item: MessageListBean, position: Int) {
                helper.setText(R.id.nameText, item.name)
                        .setText(R.id.contentText, item.content)
                        .setText(R.id.timeText, item.time)
                        .setVisible(R.id.msgView, false)
                GlideUtils.headChatAvatar(mContext, item.avatarFile, helper.getView(R.id.iv_head_photo))
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }

        // position indexes listData, the same list object that backs the adapter.
        adapter.setOnItemClickListener { _, _, position ->
            // A share that gave nothing to send left mMsgBean unset.
            if (!::mMsgBean.isInitialized) return@setOnItemClickListener

            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and only type 34 is checked.
            // File.length() returns 0 for a missing file, so that case passes the check.
            if (mMsgBean.type == 34 && File(outFilePath).length() > 10 * 1024 * 1024) {
                showToast("发送文件大小不能超过10M")
                return@setOnItemClickListener
            }

            val dialog = ReminderDialog.Builder().bottomNum(2)
                    .right(getString(R.string.send_string))
                    .title("发送给 ${listData[position].name}").build(this)
            // The first matching branch wins. A DataBean without a JMessage message takes
            // precedence. Shares carry no message and a null dataBean, so they fall through to the
            // type branches, 4 or 34.
            when {
                dataBean != null && mMsgBean.message == null ->
                    when (dataBean?.sendType) {
                        24, 25 -> dialog.setReminder("[文章]${dataBean?.name}")
                        26, 27 -> dialog.setReminder("[音乐]${dataBean?.name}")
                        28, 29 -> dialog.setReminder("[视频]${dataBean?.name}")
                        20, 21 -> dialog.setReminder("[报告]${dataBean?.name}")
                        34, 35 -> dialog.setReminder("[文件]${dataBean?.name}")
                    }
                // Types 4 and 5 show the image itself rather than a text reminder.
                mMsgBean.type == 5 || mMsgBean.type == 4 -> dialog.setContentView(mMsgBean.imageContent)
                mMsgBean.type == 2 || mMsgBean.type == 3 -> dialog.setReminder(mMsgBean.textContent)
                // The label comes from the "name" string extra of the location content, and the
                // custom types below read the "title" value.
                mMsgBean.type == 16 || mMsgBean.type == 17 -> dialog.setReminder("[位置]${(mMsgBean.message?.content as LocationContent).getStringExtra("name")}")
                mMsgBean.type == 20 -> dialog.setReminder("[报告]${(mMsgBean.message?.content as CustomContent).getStringValue("title")}")
                mMsgBean.type == 24 || mMsgBean.type == 25 -> dialog.setReminder("[文章]${(mMsgBean.message?.content as CustomContent).getStringValue("title")}")
                mMsgBean.type == 26 || mMsgBean.type == 27 -> dialog.setReminder("[音乐]${(mMsgBean.message?.content as CustomContent).getStringValue("title")}")
                mMsgBean.type == 28 || mMsgBean.type == 29 -> dialog.setReminder("[视频]${(mMsgBean.message?.content as CustomContent).getStringValue("title")}")
                mMsgBean.type == 34 || mMsgBean.type == 35 -> dialog.setReminder("[文件]${mMsgBean.fileName}")
            }

            dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {}

                override fun onRightClick() {
                    // Uses the same test as the first dialog branch, so the preview and the action
                    // agree.
                    if (dataBean != null && mMsgBean.message == null) {
                        val content = CustomContent()
                        // contentType is always copied. The item fields are added only for
                        // sendType 24 to 29, so the other types carry just contentType.
                        content.setStringValue("contentType", dataBean?.contentType)
                        when (dataBean?.sendType) {
                            24, 25, 26, 27, 28, 29 -> {
                                content.setStringValue("itemID", dataBean?.ID)
                                content.setStringValue("title", dataBean?.name)
                                content.setStringValue("imageUrl", dataBean?.coverURL)
                                content.setStringValue("filePath", dataBean?.materialPath)
                                content.setStringValue("introduction", dataBean?.paperRecommend)
                            }
                        }
                        // A sticky post is kept by EventBus and delivered when a subscriber
                        // registers later, so MessageDetailActivity can receive it after it
                        // starts.
                        EventBus.getDefault().postSticky(MessageEventBus(19, content))

                        MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity,
                                MessageListBean(listData[position].userName, listData[position].name))
                    } else
                        MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity,
                                MessageListBean(listData[position].userName, listData[position].name), mMsgBean)

                    // Closing after the start means Back from the chat skips this picker.
                    finish()
                }

                override fun onCenterClick() {

                }
            })
            dialog.show()
        }
    }

    /**
     * Runs on the disk I/O executor because getConversationList is a synchronous SDK call; all
     * view changes are posted back with runOnUiThread.
     */
    private fun getPeopleList() {
        App.diskIOExecutor.execute {
            val msgList = mutableListOf<MessageListBean>()
            val conversationList = JMessageClient.getConversationList()
            // A null conversation list is treated like an empty one and ends in the tips view.
            conversationList?.forEach { conversation ->
                val targetUser = conversation.targetInfo as UserInfo
                // A user already added is skipped, so only the first conversation per userName
                // yields a row.
                msgList.firstOrNull { it.userName == targetUser.userName }
                        ?: run {
                            // Conversations without a latest message produce no row.
                            val message = conversation.latestMessage
                            message?.apply {
                                var content = when (contentType) {
                                    ContentType.text -> (this.content as TextContent).text
                                    // For a recall prompt, a sender equal to the target gives
                                    // "<nickname> recalled a message". Any other sender gives "you
                                    // recalled a message".
                                    ContentType.prompt -> {
                                        if (targetUser.userName == this.fromUser.userName)
                                            targetUser.nickname + "撤回了一条消息"
                                        else
                                            "你撤回了一条消息"
                                    }
                                    ContentType.file -> "[文件]"
                                    ContentType.image -> "[图片]"
                                    ContentType.voice -> "[语音]"
                                    ContentType.location -> "[位置]"
                                    ContentType.custom -> {
                                        // Custom messages are labelled by their "contentType"
                                        // string value, and unknown values get a generic label.
                                        when ((this.content as CustomContent).getStringValue("contentType")) {
                                            "art" -> "[文章]"
                                            "music" -> "[音乐]"
                                            "video" -> "[视频]"
                                            "scale" -> "[量表]"
                                            "report" -> "[报告]"
                                            "audioEvent" -> "[语音聊天]"
                                            "videoEvent" -> "[视频聊天]"
                                            else -> "[未知]"
                                        }
                                    }
                                    else -> "[新消息]"
                                }
                                msgList.add(MessageListBean(targetUser.userName, targetUser.nickname, content, targetUser.avatarFile,
                                        TimeUtil.getShortTime(createTime), conversation.unReadMsgCnt))
                            }
                        }
            }

            // listData is cleared and refilled on the main thread, then handed to setNewData as
            // the same list instance.
            if (msgList.isNotEmpty()) {
                runOnUiThread {
                    listData.clear()
                    listData.addAll(msgList)
                    adapter.setNewData(listData)
                }
            } else {
                runOnUiThread { tips.visibility = View.VISIBLE }
            }
        }
    }

    /**
     * 获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // Prefers the DocumentFile display name with spaces removed, so "my file.pdf" becomes
        // "myfile.pdf". Otherwise it rebuilds a name from the last path segment and the intent's
        // MIME type.
        val documentFile = DocumentFile.fromSingleUri(this, uri)
        if (documentFile != null)
            return documentFile.name.replace(" ", "")
        val path = uri.lastPathSegment
        val split = path.split(".")
        // Drops the last dot-separated piece. For example "a.b.tmp" splits into [a, b, tmp], and
        // combing(0, 1) returns "a.b", which becomes "a.b.pdf" for a PDF.
        val baseName = split.combing(0, split.size - 2)
        var name = path
        // A MIME type not listed here returns lastPathSegment unchanged.
        when (intent.type) {
            "application/pdf" -> {//pdf
                name = baseName + ".pdf"
            }
            "application/vnd.ms-powerpoint" -> {//ppt
                name = baseName + ".ppt"
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {//docx
                name = baseName + ".docx"
            }
            "application/vnd.ms-excel" -> {//xls
                name = baseName + ".xls"
            }
            "text/plain" -> {//txt
                name = baseName + ".txt"
            }
            "application/msword" -> {//doc
                name = baseName + ".doc"
            }
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {//xlsx
                name = baseName + ".xlsx"
            }
        }
        return name
    }

    /**
     * Joins the items whose index lies in [startNum, endNumber] with dots, and a single-item list
     * is returned as is. A segment with no dot, such as "abc", therefore becomes "abc.pdf" for a
     * PDF.
     */
    private fun List<String>.combing(startNum: Int, endNumber: Int): String {
        Log.e("wan", "combing list.size:${this.size};")

        if (this.size == 1) return this[0]
        var path = ""
        this.forEachIndexed { index, item ->
            Log.e("wan", "startNum:$startNum;i:$index;$item")
            if (index >= startNum && index <= endNumber) {
                // Index 0 starts the string without a leading dot. The only caller passes startNum
                // 0, so the result never begins with ".".
                path = if (index == 0) item
                else path + "." + item
                Log.e("wan", "path:$path")
            }
        }
        return path
    }

    /**
     * The caller's message bean is passed in a static field rather than in the intent, while the
     * optional DataBean goes in as a Serializable extra.
     */
    object APIs {
        private const val DATA_BEAN = "dataBean"

        lateinit var msgBean: MessageDetailBean

        fun actionStart(context: Context, msgBean: MessageDetailBean, dataBean: SendToChatBean.DataBean? = null) {
            val intent = Intent(context, MsgForwardActivity::class.java)
            // Must be stored before startActivity, because handleIntent reads it. Each call
            // overwrites the value from the previous one.
            this.msgBean = msgBean
            intent.putExtra(DATA_BEAN, dataBean)
            context.startActivity(intent)
        }

        /**
         * The cast is to a nullable type, so an intent without the extra yields null.
         */
        fun getDataBean(intent: Intent) =
                intent.getSerializableExtra(DATA_BEAN) as SendToChatBean.DataBean?
    }
}
