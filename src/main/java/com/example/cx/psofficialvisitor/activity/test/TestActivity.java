package com.example.cx.psofficialvisitor.activity.test;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.widget.FSeekBar;

public class TestActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvType;
    TextView tvProgress;
    FSeekBar skProgress;
    TextView tvFatherQuestion;
    TextView tvQuestion;
    RecyclerView recyclerView;
    TextView btnPrew;
    TextView btnNext;
    ImageView ivQuestionImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
