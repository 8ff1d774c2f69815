/*
 * Reads the song list and the start index from aCache, then plays one entry at a time, each
 * through a fresh MediaPlayer prepared asynchronously. play resets the screen and the prepared
 * flag; onPrepared sets the seek range and starts playback; completion calls next, which applies
 * the current mode. A Runnable on the main Handler refreshes the seek bar every 500 ms while a
 * track is prepared. Favourite changes are written back to the cached list.
 */
package com.example.cx.psofficialvisitor.music.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.FavoriteObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;
import com.example.cx.psofficialvisitor.music.RotateImageView;
import com.example.cx.psofficialvisitor.music.bean.MusicAcacheBean;
import com.example.cx.psofficialvisitor.music.bean.MusicBean;
import com.example.cx.psofficialvisitor.widget.autoview.FocusTextView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Plays the cached music list from the cached position: play and pause, previous and next, the
 * mode (list order, repeat one, shuffle), a sleep timer and the favourite. Back returns RESULT_OK
 * so that the list takes the favourite states from the cache.
 */
public class MusicActivity extends BaseActivity {
    FocusTextView tvTitle;
    ImageView ivBg;
    RotateImageView ivDisk;
    RotateImageView ivMusicImg;
    AVLoadingIndicatorView aivLoading;
    RelativeLayout rlDisk;
    TextView tvDuration;
    TextView tvCurrent;
    SeekBar seekBar;
    RelativeLayout rlContral;
    ImageView ivMode;
    ImageView ivLast;
    ImageView ivPlay;
    ImageView ivNext;
    ImageView ivCollection;
    Toolbar mToolbar;

    /**
     * MODE_ICONS, MODE_NAMES and the mode values share indexes: 0 plays in list order, 1 repeats
     * one and 2 shuffles, as next applies them.
     */
    private static final int[] MODE_ICONS = {R.mipmap.icon_mode_list, R.mipmap.icon_mode_single, R.mipmap.icon_mode_random};
    private static final String[] MODE_NAMES = {"列表循环", "单曲循环", "随机播放"};
    /**
     * Matches the timer dialog's four items by index; the last item, 0, turns the timer off.
     */
    private static final int[] TIMER_MINUTES = {15, 30, 60, 0};

    private final Handler handler = new Handler();
    private MediaPlayer player;
    private ArrayList<MusicBean> list;
    private int position;
    private int mode;
    /**
     * False from play until onPrepared; it guards every player call that needs a prepared player.
     */
    private boolean prepared;
    private CountDownTimer sleepTimer;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (prepared) {
                seekBar.setProgress(player.getCurrentPosition());
                tvCurrent.setText(time(player.getCurrentPosition()));
            }
            // Reposted even while nothing is prepared, so the loop keeps running until onDestroy
            // removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Expects both cache entries to be present; the position is stored as a string and parsed
        // here.
        list = ((MusicAcacheBean) aCache.getAsObject("music_list")).getList();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's max is the duration in milliseconds, so its progress is already a
                // position to seek to.
                if (prepared) player.seekTo(seekBar.getProgress());
            }
        });
        handler.post(progress);
        play(Integer.parseInt(aCache.getAsString("music_target_position")));
    }

    private void play(int index) {
        position = index;
        // Cleared first, so taps and the progress loop leave the player alone until the new source
        // is ready.
        prepared = false;
        MusicBean music = list.get(index);
        tvTitle.setText(music.getTitle());
        GlideUtils.INSTANCE.normal(this, music.getCover(), ivMusicImg);
        GlideUtils.INSTANCE.normal(this, music.getCover(), ivBg);
        showCollection();
        ivPlay.setImageResource(R.mipmap.icon_play);
        ivDisk.pause();
        ivMusicImg.pause();
        aivLoading.show();
        // Each entry gets a new player; the old one is released so it stops and frees its
        // resources.
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                aivLoading.hide();
                // Duration is in milliseconds; for example 185000 shows as 03:05.
                seekBar.setMax(mp.getDuration());
                tvDuration.setText(time(mp.getDuration()));
                start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // ended is true here, so repeat-one replays the same entry.
                next(true);
            }
        });
        try {
            player.setDataSource(music.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            aivLoading.hide();
            showToast("播放失败");
        }
    }

    private void start() {
        player.start();
        ivPlay.setImageResource(R.mipmap.icon_pause);
        ivDisk.start();
        ivMusicImg.start();
    }

    private void pause() {
        if (prepared && player.isPlaying()) player.pause();
        ivPlay.setImageResource(R.mipmap.icon_play);
        ivDisk.pause();
        ivMusicImg.pause();
    }

    /**
     * Repeat one plays the same entry again when it ends; shuffle picks any entry; otherwise the
     * list goes on in order, round to the first.
     */
    private void next(boolean ended) {
        // Shuffle may pick the current index again. The next button passes false, so repeat-one
        // moves on. In list order with 5 entries, position 4 gives (4 + 1) % 5 = 0, the first
        // entry.
        if (mode == 2) play(new Random().nextInt(list.size()));
        else if (mode == 1 && ended) play(position);
        else play((position + 1) % list.size());
    }

    private void showCollection() {
        ivCollection.setImageResource("1".equals(list.get(position).getFavoriteState()) ? R.mipmap.icon_collection_selected : R.mipmap.icon_collection);
    }

    /**
     * Minutes are not capped at 59: 125000 ms gives 02:05, and 3725000 ms gives 62:05.
     */
    private static String time(int millis) {
        return String.format(Locale.CHINA, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Before onPrepared the button does nothing.
                if (!prepared) return;
                if (player.isPlaying()) pause();
                else start();
                break;
            case R.id.iv_last:
                // Previous: shuffle picks at random; otherwise adding the size keeps the index
                // non-negative, so position 0 of 5 gives (0 - 1 + 5) % 5 = 4.
                play(mode == 2 ? new Random().nextInt(list.size()) : (position - 1 + list.size()) % list.size());
                break;
            case R.id.iv_next:
                next(false);
                break;
            case R.id.iv_mode:
                // Cycles 0, 1, 2, 0; the current song keeps playing and only later track changes
                // follow the new mode.
                mode = (mode + 1) % MODE_ICONS.length;
                ivMode.setImageResource(MODE_ICONS[mode]);
                showToast(MODE_NAMES[mode]);
                break;
            case R.id.iv_music_timer:
                new AlertDialog.Builder(this).setTitle("定时关闭")
                        .setItems(new String[]{"15分钟", "30分钟", "60分钟", "不开启"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setSleepTimer(TIMER_MINUTES[which]);
                            }
                        }).show();
                break;
            case R.id.iv_collection:
                toggleFavorite();
                break;
        }
    }

    private void setSleepTimer(int minutes) {
        // Any running timer is cancelled first, so only the latest choice counts.
        if (sleepTimer != null) sleepTimer.cancel();
        sleepTimer = null;
        if (minutes == 0) return;
        // When it runs out it only pauses playback; the activity stays open.
        sleepTimer = new CountDownTimer(minutes * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                pause();
            }
        }.start();
        showToast(minutes + "分钟后停止播放");
    }

    private void toggleFavorite() {
        final MusicBean music = list.get(position);
        // The local state changes only after the server answers, through onFavorite.
        SelfApiManager.builder().postFavorite(music.getId(), "2", new FavoriteObserver(this) {
            @Override
            protected void onFavorite(String favoriteStatus) {
                music.setFavoriteState(favoriteStatus);
                // Writes the whole list back under music_list, so the screen that opened this one
                // can read the new state after RESULT_OK.
                aCache.put("music_list", new MusicAcacheBean(list), 2592000);
                showCollection();
            }
        }, this);
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, whether or not a favourite changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the progress loop, the timer and the player so that none of them calls back into
        // the finished activity.
        handler.removeCallbacks(progress);
        if (sleepTimer != null) sleepTimer.cancel();
        if (player != null) player.release();
        super.onDestroy();
    }

    public static void actionStart(Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, MusicActivity.class);
        // With a fragment, the result goes to that fragment's onActivityResult; otherwise it goes
        // to the activity's. Both use request code 2.
        if (fragment != null) fragment.startActivityForResult(intent, 2);
        else activity.startActivityForResult(intent, 2);
    }
}
