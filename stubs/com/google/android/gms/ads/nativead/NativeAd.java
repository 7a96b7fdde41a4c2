// Stand-in for the Mobile Ads SDK's NativeAd (see com.google.android.gms.ads.MobileAds). No ad
// server is reached: the ad's headline is the ad unit id it was loaded for; it has no body,
// call to action or icon.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String headline;
    private OnPaidEventListener onPaidEventListener;

    NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        // Always null here; the SDK gives the served ad's body.
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** Builds the ad that a load for this unit id answers with. */
    public static NativeAd forUnit(String adUnitId) {
        return new NativeAd(adUnitId);
    }
}
