/*
 * Forwards each paid event to AdsManager.logAdRevenue with the manager's app context and the
 * stored ad unit id, converting micros to currency units. floorType picks the format label:
 * "native" for 0 and "banner" for every other value; BannerAdLoader uses 2.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import adsmanager.AdsManager;

public final class PaidEventListener implements OnPaidEventListener {

    public final AdsManager manager;

    public final int floorType;
    public final String adUnitId;

    public PaidEventListener(AdsManager manager,String adUnitId,int floorType) {
     this.floorType=floorType;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }
    @Override
    public void onPaidEvent(AdValue adValue) {
     switch (floorType){
         case 0:
            // Example: 350,000 micros becomes 0.35 in the currency given by getCurrencyCode.
            AdsManager.logAdRevenue(manager.appContext, "native", adUnitId, adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
            break;
         case 1:
            AdsManager.logAdRevenue(manager.appContext, "banner", adUnitId, adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
            break;
         case 2:
            AdsManager.logAdRevenue(manager.appContext, "banner", adUnitId, adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
            break;
         default:
            AdsManager.logAdRevenue(manager.appContext, "banner", adUnitId, adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
     }
    }
}
