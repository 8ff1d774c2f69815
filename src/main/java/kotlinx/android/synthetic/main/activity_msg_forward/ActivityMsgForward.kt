package kotlinx.android.synthetic.main.activity_msg_forward

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.example.cx.psofficialvisitor.R

// The views of activity_msg_forward, as the Kotlin Android Extensions plugin would give them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tips: TextView get() = findViewById(R.id.tips)
