/*
 * Sets up two OrderListFragment pages, made with arguments "1" and "2", under a TabLayout tied to
 * the pager, with titles from string resources. The same two instances are held in pages, so the
 * editor listener can reach the fragments the adapter shows. onClick simply closes the screen.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.fragment.main.OrderListFragment;

/**
 * Searches counsellors and institutions by name; the keyboard's search action searches both pages.
 */
public class HomeSelectorActivity extends BaseActivity {
    ImageView ivBack;
    EditText etSelector;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Made with the activity and kept for its life; index order must match titles.
     */
    private final OrderListFragment[] pages = {OrderListFragment.newInstance("1"), OrderListFragment.newInstance("2")};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_selector;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // titles[i] labels pages[i].
        final String[] titles = {getString(R.string.zixunshi), getString(R.string.jigou)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds the tabs from getPageTitle and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
        etSelector.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the EditText handles them itself.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                // Each page gets the trimmed text; an empty string is still passed on.
                for (OrderListFragment page : pages) page.search(etSelector.getText().toString().trim());
                return true;
            }
        });
    }

    /**
     * Closes the screen and returns to the one below it.
     */
    public void onClick() {
        finish();
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HomeSelectorActivity.class));
    }
}
