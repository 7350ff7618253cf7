// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
