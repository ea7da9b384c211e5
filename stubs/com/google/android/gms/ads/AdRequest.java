// Stand-in for Google Mobile Ads (play-services-ads, not served here): no ads are fetched or shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
