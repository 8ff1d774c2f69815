/*
 * Looks up the skip button by id in the given view, which defaults to the window's decor view, and
 * keeps the activity so unbind can clear the field. Calling unbind a second time throws
 * IllegalStateException, because target is null by then.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

/**
 * Binds WelcomeActivity's skip button; unbind nulls it again.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Throws if btn_skip is missing or is not a Button; the string names the field in that error.
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkip = null;
  }
}
