// Stand-in for the Facebook Audience Network SDK (which cannot run on the JVM): no ad ever loads.
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's Ad, which declares methods.
 */
public interface Ad {
}
