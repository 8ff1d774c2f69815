/*
 * Reads the type and itemID extras set by APIs.actionStart and posts the trimmed keyword with them
 * on the search action or the search button. A successful reply replaces listData and the
 * adapter's data. A tap records the position and opens the result the way its own list would: an
 * article in WebActivity, music by writing a one-item list to aCache before MusicActivity, and
 * anything else in VideoPlayActivity. On RESULT_OK, onActivityResult reads the new favourite state
 * from where that page keeps it and stores it on the recorded row.
 */
package com.example.cx.psofficialvisitor.activity.self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.self.PostSearchResponse
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.bean.MusicAcacheBean
import com.example.cx.psofficialvisitor.music.bean.MusicBean

/**
 * Searches the self-help entries of one type (1 articles, 2 music, 5 video, 0 all) inside an item,
 * or everywhere when the item id is empty. A result opens what a row of its own list opens.
 */
class SelfGlobalSearch : BaseActivity() {
    /**
     * Replaced by each successful search; open and onActivityResult index into it, so it must hold
     * the same list as the adapter.
     */
    private var listData: MutableList<PostSearchResponse.DataBean> = mutableListOf()
    private lateinit var adapter: CommonAdapter<PostSearchResponse.DataBean>
    private lateinit var etSearch: EditText
    /**
     * The row last opened, which onActivityResult updates.
     */
    private var openedPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_self_search
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        etSearch = findViewById(R.id.et_search)
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // true only for the search action; other actions go on to the editor's default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<android.view.View>(R.id.tv_search).setOnClickListener { search() }
        adapter = object : CommonAdapter<PostSearchResponse.DataBean>(R.layout.item_home_self, listData) {
            override fun mConvert(holder: BaseViewHolder, item: PostSearchResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_item_title, item.infoTitle)
                        .setText(R.id.tvReadCount, item.hitsCount)
                        .setText(R.id.tvSelfType, getString(when {
                            // searchType "1" gets the article label and "2" the music label; other
                            // results split by infoType, where "02" gives the audio label and
                            // anything else the video label.
                            item.searchType == "1" -> R.string.wenzhang
                            item.searchType == "2" -> R.string.yinyue
                            item.infoType == "02" -> R.string.yinpin
                            else -> R.string.shipin
                        }))
                GlideUtils.normal(this@SelfGlobalSearch, item.infoCover, holder.getView<ImageView>(R.id.iv_item_photo))
            }
        }
        adapter.setOnItemClickListener { _, _, position -> open(listData[position], position) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun search() {
        val keyword = etSearch.text.toString().trim()
        // An empty or all-space keyword stops here without a request.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }
        SelfApiManager.builder().postSearch(keyword, intent.getStringExtra("type"), intent.getStringExtra("itemID"),
                object : CommonDisposableObserver<PostSearchResponse>() {
                    override fun onNext(response: PostSearchResponse) {
                        // A non-zero Code shows the server's Message and keeps the current list.
                        if (response.Code != 0) {
                            showToast(response.Message)
                            return
                        }
                        // The field and the adapter get the same new list, so taps and rows stay
                        // in line.
                        listData = response.data
                        adapter.setNewData(listData)
                        if (listData.isEmpty()) showToast("没有找到相关内容")
                    }

                    override fun onError(e: Throwable) {
                        showToast(getString(R.string.network_error))
                    }
                }, this)
    }

    private fun open(item: PostSearchResponse.DataBean, position: Int) {
        openedPosition = position
        // searchType "1" opens an article, "2" opens music, and any other value opens video.
        when (item.searchType) {
            "1" -> WebActivity.APIs.actionStart(this, null, WebEnum.ARTICLE, position, WebIntentBean(item.infoTitle,
                    item.infoOrigin, item.infoID, "", item.favoriteStatus, item.infoCover))
            "2" -> {
                // onActivityResult later reads list[0] of this cache entry, so the list holds just
                // this song, with start position "0".
                aCache.put("music_target_position", "0", 2592000)
                aCache.put("music_list", MusicAcacheBean(arrayListOf(MusicBean(item.infoID, item.infoTitle,
                        item.infoCover, item.infoOrigin, item.favoriteStatus, item.remark))), 2592000)
                MusicActivity.actionStart(this, null)
            }
            else -> VideoPlayActivity.APIs.actionStart(this, null, VideoBean.Builder().materialID(item.infoID)
                    .materialName(item.infoTitle).materialPath(item.infoOrigin).materialCoverURL(item.infoCover)
                    .remark(item.remark).favoriteStatus(item.favoriteStatus).materialAllRights(item.materialAllRights)
                    .listPosition(position).build())
        }
    }

    /**
     * The opened result's page returns its favourite state, as it does to the result's own list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return leaves the row unchanged.
        if (resultCode != Activity.RESULT_OK) return
        val item = listData[openedPosition]
        // Each branch reads from the place open filled for that type; for example, an article
        // switched on in WebActivity leaves "1" in dataBean.favoriteState, and the row takes "1".
        item.favoriteStatus = when (item.searchType) {
            "1" -> WebActivity.APIs.dataBean.favoriteState
            "2" -> (aCache.getAsObject("music_list") as MusicAcacheBean).list[0].favoriteState
            else -> VideoPlayActivity.APIs.bean.favoriteStatus
        }
    }

    object APIs {
        fun actionStart(context: Context, type: String, itemID: String) {
            // The NEW_TASK flag allows a start from a context that is not an activity.
            context.startActivity(Intent(context, SelfGlobalSearch::class.java).putExtra("type", type).putExtra("itemID", itemID)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
