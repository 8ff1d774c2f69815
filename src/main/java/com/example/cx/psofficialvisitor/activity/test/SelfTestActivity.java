package com.example.cx.psofficialvisitor.activity.test;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.widget.FSeekBar;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;

public class SelfTestActivity extends BaseActivity {
    Toolbar toolbar;
    FocusTextView tvToolTitle;
    TextView tvToolRight;
    TextView tvType;
    TextView tvProgress;
    FSeekBar skProgress;
    TextView tvQuestion;
    ScrollView scrollView;
    RecyclerView recyclerView;
    Button btnPrew;
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
