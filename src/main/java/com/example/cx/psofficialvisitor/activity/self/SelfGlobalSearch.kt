package com.example.cx.psofficialvisitor.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity

class SelfGlobalSearch : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_self_search
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    object APIs {
        fun actionStart(context: Context, type: String, itemID: String) {
            context.startActivity(Intent(context, SelfGlobalSearch::class.java).putExtra("type", type).putExtra("itemID", itemID)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
