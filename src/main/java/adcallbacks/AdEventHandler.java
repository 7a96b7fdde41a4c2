/*
 * Turns each paid event of an interstitial into a revenue log line. The kind picks which of the
 * listener's configured floor unit ids the revenue is logged under, and the value is converted
 * from micros to currency units before AdsManager.logAdRevenue writes it.
 */
package adcallbacks;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import adsmanager.AdsManager;
import app.ads.InterstitialLoadListener;

/**
 * Logs interstitial revenue for the floor the ad was loaded on: kind 9 high, 10 medium, any other
 * all prices.
 */
public final class AdEventHandler implements OnPaidEventListener {
    public final int kind;
    public final InterstitialLoadListener listener;
    public final String tag;

    public AdEventHandler(int kind, InterstitialLoadListener listener, String tag) {
        this.kind = kind;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String adUnitId = kind == 9 ? listener.config.highFloorAdUnitId
                : kind == 10 ? listener.config.mediumFloorAdUnitId : listener.config.allPricesAdUnitId;
        // Micros are millionths of the currency unit, so 2,500 micros is logged as 0.0025.
        AdsManager.logAdRevenue(listener.manager.appContext, "interstitial", adUnitId,
                adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
    }
}
