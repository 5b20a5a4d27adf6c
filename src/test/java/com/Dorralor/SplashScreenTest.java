/*
 * Robolectric tests of Splash_Screen, the launcher activity, which fetches the list, fills the
 * static list behind getList, and hands on to MainActivity, or to internetCheck when offline or
 * when no response comes. The @Before clear keeps one test's items out of the next test's counts,
 * and the @After stop shuts the local server.
 */
package com.Dorralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Before
    public void emptyList() {
        Splash_Screen.getList().clear();
    }

    @After
    public void stopServer() {
        Host.stop();
    }

    @Test
    public void launchPlaysLoadingSubscribesFetchesAndOpensHomeAndFetchesAgainOnRestart() throws Exception {
        Host.serve(Host.ITEMS);
        // Back on the splash screen before its fetch has run: still one fetch.
        List<Runnable> fetches = new ArrayList<>();
        // Queuing the AsyncTask runnables in fetches holds the fetch back while the screen goes
        // through pause, stop and restart; clearing the override afterwards lets later fetches run
        // at once.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<Splash_Screen> splash = Host.<Splash_Screen>start(Host.launcher()).pause().stop().restart();
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals(1, fetches.size());
        fetches.get(0).run();
        ImageView loading = splash.get().findViewById(R.id.imageView);
        assertTrue(Host.until(() -> loading.getDrawable() instanceof Animatable));
        // FirebaseMessaging here only logs, so the first log under its tag shows the topic that
        // was subscribed to.
        assertEquals("subscribed to com.Dorralor", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);

        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertEquals("Second talk", Splash_Screen.getList().get(1).getTitle());

        // A second restart fetches again; the size of 1, not 3, shows that the new response
        // replaces the list rather than adding to it.
        Host.serve("[{'id':'3','title':'New','link':'l','video_urls':'v','time':'t','Des':'d'}]");
        splash.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("New", Splash_Screen.getList().get(0).getTitle());
        assertEquals(1, Splash_Screen.getList().size());
    }

    @Test
    public void offlineLaunchOpensInternetCheckWithItsMessage() throws Exception {
        Host.offline();
        assertTrue(Host.start(Host.launcher()).get().isFinishing());
        Intent next = Host.nextStarted();
        assertEquals(internetCheck.class.getName(), next.getComponent().getClassName());
        ViewGroup content = Host.<internetCheck>start(next).get().findViewById(android.R.id.content);
        assertEquals("No internet connection. Connect and open the app again.", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void noResponseOpensInternetCheck() throws Exception {
        // Stopping right after serving leaves http.proxyPort pointing at a closed port, so the
        // request fails, makeServiceCall returns null and the splash screen opens internetCheck.
        Host.serve(Host.ITEMS);
        Host.stop();
        Host.start(Host.launcher());
        assertEquals(internetCheck.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void responsesThatDoNotParseStillOpenHomeWithWhatParsed() throws Exception {
        // An object where an array is expected gives no items, and an item missing fields is
        // dropped while the items before it stay, yet home opens either way.
        Host.serve("{'id':'1'}");
        Host.start(Host.launcher());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(Splash_Screen.getList().isEmpty());

        Host.serve("[{'id':'1','title':'Kept','link':'l','video_urls':'v','time':'t','Des':'d'},{'id':'2'}]");
        Host.start(Host.launcher());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(1, Splash_Screen.getList().size());
        assertEquals("Kept", Splash_Screen.getList().get(0).getTitle());
    }
}
