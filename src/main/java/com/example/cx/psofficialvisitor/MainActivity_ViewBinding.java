/*
 * Finds the vp_content and commonTabLayout views in the activity's decor view or a given root,
 * casts them and stores them in MainActivity's fields; unbind nulls both fields.
 */
package com.example.cx.psofficialvisitor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.widget.FreeViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", FreeViewPager.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.commonTabLayout = null;
  }
}
