/*
 * Gives any Activity typed getters for the views of the open-file screen. Each read calls
 * findViewById again, so nothing is cached, and a getter returns the view from whatever layout the
 * activity has set at that moment.
 */
package kotlinx.android.synthetic.main.activity_open_file

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.cx.psofficialvisitor.R
import com.github.barteksc.pdfviewer.PDFView

// The views of activity_open_file, as the Kotlin Android Extensions plugin would give them.
val Activity.tool_bar: Toolbar get() = findViewById(R.id.tool_bar)
val Activity.tool_bar_title: TextView get() = findViewById(R.id.tool_bar_title)
val Activity.iv_open_file: ImageView get() = findViewById(R.id.iv_open_file)
val Activity.pdf_view: PDFView get() = findViewById(R.id.pdf_view)
/**
 * Typed only as View, so callers reach no members of a narrower class.
 */
val Activity.cl_another: View get() = findViewById(R.id.cl_another)
val Activity.tv_file_name: TextView get() = findViewById(R.id.tv_file_name)
val Activity.tv_file_size: TextView get() = findViewById(R.id.tv_file_size)
val Activity.tv_use_another: TextView get() = findViewById(R.id.tv_use_another)
