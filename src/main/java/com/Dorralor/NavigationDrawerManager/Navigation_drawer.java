package com.Dorralor.NavigationDrawerManager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Dorralor.R;

/**
 * Base of MainActivity: sets the layout holding the toolbar and the drawer, to which
 * MainActivity.Call_drawer adds its content.
 */
public class Navigation_drawer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
    }
}
