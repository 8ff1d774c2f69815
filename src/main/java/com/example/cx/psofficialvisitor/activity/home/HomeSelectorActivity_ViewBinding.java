/*
 * Binds four views of HomeSelectorActivity from its decor view or a given root: the back image,
 * which also gets a debounced click that calls target.onClick, plus the selector text field, tab
 * layout and view pager. unbind nulls those fields, removes the click listener and throws if it
 * runs twice.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

public class HomeSelectorActivity_ViewBinding implements Unbinder {
  private HomeSelectorActivity target;

  private View ivBackView;

  public HomeSelectorActivity_ViewBinding(HomeSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSelectorActivity_ViewBinding(final HomeSelectorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept in this binding so unbind can still detach the listener after the activity's ivBack
    // field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etSelector = Utils.findRequiredViewAsType(source, R.id.et_selector, "field 'etSelector'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSelector = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
