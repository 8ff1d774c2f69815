package com.example.cx.psofficialvisitor.core

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.cx.psofficialvisitor.R
import java.io.File

object GlideUtils {
    /**
     * Loads a URL or a resource id, with the launch icon while it loads or when it fails.
     */
    fun normal(context: Context, model: Any?, view: ImageView) {
        Glide.with(context).load(model)
                .apply(RequestOptions().placeholder(R.mipmap.icon_launch).error(R.mipmap.icon_launch))
                .into(view)
    }

    fun headChatAvatar(context: Context, file: File?, view: ImageView) {
        Glide.with(context).load(file)
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.icon_launch))
                .into(view)
    }
}
