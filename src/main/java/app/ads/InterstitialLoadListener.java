package app.ads;

import android.util.Log;

import X1.k_2;
import X1.s_2;
import Z1.a_2;
import adcallbacks.AdCallback;
import adcallbacks.AdEventHandler;
import adsmanager.AdsManager;

/**
 * Publishes interstitial load results per floor: 0 high, 1 medium, any other value all prices.
 */
public final class InterstitialLoadListener extends a_2 {

    public final int floorType;
    public final AdsManager manager;
    public final String tag;
    public final s_2 fullScreenCallback;
    public final NativeAdPreloadData config;
    public final AdCallback onSuccess;
    public final AdCallback onFailure;

    public InterstitialLoadListener(AdsManager manager, String tag, s_2 fullScreenCallback,
                                    NativeAdPreloadData config, AdCallback onSuccess, AdCallback onFailure, int floorType) {
        this.floorType=floorType;
        this.manager = manager;
        this.tag = tag;
        this.fullScreenCallback = fullScreenCallback;
        this.config = config;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void b(k_2 adError) {
      switch (floorType){
          case 0:
              Log.w("AdMobAds", tag + " - Inter High onAdFailedToLoad: " + adError.c);
              // The cached ad is cleared before the failure flag is raised, so observers of the
              // flag never see a stale ad.
              config.highFloorAdLiveData.f(null);
              config.highFloorAdFailedToLoadLiveData.f(true);
              onFailure.onFailed();
              break;
          case 1:
              Log.w("AdMobAds", tag + " - Inter Medium onAdFailedToLoad: " + adError.c);
              config.mediumFloorAdLiveData.f(null);
              config.mediumFloorAdFailedToLoadLiveData.f(true);
              onFailure.onFailed();
              break;
          default:
              Log.w("AdMobAds", tag + " - Inter All Price onAdFailedToLoad: " + adError.c);
              config.allPricesAdLiveData.f(null);
              config.allPricesAdFailedToLoadLiveData.f(true);
              onFailure.onFailed();
      }
    }

    @Override
    public void d(Object loadedAd) {
       switch (floorType){
           case 0:
               i2.a_2 highFloorAd = (i2.a_2) loadedAd;
               Log.d("AdMobAds", tag + " - Inter High onAdLoaded: ");

              // The cast throws unless the callback passed in is an InterstitialDismissCallback.
              highFloorAd.b((InterstitialDismissCallback) fullScreenCallback);
              highFloorAd.c(new AdEventHandler(9, this  , tag));
               // The callback and event handler are attached before the ad is published, so any
               // consumer that shows it has both in place.
               config.highFloorAdLiveData.f(highFloorAd);
               onSuccess.onLoaded();
               break;
           case 1:
               i2.a_2 mediumFloorAd = (i2.a_2) loadedAd;
               Log.d("AdMobAds", tag + " - Inter Medium onAdLoaded: ");
               mediumFloorAd.b((InterstitialDismissCallback) fullScreenCallback);
               mediumFloorAd.c(new AdEventHandler(10, this, tag));
               config.mediumFloorAdLiveData.f(mediumFloorAd);
               onSuccess.onLoaded();
               break;
           default:
               i2.a_2 allPricesAd = (i2.a_2) loadedAd;
               Log.d("AdMobAds", tag + " - Inter All Price onAdLoaded: ");
               allPricesAd.b((InterstitialDismissCallback) fullScreenCallback);
               allPricesAd.c(new AdEventHandler(11,this  , tag));
               config.allPricesAdLiveData.f(allPricesAd);
               onSuccess.onLoaded();
       }
    }

}
