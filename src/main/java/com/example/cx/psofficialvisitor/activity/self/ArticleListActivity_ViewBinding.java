/*
 * Connects ArticleListActivity's annotated fields and its click handler to real views. The
 * constructor looks up each required view under the source view and stores it in the activity's
 * fields. It then wires the back and search buttons to onClick and reads the wenzhang string from
 * resources. unbind reverses this by clearing the activity's view fields and removing the two
 * click listeners. A second unbind call throws.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners later.
   */
  private View view2131296551;

  private View view2131296591;

  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, which means
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails right away with the quoted field name if the view is missing or
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.example.cx.psofficialvisitor.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.iv_back, "method 'onClick'");
    view2131296551 = view;
    // The debouncing listener filters rapid repeated taps before it forwards the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.example.cx.psofficialvisitor.R.id.iv_search, "method 'onClick'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The string is resolved once here, so wenzhang stays fixed for the life of the activity.
    Context context = source.getContext();
    target.wenzhang = context.getResources().getString(com.example.cx.psofficialvisitor.R.string.wenzhang);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // Clearing target first makes any repeat call fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.collapsingToolbarLayout = null;

    // Removing the listeners stops the views from keeping a reference to the finished activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
