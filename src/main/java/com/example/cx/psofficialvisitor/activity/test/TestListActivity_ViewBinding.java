/*
 * Binds the test list screen's list, collapsing header, text and photo into fields of a
 * TestListActivity, and sends a tap on the back image to its no-argument onViewClicked. The
 * constructor resolves each view by id, and unbind clears those fields and the back listener,
 * throwing if it was already called.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class TestListActivity_ViewBinding implements Unbinder {
    private TestListActivity target;

    /**
     * The back image is not stored on the activity, so this field is the only way unbind can reach
     * it.
     */
    private View viewIvBack;

    /**
     * Looks up views under the window's decor view, so the activity's layout must already be set.
     */
    public TestListActivity_ViewBinding(TestListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestListActivity_ViewBinding(final TestListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or mismatched type throws IllegalStateException naming the field, so all
        // four views are required in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other screens, the callback takes no view, since the back image is
                // the only clickable view bound here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding can be unbound once.
        TestListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.collapsingToolbarLayout = null;
        target.tvContent = null;
        target.ivPhoto = null;

        // The anonymous listener captures target, so it is removed to stop the back image from
        // holding the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
