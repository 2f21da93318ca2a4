/*
 * Stand-in for Google Mobile Ads' NativeAd (an ad service, not served here); none is ever loaded.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
