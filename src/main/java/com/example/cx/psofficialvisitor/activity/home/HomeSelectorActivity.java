package com.example.cx.psofficialvisitor.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;

public class HomeSelectorActivity extends BaseActivity {
    ImageView ivBack;
    EditText etSelector;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_selector;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    public void onClick() {
        finish();
    }
}
