/*
 * Wires an OrderFragment to its layout by filling the tab layout and pager fields and routing
 * debounced clicks on the search view to onViewClicked. It also copies two strings from the root
 * view's resources into fields. unbind, allowed once, clears the view fields and the listener but
 * leaves the string fields set.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View view2131296591;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument because only one view is routed to it.
        target.onViewClicked();
      }
    });
    // The strings are read from the root view's context at bind time, so they follow that
    // context's configuration.
    Resources resources = source.getContext().getResources();
    target.zixunshi = resources.getString(R.string.zixunshi);
    target.jigou = resources.getString(R.string.jigou);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // The null check rejects a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
