package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.Bb;

/**
 * Publishes a preloaded native ad to its floor's LiveData: 0 high, 1 medium, any other value all
 * prices.
 */
public final class NativeAdLoadedListener implements m2.b_2 {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final String tag;

    public NativeAdLoadedListener(NativeAdPreloadData config, String tag, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public void d(Bb unifiedNativeAd) {
      switch(floorType){
          case 0:
              config.highFloorAdLiveData.f(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - High floor native ad preloaded.");
              break;
          case 1:
              config.mediumFloorAdLiveData.f(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - Medium floor native ad preloaded.");
              break;
          default:
              config.allPricesAdLiveData.f(unifiedNativeAd);
              Log.d("AdMobAds", tag + " - All prices native ad preloaded.");
      }


    }
}
