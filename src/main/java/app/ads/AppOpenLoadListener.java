/*
 * Completes an app-open load started by AppOpenAdManager.requestAd and writes back into that
 * manager's fields for the floor picked by floorType: 0 is high, 1 is medium and any other value
 * is all prices.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;


public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final int floorType;
    public final AppOpenAdManager manager;

    public AppOpenLoadListener(AppOpenAdManager manager, int floorType) {
       this.floorType=floorType;
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd loadedAd) {
    // On success the ad is stored, its loading flag is cleared and its load time is stamped, which
    // starts the two-hour freshness window checked by isAdFresh.
    switch (floorType){
        case 0:
            AppOpenAd ad = loadedAd;
            manager.highFloorAd = ad;
            manager.loadingHighFloor = false;
            manager.highFloorLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "High-floor ad loaded.");
            break;
        case 1:
            AppOpenAd ad2 = loadedAd;
            manager.mediumFloorAd = ad2;
            manager.loadingMediumFloor = false;
            manager.mediumFloorLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "Medium-floor ad loaded.");
            break;
        default:
            AppOpenAd ad3 = loadedAd;
            manager.allPricesAd = ad3;
            manager.loadingAllPrices = false;
            manager.allPricesLoadedAt = new Date().getTime();
            Log.d("AdMobAdsAppOpenAd", "Ad loaded.");
    }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
      // On failure only the loading flag is cleared; the slot and the load time keep their old
      // values, so the next requestAd for that floor can try again.
      switch (floorType){
          case 0:
              manager.loadingHighFloor = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load high-floor ad: " + adError.getMessage());
              break;
          case 1:
              manager.loadingMediumFloor = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load medium-floor ad: " + adError.getMessage());
              break;
          default:
              manager.loadingAllPrices = false;
              Log.e("AdMobAdsAppOpenAd", "Failed to load ad: " + adError.getMessage());
      }
    }

}
