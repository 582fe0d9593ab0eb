// Working replacement for JcPlayer (not served by any registry here), written from its callers.
package com.example.jean.jcplayer.general;

import com.example.jean.jcplayer.model.JcAudio;

/** A song and where its playback stands, in milliseconds. */
public class JcStatus {
    private final JcAudio jcAudio;
    private final long duration;
    private final long currentPosition;

    public JcStatus(JcAudio jcAudio, long duration, long currentPosition) {
        this.jcAudio = jcAudio;
        this.duration = duration;
        this.currentPosition = currentPosition;
    }

    public JcAudio getJcAudio() {
        return jcAudio;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
}
