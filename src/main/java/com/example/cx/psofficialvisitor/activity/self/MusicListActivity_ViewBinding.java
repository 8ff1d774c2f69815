/*
 * Connects MusicListActivity's view fields, click handlers and label string to its layout. The
 * constructor looks each view up under a root view, and unbind reverses that work. The
 * one-argument constructor uses the activity's window decor view as the root. iv_back and
 * iv_search both feed the activity's single onViewClicked, which switches on the view ID.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class MusicListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MusicListActivity target;

  /**
   * Kept so unbind can remove the iv_back listener; view2131296591 does the same for iv_search.
   */
  private View view2131296551;

  private View view2131296591;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: the quoted description names the field in the error raised when
    // the view is missing. The Type variant also casts the view to the field's class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.iv_back, "method 'onViewClicked'");
    view2131296551 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on back or search
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.iv_search, "method 'onViewClicked'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The label is read once, at bind time, through the source view's Context, so the activity
    // gets it without its own resource lookup.
    target.yinyue = res.getString(com.example.cx.psofficialvisitor.R.string.yinyue);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.collapsingToolbarLayout = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous click handlers.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
