/*
 * Checks the main screen's tabs under Robolectric. It covers the order tab's two lists, the
 * selector search that filters them, and the rows of the "my" tab that open pages, dialogs and
 * toasts or log out. Fragments are looked up by type and position in a FragmentManager. List sizes
 * are polled, since they fill only after requests to the test server.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.cx.psofficialvisitor.MainActivity;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.home.HomeSelectorActivity;
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity;
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity;
import com.example.cx.psofficialvisitor.core.SharedPreferUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Counts only fragments of the given type, in getFragments order: seen grows on each match, so
     * index 1 skips the first match (seen 0) and returns the second. Fails with the type's name
     * and index when too few match.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type, int index) {
        int seen = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && seen++ == index) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " " + index);
    }

    private static int rows(Fragment page) {
        // Counts the adapter's rows, not the views on screen, so rows scrolled away still count.
        return ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Both order pages show their whole lists: 4 counsellors and 2 institutions. */
    private static boolean listsAll(FragmentManager pages) {
        return rows(fragment(pages, OrderListFragment.class, 0)) == 4 && rows(fragment(pages, OrderListFragment.class, 1)) == 2;
    }

    @Test
    public void bothOrderTabsList() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The two order lists live in the OrderFragment's child manager, not in the activity's.
        final FragmentManager pages = fragment(main.getSupportFragmentManager(), OrderFragment.class, 0).getChildFragmentManager();
        TestSupport.waitFor(() -> listsAll(pages));
        TestSupport.click(fragment(main.getSupportFragmentManager(), OrderFragment.class, 0).getView().findViewById(R.id.iv_search));
        assertEquals(HomeSelectorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFiltersAndEmptyKeywordListsAll() throws Exception {
        HomeSelectorActivity activity = Robolectric.setupActivity(HomeSelectorActivity.class);
        final FragmentManager pages = activity.getSupportFragmentManager();
        // The selector holds the same two list pages directly in its own manager.
        TestSupport.waitFor(() -> listsAll(pages));
        EditText keyword = activity.findViewById(R.id.et_selector);
        keyword.setText("王");
        // Sending the search action triggers the search, as the keyboard's search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword filters the first list to one row; for the second list only the end of its
        // load is awaited, seen as its progress bar being gone.
        TestSupport.waitFor(() -> rows(fragment(pages, OrderListFragment.class, 0)) == 1
                && fragment(pages, OrderListFragment.class, 1).getView().findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        keyword.setText("");
        // An empty keyword restores both full lists.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> listsAll(pages));
        TestSupport.click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myRowsAct() throws Exception {
        // JMessageClient.init sets the logged-in flag that getMyInfo checks, so a null at the end
        // can come only from the exit flow's logout.
        JMessageClient.init(RuntimeEnvironment.getApplication(), true);
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View my = fragment(main.getSupportFragmentManager(), MyFragment.class, 0).getView();

        TestSupport.click(my.findViewById(R.id.my_mydoctor));
        // A one-slot array lets the lambda hand out the intent it found, since a lambda cannot
        // assign a local.
        final Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        // The agreement page is set through the shared WebActivity.APIs.INSTANCE bean, whose title
        // is checked.
        assertEquals("用户协议", WebActivity.APIs.INSTANCE.getDataBean().getTitle());

        TestSupport.click(my.findViewById(R.id.ll_set_private_key));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent set = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckShouShiPrivateKeyActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(2, set.getIntExtra("code", 0));
        // Stores 2 under private_key, then the third item must clear it to 0; reading with default
        // 1 tells a written 0 from a missing key.
        SharedPreferUtil.saveSharedValue("private_key", 2);
        TestSupport.click(my.findViewById(R.id.ll_set_private_key));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(0, SharedPreferUtil.getSharedValue("private_key", 1));

        TestSupport.click(my.findViewById(R.id.ll_about_us));
        // The about dialog must contain the version line.
        assertNotNull(TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "心理访客 3.1.3"));

        TestSupport.click(my.findViewById(R.id.ll_feedback));
        assertEquals("该功能暂未在本版本开放", ShadowToast.getTextOfLatestToast());

        TestSupport.click(my.findViewById(R.id.ll_exit_login));
        // Exit asks for confirmation; confirming logs out, finishes the main screen and opens the
        // welcome screen.
        TestSupport.clickInDialog("确定");
        assertNull(JMessageClient.getMyInfo());
        assertTrue(main.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
