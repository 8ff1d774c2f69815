/*
 * Binds the test paper detail screen's views into fields of a TestPaperInfoActivity and sends taps
 * on the collection area and the start button to its onViewClicked(View). The constructor resolves
 * every view by id, storing fourteen of them on the activity and keeping the two clickable ones in
 * its own fields. unbind reverses this by nulling those fields and detaching both listeners, and a
 * second call throws. The one-argument constructor needs the activity's layout to be set
 * beforehand.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

public class TestPaperInfoActivity_ViewBinding implements Unbinder {
    private TestPaperInfoActivity target;

    /**
     * Separate references to the clickable views let unbind remove their listeners after the
     * activity's llCollection and btnTestStart fields are nulled.
     */
    private View viewLlCollection;
    private View viewBtnTestStart;

    /**
     * Searches the window's decor view, so this only works after setContentView.
     */
    public TestPaperInfoActivity_ViewBinding(TestPaperInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestPaperInfoActivity_ViewBinding(final TestPaperInfoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws
        // IllegalStateException naming the quoted field, before the constructor returns.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvPaperClass = Utils.findRequiredViewAsType(source, R.id.tvPaperClass, "field 'tvPaperClass'", TextView.class);
        target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tvPaperName, "field 'tvPaperName'", TextView.class);
        target.tvPaperPrice = Utils.findRequiredViewAsType(source, R.id.tvPaperPrice, "field 'tvPaperPrice'", TextView.class);
        target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tvTestNum, "field 'tvTestNum'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tvTestTime, "field 'tvTestTime'", TextView.class);
        target.tvTestPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvTestPeopleNum, "field 'tvTestPeopleNum'", TextView.class);
        target.tvTestRemark = Utils.findRequiredViewAsType(source, R.id.tvTestRemark, "field 'tvTestRemark'", TextView.class);
        // The collection area is fetched once, cast to LinearLayout for the field, and given a
        // listener; the description names the field and the method so a failure message says both
        // need it.
        view = Utils.findRequiredView(source, R.id.llCollection, "field 'llCollection' and method 'onViewClicked'");
        target.llCollection = Utils.castView(view, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
        viewLlCollection = view;
        // Debouncing drops further clicks until the re-enable step runs on the main thread, so a
        // quick double tap on collection or start does not trigger two calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTestStart, "field 'btnTestStart' and method 'onViewClicked'");
        target.btnTestStart = Utils.castView(view, R.id.btnTestStart, "field 'btnTestStart'", Button.class);
        viewBtnTestStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups come after the listeners are attached; since clicks are only handled after
        // the constructor returns, the order does not matter, and any missing view still fails the
        // whole bind.
        target.tvTestGuide = Utils.findRequiredViewAsType(source, R.id.tvTestGuide, "field 'tvTestGuide'", TextView.class);
        // The field names carry an m prefix while their ids do not, so renaming either side means
        // updating this line.
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling the field first makes any repeated unbind throw instead
        // of clearing twice.
        TestPaperInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen stored views are nulled so the activity stops referring to them.
        target.ivPhoto = null;
        target.tvPaperClass = null;
        target.tvPaperName = null;
        target.tvPaperPrice = null;
        target.tvTestNum = null;
        target.tvTestTime = null;
        target.tvTestPeopleNum = null;
        target.tvTestRemark = null;
        target.llCollection = null;
        target.btnTestStart = null;
        target.tvTestGuide = null;
        target.mIvCollection = null;
        target.mTvCollection = null;
        target.toolbar = null;

        // Each listener captures target, so removing them keeps the views from holding the
        // activity after unbind.
        viewLlCollection.setOnClickListener(null);
        viewLlCollection = null;
        viewBtnTestStart.setOnClickListener(null);
        viewBtnTestStart = null;
    }
}
