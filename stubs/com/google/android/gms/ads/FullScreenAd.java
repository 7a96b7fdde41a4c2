// Part of the Mobile Ads SDK stand-in (see MobileAds): what app-open and interstitial ads share
// (the SDK itself has no such base class). An ad can be shown once: showing reports shown, then
// dismissed (the user closes it); a second show, or a show without an activity, reports failed to
// show.
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    /** Answers a load on the main thread: the new ad for a non-empty unit id, else an error. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> ad) {
        boolean valid = MobileAds.isValidUnit(adUnitId);
        MobileAds.answer(() -> {
            if (valid) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(MobileAds.invalidRequest());
            }
        });
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (shown || activity == null) {
            AdError error = activity == null
                    ? new AdError(3, "The activity to show the ad is null.", "com.google.android.gms.ads")
                    : new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads");
            if (cb != null) {
                cb.onAdFailedToShowFullScreenContent(error);
            }
            return;
        }
        shown = true;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            // Dismissal is posted at once, with no user action, unlike the SDK, which reports it
            // on close.
            MobileAds.answer(cb::onAdDismissedFullScreenContent);
        }
    }
}
