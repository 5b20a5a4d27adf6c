/*
 * Plays one video passed in by MainActivity and offers subscribe, notification-bell and share
 * buttons. onCreate first reads the "url" and "title" extras and wires the views, then initializes
 * the YouTube player fragment. The fragment's success callback loads that url and requests an
 * interstitial ad, and pressing Back shows the interstitial if it has finished loading. A stored
 * "my_first_time" flag chooses whether the subscribe button or the subscribed and bell buttons are
 * shown, and tapping subscribe clears it for later visits. Share links point to the store page for
 * MainActivity.PACKAGE_NAME.
 */
package com.Dorralor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class youtube_player extends CustomMenuActivity {
    /**
     * Uses MainActivity's simple name, so this class's log lines appear under that tag.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    final String PREFS_NAME = "MyPrefsFile";
    ImageView btn_subscribe, btn_sub_bell, btn_subscribed;
    ImageView whatsaap, fb, share_btn;
    TextView textView_title;
    SharedPreferences settings;
    String url, title;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    /**
     * Toggled between 0 and 1 by the bell button; it is held in memory only, so each new instance
     * starts at 0.
     */
    int bellState = 0;

    private AdView adViewBottom;

    //Youtube
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    private YouTubePlayer mplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        // Must run first, because it sets url, which the player callback passes to loadVideo.
        Method_View_Initialize();
        initializeYoutubePlayer();


        // Assigned after the click listener is attached; clicks can only arrive once onCreate
        // returns, and by then it is set.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // Defaults to true when the key was never written, so a first visit shows only the
        // subscribe button.
        if (settings.getBoolean("my_first_time", true)) {

            btn_subscribe.setVisibility(View.VISIBLE);
            Log.d("Comments", "First time");

        } else {
            btn_subscribed.setVisibility(View.VISIBLE);
            btn_sub_bell.setVisibility(View.VISIBLE);

        }
    }

    //Initializing Youtube Player method Definition
    private void initializeYoutubePlayer() {

        youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_player_fragment);

        // If the layout has no such fragment, no player is created and no interstitial is
        // requested.
        if (youTubePlayerFragment != null) {
            youTubePlayerFragment.initialize(this.getString(R.string.youtubeAPiKey), new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                    mplayer = youTubePlayer;
                    mplayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    // url is the value of the "url" extra, handed to the player as is.
                    mplayer.loadVideo(url);
                    try {
                        // Ad failures are swallowed so playback carries on.
                        InterstialAdd();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    Log.e(TAG, "Youtube Player View initialization failed");
                }
            });
        }
    }

    private void Method_View_Initialize() {
        // Needs extras carrying a non-null "title", since title.toString() would throw otherwise;
        // MainActivity's row click supplies both keys.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        title = bundle.getString("title");
        textView_title = findViewById(R.id.title);
        btn_subscribe = findViewById(R.id.btn_subscribe);
        btn_subscribed = findViewById(R.id.btn_subscribed);
        btn_sub_bell = findViewById(R.id.btn_sub_bell);
        whatsaap = findViewById(R.id.whatsapp);
        fb = findViewById(R.id.fb);
        share_btn = findViewById(R.id.share_btn);

        whatsaap.setOnClickListener(imgClk);
        fb.setOnClickListener(imgClk);
        share_btn.setOnClickListener(imgClk);
        btn_subscribe.setOnClickListener(imgClk);
        btn_sub_bell.setOnClickListener(imgClk);
        textView_title.setText(title.toString());
    }


    /**
     * One listener serves all five buttons and dispatches on the view id; ids not listed are
     * ignored.
     */
    public View.OnClickListener imgClk = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_subscribe:
                    // commit writes synchronously, so the next instance of this activity already
                    // reads false and shows the subscribed and bell buttons.
                    settings.edit().putBoolean("my_first_time", false).commit();
                    btn_subscribe.setVisibility(View.GONE);
                    btn_subscribed.setVisibility(View.VISIBLE);
                    btn_sub_bell.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "WELLCOME TO SUBSCRIBED", Toast.LENGTH_LONG).show();
                    break;
                case R.id.share_btn:
                    v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onvlk));
                    share();
                    break;
                case R.id.whatsapp:
                    v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onvlk));
                    SharingToSocialMedia("com.whatsapp");
                    break;
                case R.id.fb:
                    v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onvlk));
                    SharingToSocialMedia("com.facebook.katana");

                    break;
                case R.id.btn_sub_bell:
                    v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onvlk));
                    // Only flips the in-memory state and shows a toast; nothing is persisted or
                    // registered.
                    if (bellState == 0) {
                        Toast.makeText(getApplicationContext(), "NOTIFICATION ON", Toast.LENGTH_LONG).show();
                        bellState = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), "NOTIFICATION OFF", Toast.LENGTH_LONG).show();
                        bellState = 0;
                    }
                    break;

            }
        }
    };


    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // PACKAGE_NAME comes from MainActivity and is set only when that activity started with a
        // network.
        String shareBodyText = "https://play.google.com/store/apps/details?id=" + MainActivity.PACKAGE_NAME;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Raza saqib mustafai 2017 - 2018");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        try {
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "NO WHATSAPP AVAILABLE", Toast.LENGTH_LONG).show();
        }
    }

    public void SharingToSocialMedia(String application) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + MainActivity.PACKAGE_NAME);

        // Targets the given package only when the package manager knows it; otherwise a toast is
        // shown and nothing is sent.
        boolean installed = checkAppInstall(application);
        if (installed) {
            intent.setPackage(application);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "INSTALLED APPLICATION FIRST", Toast.LENGTH_LONG).show();
        }

    }

    private boolean checkAppInstall(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // Same check as MainActivity.appInstalledOrNot: success means installed, and
            // NameNotFoundException means not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void InterstialAdd() {
        // Make an ad request. Use it to load the interstitial ad.
        // Prepare a new ad and request it from the ad server.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Only loads the ad; showInterstitial shows it later when Back is pressed.
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public void onPause() {
        if (adViewBottom != null) {
            adViewBottom.pause();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
        }
        if (mplayer != null) {
            // Pauses playback when the activity leaves the foreground; mplayer stays null until
            // initialization succeeds.
            mplayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adViewBottom != null) {
            adViewBottom.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adViewBottom != null) {
            adViewBottom.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Shown before the default Back handling runs.
        showInterstitial();
        super.onBackPressed();
    }


}
