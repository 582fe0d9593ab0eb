/*
 * Plays songs through MainActivity and its player view, with Robolectric's ShadowMediaPlayer in
 * place of real audio. It covers tapping rows, pausing and resuming, row progress, deleting a row,
 * a missing file, and the notification and release on pause and destroy. Time passes only when
 * play() idles the main looper, which runs the player's posted ticks, and those ticks update the
 * playing row's bar.
 */
package com.BelmeTor.Nirvana2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private ActivityController<MainActivity> controller;
    private RecyclerView list;
    private JcPlayerView player;

    @Before
    public void setUp() {
        // Every source reports 200000 ms (200 s) with no preparation delay, so 50 s of play is a
        // quarter: 25 on a bar whose max is 100.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        player = controller.get().findViewById(R.id.jcplayer);
    }

    private View row(int position) {
        // Only rows that are laid out have a view holder; any other position gives null here, so
        // tests use the first few rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(View view) {
        return ((TextView) view.findViewById(R.id.audio_title)).getText().toString();
    }

    private int progress(int position) {
        return ((ProgressBar) row(position).findViewById(R.id.audio_progress)).getProgress();
    }

    private static void play(long millis) {
        // Moves the main looper's clock forward and runs every posted task that falls due in that
        // span, so the player's ticks and position advance together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String playing() {
        // Child 0 of the player is its title view and child 1 its Play/Pause button, in the order
        // the player view adds them.
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    @Test
    public void tappingARowPlaysItsSongAndThePlayerPausesAndGoesOn() {
        row(0).performClick();
        assertEquals("About A Girl  ", playing());
        row(2).performClick();
        assertEquals("Aneurysm ", playing());

        View playPause = player.getChildAt(1);
        playPause.performClick();
        // The song was paused right after it started, so 50 s of idling leaves it at 0; after
        // resuming, another 50 s brings it to 25, so paused time is not counted.
        play(50000);
        assertEquals(0, progress(2));
        playPause.performClick();
        play(50000);
        assertEquals(25, progress(2));
    }

    @Test
    public void thePlayingRowShowsItsProgress() {
        row(1).performClick();
        play(50000);
        assertEquals(25, progress(1));
        assertEquals(0, progress(0));
    }

    @Test
    public void deleteTakesTheSongOutOfTheListAndThePlaylist() {
        row(1).findViewById(R.id.audio_delete).performClick();
        assertEquals("Delete song at position 1", ShadowToast.getTextOfLatestToast());
        // Both counts are checked only after a second of idling, so they may be updated by work
        // posted to the main thread rather than during the click.
        play(1000);
        assertEquals(65, list.getAdapter().getItemCount());
        assertEquals(65, player.getMyPlaylist().size());
        // Row 1 now shows the song that was in row 2, the same one the first test plays second.
        assertEquals("Aneurysm ", title(row(1)));
    }

    @Test
    public void aSongWithoutItsFileIsReported() {
        // Relies on 34.mp3 being absent from the assets, so opening it fails and the song is
        // reported through the listener.
        player.playAudio(JcAudio.createFromAssets("Missing", "34.mp3"));
        assertEquals("34.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausingShowsTheSongInANotificationAndDestroyingReleasesThePlayer() {
        row(3).performClick();
        // Pausing the activity must post a notification showing the playing song's title.
        controller.pause();
        NotificationManager notifications = controller.get().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Been A Son  ", notification.extras.getString(Notification.EXTRA_TITLE));

        controller.stop().destroy();
        // Destroying the activity must cancel that notification.
        assertEquals(0, shadowOf(notifications).size());
        ShadowLog.clear();
        // After destroy, 5 s of idling must log nothing under the MainActivity tag, so no tick or
        // player callback may still run.
        play(5000);
        assertEquals(0, ShadowLog.getLogsForTag("MainActivity").size());
    }
}
