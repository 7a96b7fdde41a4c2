package app.ads;

import android.content.Context;

import X1.g_2;
import X1.m_2;
import adsmanager.AdsManager;

/**
 * Logs paid-event revenue in currency units: a micros value of 1_500_000 logs 1.5. floorType 0
 * logs "native", every other value "banner".
 */
public final class PaidEventListener implements m_2 {

    public final AdsManager manager;

    public final int floorType;
    public final String adUnitId;

    public PaidEventListener(AdsManager manager,String adUnitId,int floorType) {
     this.floorType=floorType;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }
    @Override
    public void a(g_2 adValue) {
     switch (floorType){
         case 0:
              double valuer = adValue.b / 1_000_000.0;
            AdsManager.logAdRevenue(((Context)manager.appContext), "native", adUnitId, valuer, adValue.a);
            break;
         case 1:
             double valuem= adValue.b / 1_000_000.0;
            AdsManager.logAdRevenue((Context)manager.appContext, "banner", adUnitId, valuem, adValue.a);
            break;
         case 2:
             double valueh = adValue.b / 1_000_000.0;
            AdsManager.logAdRevenue((Context)manager.appContext, "banner", adUnitId, valueh, adValue.a);
            break;
         default:
             double valuea = adValue.b / 1_000_000.0;
            AdsManager.logAdRevenue((Context)manager.appContext, "banner", adUnitId, valuea, adValue.a);
     }
    }
}
