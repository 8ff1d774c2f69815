/*
 * Drives the guide screen under Robolectric. It expects three pages and a start button that stays
 * hidden until the last page. Tapping that button is expected to open the main screen and finish
 * the guide.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.cx.psofficialvisitor.MainActivity;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void lastGuidePageOpensMain() throws Exception {
        TestSupport.startServer();
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        final ViewPager pager = activity.findViewById(R.id.vp_guide);
        // Polls, running the main looper, until the pager has an adapter, instead of assuming that
        // setup has already set one.
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        View start = activity.findViewById(R.id.btn_start);
        assertEquals(View.GONE, start.getVisibility());
        // Index 2 is the last of the three pages, where the button is expected to show.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
