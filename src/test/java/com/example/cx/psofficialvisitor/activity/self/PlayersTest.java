/*
 * Checks, under Robolectric, the music and video players opened from the self-help lists. Each
 * test builds a list, clicks a row and builds the player from the intent the list recorded,
 * because Robolectric records started activities but does not launch them. It then drives the
 * player's controls and hands the player's result code back to the list by hand. The music test
 * reaches the activity's private MediaPlayer through reflection to read isPlaying and fire its
 * completion listener. Both tests end by checking that a favourite toggled in the player changed
 * the list's own row object.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse;
import com.example.cx.psofficialvisitor.music.activity.MusicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * The field is read on each call rather than cached, so the test always sees the object the
     * activity holds at that moment.
     */
    private static MediaPlayer player(Activity music) throws Exception {
        Field field = MusicActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(music);
    }

    private static String title(Activity music) {
        return ((TextView) music.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void musicPlaysTappedRowAndItsControlsAct() throws Exception {
        for (String id : new String[]{"mu1", "mu2", "mu3"}) {
            // ShadowMediaPlayer rejects a data source with no registered MediaInfo, so every track
            // the list can open is registered first, with a 180000 ms duration and a 100 ms
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:18089/media/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(180000, 100));
        }
        Activity list = Robolectric.buildActivity(MusicListActivity.class, SelfHelpTest.item(MusicListActivity.class, "m1")).setup().get();
        BaseQuickAdapter<?, ?> adapter = TestSupport.loaded(list, 3);
        TestSupport.clickRow(list, 1);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        final Activity music = Robolectric.buildActivity(MusicActivity.class, started).setup().get();
        assertEquals("海浪声", title(music));
        // Preparation takes the registered delay, so playing is polled for instead of asserted at
        // once.
        TestSupport.waitFor(() -> {
            try {
                return player(music).isPlaying();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // 180000 ms is 180 s, shown as minutes and seconds: 03:00.
        assertEquals("03:00", ((TextView) music.findViewById(R.id.tv_duration)).getText().toString());

        TestSupport.click(music.findViewById(R.id.iv_play));
        assertFalse(player(music).isPlaying());
        // Next moves from row 1 to row 2, which is why the favourite steps below read entry 2 of
        // both the adapter and the cached list.
        TestSupport.click(music.findViewById(R.id.iv_next));
        assertEquals("雨夜安眠", title(music));
        TestSupport.click(music.findViewById(R.id.iv_mode));
        // Fires the completion callback as if the track had ended; the unchanged title shows that
        // the mode set by the click replays the current track instead of moving on.
        shadowOf(player(music)).invokeCompletionListener();
        assertEquals("雨夜安眠", title(music));

        // The repeated track must be playing again so that its stopping can be credited to the
        // sleep timer below.
        TestSupport.waitFor(() -> {
            try {
                return player(music).isPlaying();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        TestSupport.click(music.findViewById(R.id.iv_music_timer));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // After the first timer item is picked, the main looper's clock is advanced by 15 minutes
        // so a stop posted within that span runs.
        shadowOf(music.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertFalse(player(music).isPlaying());

        final PostMusicInfoResponse.DataBean row = (PostMusicInfoResponse.DataBean) adapter.getData().get(2);
        final String before = row.getFavoriteStatus();
        TestSupport.click(music.findViewById(R.id.iv_collection));
        // The flip is awaited in the cached list named music_list rather than asserted at once.
        TestSupport.waitFor(() -> !before.equals(
                ((com.example.cx.psofficialvisitor.music.bean.MusicAcacheBean) com.example.cx.psofficialvisitor.core.ACache.get(music).getAsObject("music_list")).getList().get(2).getFavoriteState()));
        music.onBackPressed();
        // The player's result code is passed to the list, which must then change the row object it
        // already holds.
        shadowOf(list).receiveResult(started, shadowOf(music).getResultCode(), null);
        assertNotEquals(before, row.getFavoriteStatus());
    }

    @Test
    public void videoPlaysAndItsFavouriteComesBack() throws Exception {
        Activity list = Robolectric.buildActivity(VideoListActivity.class, SelfHelpTest.item(VideoListActivity.class, "v1")).setup().get();
        BaseQuickAdapter<?, ?> adapter = TestSupport.loaded(list, 3);
        TestSupport.clickRow(list, 0);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity video = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        // ShadowVideoView records the URI set on the view and the last playback call, so START
        // means start() followed setting the row's address.
        ShadowVideoView view = Shadow.extract(video.findViewById(R.id.video_view));
        assertEquals("http://localhost:18089/media/vi1.mp4", view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        final PostMusicInfoResponse.DataBean row = (PostMusicInfoResponse.DataBean) adapter.getData().get(0);
        final String before = row.getFavoriteStatus();
        TestSupport.click(video.findViewById(R.id.rl_collection));
        TestSupport.waitFor(() -> !before.equals(VideoPlayActivity.APIs.bean.getFavoriteStatus()));
        TestSupport.click(video.findViewById(R.id.iv_back));
        // The back button finishes the screen; its result is then handed to the list as in the
        // music test.
        assertTrue(video.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(video).getResultCode(), null);
        assertNotEquals(before, row.getFavoriteStatus());
    }
}
