package com.example.cx.psofficialvisitor.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.music.RotateImageView;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class MusicActivity extends BaseActivity {
    FocusTextView tvTitle;
    ImageView ivBg;
    RotateImageView ivDisk;
    RotateImageView ivMusicImg;
    AVLoadingIndicatorView aivLoading;
    RelativeLayout rlDisk;
    TextView tvDuration;
    TextView tvCurrent;
    SeekBar seekBar;
    RelativeLayout rlContral;
    ImageView ivMode;
    ImageView ivLast;
    ImageView ivPlay;
    ImageView ivNext;
    ImageView ivCollection;
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }

    public static void actionStart(Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, MusicActivity.class);
        if (fragment != null) fragment.startActivityForResult(intent, 2);
        else activity.startActivityForResult(intent, 2);
    }
}
