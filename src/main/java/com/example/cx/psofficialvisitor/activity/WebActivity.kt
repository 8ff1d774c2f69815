/*
 * Displays content handed over through the APIs object rather than the intent. actionStart stores
 * the WebIntentBean in APIs.dataBean and passes only the WebEnum as the "type" extra, and
 * afterCreate reads both. For XIEYI the bean's content is rendered as inline HTML; any other type
 * loads it as a URL and shows a clickable favourite icon. A toggle posts to the server and writes
 * the returned status into that same bean, which the caller reads after the activity finishes.
 */
package com.example.cx.psofficialvisitor.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.core.FavoriteObserver

/**
 * Shows an agreement's HTML or an article's page. An article has a favourite toggle; back returns
 * RESULT_OK so that the list can take the new state from APIs.dataBean.
 */
class WebActivity : BaseActivity() {
    private lateinit var collection: ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // An actionStart call must have set APIs.dataBean before this runs; reading the lateinit
        // property earlier throws.
        val bean = APIs.dataBean
        findViewById<TextView>(R.id.tv_tool_title).text = bean.title
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        collection = findViewById(R.id.iv_collection)
        val webView = findViewById<WebView>(R.id.web_view)
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        if (intent.getSerializableExtra("type") == WebEnum.XIEYI) {
            // Null base and history URLs: content is treated as an HTML string decoded as UTF-8.
            webView.loadDataWithBaseURL(null, bean.content, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(bean.content)
            showCollection()
            collection.setOnClickListener { toggleFavorite(bean) }
        }
    }

    private fun showCollection() {
        collection.visibility = View.VISIBLE
        // Only the exact string "1" shows the selected icon; any other value, null included, shows
        // the plain one.
        collection.setImageResource(if (APIs.dataBean.favoriteState == "1") R.mipmap.icon_collection_selected else R.mipmap.icon_collection)
    }

    private fun toggleFavorite(bean: WebIntentBean) {
        // The same "1" is posted on every tap; the shown state comes from favoriteStatus in the
        // reply, not from flipping the local value.
        SelfApiManager.builder().postFavorite(bean.id, "1", object : FavoriteObserver(this) {
            override fun onFavorite(favoriteStatus: String) {
                // bean is the object held in APIs.dataBean, so the caller sees this value after
                // the result comes back.
                bean.favoriteState = favoriteStatus
                showCollection()
            }
        }, this)
    }

    override fun onBackPressed() {
        // RESULT_OK is set on every back press, whether or not the favourite changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    object APIs {
        /**
         * The row that opened this page, kept for the caller to match the result to its list.
         */
        var listposition = 0
        lateinit var dataBean: WebIntentBean

        fun actionStart(context: Context, webEnum: WebEnum, bean: WebIntentBean) {
            dataBean = bean
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("type", webEnum))
        }

        /**
         * Started for request code 3 from the fragment when there is one, else the activity.
         */
        fun actionStart(activity: Activity, fragment: Fragment?, webEnum: WebEnum, position: Int, bean: WebIntentBean) {
            listposition = position
            dataBean = bean
            val intent = Intent(activity, WebActivity::class.java).putExtra("type", webEnum)
            if (fragment != null) fragment.startActivityForResult(intent, 3) else activity.startActivityForResult(intent, 3)
        }
    }
}
