/*
 * Marks a native ad load as failed for one floor and logs the error, by setting that floor's
 * failed-to-load LiveData to true. floorType 0 is high, 1 is medium and any other value is all
 * prices.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailedListener extends AdListener {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final String tag;

    public NativeAdFailedListener(NativeAdPreloadData config, String tag, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
     switch (floorType){
         case 0:
             // Only true is ever written and the ad slot is left untouched; setValue must run on
             // the main thread.
             config.highFloorAdFailedToLoadLiveData.setValue(true);
             Log.w("AdMobAds", tag + " - High floor native ad failed: " + adError.getMessage());
             break;
         case 1:
             config.mediumFloorAdFailedToLoadLiveData.setValue(true);
             Log.w("AdMobAds", tag + " - Medium floor native ad failed: " + adError.getMessage());
             break;
         default:
             config.allPricesAdFailedToLoadLiveData.setValue(true);
             Log.w("AdMobAds", tag + " - All prices native ad failed: " + adError.getMessage());

     }

    }
}
