package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.VideoBean

class VideoPlayActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    fun onViewClicked(view: View) {
    }

    object APIs {
        lateinit var bean: VideoBean

        fun actionStart(activity: Activity, fragment: Fragment?, bean: VideoBean) {
            this.bean = bean
            val intent = Intent(activity, VideoPlayActivity::class.java)
            if (fragment != null) fragment.startActivityForResult(intent, 2) else activity.startActivityForResult(intent, 2)
        }
    }
}
