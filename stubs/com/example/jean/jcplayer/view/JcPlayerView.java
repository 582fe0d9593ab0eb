// Working replacement for JcPlayer (not served by any registry here), written from its callers:
// plays asset files with android.media.MediaPlayer and reports to the playlist's listener.
package com.example.jean.jcplayer.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

/** The player: the playing title, one Play/Pause button, and the playlist it plays from. */
public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final TextView titleView;
    private final Button playPauseButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onTimeChanged(status());
            scheduleTick();
        }
    };
    private List<JcAudio> playlist;
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Builds just this single Play/Pause button beside the title; the JcPlayer library's own
        // view also has previous, next and seek-bar controls, which this stub leaves out.
        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(v -> togglePlayPause());
        addView(playPauseButton);
    }

    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio jcAudio) {
        release();
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor file = getContext().getAssets().openFd(jcAudio.getPath())) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepare();
        } catch (IOException e) {
            player.release();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(jcAudio);
            } else {
                listener.onJcpError(e);
            }
            return;
        }
        player.setOnCompletionListener(p -> {
            stopTicks();
            listener.onCompletedAudio();
        });
        mediaPlayer = player;
        current = jcAudio;
        titleView.setText(jcAudio.getTitle());
        listener.onPreparedAudio(status());
        start();
        listener.onPlaying(status());
    }

    private void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            stopTicks();
            listener.onPaused(status());
        } else {
            start();
            listener.onContinueAudio(status());
        }
    }

    private void start() {
        mediaPlayer.start();
        playPauseButton.setText("Pause");
        scheduleTick();
    }

    private void stopTicks() {
        handler.removeCallbacks(tick);
        playPauseButton.setText("Play");
    }

    /** The next tick falls on the song's next whole second. */
    private void scheduleTick() {
        handler.postDelayed(tick, 1000 - mediaPlayer.getCurrentPosition() % 1000);
    }

    private JcStatus status() {
        return new JcStatus(current, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }

    /** Takes the song out of the playlist, and stops it when it is the one playing. */
    public void removeAudio(JcAudio jcAudio) {
        playlist.remove(jcAudio);
        if (jcAudio == current) {
            JcStatus stopped = status();
            release();
            listener.onStopped(stopped);
        }
    }

    public void createNotification() {
        if (current == null) {
            return;
        }
        NotificationManager manager = notificationManager();
        Notification.Builder builder = new Notification.Builder(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.getTitle()).build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Stops the ticks, releases the MediaPlayer and cancels the notification. */
    public void kill() {
        release();
        notificationManager().cancel(NOTIFICATION_ID);
    }

    private void release() {
        stopTicks();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        current = null;
        titleView.setText("");
    }
}
