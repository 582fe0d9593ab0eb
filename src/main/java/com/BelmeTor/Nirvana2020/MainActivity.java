/*
 * Runs the app's main screen. It builds a fixed playlist from bundled asset files, hands it to a
 * JcPlayerView, and shows the same list in a RecyclerView through AudioAdapter. Taps on rows go
 * through PlaylistItemListener to play or remove a track. The player's listener callbacks feed
 * playback fractions back to the adapter on the UI thread. Two interstitial ads sit in front of
 * the buttons that open the two video screens, a banner ad loads on start, and OneSignal push
 * setup runs once in onCreate. The toolbar menu opens share and store links, and Back raises a
 * dialog instead of leaving at once.
 */
package com.BelmeTor.Nirvana2020;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MainActivity extends AppCompatActivity implements OnInvalidPathListener, JcPlayerManagerListener {

    /**
     * Log tag taken from the class name, used by updateProgress.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    private RecyclerView recyclerView;

    /**
     * Owns the playlist; the adapter, the row listener and removeItem all index into
     * player.getMyPlaylist().
     */
    private JcPlayerView player;

    /**
     * Built in adapterSetup; removeItem and updateProgress use it, so both need adapterSetup to
     * have run first.
     */
    private AudioAdapter audioAdapter;
    private AdView abdulbanner;
    /**
     * Rebuilt on every back press in onBackPressed; it carries nothing from one press to the next.
     */
    AlertDialog.Builder builder;
    /**
     * Each interstitial is loaded in onCreate and loaded again after it is closed, so a later tap
     * can show a fresh ad.
     */
    InterstitialAd allvideointer;
    InterstitialAd albumvideointer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the device is unsubscribed while the user has notifications turned off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        // The banner gets one ad request here and is not reloaded anywhere else in this class.
        abdulbanner=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        abdulbanner.loadAd(adRequest);



        // Interstitial ad shown before the video list
        allvideointer=new InterstitialAd(this);
        // Both interstitials use the same ad unit string resource.
        allvideointer.setAdUnitId(getString(R.string.anakuinter));
        allvideointer.loadAd(new AdRequest.Builder().build());
        Button allvideotubebton=findViewById(R.id.allvideo);
        // If no ad has loaded yet, the video screen opens at once. Otherwise the ad is shown and
        // the screen opens from onAdClosed below, so navigation waits for the ad to close.
        allvideotubebton.setOnClickListener(v -> {
            if (allvideointer.isLoaded()){
                allvideointer.show();
            }else {
                startActivity(new Intent(this, BestVideosCeline.class));
            }
        });
        allvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading before navigating lets the next tap find a loaded ad; a shown
                // interstitial no longer reports isLoaded, so without this, later taps would skip
                // the ad.
                allvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this, BestVideosCeline.class));
            }
        });

        // Interstitial ad shown before the album videos
        albumvideointer=new InterstitialAd(this);
        albumvideointer.setAdUnitId(getString(R.string.anakuinter));
        albumvideointer.loadAd(new AdRequest.Builder().build());
        Button albumvideobton=findViewById(R.id.albumvideo);
        // Same show-or-open choice as the first button, leading to CelineAlbumVideos.
        albumvideobton.setOnClickListener(v -> {
            if (albumvideointer.isLoaded()){
                albumvideointer.show();
            }else {
                startActivity(new Intent(this, CelineAlbumVideos.class));
            }
        });
        albumvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                albumvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this, CelineAlbumVideos.class));
            }
        });

        // Installing the toolbar first is what lets getSupportActionBar below return it.
        setSupportActionBar(findViewById(R.id.toolbar));
        // A single space blanks the visible toolbar title.
        getSupportActionBar().setTitle(" ");
        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);

        player.setVisibility(View.VISIBLE);

        // Creating a list from the bundled assets
        ArrayList<JcAudio> jcAudios = new ArrayList<>();

        // Each entry pairs a display title with an asset file name; the titles keep their trailing
        // spaces as written.
        jcAudios.add(JcAudio.createFromAssets("About A Girl  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("All Apologies  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Aneurysm ", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Been A Son  ", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Breed ", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Come As You Are ", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Drain You  ", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dumb ", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Dumb_2 ", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Heart-Shaped Box_2 ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I Hate Myself and Want to Die  ", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("In Bloom  ", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Jesus Doesn t Want Me For A Sunbeam  ", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lake Of Fire  ", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lithium ", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lounge Act  ", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Love Buzz  ", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Negative Creep ", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("On a Plain  ", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Pennyroyal Tea  ", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Polly  ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rape Me  ", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Sappy  ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Scentless Apprentice  ", "24.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Serve The Servants  ", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Sliver  ", "26.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Smells Like Teen Spirit  ", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Something In The Way  ", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Stay Away  ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Territorial Pissings  ", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Man Who Sold The World  ", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Where Did You Sleep Last Night  ", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("You Know You're Right ", "33.mp3"));
        // From here the entries reuse asset files 1.mp3 to 33.mp3 under prefixed titles. The
        // playlist therefore has 66 entries backed by 33 files, and each file appears twice.
        jcAudios.add(JcAudio.createFromAssets("Nirvana - About A Girl  ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - All Apologies  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Aneurysm ", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Been A Son  ", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Breed ", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Come As You Are ", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Drain You  ", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Dumb ", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Dumb_2 ", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Heart-Shaped Box_2 ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - I Hate Myself and Want to Die  ", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - In Bloom  ", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Jesus Doesn t Want Me For A Sunbeam  ", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Lake Of Fire  ", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Lithium ", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Lounge Act  ", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Love Buzz  ", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Negative Creep ", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - On a Plain  ", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Pennyroyal Tea  ", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Polly  ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Rape Me  ", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Sappy  ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Scentless Apprentice  ", "24.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Serve The Servants  ", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Sliver  ", "26.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Smells Like Teen Spirit  ", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Something In The Way  ", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Stay Away  ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Territorial Pissings  ", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - The Man Who Sold The World  ", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - Where Did You Sleep Last Night  ", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Nirvana - You Know You're Right ", "33.mp3"));

        // Intialize playlist
        player.initPlaylist(jcAudios, this);

        // The adapter is built from the player's playlist, so this call has to come after
        // initPlaylist.
        adapterSetup();

        TextView textView = findViewById(R.id.anditex6);
        // A TextView runs a marquee only while it is selected or focused, so selecting it lets it
        // scroll if its layout asks for a marquee.
        textView.setSelected(true);
    }

    /**
     * Maps adapter row taps onto the player. A row position is used directly as an index into the
     * player's playlist, so rows and playlist entries must stay in the same order.
     */
    class PlaylistItemListener implements AudioAdapter.OnItemClickListener {
        @Override
        public void onItemClick(int position) {
            player.playAudio(player.getMyPlaylist().get(position));
            recyclerView.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
        }
        @Override
        public void onSongItemDeleteClicked(int position) {
            // The toast reports the position before removeItem shifts later rows up by one.
            Toast.makeText(MainActivity.this, "Delete song at position " + position, Toast.LENGTH_LONG).show();

            removeItem(position);
        }
    }

    /**
     * Wires the adapter to the player's playlist with a vertical list layout.
     */
    protected void adapterSetup() {
        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new PlaylistItemListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The cast holds because RecyclerView's default item animator is a SimpleItemAnimator.
        // Change animations stay off here and are switched on only while removeItem runs.
        recyclerView.setAdapter(audioAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the player's notification whenever the screen leaves the foreground.
        player.createNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ties player shutdown to the destruction of this activity.
        player.kill();
    }

    @Override
    public void onPathError(@NotNull JcAudio jcAudio) {
        // Called by the player when a track's path cannot be used; the toast shows that path.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the track at position before removing it, then tells the adapter that the same
     * position went away so later rows shift up. For example, deleting position 3 of 66 leaves 65
     * rows, and the old position 4 is now 3. Change animations are turned on just for this removal
     * and then off again.
     */
    private void removeItem(int position) {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        player.removeAudio(player.getMyPlaylist().get(position));
        audioAdapter.notifyItemRemoved(position);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Turns elapsed time into a 0-to-1 fraction: 1 - (duration - position) / duration equals
     * position / duration. For example, a duration of 200000 and a position of 50000 give 1 -
     * 150000/200000 = 0.25. The adapter update is posted with runOnUiThread, so views are touched
     * on the UI thread whichever thread delivers the status.
     */
    private void updateProgress(final JcStatus jcStatus) {
        Log.d(TAG, "Song Jordan = , song duration = " + jcStatus.getDuration() + "\n song position = " + jcStatus.getCurrentPosition());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The float cast comes before the division, so the ratio keeps its fraction
                // instead of being cut down by whole-number division.
                audioAdapter.updateProgress(jcStatus.getJcAudio(), 1.0F - ((float)(jcStatus.getDuration() - jcStatus.getCurrentPosition())) / jcStatus.getDuration());
            }
        });
    }


    @Override
    public void onCompletedAudio() {
        // Finishing or pausing a track only makes the list visible again; nothing else changes.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * This and the other empty callbacks are required by JcPlayerManagerListener and do nothing
     * here.
     */
    @Override
    public void onContinueAudio(@NotNull JcStatus jcStatus) {
    }

    @Override
    public void onJcpError(@NotNull Throwable throwable) {

    }

    @Override
    public void onPaused(@NotNull JcStatus jcStatus) {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaying(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onPreparedAudio(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onStopped(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
        // Every time update from the player feeds the progress of the playing row through
        // updateProgress.
        updateProgress(jcStatus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated before the superclass call, so its items are present when
        // the result is returned.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed case starts an outside activity and then breaks. Every path, including items
        // not listed here, returns the superclass result.
        switch (item.getItemId()) {
            case R.id.share_button:
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_TEXT,
                        "Hey Friend Check This out app https://play.google.com/store/apps/details?id=com.BelmeTor.Nirvana2020");
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        "Your Subject Here");
                // The chooser lets the user pick any installed app that accepts plain text.
                startActivity(Intent.createChooser(intent2, "Share Using"));
                break;
            case R.id.moreapp:
                Toast.makeText(getApplicationContext(), "More Apps", Toast.LENGTH_LONG).show();
                Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000001"));
                startActivity(intent);

                break;
            case R.id.rate:
                Toast.makeText(getApplicationContext(), "Rate Us", Toast.LENGTH_LONG).show();
                Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.Nirvana2020"));
                startActivity(intent5);
                break;
            // Opens the same store page as the rate item after the toast.
            case R.id.Update:
                Toast.makeText(getApplicationContext(), "Latest version Installed", Toast.LENGTH_LONG).show();
                Intent intent4 =new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.Nirvana2020"));
                startActivity(intent4);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back does not call super, so it never leaves the screen by itself. It shows a dialog whose
     * QUIT button calls finish and whose RATE US button opens the store page while the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        // Older API levels get the plain constructor; newer ones use the two-argument constructor
        // that also takes a theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(this);
        } else {
            builder = new AlertDialog.Builder(this, -3);
        }
        builder.setTitle("Thank You");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder
                .setNegativeButton("RATE US",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.Nirvana2020"));
                                startActivity(i);
                                Toast.makeText(MainActivity.this, "Thank you for your Rating",
                                        Toast.LENGTH_SHORT).show();

                            }
                        });
        builder.setPositiveButton("QUIT",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        // The dialog uses only the builder's defaults for cancelling, so tapping outside it or
        // pressing Back again is handled by the dialog and not by this method.
        builder.show();
    }
}
