/*
 * Sets up two swipeable pages under a tab strip, each an OrderListFragment of one kind, with the
 * tab labels taken from zixunshi and jigou. The pager adapter uses the child fragment manager, so
 * the pages belong to this fragment. onViewClicked opens HomeSelectorActivity.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.activity.home.HomeSelectorActivity;

import butterknife.ButterKnife;

/**
 * The Order tab: counsellors and institutions, each in a page, and the search.
 */
public class OrderFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    String zixunshi;
    String jigou;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // The array's length sets the page count to two, and its order sets the tab order, so each
        // title is read at the same index as its page.
        final String[] titles = {zixunshi, jigou};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages count from 0 but kinds count from 1: page 0 asks for kind "1" and page 1
                // for kind "2".
                return OrderListFragment.newInstance(String.valueOf(position + 1));
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after the adapter is set, so the tab strip makes one tab per page and takes each
        // label from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public void onViewClicked() {
        HomeSelectorActivity.actionStart(getActivity());
    }
}
