package app.ads;

import X1.s_2;

/**
 * On dismissal, clears the shown interstitial so it cannot be shown twice, then reports through
 * onDismiss.
 */
public final class InterstitialDismissCallback extends s_2 {
    public final int floorType;
    public final NativeAdPreloadData config;
    public final LoadCallback onDismiss;

    public InterstitialDismissCallback(NativeAdPreloadData config, LoadCallback onDismiss, int floorType) {
        this.floorType=floorType;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public void a() {
      switch (floorType){
          case 0:
              config.highFloorAdLiveData.f(null);

              onDismiss.onLoaded();
              break;
          case 1:
              config.mediumFloorAdLiveData.f(null);

              onDismiss.onLoaded();
              break;
          default:
              config.allPricesAdLiveData.f(null);
              onDismiss.onLoaded();
      }
    }
}
