package app.ads;

import android.util.Log;

import X1.b_2;
import X1.k_2;

/**
 * Raises a floor's failure flag, which BooleanResultObserver turns into a load of the next floor.
 */
public final class NativeAdFailedListener extends b_2 {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final String tag;

    public NativeAdFailedListener(NativeAdPreloadData config, String tag, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public void b(k_2 adError) {
     switch (floorType){
         case 0:
             config.highFloorAdFailedToLoadLiveData.f(true);
             Log.w("AdMobAds", tag + " - High floor native ad failed: " + adError.c);
             break;
         case 1:
             config.mediumFloorAdFailedToLoadLiveData.f(true);
             Log.w("AdMobAds", tag + " - Medium floor native ad failed: " + adError.c);
             break;
         default:
             config.allPricesAdFailedToLoadLiveData.f(true);
             Log.w("AdMobAds", tag + " - All prices native ad failed: " + adError.c);

     }

    }
}
