// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads.initialization;

/**
 * What MobileAds.initialize reports when it is done.
 */
public class InitializationStatus {
}
