// Working replacement for JcPlayer (not served by any registry here), written from its callers.
package com.example.jean.jcplayer;

import com.example.jean.jcplayer.general.JcStatus;

/** What the player reports to the one who hands it a playlist. */
public interface JcPlayerManagerListener {
    void onCompletedAudio();

    void onContinueAudio(JcStatus jcStatus);

    void onJcpError(Throwable throwable);

    void onPaused(JcStatus jcStatus);

    void onPlaying(JcStatus jcStatus);

    void onPreparedAudio(JcStatus jcStatus);

    void onStopped(JcStatus jcStatus);

    void onTimeChanged(JcStatus jcStatus);
}
