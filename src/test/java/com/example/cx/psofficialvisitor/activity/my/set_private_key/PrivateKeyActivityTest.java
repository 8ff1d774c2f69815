/*
 * Tests the fingerprint and gesture screens under Robolectric in both modes, chosen by the "code"
 * extra: 1 checks the user and 2 sets the key. Setting stores 1 (fingerprint) or 2 (gesture) under
 * "private_key" and finishes. A passing check returns RESULT_OK and finishes, while a failure
 * shows a tip and keeps the screen open.
 */
package com.example.cx.psofficialvisitor.activity.my.set_private_key;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivateKeyActivityTest {
    private static Intent intent(Class<?> screen, int code) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("code", code);
    }

    /**
     * Taps the point views labelled with each digit, in order, then confirms. For example, "1235"
     * taps the points labelled 1, 2, 3 and 5.
     */
    private static void draw(Activity activity, String points) throws Exception {
        for (char point : points.toCharArray()) {
            TestSupport.findByText(activity.findViewById(R.id.ll_points), String.valueOf(point)).performClick();
        }
        TestSupport.click(activity.findViewById(R.id.btn_confirm));
    }

    private static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void fingerprintPassesOrFails() throws Exception {
        // The device is made to report fingerprint hardware with one enrolled fingerprint, so the
        // screen can take part in authentication.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);

        Activity check = Robolectric.buildActivity(CheckZhiWenPrivateKeyActivity.class, intent(CheckZhiWenPrivateKeyActivity.class, 1)).setup().get();
        manager.authenticationFails();
        assertEquals("指纹验证失败，请重试", tip(check));
        assertFalse(check.isFinishing());
        manager.authenticationSucceeds();
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());

        Activity set = Robolectric.buildActivity(CheckZhiWenPrivateKeyActivity.class, intent(CheckZhiWenPrivateKeyActivity.class, 2)).setup().get();
        manager.authenticationSucceeds();
        assertEquals(1, SharedPreferUtil.getSharedValue("private_key", 0));
        assertTrue(set.isFinishing());
    }

    @Test
    public void gestureSetTwiceThenChecked() throws Exception {
        Activity set = Robolectric.buildActivity(CheckShouShiPrivateKeyActivity.class, intent(CheckShouShiPrivateKeyActivity.class, 2)).setup().get();
        draw(set, "123");
        // Three points fall below the four-point minimum that the tip names.
        assertEquals("至少连接4个点，请重试", tip(set));
        draw(set, "1235");
        // Setting needs the same pattern twice. Since 1236 differs from 1235 the screen starts
        // over, and 1235 drawn twice is what saves the value 2.
        draw(set, "1236");
        assertEquals("两次手势不一致，请重新绘制", tip(set));
        draw(set, "1235");
        draw(set, "1235");
        assertEquals(2, SharedPreferUtil.getSharedValue("private_key", 0));
        assertTrue(set.isFinishing());

        // The check relies on the 1235 pattern saved earlier in this same test, so 1234 fails and
        // 1235 passes.
        Activity check = Robolectric.buildActivity(CheckShouShiPrivateKeyActivity.class, intent(CheckShouShiPrivateKeyActivity.class, 1)).setup().get();
        draw(check, "1234");
        assertEquals("手势错误，请重试", tip(check));
        assertFalse(check.isFinishing());
        draw(check, "1235");
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }
}
