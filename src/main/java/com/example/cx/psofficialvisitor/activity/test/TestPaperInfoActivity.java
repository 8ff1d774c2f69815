package com.example.cx.psofficialvisitor.activity.test;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;

public class TestPaperInfoActivity extends BaseActivity {
    ImageView ivPhoto;
    TextView tvPaperClass;
    TextView tvPaperName;
    TextView tvPaperPrice;
    TextView tvTestNum;
    TextView tvTestTime;
    TextView tvTestPeopleNum;
    TextView tvTestRemark;
    LinearLayout llCollection;
    Button btnTestStart;
    TextView tvTestGuide;
    ImageView mIvCollection;
    TextView mTvCollection;
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
