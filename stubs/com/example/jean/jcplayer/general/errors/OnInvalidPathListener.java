// Working replacement for JcPlayer (not served by any registry here), written from its callers.
package com.example.jean.jcplayer.general.errors;

import com.example.jean.jcplayer.model.JcAudio;

/** A player listener that also wants to hear of a song whose file can't be opened. */
public interface OnInvalidPathListener {
    void onPathError(JcAudio jcAudio);
}
