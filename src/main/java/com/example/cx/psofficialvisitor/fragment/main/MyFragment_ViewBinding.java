/*
 * Wires a MyFragment to the views under a layout root. The constructor looks up each required view
 * under source and assigns five of them to the fragment's fields. It attaches a debouncing click
 * listener to fourteen views, and each listener forwards the click to target.onClick. Every
 * clicked view is also kept in its own field here so that unbind can later detach its listener.
 * unbind is meant to run once: it clears the fragment's view fields, removes every listener and
 * drops the stored views, and a second call throws IllegalStateException.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * This and the following View fields each hold one clickable view, assigned only in the
   * constructor, so that unbind can remove its listener.
   */
  private View view2131296728;

  private View view2131296727;

  private View view2131296881;

  private View view2131296670;

  private View view2131296671;

  private View view2131296669;

  private View view2131296667;

  private View view2131296657;

  private View view2131296638;

  private View view2131296646;

  private View view2131296693;

  private View view2131296656;

  private View view2131296682;

  private View view2131296645;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the quoted field, if the layout lacks
    // the id or the view has another type, so binding fails at once rather than leaving a null
    // field.
    target.ivMyPhot = Utils.findRequiredViewAsType(source, R.id.ivMyPhot, "field 'ivMyPhot'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tvMyName, "field 'tvMyName'", TextView.class);
    target.dotView = Utils.findRequiredView(source, R.id.dotView, "field 'dotView'");
    // This view is both a fragment field and a click source; the description names both so a
    // missing-view error points to the field and to the handler.
    view = Utils.findRequiredView(source, R.id.my_mydoctorprivate, "field 'mydoctorprivate' and method 'onClick'");
    target.mydoctorprivate = Utils.castView(view, R.id.my_mydoctorprivate, "field 'mydoctorprivate'", TextView.class);
    view2131296728 = view;
    // The debouncing listener ignores a rapid repeated click, so a double tap runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners call the same onClick with the clicked view, so the fragment must
        // tell the buttons apart by that view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mydoctor, "field 'mydoctor' and method 'onClick'");
    target.mydoctor = Utils.castView(view, R.id.my_mydoctor, "field 'mydoctor'", TextView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, views are bound only for their clicks; the fragment gets no field for them and
    // reaches them only through clickedView.
    view = Utils.findRequiredView(source, R.id.rl_per, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_test, "method 'onClick'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_message, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_login, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_private_key, "method 'onClick'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last listener set up; unbind clears the same fourteen views.
    view = Utils.findRequiredView(source, R.id.ll_cancellation_account, "method 'onClick'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy to a local variable so the fragment's fields can still be cleared after this.target is
    // nulled below.
    MyFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no references to views of a layout that is
    // going away.
    target.ivMyPhot = null;
    target.tvMyName = null;
    target.dotView = null;
    target.mydoctorprivate = null;
    target.mydoctor = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // target and would otherwise keep forwarding clicks to the fragment.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
