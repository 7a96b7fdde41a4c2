/*
 * Ends the full-screen life of a preloaded interstitial. The slot for its floor (0 high, 1 medium,
 * any other value all prices) is set to null so the ad cannot be shown twice, and then
 * onDismiss.onLoaded lets the waiting screen continue.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final LoadCallback onDismiss;

    public InterstitialDismissCallback(NativeAdPreloadData config, LoadCallback onDismiss, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      switch (floorType){
          case 0:
              // LiveData requires setValue to run on the main thread.
              config.highFloorAdLiveData.setValue(null);

              onDismiss.onLoaded();
              break;
          case 1:
              config.mediumFloorAdLiveData.setValue(null);

              onDismiss.onLoaded();
              break;
          default:
              config.allPricesAdLiveData.setValue(null);
              onDismiss.onLoaded();
      }
    }

    /** A failed show ends the ad as a dismissal does, so the screen waiting on onDismiss goes on. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
