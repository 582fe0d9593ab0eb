package com.BelmeTor.Nirvana2020;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Video list screen, opened by the allvideo button once its interstitial is out of the way.
 */
public class BestVideosCeline extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_videos_celine);
    }
}
