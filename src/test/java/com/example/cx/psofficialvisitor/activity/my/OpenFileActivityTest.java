/*
 * Tests the file-open screen under Robolectric. Each case writes bytes to a file and starts the
 * screen with that path, a display name and a server message id. It then checks the PDF view, the
 * name and size shown, or what tapping the open buttons does. Opening in another app is expected
 * to copy the file to Download/<package>/<message id>/<display name> and to start ACTION_VIEW on a
 * content URI from the app's provider.
 */
package com.example.cx.psofficialvisitor.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenFileActivityTest {
    private static Activity open(String name, byte[] content, String messageId) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file on disk is always named "shared" and is overwritten on each call; the name the
        // screen shows comes from the "fileName" extra.
        File file = new File(app.getFilesDir(), "shared");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        Intent intent = new Intent(app, OpenFileActivity.class).putExtra("filePath", file.getPath())
                .putExtra("fileName", name).putExtra("serverMessageId", messageId);
        return Robolectric.buildActivity(OpenFileActivity.class, intent).setup().get();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A PDF load failure is detected through the log Robolectric captures under the tag
     * "OpenFile", not from the view.
     */
    private static boolean pdfError() {
        return ShadowLog.getLogsForTag("OpenFile").stream().anyMatch(log -> log.msg.contains("not a PDF"));
    }

    @Test
    public void pdfLoadsAndNonPdfReportsItsError() throws Exception {
        Activity pdf = open("a.pdf", "%PDF-1.4\n".getBytes(), "m1");
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdf_view).getVisibility());
        assertFalse(pdfError());
        // Logs collect across the whole test, so the first pdfError check has to run before this
        // non-PDF file is opened.
        open("b.pdf", "hello".getBytes(), "m1");
        assertTrue(pdfError());
    }

    @Test
    public void otherTypeShowsNameAndSize() throws Exception {
        // 2047 / 1024 = 1.999 KB, so the expected "1.99KB" shows that the size is cut to two
        // decimals, not rounded.
        Activity activity = open("notes.txt", new byte[2047], "m1");
        assertEquals(View.GONE, activity.findViewById(R.id.pdf_view).getVisibility());
        assertEquals("notes.txt", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("文件大小:1.99KB", ((TextView) activity.findViewById(R.id.tv_file_size)).getText().toString());
    }

    @Test
    public void openInAnotherAppStartsViewWithContentUri() throws Exception {
        grant();
        // An activity registered only in the package manager, with an ACTION_VIEW filter for
        // text/plain in the default category, gives the intent an app to resolve to.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        Activity activity = open("notes.txt", "text".getBytes(), "m2");
        TestSupport.click(activity.findViewById(R.id.tv_use_another));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("content", started.getData().getScheme());
        assertEquals("com.example.cx.psofficialvisitor.provider", started.getData().getAuthority());
        assertEquals("text/plain", started.getType());
        assertTrue(new File("/storage/emulated/0/Download/com.example.cx.psofficialvisitor/m2/notes.txt").exists());
    }

    @Test
    public void deniedPermissionSaysSo() throws Exception {
        FragmentActivity activity = (FragmentActivity) open("notes.txt", "text".getBytes(), "m3");
        TestSupport.click(activity.findViewById(R.id.tv_use_another));
        TestSupport.clickInDialog("允许");
        Fragment asker = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("尚未开启所需要的权限"));
        // The one started intent is expected to be the runtime permission request itself. The
        // second call returning null shows that no viewer was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nameLeadingOutsideTheFolderIsRefused() throws Exception {
        grant();
        // The name climbs two folders from Download/<package>/m4, so the copy would land at
        // Download/x.txt. The test expects an error toast instead, and no file there.
        Activity activity = open("../../x.txt", "text".getBytes(), "m4");
        TestSupport.click(activity.findViewById(R.id.iv_open_file));
        assertEquals("文件加载错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(new File("/storage/emulated/0/Download/x.txt").exists());
    }
}
