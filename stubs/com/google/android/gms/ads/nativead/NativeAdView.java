// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a native ad's asset views. Once setNativeAd is called, a tap on this view reports
 * onAdClicked then onAdOpened to the listener of the AdLoader that served the ad.
 */
public class NativeAdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaView mediaView;
    private View headlineView, bodyView, callToActionView, iconView, starRatingView, storeView,
            advertiserView;
    private NativeAd nativeAd;
    private boolean destroyed = false;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub, setNativeAd only keeps the ad and makes a tap anywhere on this view report a
     * click, whereas the SDK records impressions and takes clicks through the registered asset
     * views.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destroyed || nativeAd.destroyed || nativeAd.adListener == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        nativeAd.adListener.onAdClicked();
                        nativeAd.adListener.onAdOpened();
                    }
                });
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }
}
