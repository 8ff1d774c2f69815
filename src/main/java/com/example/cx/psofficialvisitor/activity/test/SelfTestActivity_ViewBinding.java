/*
 * Binds the self-test screen's views into fields of a SelfTestActivity and sends taps on its
 * previous and next buttons to the activity's onViewClicked. The constructor looks up each
 * required view under the source view, casts it and stores it on the activity. It also keeps the
 * two clickable views in its own fields so that unbind can later detach their listeners. Binding
 * needs the activity's layout to be set first, and unbind may run only once per instance.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.widget.FSeekBar;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;
import com.luck.picture.lib.R;

public class SelfTestActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SelfTestActivity target;

    /**
     * Kept here, apart from the activity's btnPrew field, so unbind can still reach the view to
     * remove its listener after that field is nulled.
     */
    private View viewBtnPrew;
    private View viewBtnNext;

    /**
     * Searches the window's decor view, so this must run after the activity has set its content
     * view or every lookup fails.
     */
    public SelfTestActivity_ViewBinding(SelfTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfTestActivity_ViewBinding(final SelfTestActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // id is missing or the view has another type, so a layout change breaks at bind time
        // rather than later with a NullPointerException.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_tool_title, "field 'tvToolTitle'", FocusTextView.class);
        target.tvToolRight = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_tool_right, "field 'tvToolRight'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.skProgress = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.sk_progress, "field 'skProgress'", FSeekBar.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is fetched once and then used three times: cast into the field, kept for unbind
        // and given a listener; the description names both the field and the method so a
        // missing-view error says what needs it.
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.btn_prew, "field 'btnPrew' and method 'onViewClicked'");
        target.btnPrew = Utils.castView(view, com.example.cx.psofficialvisitor.R.id.btn_prew, "field 'btnPrew'", Button.class);
        viewBtnPrew = view;
        // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
        // thread, so rapid taps do not reach onViewClicked repeatedly; both buttons share that
        // method, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, com.example.cx.psofficialvisitor.R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local before nulling it, so a second call sees null and throws
        // instead of touching already cleared views.
        SelfTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released once the activity no longer
        // shows them.
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.tvType = null;
        target.tvProgress = null;
        target.skProgress = null;
        target.tvQuestion = null;
        target.scrollView = null;
        target.recyclerView = null;
        target.btnPrew = null;
        target.btnNext = null;

        // Each anonymous listener captures target, so leaving it on the view would keep the
        // activity reachable from the view tree.
        viewBtnPrew.setOnClickListener(null);
        viewBtnPrew = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
