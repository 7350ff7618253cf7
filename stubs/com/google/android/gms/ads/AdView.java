// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner. With no ad server here, loadAd serves a blank placeholder ad: a grey area. The view
 * measures itself at its AdSize in dp, as a banner does. Callbacks are posted to the main thread,
 * so a listener set right after loadAd still hears them.
 */
public class AdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false, destroyed = false;

    public AdView(Context context) {
        super(context);
        // A tap on a loaded banner opens it, as when a person opens an ad.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded && !destroyed && adListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adListener.onAdClicked();
                            adListener.onAdOpened();
                        }
                    });
                }
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.width * density);
        int height = adSize == null ? 0 : (int) (adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (adUnitId == null || adSize == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError("no ad unit id or size"));
                    }
                    return;
                }
                loaded = true;
                setBackgroundColor(Color.LTGRAY);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
