/*
 * Shows the fixed no-connection layout and has no logic of its own.
 */
package com.Dorralor;

import android.os.Bundle;

public class internetCheck extends CustomMenuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_check);
    }
}
