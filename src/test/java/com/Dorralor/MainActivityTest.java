/*
 * Robolectric tests of the home list screen, mostly reached through Host.home, which serves
 * Host.ITEMS, launches the app and opens the MainActivity that the launcher hands on to. They
 * check the rows and thumbnails, the drawer toggle, the Intent that a tapped row sends, and the
 * hand-off to internetCheck when the device is offline. The @After stop shuts the local server so
 * that the next test can serve its own data.
 */
package com.Dorralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void stopServer() {
        Host.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsOneRowPerItemWithItsThumbnailAndWarnsWithoutYoutube() throws Exception {
        MainActivity home = Host.home();
        ListView list = home.findViewById(R.id.MessageList);
        // Rows appear only as the main looper runs, so this polls until both ITEMS entries have
        // one; index 1 is then 'Second talk', whose Des '2 May' shows after 'Published on '.
        Host.until(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Second talk", text(row, R.id.From));
        assertEquals("4:20", text(row, R.id.tv_time));
        assertEquals("Published on 2 May", text(row, R.id.publish));
        ImageView thumbnail = row.findViewById(R.id.leftLayout);
        // The thumbnail comes over HTTP from the local server, which serves it from beside the
        // data file, so it arrives after the row and needs its own wait.
        assertTrue(Host.until(() -> thumbnail.getDrawable() != null));
        assertEquals("Plz First Install Youtube. For Runing this Application", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.banner_addView_bottom).getVisibility());
        assertNotNull(home.getSupportActionBar());
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() throws Exception {
        MainActivity home = Host.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View toggle = found.get(0);
        toggle.performClick();
        assertTrue(Host.until(() -> {
            // computeScroll advances the drawer's slide on each poll, so that isDrawerOpen can
            // change.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        }));
        toggle.performClick();
        assertTrue(Host.until(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.START);
        }));
    }

    @Test
    public void tappingARowOpensThePlayerWithItsVideoAndTitle() throws Exception {
        MainActivity home = Host.home();
        Intent player = Host.tap(home, 1);
        assertEquals(youtube_player.class.getName(), player.getComponent().getClassName());
        assertEquals("vid2", player.getStringExtra("url"));
        assertEquals("Second talk", player.getStringExtra("title"));
        assertEquals(R.anim.slide_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void offlineHomeOpensInternetCheckAndFinishes() throws Exception {
        Host.serve(Host.ITEMS);
        Host.start(Host.launcher());
        Intent home = Host.nextStarted();
        // Going offline after the splash screen's fetch but before home starts makes home itself
        // see no network, so it finishes and starts internetCheck.
        Host.offline();
        assertTrue(Host.start(home).get().isFinishing());
        assertEquals(internetCheck.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
