// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

/**
 * A placeholder native ad, as AdLoader serves it here: plain words saying it is a placeholder,
 * four stars and a solid orange icon; it has no media. It keeps the AdLoader's listener so that
 * a NativeAdView showing it can report clicks and openings.
 */
public class NativeAd {

    final AdListener adListener;
    boolean destroyed = false;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "No ad server here: this ad is a placeholder.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(255, 140, 0));
            }
        };
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getStore() {
        return "Placeholder store";
    }

    public String getAdvertiser() {
        return "Placeholder advertiser";
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
