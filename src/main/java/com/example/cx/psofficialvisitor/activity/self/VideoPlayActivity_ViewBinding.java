/*
 * Wires VideoPlayActivity's iv_back and rl_collection views to its onViewClicked and detaches them
 * again in unbind. Unlike the list bindings, it fills no fields and loads no strings.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

public final class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Held so unbind can remove the iv_back listener; view2131296554 does the same for
   * rl_collection.
   */
  private View view2131296551;

  private View view2131296554;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the activity's window decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share one debounced handler path; the View passed to onViewClicked is what tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The first call clears target, so a repeated unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
