/*
 * Binds a MusicActivity's views to its fields and sends clicks on six views to the single
 * target.onViewClicked handler, then undoes all of it on unbind. The constructor looks up each
 * view in the given root, checking its type against the field it fills. Each clickable view gets a
 * debouncing listener and is also kept in a private field, so unbind can later detach that
 * listener. unbind nulls every bound field on the target, clears each stored listener, and throws
 * if it is called a second time.
 */
package com.example.cx.psofficialvisitor.music.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.music.RotateImageView;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class MusicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MusicActivity target;

  /**
   * Each of these six fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view2131296575;

  private View view2131296572;

  private View view2131296586;

  private View view2131296580;

  private View view2131296554;

  private View view2131296578;

  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FocusTextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivDisk = Utils.findRequiredViewAsType(source, R.id.iv_disk, "field 'ivDisk'", RotateImageView.class);
    target.ivMusicImg = Utils.findRequiredViewAsType(source, R.id.iv_music_img, "field 'ivMusicImg'", RotateImageView.class);
    target.aivLoading = Utils.findRequiredViewAsType(source, R.id.aiv_loading, "field 'aivLoading'", AVLoadingIndicatorView.class);
    target.rlDisk = Utils.findRequiredViewAsType(source, R.id.rl_disk, "field 'rlDisk'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.rlContral = Utils.findRequiredViewAsType(source, R.id.rl_contral, "field 'rlContral'", RelativeLayout.class);
    // The raw view is found first and then cast, so the same instance is both stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131296575 = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onViewClicked must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // iv_music_timer has no field on the target; only its listener is bound, so unbind just clears
    // the stored view.
    view = Utils.findRequiredView(source, R.id.iv_music_timer, "method 'onViewClicked'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // The target is cleared right after this check, so any second call fails here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the activity's views be collected; the activity must not use
    // these fields after unbind.
    target.tvTitle = null;
    target.ivBg = null;
    target.ivDisk = null;
    target.ivMusicImg = null;
    target.aivLoading = null;
    target.rlDisk = null;
    target.tvDuration = null;
    target.tvCurrent = null;
    target.seekBar = null;
    target.rlContral = null;
    target.ivMode = null;
    target.ivLast = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivCollection = null;
    target.mToolbar = null;

    // Listeners are detached before the stored views are dropped, because the anonymous listeners
    // hold the target and would otherwise keep it reachable from the views.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
