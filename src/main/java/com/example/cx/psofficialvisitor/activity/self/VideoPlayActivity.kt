/*
 * Plays one video entry and toggles its favourite, with the VideoBean passed through the APIs
 * object instead of the Intent. actionStart stores the bean and starts this screen for a result.
 * afterCreate reads the title and path from that same object, and onFavorite writes the status it
 * is given back into it, so whoever started the screen sees the change when it gets RESULT_OK.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.FavoriteObserver

/**
 * Plays APIs.bean's video with the system's controls, with its favourite. Back returns RESULT_OK
 * so that the list takes the favourite state from APIs.bean.
 */
class VideoPlayActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = APIs.bean.materialName
        val videoView = findViewById<VideoView>(R.id.video_view)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse(APIs.bean.materialPath))
        videoView.start()
        showCollection()
    }

    private fun showCollection() {
        // Only the exact string "1" shows the selected icon; "0", null or any other value shows
        // the plain one.
        findViewById<ImageView>(R.id.iv_collection).setImageResource(
                if (APIs.bean.favoriteStatus == "1") R.mipmap.icon_collection_selected else R.mipmap.icon_collection)
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.rl_collection -> SelfApiManager.builder().postFavorite(APIs.bean.materialID, "5", object : FavoriteObserver(this) {
                override fun onFavorite(favoriteStatus: String) {
                    APIs.bean.favoriteStatus = favoriteStatus
                    showCollection()
                }
            }, this)
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    object APIs {
        /**
         * Must be set by actionStart before this screen is created; reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bean: VideoBean

        fun actionStart(activity: Activity, fragment: Fragment?, bean: VideoBean) {
            this.bean = bean
            val intent = Intent(activity, VideoPlayActivity::class.java)
            // Request code 2; starting through the fragment sends the result to the fragment's
            // onActivityResult rather than the activity's.
            if (fragment != null) fragment.startActivityForResult(intent, 2) else activity.startActivityForResult(intent, 2)
        }
    }
}
