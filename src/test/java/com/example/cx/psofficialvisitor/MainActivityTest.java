/*
 * Checks under Robolectric that tapping a tab on the main screen moves its ViewPager to the
 * matching page.
 */
package com.example.cx.psofficialvisitor;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tabTapShowsItsPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(0, pager.getCurrentItem());
        ((android.view.ViewGroup) activity.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
