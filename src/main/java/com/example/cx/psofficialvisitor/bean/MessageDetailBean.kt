package com.example.cx.psofficialvisitor.bean

import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import java.io.File

/**
 * One chat message as the chat screen shows it. type: 2/3 text, 4/5 image, 16/17 location,
 * 20 report, 24-29 article, music, video, 34/35 file (even sent, odd received).
 */
class MessageDetailBean(var textContent: String?, var message: Message?, var imageContent: String?,
                        var fileName: String?, var filePath: String?, var time: String?, var progress: Int,
                        var avatarFile: File?, var type: Int, var userInfo: UserInfo?, var serverMessageId: String?)
