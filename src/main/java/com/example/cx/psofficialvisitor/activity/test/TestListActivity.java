package com.example.cx.psofficialvisitor.activity.test;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;

public class TestListActivity extends BaseActivity {
    RecyclerView recyclerView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView tvContent;
    ImageView ivPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_self_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        finish();
    }
}
