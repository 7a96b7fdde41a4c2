// Stand-in for the Mobile Ads SDK's AdLoader for native ads (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike the SDK's AdLoader, nothing is fetched: loadAd ignores the request and posts either a
 * native ad headlined with its unit id or an invalid-request failure.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        boolean valid = MobileAds.isValidUnit(adUnitId);
        MobileAds.answer(() -> {
            if (valid) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(NativeAd.forUnit(adUnitId));
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.invalidRequest());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
