// Stand-in for the Mobile Ads SDK's InterstitialAd (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdState;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private final FullScreenAdState state;

    private InterstitialAd(String adUnitId) {
        state = new FullScreenAdState(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAdState.load(adUnitId, callback, () -> new InterstitialAd(adUnitId));
    }

    public String getAdUnitId() {
        return state.adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        state.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        state.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return state.onPaidEventListener;
    }

    public void show(Activity activity) {
        state.show(activity);
    }
}
