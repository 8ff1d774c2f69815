package com.example.cx.psofficialvisitor.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.cx.psofficialvisitor.MainActivity;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void firstLaunchAgreeOpensGuide() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.clickInDialog("同意");
        assertEquals(1, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0));
        assertEquals(View.VISIBLE, activity.btnSkip.getVisibility());
        activity.btnSkip.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
