/*
 * Receives the outcome of one interstitial load for the floor given by floorType (0 high, 1
 * medium, any other value all prices) and publishes it through the shared NativeAdPreloadData. A
 * failure clears that floor's ad, raises its failed-to-load flag for observers of that flag and
 * calls onFailure. A success wires the dismissal and revenue callbacks onto the ad, stores it and
 * calls onSuccess.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcallbacks.AdEventHandler;
import adsmanager.AdsManager;
import adcallbacks.AdCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final int floorType;
    public final AdsManager manager;
    public final String tag;
    public final FullScreenContentCallback fullScreenCallback;
    public final NativeAdPreloadData config;
    public final AdCallback onSuccess;
    public final AdCallback onFailure;

    public InterstitialLoadListener(AdsManager manager, String tag, FullScreenContentCallback fullScreenCallback,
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
    public void onAdFailedToLoad(LoadAdError adError) {
      switch (floorType){
          case 0:
              Log.w("AdMobAds", tag + " - Inter High onAdFailedToLoad: " + adError.getMessage());
              // The ad is nulled before the failed flag is raised, so an observer reacting to the
              // flag finds no old ad for this floor.
              config.highFloorAdLiveData.setValue(null);
              config.highFloorAdFailedToLoadLiveData.setValue(true);
              onFailure.onFailed();
              break;
          case 1:
              Log.w("AdMobAds", tag + " - Inter Medium onAdFailedToLoad: " + adError.getMessage());
              config.mediumFloorAdLiveData.setValue(null);
              config.mediumFloorAdFailedToLoadLiveData.setValue(true);
              onFailure.onFailed();
              break;
          default:
              Log.w("AdMobAds", tag + " - Inter All Price onAdFailedToLoad: " + adError.getMessage());
              // Any floorType other than 0 or 1 lands on the all-prices entries.
              config.allPricesAdLiveData.setValue(null);
              config.allPricesAdFailedToLoadLiveData.setValue(true);
              onFailure.onFailed();
      }
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
       switch (floorType){
           case 0:
               Log.d("AdMobAds", tag + " - Inter High onAdLoaded: ");

              // fullScreenCallback must be an InterstitialDismissCallback, or this cast throws.
              // The callbacks go on before setValue because LiveData delivers synchronously to
              // active observers, which may show the ad at once.
              loadedAd.setFullScreenContentCallback((InterstitialDismissCallback) fullScreenCallback);
              // AdEventHandler gets 9, 10 or 11 by floor, together with this listener and the tag.
              loadedAd.setOnPaidEventListener(new AdEventHandler(9, this  , tag));
               config.highFloorAdLiveData.setValue(loadedAd);
               onSuccess.onLoaded();
               break;
           case 1:
               Log.d("AdMobAds", tag + " - Inter Medium onAdLoaded: ");
               loadedAd.setFullScreenContentCallback((InterstitialDismissCallback) fullScreenCallback);
               loadedAd.setOnPaidEventListener(new AdEventHandler(10, this, tag));
               config.mediumFloorAdLiveData.setValue(loadedAd);
               onSuccess.onLoaded();
               break;
           default:
               Log.d("AdMobAds", tag + " - Inter All Price onAdLoaded: ");
               loadedAd.setFullScreenContentCallback((InterstitialDismissCallback) fullScreenCallback);
               loadedAd.setOnPaidEventListener(new AdEventHandler(11,this  , tag));
               config.allPricesAdLiveData.setValue(loadedAd);
               onSuccess.onLoaded();
       }
    }

}
