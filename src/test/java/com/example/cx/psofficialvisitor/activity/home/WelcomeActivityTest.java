/*
 * Drives the welcome screen through its launch paths under Robolectric. On a first launch an
 * agreement dialog appears, and the answer is stored under "is_welcome_agreement". Later launches
 * count down to the main screen or skip straight to it. A stored "private_key" value first sends
 * the user to a fingerprint or gesture check, and its result decides whether the welcome screen
 * stays. Each test saves the preference values it depends on before setting the activity up,
 * because those values choose the path.
 */
package com.example.cx.psofficialvisitor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.MainActivity;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckZhiWenPrivateKeyActivity;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Returns the class name of the activity this one started, or null when none was started.
     * getNextStartedActivity removes the intent it returns from Robolectric's record, so a second
     * call returns a later start or null.
     */
    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeOpensGuide() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.clickInDialog("同意");
        assertEquals(1, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0));
        // Advancing the looper by 2000 ms lets the splash delay run out. With "IsFirstLogin" left
        // unsaved, the guide is expected rather than the main screen.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(GuideActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseClosesAllAndAsksAgain() {
        // A MainActivity is set up first so the test can check that refusing finishes it too, not
        // only the welcome screen.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        TestSupport.clickInDialog("拒绝");
        assertTrue(activity.isFinishing());
        assertTrue(main.isFinishing());
        Robolectric.setupActivity(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchOpensMainAfterCountdownOrSkip() {
        // These two saved values are what lead the countdown to MainActivity instead of the dialog
        // or the guide.
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1);
        SharedPreferUtil.saveSharedValue("IsFirstLogin", false);
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextActivity(activity));

        WelcomeActivity skipped = Robolectric.setupActivity(WelcomeActivity.class);
        skipped.btnSkip.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(skipped));
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void splashSavesBlackWhiteAndPicksStartPicture() throws Exception {
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1);
        final WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // mStartPageUrl is private, so it is read through reflection. The BooleanSupplier lambda
        // below cannot throw checked exceptions, so an IllegalAccessException is rethrown as a
        // test failure.
        final Field url = WelcomeActivity.class.getDeclaredField("mStartPageUrl");
        url.setAccessible(true);
        TestSupport.waitFor(() -> {
            try {
                return url.get(activity) != null && !"".equals(SharedPreferUtil.getSharedValue("blackWhite", ""));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("0", SharedPreferUtil.getSharedValue("blackWhite", ""));
        // Robolectric's screen (470 x 320 dp) is nearer the small picture's ratio.
        assertEquals("http://localhost:18089/img/start_small.png", url.get(activity));
    }

    @Test
    public void agreementLinkOpensItsPage() throws Exception {
        final WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Finds the dialog's text view by its full agreement text. The next line then fires the
        // clickable span covering characters 64 to 70, where the link under test is expected to
        // sit.
        TextView content = (TextView) TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(com.example.cx.psofficialvisitor.R.string.agreement_dialog_content));
        ((Spanned) content.getText()).getSpans(64, 70, ClickableSpan.class)[0].onClick(content);
        // A one-slot array lets the polling lambda keep the intent it found, because a lambda can
        // capture only effectively final locals. The intent is saved in the same call that tests
        // it, since getNextStartedActivity removes it.
        final Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("用户协议", WebActivity.APIs.INSTANCE.getDataBean().getTitle());
    }

    @Test
    public void keyCheckResultDecides() {
        // A stored value of 1 sends the screen to the fingerprint check. The value 2, saved
        // further down, sends it to the gesture check.
        SharedPreferUtil.saveSharedValue("private_key", 1);
        WelcomeActivity zhiwen = Robolectric.setupActivity(WelcomeActivity.class);
        Intent check = shadowOf(zhiwen).getNextStartedActivity();
        assertEquals(CheckZhiWenPrivateKeyActivity.class.getName(), check.getComponent().getClassName());
        // RESULT_OK from the check is expected to keep the screen open with the skip button
        // visible (0 is View.VISIBLE).
        shadowOf(zhiwen).receiveResult(check, Activity.RESULT_OK, null);
        assertEquals(0, zhiwen.btnSkip.getVisibility());
        assertFalse(zhiwen.isFinishing());

        SharedPreferUtil.saveSharedValue("private_key", 2);
        WelcomeActivity shoushi = Robolectric.setupActivity(WelcomeActivity.class);
        check = shadowOf(shoushi).getNextStartedActivity();
        assertEquals(CheckShouShiPrivateKeyActivity.class.getName(), check.getComponent().getClassName());
        shadowOf(shoushi).receiveResult(check, Activity.RESULT_CANCELED, null);
        assertTrue(shoushi.isFinishing());
    }
}
