/*
 * Stand-in for the Mobile Ads SDK, an ad service that isn't rebuilt here: it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
