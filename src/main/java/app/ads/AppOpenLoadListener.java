package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.W5;

import java.util.Date;

import X1.k_2;
import Z1.a_2;

/**
 * Records app-open load results on the manager. The manager passes 2 for all prices; any value
 * other than 0 or 1 reaches that branch.
 */
public final class AppOpenLoadListener extends a_2 {

    public final int floorType;
    public final AppOpenAdManager manager;

    public AppOpenLoadListener(AppOpenAdManager manager, int floorType) {
       this.floorType=floorType;
        this.manager = manager;
    }

    @Override
    public void d(Object o) {
    switch (floorType){
        case 0:
            W5 ad = (W5) o;
            manager.highFloorAd = ad;
            // Clearing the loading flag lets requestAd retry this floor; on success the timestamp
            // also starts the two-hour freshness window.
            manager.loadingHighFloor = false;
            manager.highFloorLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "High-floor ad loaded.");
            break;
        case 1:
            W5 ad2 = (W5) o;
            manager.mediumFloorAd = ad2;
            manager.loadingMediumFloor = false;
            manager.mediumFloorLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "Medium-floor ad loaded.");
            break;
        default:
            W5 ad3 = (W5) o;
            manager.allPricesAd = ad3;
            manager.loadingAllPrices = false;
            manager.allPricesLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "Ad loaded.");
    }

    }

    @Override
    public void b(k_2 adError) {
      // Only the loading flag is cleared, so a failed floor keeps any older ad it held.
      switch (floorType){
          case 0:
              manager.loadingHighFloor = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load high-floor ad: " + adError.c);
              break;
          case 1:
              manager.loadingMediumFloor = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load medium-floor ad: " + adError.c);
              break;
          default:
              manager.loadingAllPrices = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load ad: " + adError.c);
      }
    }

}
