/*
 * Stand-in for the Mobile Ads SDK, an ad service that isn't rebuilt here: it serves no ads, so
 * onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
