package com.Dorralor;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of internetCheck and youtube_player, which use nothing beyond an AppCompatActivity.
 */
public class CustomMenuActivity extends AppCompatActivity {
}
