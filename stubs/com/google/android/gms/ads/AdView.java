// Stand-in for the Mobile Ads SDK's banner AdView (see MobileAds). It draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Unlike the SDK's AdView, nothing is fetched or drawn: loadAd ignores the request and posts
 * loaded, or failed when the unit id or size is missing.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean valid = MobileAds.isValidUnit(adUnitId) && adSize != null;
        MobileAds.answer(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (valid) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(MobileAds.invalidRequest());
            }
        });
    }
}
