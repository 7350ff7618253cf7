// Stand-in for the Mobile Ads SDK (stubs/): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * The media of a native ad, as NativeAd.getMediaContent returns it. The placeholder ads served
 * here have none to play.
 */
public class MediaContent {
}
