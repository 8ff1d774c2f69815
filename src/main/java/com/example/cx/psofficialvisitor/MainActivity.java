/*
 * Builds the main screen from a two-page pager and a two-entry tab bar, where picking a tab is
 * what moves the pager. The fragments array, the adapter and the tab list share positions, so
 * index 0 is the order page and index 1 the my page in all three. Adding a page means adding it in
 * the same place in both the array and the tab list.
 */
package com.example.cx.psofficialvisitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.fragment.main.MyFragment;
import com.example.cx.psofficialvisitor.fragment.main.OrderFragment;
import com.example.cx.psofficialvisitor.widget.FreeViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * The main screen: the Order and My pages, changed by the tabs only.
 */
public class MainActivity extends BaseActivity {
    FreeViewPager viewPager;
    CommonTabLayout commonTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Both fragments are made once here and handed out by position, so the adapter always
        // returns these same instances; their order must match the tab order below.
        final Fragment[] fragments = {new OrderFragment(), new MyFragment()};
        // With swiping off, onTabSelect is the one path that changes the page.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Each entry pairs a title with its selected and unselected icons; this first entry drives
        // fragments[0].
        tabs.add(new TabEntity("预约", R.mipmap.icon_tab_order_selected, R.mipmap.icon_tab_order));
        tabs.add(new TabEntity("我的", R.mipmap.icon_tab_my_selected, R.mipmap.icon_tab_my));
        commonTabLayout.setTabData(tabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages at once, without the scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Holds the fixed title and icon ids that the tab layout reads for one tab.
     */
    private static class TabEntity implements CustomTabEntity {
        private final String title;
        private final int selectedIcon;
        private final int unselectedIcon;

        TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
