/*
 * Shows the list of video entries that the splash screen fetched, inside a navigation drawer with
 * a bottom banner ad. onCreate builds the drawer, takes the shared list from Splash_Screen.getList
 * and sets up the banner. Only when a network is up does it record the package name, warn if the
 * YouTube app is missing and bind CustomAdapter to the list view. Tapping a row opens
 * youtube_player with that entry's video URL and title; without a network the activity hands off
 * to internetCheck and finishes. The banner is paused, resumed and destroyed along with the
 * activity.
 */
package com.Dorralor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Dorralor.NavigationDrawerManager.Navigation_drawer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainActivity extends Navigation_drawer {
    /**
     * Set in onCreate only when a network is present; youtube_player builds its store share link
     * from it, so it stays null until this activity has run online.
     */
    public static String PACKAGE_NAME;
    AdRequest adRequest;
    CustomAdapter adapter;
    ListView simpleList;
    private AdView adViewBottom;
    private ArrayList<MessageDetails> details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up toolbar and drawer_layout, so those views must already be in the content view
        // when it runs; the list view it inflates is needed by the findViewById calls below.
        Call_drawer();
        try {
            // This is the same list object that Splash_Screen fills, since getList hands back its
            // static field, so a later refetch there changes the data behind this adapter. It is
            // read before the banner setup, so a banner failure cannot leave it unset.
            details = Splash_Screen.getList();


            // Any exception from the ad setup is swallowed so the list is still built;
            // adViewBottom may then be null, which the lifecycle methods check for.
            BannerAd_Bottom();
        } catch (Exception e) {


        }
        if (isNetworkAvailable()) {
            PACKAGE_NAME = getApplicationContext().getPackageName();
            boolean isAppInstalled = appInstalledOrNot("com.google.android.youtube");
            if (!isAppInstalled) {
                // Only warns; the list is still set up without the YouTube app.
                Toast.makeText(getApplicationContext(), "Plz First Install Youtube. For Runing this Application", Toast.LENGTH_LONG).show();
            }
            simpleList = findViewById(R.id.MessageList);
            adapter = new CustomAdapter(details, MainActivity.this);
            simpleList.setAdapter(adapter);
            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes details directly, which lines up because the adapter wraps
                    // this same list.
                    MessageDetails msg = details.get(position);
                    Intent intent = new Intent(MainActivity.this, youtube_player.class);
                    intent.putExtra("url", msg.getVideo_url());
                    intent.putExtra("title", msg.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            });
            registerForContextMenu(simpleList);
        } else {
            // Offline start: show internetCheck and finish, so Back does not return to this
            // unbound screen.
            Intent intent = new Intent(this, internetCheck.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
    }

    /**
     * True only when the package manager knows this package name.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // Only whether this throws matters; the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public void Call_drawer() {
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_main, null, false);
        // Index 0 makes the inflated content the drawer's first child, which DrawerLayout treats
        // as the main content behind the sliding panel.
        drawer.addView(contentView, 0);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mActionBarToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void BannerAd_Bottom() {
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adRequest = new AdRequest.Builder()
                .build();
        adViewBottom = findViewById(R.id.banner_addView_bottom);
        adViewBottom.loadAd(adRequest);
        adViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reveals the banner when an ad arrives, but only if it was GONE; a banner in any
                // other state is left alone.
                if (adViewBottom.getVisibility() == View.GONE) {
                    adViewBottom.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    public void onPause() {
        if (adViewBottom != null) {
            adViewBottom.pause();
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

    public class CustomAdapter extends BaseAdapter {
        Context _c;
        private ArrayList<MessageDetails> _data;

        CustomAdapter(ArrayList<MessageDetails> data, Context c) {
            _data = data;
            _c = c;
        }

        @Override
        public int getCount() {
            return _data.size();
        }

        @Override
        public Object getItem(int position) {
            return _data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Reuses a recycled row when given one and inflates list_item_message2 only otherwise;
            // every field is refilled on each call, so a reused row shows no stale data.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_item_message2, null);
            }
            ImageView imageView2 = v.findViewById(R.id.icon);
            TextView txtTitle = v.findViewById(R.id.From);
            TextView txt_publish = v.findViewById(R.id.publish);
            TextView time = v.findViewById(R.id.tv_time);
            ImageView imageView = v.findViewById(R.id.leftLayout);
            // The thumbnail URL is read from the activity's details list, which is the list passed
            // in as _data, so both lookups index the same entry.
            Picasso.with(
                    getApplicationContext())
                    .load(details.get(position).getImage_url())
                    .into(imageView);
            MessageDetails msg = _data.get(position);
            txtTitle.setText(msg.title);
            time.setText(msg.time);
            // The Date value is shown after a fixed "Published on " prefix.
            txt_publish.setText("Published on " + msg.Date);
            return v;

        }
    }

}
