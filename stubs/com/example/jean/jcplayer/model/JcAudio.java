// Working replacement for JcPlayer (not served by any registry here), written from its callers.
package com.example.jean.jcplayer.model;

/** A song: its title and the asset file it plays. Two songs that share a file stay two songs. */
public class JcAudio {
    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromAssets(String title, String fileName) {
        return new JcAudio(title, fileName);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
