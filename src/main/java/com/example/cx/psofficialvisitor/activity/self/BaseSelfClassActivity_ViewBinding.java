/*
 * Connects BaseSelfClassActivity's annotated fields to views found under the source view and loads
 * its three title strings from resources. No click handlers are wired here, because the activity
 * attaches its listeners itself after binding. unbind clears every view field and detaches the
 * target. A second unbind call throws.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.widget.EmptyLayout;
import com.luck.picture.lib.R;

public class BaseSelfClassActivity_ViewBinding implements Unbinder {
  private BaseSelfClassActivity target;

  public BaseSelfClassActivity_ViewBinding(BaseSelfClassActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSelfClassActivity_ViewBinding(BaseSelfClassActivity target, View source) {
    this.target = target;

    // Each lookup fails right away with the quoted field name if the view is missing or has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.search = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.iv_search, "field 'search'", ImageView.class);

    Context context = source.getContext();
    // The three titles are read once at bind time, before initView chooses one of them.
    Resources res = context.getResources();
    target.xlwz = res.getString(com.example.cx.psofficialvisitor.R.string.xlwz);
    target.xlyy = res.getString(com.example.cx.psofficialvisitor.R.string.xlyy);
    target.xlsp = res.getString(com.example.cx.psofficialvisitor.R.string.xlsp);
  }

  @Override
  public void unbind() {
    BaseSelfClassActivity target = this.target;
    // Clearing target first makes a repeat call fail instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops this binding's references to the layout once the activity is
    // done with it.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.search = null;
  }
}
