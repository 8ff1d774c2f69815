package com.example.cx.psofficialvisitor.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cx.psofficialvisitor.R;

import butterknife.ButterKnife;

public class OrderFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    String zixunshi;
    String jigou;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked() {
    }
}
