/*
 * Shows guide images fetched from the server in a pager and decides when the start button appears.
 * pages starts empty and is replaced in onNext, and only then is the adapter attached, so getCount
 * and instantiateItem read the fetched list. The page-change listener shows the button on the last
 * page only. A reply with zero or one pages, or a failed request, shows it straight away, because
 * no page change would ever reveal it.
 */
package com.example.cx.psofficialvisitor.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils

/**
 * The guide pages of a first launch; the last page's button opens the main screen.
 */
class GuideActivity : BaseActivity() {
    /**
     * Replaced as a whole in onNext, never changed in place; the adapter and listener both read
     * it.
     */
    private var pages: List<PostStartGuideResponse.GuidePage> = emptyList()

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val pager = findViewById<ViewPager>(R.id.vp_guide)
        val start = findViewById<Button>(R.id.btn_start)
        start.setOnClickListener {
            MainActivity.actionStart(this)
            finish()
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With 3 pages only position 2 shows the button; with an empty list the last index
                // is -1 and matches no position.
                start.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
        })
        UserApiManager.builder().postStartAndGuidePage(object : CommonDisposableObserver<PostStartGuideResponse>() {
            override fun onNext(response: PostStartGuideResponse) {
                // Takes the guide pages of the first data entry; a null data, an empty list or a
                // null guidePage all give an empty list.
                pages = response.data?.firstOrNull()?.guidePage ?: emptyList()
                // A new adapter is set instead of notifying the old one, since the list itself was
                // replaced.
                pager.adapter = GuideAdapter()
                // With one page the pager never reports a change to it, so the button has to be
                // shown here.
                start.visibility = if (pages.size <= 1) View.VISIBLE else View.GONE
            }

            override fun onError(e: Throwable) {
                // Without the pages the user can still go on.
                start.visibility = View.VISIBLE
            }
        }, this)
    }

    private inner class GuideAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * Each page is keyed by its own ImageView, the object instantiateItem returns.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideUtils.normal(container.context, pages[position].pic, image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the view added in instantiateItem once the pager drops that page.
            container.removeView(item as View)
        }
    }

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }
}
