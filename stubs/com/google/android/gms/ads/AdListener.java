// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * Receives what happens to a banner or a native ad request. Every method does nothing, so a
 * listener overrides only the events it needs.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}
