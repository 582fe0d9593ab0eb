/*
 * Drives MainActivity under Robolectric and checks what it starts: the playlist size, the screens
 * behind the two video buttons, the share chooser and store links from the toolbar menu, and the
 * quit dialog on back. Each check takes the next started Intent from the activity's shadow, so the
 * assertions must follow the order in which the activity starts them. The interstitial is expected
 * not to block either video button: its screen must open at once on the click, and again when the
 * ad's close callback is fired by hand.
 */
package com.BelmeTor.Nirvana2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store page for this app's package: the share text must end with it, and rate, update and the
     * back dialog's rating button must all open it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.BelmeTor.Nirvana2020";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listsThe66Songs() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 66 songs are expected in the adapter, and setup() must have laid out at least one row.
        assertEquals(66, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void allVideoButtonOpensBestVideosBehindItsInterstitial() {
        assertButtonOpensBehindInterstitial(R.id.allvideo, activity.allvideointer, BestVideosCeline.class);
    }

    @Test
    public void albumVideoButtonOpensAlbumVideosBehindItsInterstitial() {
        assertButtonOpensBehindInterstitial(R.id.albumvideo, activity.albumvideointer, CelineAlbumVideos.class);
    }

    /**
     * Expects the screen to open straight away on the click and again when onAdClosed is invoked
     * on the listener MainActivity gave the ad, so both paths must start it.
     */
    private void assertButtonOpensBehindInterstitial(int button, InterstitialAd ad, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        assertOpened(screen);
        ad.getAdListener().onAdClosed();
        assertOpened(screen);
    }

    private void assertOpened(Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building and setting up the started screen checks that it can be created from that
        // Intent without throwing.
        Robolectric.buildActivity(screen, next).setup();
    }

    @Test
    public void menuSharesTheAppAndOpensItsStoreLinks() {
        select(R.id.share_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries its title in EXTRA_TITLE and wraps the real send Intent in
        // EXTRA_INTENT.
        assertEquals("Share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        select(R.id.moreapp);
        assertViewed("More Apps", "https://play.google.com/store/apps/dev?id=1000000000000000001");
        select(R.id.rate);
        assertViewed("Rate Us", STORE);
        select(R.id.Update);
        assertViewed("Latest version Installed", STORE);
    }

    private void select(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Calls the handler directly with the toolbar's menu item instead of clicking it, so
        // setup() must already have put the menu on the toolbar.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(id));
    }

    /**
     * Each link must both start an ACTION_VIEW Intent on the given URI and show the given toast.
     */
    private void assertViewed(String toast, String link) {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeQuittingAndOffersTheRating() {
        // The negative button is the rating choice: it opens the store page and leaves the
        // activity running, while the positive button finishes it.
        clickOnBackDialog(DialogInterface.BUTTON_NEGATIVE);
        assertViewed("Thank you for your Rating", STORE);
        assertFalse(activity.isFinishing());

        clickOnBackDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private void clickOnBackDialog(int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Thank You", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the button click posted to the main thread before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
