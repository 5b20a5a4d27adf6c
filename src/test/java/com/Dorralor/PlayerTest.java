/*
 * Robolectric tests of youtube_player, opened by Host.player as the app opens it after a tap on
 * the first ITEMS row, so its title is 'First talk' and its video 'vid1'. They cover the player
 * fragment's state, the subscribe and bell buttons with the preference that keeps the
 * subscription, and the share and social buttons, whose results are read as the next started
 * Intent or the latest toast.
 */
package com.Dorralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.Dorralor";

    @After
    public void stopServer() {
        Host.stop();
    }

    /** Which of subscribe, subscribed and bell show, as 1s and 0s. */
    private static String subscription(Activity player) {
        // Digits follow the id array's order, so "100" means only subscribe is visible and "011"
        // means subscribed and bell are.
        String shown = "";
        for (int id : new int[] {R.id.btn_subscribe, R.id.btn_subscribed, R.id.btn_sub_bell}) {
            shown += player.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void playerShowsTitleLoadsTheVideoRequestsTheInterstitialAndPausesWithTheScreen() throws Exception {
        ActivityController<youtube_player> controller = Host.player();
        youtube_player player = controller.get();
        assertEquals("First talk", ((TextView) player.findViewById(R.id.title)).getText().toString());
        // The fragment's view is the TextView that reports the loaded id and whether it is paused,
        // so pausing the activity through the controller should turn 'Playing vid1' into 'Paused
        // vid1'.
        TextView video = (TextView) player.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_player_fragment).getView();
        assertEquals("Playing vid1", video.getText().toString());
        assertNotNull(player.mInterstitialAd);
        controller.pause();
        assertEquals("Paused vid1", video.getText().toString());
    }

    @Test
    public void subscribingIsStoredAndOpensThePlayerSubscribedFromThenOn() throws Exception {
        youtube_player player = Host.player().get();
        assertEquals("100", subscription(player));
        player.findViewById(R.id.btn_subscribe).performClick();
        assertEquals("011", subscription(player));
        assertEquals("WELLCOME TO SUBSCRIBED", ShadowToast.getTextOfLatestToast());
        // Mode 0 is MODE_PRIVATE; the subscribe tap stores false under my_first_time, and a new
        // player started from the same Intent reads it and opens subscribed.
        assertFalse(player.getSharedPreferences("MyPrefsFile", 0).getBoolean("my_first_time", true));
        assertEquals("011", subscription(Host.start(player.getIntent()).get()));
    }

    @Test
    public void bellTogglesNotificationOnAndOff() throws Exception {
        youtube_player player = Host.player().get();
        // The bell is hidden until subscribing, so subscribe comes first; each bell tap then flips
        // between on and off.
        player.findViewById(R.id.btn_subscribe).performClick();
        player.findViewById(R.id.btn_sub_bell).performClick();
        assertEquals("NOTIFICATION ON", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.btn_sub_bell).performClick();
        assertEquals("NOTIFICATION OFF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        Host.player().get().findViewById(R.id.share_btn).performClick();
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share Intent as EXTRA_INTENT, and LINK is that Intent's text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialButtonsSendTheLinkToTheInstalledAppOrAskToInstallIt() throws Exception {
        youtube_player player = Host.player().get();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Only com.whatsapp is registered with the package manager, so whatsapp gets an Intent
        // aimed at that package while fb finds no app and toasts instead.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.findViewById(R.id.whatsapp).performClick();
        Intent sent = Host.nextStarted();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(LINK, sent.getStringExtra(Intent.EXTRA_TEXT));

        player.findViewById(R.id.fb).performClick();
        assertEquals("INSTALLED APPLICATION FIRST", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity is called directly rather than through Host.nextStarted, which
        // would poll for about 10 s before giving null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backLeavesThePlayer() throws Exception {
        youtube_player player = Host.player().get();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
