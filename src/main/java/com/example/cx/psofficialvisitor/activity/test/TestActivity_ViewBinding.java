/*
 * Binds the question screen's views into fields of a TestActivity and sends taps on four views to
 * its single onViewClicked(View): previous, next, the question image and the toolbar's right-hand
 * text. The constructor resolves each required view by id, stores most of them on the activity and
 * keeps every clickable view in its own field. unbind nulls the activity's fields and detaches all
 * four listeners, and it throws if called again. The one-argument constructor needs the content
 * view to be set already.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.widget.FSeekBar;
import com.luck.picture.lib.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    /**
     * One field per clickable view so unbind can remove each listener; these are separate from the
     * activity's own view fields.
     */
    private View viewBtnPrew;
    private View viewBtnNext;
    private View viewIvQuestionImg;
    /**
     * The toolbar's right-hand view is only clicked, never stored on the activity, so this field
     * is the only reference to it.
     */
    private View viewToolRight;

    /**
     * Uses the window's decor view as the lookup root, so it has to run after the layout is
     * inflated into the window.
     */
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes findRequiredViewAsType throw IllegalStateException
        // with the quoted field name, so every view listed here must exist in the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tvType, "field 'tvType'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.skProgress = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.skProgress, "field 'skProgress'", FSeekBar.class);
        target.tvFatherQuestion = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tvFatherQuestion, "field 'tvFatherQuestion'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Previous and next are cast to TextView, so the layout may use a TextView or any subclass
        // such as a Button for them.
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.btnPrew, "field 'btnPrew' and method 'onViewClicked'");
        target.btnPrew = Utils.castView(view, com.example.cx.psofficialvisitor.R.id.btnPrew, "field 'btnPrew'", TextView.class);
        viewBtnPrew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, com.example.cx.psofficialvisitor.R.id.btnNext, "field 'btnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The question image is both stored and clickable, so tapping it also reaches
        // onViewClicked, which distinguishes it from the buttons by the view it receives.
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.ivQuestionImg, "field 'ivQuestionImg' and method 'onViewClicked'");
        target.ivQuestionImg = Utils.castView(view, com.example.cx.psofficialvisitor.R.id.ivQuestionImg, "field 'ivQuestionImg'", ImageView.class);
        viewIvQuestionImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because nothing is assigned to the activity for
        // this view.
        view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.tv_tool_right, "method 'onViewClicked'");
        viewToolRight = view;
        // Debouncing drops repeat clicks until its re-enable step runs on the main thread, so fast
        // taps on any of these four views do not stack calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field first makes a second unbind throw rather than
        // run on cleared state.
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eleven views stored on the activity are nulled; the toolbar's right-hand view
        // was never assigned there.
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvType = null;
        target.tvProgress = null;
        target.skProgress = null;
        target.tvFatherQuestion = null;
        target.tvQuestion = null;
        target.recyclerView = null;
        target.btnPrew = null;
        target.btnNext = null;
        target.ivQuestionImg = null;

        // Removing the listeners matters because each one captures target; left attached, the
        // views would keep the activity alive.
        viewBtnPrew.setOnClickListener(null);
        viewBtnPrew = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvQuestionImg.setOnClickListener(null);
        viewIvQuestionImg = null;
        viewToolRight.setOnClickListener(null);
        viewToolRight = null;
    }
}
