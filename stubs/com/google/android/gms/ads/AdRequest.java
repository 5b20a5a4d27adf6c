/*
 * Stand-in for the Mobile Ads SDK, an ad service that isn't rebuilt here: it serves no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
