// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * One ad request. There are no targeting options here.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
