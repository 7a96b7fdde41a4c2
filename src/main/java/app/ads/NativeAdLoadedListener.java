/*
 * Publishes each preloaded native ad into the LiveData slot for its floor (0 high, 1 medium, any
 * other value all prices) and logs it. Any active observer of that slot receives the ad during the
 * setValue call.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final String tag;

    public NativeAdLoadedListener(NativeAdPreloadData config, String tag, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
      switch(floorType){
          case 0:
              // A later ad for the same floor replaces the earlier value.
              config.highFloorAdLiveData.setValue(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - High floor native ad preloaded.");
              break;
          case 1:
              config.mediumFloorAdLiveData.setValue(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - Medium floor native ad preloaded.");
              break;
          default:
              config.allPricesAdLiveData.setValue(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - All prices native ad preloaded.");
      }


    }
}
