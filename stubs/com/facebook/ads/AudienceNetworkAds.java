// Stand-in for the Facebook Audience Network SDK (which cannot run on the JVM): no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK, which starts initialization.
     */
    public static void initialize(Context context) {
    }
}
