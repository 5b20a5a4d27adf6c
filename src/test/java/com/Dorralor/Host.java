package com.Dorralor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import listserver.ListServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays Android's part for the tests and the start: runs the list server stand-in on this
 * machine, and starts each screen from the Intent that the app passed to startActivity.
 */
final class Host {
    private static final String THUMB = "http://www.app-host.example/Nohay_folder/thumb1.png";
    static final String ITEMS = "[{'id':'1','title':'First talk','link':'" + THUMB + "','video_urls':"
            + "'vid1','time':'3:10','Des':'1 May'},{'id':'2','title':'Second talk','link':'" + THUMB
            + "','video_urls':'vid2','time':'4:20','Des':'2 May'}]";
    private static ListServer server;

    /** Serves the JSON (' for ") as the data file of a new folder, beside a sample thumbnail. */
    static void serve(String json) throws IOException {
        File folder = Files.createTempDirectory("items").toFile();
        Files.copy(new File("stubs/data/thumb1.png").toPath(), new File(folder, "thumb1.png").toPath());
        File data = new File(folder, "items.json");
        Files.write(data.toPath(), json.replace('\'', '"').getBytes(UTF_8));
        serve(data);
    }

    /** Serves the data file and points the JVM's HTTP proxy at the server. */
    static void serve(File data) throws IOException {
        stop();
        server = new ListServer(data);
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
        System.setProperty("http.proxyHost", "localhost");
    }

    static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Takes the device off the network. */
    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, its clock moving, until done holds or about 10 s have passed. */
    static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000); // Thread.sleep would only move the clock
        }
        return false;
    }

    /** Waits for the app to start a screen, and returns its Intent, or null. */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The Intent that Android starts the app with: the manifest's launcher activity. */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Dorralor");
    }

    /** Launches the app with ITEMS served, and opens the home list that it hands on to. */
    static MainActivity home() throws Exception {
        serve(ITEMS);
        start(launcher());
        return Host.<MainActivity>start(nextStarted()).get();
    }

    /** Taps the home list's row at position, and returns the Intent of the screen it opens. */
    static Intent tap(MainActivity home, int position) {
        ListView list = home.findViewById(R.id.MessageList);
        until(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        return nextStarted();
    }

    /** Opens the home list, taps its first row, and opens the player that it hands on to. */
    static ActivityController<youtube_player> player() throws Exception {
        return start(tap(home(), 0));
    }
}
