package com.BelmeTor.Nirvana2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Album videos screen, opened by the albumvideo button once its interstitial is out of the way.
 */
public class CelineAlbumVideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celine_album_videos);
    }
}
