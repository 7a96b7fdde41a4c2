/*
 * Logs revenue for an app-open ad once it has been shown, reading the ad unit id from the
 * AppOpenShowCallback that attached this listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import adsmanager.AdsManager;

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final AppOpenShowCallback manager;
    public final boolean isHighFloor;
    public final boolean isMediumFloor;
    public final Activity activity;


    public AppOpenPaidListener(AppOpenShowCallback manager, Activity activity, boolean isHighFloor, boolean isMediumFloor) {
        this.manager = manager;
        this.activity = activity;
        this.isHighFloor = isHighFloor;
        this.isMediumFloor = isMediumFloor;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {

        // Micros become whole currency units, so 1,250,000 micros gives 1.25. The event is logged
        // as "app_open" whichever floor was shown.
        double valuea = adValue.getValueMicros() / 1_000_000.0;
        String adUnitId = manager.ad.getAdUnitId();

        String precisionType = adValue.getCurrencyCode();

        AdsManager.logAdRevenue(activity, "app_open", adUnitId, valuea, precisionType);
    }
}
