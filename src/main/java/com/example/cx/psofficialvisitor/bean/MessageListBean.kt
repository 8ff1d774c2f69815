package com.example.cx.psofficialvisitor.bean

import java.io.File
import java.io.Serializable

/**
 * A conversation row: the other user, the last message's summary and time, the unread count.
 */
class MessageListBean(var userName: String, var name: String, var content: String = "",
                      var avatarFile: File? = null, var time: String = "", var unReadMsgCnt: Int = 0) : Serializable
