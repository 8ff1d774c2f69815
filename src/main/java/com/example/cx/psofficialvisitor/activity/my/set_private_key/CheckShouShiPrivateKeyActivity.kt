/*
 * Builds nine numbered TextViews in three rows. Tapping a point adds its number to gesture once
 * and colours it. confirm copies and clears the entry, then decides by mode and state: a short
 * entry is rejected in either mode, check mode compares it with the stored value, and set mode
 * keeps the first entry in firstEntry until a matching second one is saved. isSetting reads the
 * "code" extra each time and defaults to check mode.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil

/**
 * The gesture key: nine points tapped in order, at least four, then 确定. START_CODE compares the
 * gesture with the stored one; SET_CODE takes it twice, stores it and sets private_key 2. A pass
 * returns RESULT_OK, back cancels.
 */
class CheckShouShiPrivateKeyActivity : BaseActivity() {
    /**
     * Numbers in tap order; for example, tapping 1, 5, 9, 6 gives "1596".
     */
    private val gesture = StringBuilder()
    private var firstEntry: String? = null
    private lateinit var tip: TextView
    private lateinit var points: List<TextView>

    override fun getLayoutId(): Int {
        return R.layout.activity_private_key
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        tip = findViewById(R.id.tv_tip)
        val grid = findViewById<LinearLayout>(R.id.ll_points)
        points = (1..9).map { number ->
            TextView(this).apply {
                text = number.toString()
                gravity = Gravity.CENTER
                setOnClickListener {
                    // Blocks a second tap on the same point; with single digits 1 to 9, no number
                    // is part of another.
                    if (!gesture.contains(number.toString())) {
                        gesture.append(number)
                        setBackgroundColor(Color.rgb(46, 125, 91))
                    }
                }
            }
        }
        points.chunked(3).forEach { row ->
            val line = LinearLayout(this)
            // Width 0 with weight 1 gives three equal columns; 120 is the row height in pixels.
            row.forEach { line.addView(it, LinearLayout.LayoutParams(0, 120, 1f)) }
            grid.addView(line)
        }
        tip.text = if (isSetting()) "请绘制新手势" else "请绘制手势密码"
        findViewById<Button>(R.id.btn_confirm).setOnClickListener { confirm() }
    }

    private fun isSetting() = intent.getIntExtra(CODE, APIs.START_CODE) == APIs.SET_CODE

    private fun confirm() {
        val entered = gesture.toString()
        // Cleared before the checks, so every outcome starts the next attempt empty and
        // uncoloured.
        clear()
        when {
            // A short entry leaves firstEntry alone, so in set mode a short second drawing keeps
            // the first.
            entered.length < 4 -> tip.text = "至少连接4个点，请重试"
            !isSetting() -> if (entered == SharedPreferUtil.getSharedValue(GESTURE_KEY, "")) pass() else tip.text = "手势错误，请重试"
            // First drawing in set mode: remembered, not yet saved.
            firstEntry == null -> {
                firstEntry = entered
                tip.text = "请再次绘制手势"
            }
            // For example, "1596" drawn twice saves "1596" under gesture_key and marks private_key
            // as 2.
            firstEntry == entered -> {
                SharedPreferUtil.saveSharedValue(GESTURE_KEY, entered)
                SharedPreferUtil.saveSharedValue("private_key", 2)
                pass()
            }
            else -> {
                // A mismatch drops the first drawing, so the user must draw twice again.
                firstEntry = null
                tip.text = "两次手势不一致，请重新绘制"
            }
        }
    }

    private fun clear() {
        gesture.setLength(0)
        points.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
    }

    private fun pass() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    object APIs {
        /**
         * The same values as the fingerprint screen's START_CODE and SET_CODE.
         */
        val START_CODE = 1
        val SET_CODE = 2

        fun actionStartForResult(activity: Activity, code: Int, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CheckShouShiPrivateKeyActivity::class.java).putExtra(CODE, code), requestCode)
        }
    }

    private companion object {
        const val CODE = "code"
        const val GESTURE_KEY = "gesture_key"
    }
}
