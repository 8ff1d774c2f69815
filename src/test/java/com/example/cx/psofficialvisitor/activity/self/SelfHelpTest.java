/*
 * Checks the self-help screens under Robolectric, with TestSupport's server started once per
 * class. It covers the class list and its empty, error and offline layouts, paging of the article,
 * music, video and test lists, the global search, and favourites toggled on the article page. Its
 * package-level helpers build list intents and run shared flows, and PlayersTest reuses item.
 * Results of activities started for a result are handed back by hand with receiveResult.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.test.TestListActivity;
import com.example.cx.psofficialvisitor.api.ApiClient;
import com.example.cx.psofficialvisitor.api.ApiService;
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfHelpTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Gson fills the bean from JSON keys, so no setters are needed; the remark set here is what
     * the article list later shows in its header.
     */
    static Intent item(Class<?> screen, String itemID) {
        PostItemInfoResponse.DataBean bean = new Gson().fromJson("{\"ItemID\":\"" + itemID + "\",\"ItemName\":\"名称\",\"ItemRemark\":\"简介\",\"Query\":\"\"}", PostItemInfoResponse.DataBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", bean);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start, and
     * a test that ignores one start must consume it before reading the following one.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Opens the row's article page, toggles its favourite there and goes back with the result.
     */
    static void toggleOnArticlePage(Activity list, int position, String before) throws Exception {
        TestSupport.clickRow(list, position);
        Intent web = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        TestSupport.click(page.findViewById(R.id.iv_collection));
        // WebActivity keeps the shown article in the shared WebActivity.APIs.INSTANCE, so the
        // toggle is awaited there.
        TestSupport.waitFor(() -> !before.equals(WebActivity.APIs.INSTANCE.getDataBean().getFavoriteState()));
        page.onBackPressed();
        // Back must leave RESULT_OK, the same code then delivered to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(list).receiveResult(web, Activity.RESULT_OK, null);
    }

    @Test
    public void classListsItemsAndOpensThem() throws Exception {
        Activity activity = Robolectric.buildActivity(BaseSelfClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseSelfClassActivity.class).putExtra("data", "464")).setup().get();
        assertEquals("心理文章", ((TextView) activity.findViewById(R.id.tv_tool_title)).getText().toString());
        TestSupport.loaded(activity, 2);
        TestSupport.clickRow(activity, 0);
        assertEquals(ArticleListActivity.class.getName(), started(activity));
        TestSupport.click(activity.findViewById(R.id.iv_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfGlobalSearch.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("type"));
    }

    @Test
    public void emptyLayoutShowsEmptyErrorNetErrorAndRetries() throws Exception {
        final Activity empty = Robolectric.buildActivity(BaseSelfClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseSelfClassActivity.class).putExtra("data", "999")).setup().get();
        final TextView message = empty.findViewById(R.id.tv_message);
        // The empty message appears only after the request answers, so it is polled.
        TestSupport.waitFor(() -> "暂无数据，去看看其他的吧~".contentEquals(message.getText()));

        final Activity error = Robolectric.buildActivity(BaseSelfClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseSelfClassActivity.class).putExtra("data", "")).setup().get();
        // An empty ID must end in the error message, not the empty one.
        TestSupport.waitFor(() -> "加载失败，请稍后重试~".contentEquals(((TextView) error.findViewById(R.id.tv_message)).getText()));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored later; with none set, the offline
        // message is asserted without polling, so it must be in place by the end of setup.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(BaseSelfClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseSelfClassActivity.class).putExtra("data", "463")).setup().get();
        assertEquals("网络连接失败啦~", ((TextView) offline.findViewById(R.id.tv_message)).getText().toString());
        TestSupport.click(offline.findViewById(R.id.btn_click));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(offline).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a click on the empty layout retries; one row must load and the
        // list must replace the empty layout.
        TestSupport.click(offline.findViewById(R.id.ll_emptylayout));
        TestSupport.loaded(offline, 1);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.ll_emptylayout).getVisibility());
    }

    /**
     * Opens a list of 13 rows whose second page first fails on a dead address, then comes when the
     * last row is shown anew; scrolling shows its rows, and its short page ends paging.
     */
    static Activity pages(Class<? extends Activity> screen, String itemID) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, item(screen, itemID)).setup().get();
        // A full first page holds 10 rows, so a later page with fewer ends paging.
        BaseQuickAdapter<?, ?> adapter = TestSupport.loaded(activity, 10);
        assertEquals(10, adapter.getItemCount());
        Field page = screen.getDeclaredField("pageIndex");
        page.setAccessible(true);
        // ApiClient's static service is swapped for one aimed at port 1 on this host, where
        // nothing is expected to answer, so the next page request fails.
        Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, new Retrofit.Builder().baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class));
        TestSupport.scrollToEnd(activity);
        // pageIndex is 0 after the first page and must be 0 again after the failed attempt, so a
        // failure leaves no page counted.
        TestSupport.waitFor(() -> 0 == (int) get(page, activity));
        // With the field null again the following load is expected to reach the test server, as
        // the 13-row check shows.
        service.set(null, null);
        // Rebinding row 9, the last one, lets the load-more trigger fire again when the list is
        // scrolled to its end.
        adapter.notifyItemChanged(9);
        TestSupport.scrollToEnd(activity);
        // 10 first-page rows plus 3 from the second page give 13; 3 is below 10, so this page is
        // the last.
        TestSupport.loaded(activity, 13);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling far past the end brings row 12 into view; its holder is non-null only if that
        // row was laid out.
        list.scrollBy(0, 10000);
        assertNotNull(list.findViewHolderForAdapterPosition(12));
        TestSupport.scrollToEnd(activity);
        TestSupport.waitFor(() -> true);
        // A scroll after the short page must start no load: pageIndex stays 1, one past the first
        // page's 0, and the count stays 13.
        assertEquals(1, page.get(activity));
        assertEquals(13, adapter.getItemCount());
        return activity;
    }

    /**
     * Turns the checked exception into an AssertionError so the field can be read inside a waitFor
     * condition.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listsPageOnAfterAFailedLoadAndArticleSearchKeepsTheList() throws Exception {
        // The header shows the remark set by item, and opening search must leave the list open.
        Activity articles = pages(ArticleListActivity.class, "a1");
        assertEquals("简介", ((TextView) articles.findViewById(R.id.tv_content)).getText().toString());
        TestSupport.click(articles.findViewById(R.id.iv_search));
        assertEquals(SelfGlobalSearch.class.getName(), started(articles));
        assertFalse(articles.isFinishing());
        // The same paging rules are run on the music, video and test lists, each fed the item ID
        // pg.
        pages(MusicListActivity.class, "pg");
        pages(VideoListActivity.class, "pg");
        pages(TestListActivity.class, "pg");
    }

    @Test
    public void articleFavouriteComesBackToTheList() throws Exception {
        Activity list = Robolectric.buildActivity(ArticleListActivity.class, item(ArticleListActivity.class, "a2")).setup().get();
        BaseQuickAdapter<?, ?> adapter = TestSupport.loaded(list, 2);
        // The row object is kept so the result delivered later can be seen changing it in place.
        final PostBookInfoResponse.DataBean row = (PostBookInfoResponse.DataBean) adapter.getData().get(1);
        String before = row.getFavoriteStatus();
        toggleOnArticlePage(list, 1, before);
        assertNotEquals(before, row.getFavoriteStatus());
    }

    @Test
    public void musicAndVideoListsLabelRowsAndTheirButtonsWork() throws Exception {
        Activity music = Robolectric.buildActivity(MusicListActivity.class, item(MusicListActivity.class, "m1")).setup().get();
        TestSupport.loaded(music, 3);
        TestSupport.clickRow(music, 0);
        assertEquals("音乐", ((TextView) ((RecyclerView) music.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvSelfType)).getText().toString());
        // Discards the player start recorded by the row click, so the next read returns the search
        // intent.
        shadowOf(music).getNextStartedActivity();
        TestSupport.click(music.findViewById(R.id.iv_search));
        Intent search = shadowOf(music).getNextStartedActivity();
        assertEquals("2", search.getStringExtra("type"));
        assertEquals("m1", search.getStringExtra("itemID"));
        TestSupport.click(music.findViewById(R.id.iv_back));
        assertTrue(music.isFinishing());

        Activity video = Robolectric.buildActivity(VideoListActivity.class, item(VideoListActivity.class, "v1")).setup().get();
        TestSupport.loaded(video, 3);
        TestSupport.clickRow(video, 0);
        RecyclerView rows = video.findViewById(R.id.recyclerView);
        // Rows are labelled by their own kind, so one video list shows row 0 as video and row 2 as
        // audio.
        assertEquals("视频", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSelfType)).getText().toString());
        assertEquals("音频", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSelfType)).getText().toString());
        TestSupport.click(video.findViewById(R.id.iv_search));
        assertEquals("5", shadowOf(video).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void searchRefusesEmptyKeywordAndResultsKeepTheirFavourite() throws Exception {
        Activity search = Robolectric.buildActivity(SelfGlobalSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfGlobalSearch.class).putExtra("type", "1").putExtra("itemID", "")).setup().get();
        TestSupport.click(search.findViewById(R.id.tv_search));
        // An empty keyword is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("第1");
        TestSupport.click(search.findViewById(R.id.tv_search));
        BaseQuickAdapter<?, ?> adapter = TestSupport.loaded(search, 5);
        assertEquals(5, adapter.getItemCount());
        final PostBookInfoResponse.DataBean row = (PostBookInfoResponse.DataBean) adapter.getData().get(0);
        String before = row.getFavoriteStatus();
        // Search results open the same article page, so a favourite toggled there comes back to
        // them as on the article list.
        toggleOnArticlePage(search, 0, before);
        assertNotEquals(before, row.getFavoriteStatus());
    }
}
