package com.example.cx.psofficialvisitor.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.MessageListBean

class MessageDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    object APIs {
        var msgBean: MessageDetailBean? = null

        fun actionStart(context: Context, listBean: MessageListBean, msgBean: MessageDetailBean? = null) {
            this.msgBean = msgBean
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("user", listBean))
        }
    }
}
