package app.ads;

import android.app.Activity;

import X1.g_2;
import X1.m_2;
import adsmanager.AdsManager;

/**
 * Logs app-open revenue under the unit id of the floor that was shown.
 */
public final class AppOpenPaidListener implements m_2 {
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
    public void a(g_2 adValue) {

        double valuea = ((double) adValue.b / 1_000_000.0);
        // Reads the ad from the manager, which throws if dismissal has already cleared that
        // floor's ad.
        String adUnitId = isHighFloor
                ? manager.manager.highFloorAd.b : isMediumFloor
                ? manager.manager.mediumFloorAd.b : manager.manager.allPricesAd.b;

        String precisionType = adValue.a;

        AdsManager.logAdRevenue(activity, "app_open", adUnitId, valuea, precisionType);
    }
}
