/*
 * Places a native ad delivered through LiveData into the given view at the given position, passes
 * along the unit id that matches this observer's floor, and then hides the loading view. The
 * AtomicBoolean is shared with every other observer that gets the same instance, so once one of
 * them has shown an ad the rest ignore theirs. Null values, such as a cleared slot, are skipped.
 */
package app.ads;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import adsmanager.AdsManager;

/**
 * Shows the first non-null native ad for one floor; floorType 0 uses the high-floor unit, 1
 * medium, anything else all prices.
 */
public final class NativeAdObserver implements Observer {

    /**
     * Selects which unit id from config is passed to populateNativeAd.
     */
    public final int floorType;
    public final NativeAdPreloadData config;
    public final AdsManager manager;

    /**
     * Set to true just before populating and never reset here, so this observer shows at most one
     * ad.
     */
    public final AtomicBoolean loaded;
    public final View view;
    public final int position;

    public NativeAdObserver(AdsManager manager, AtomicBoolean loaded, View linearLayout, int position, NativeAdPreloadData config, int floorType) {
        this.floorType=floorType;
        this.manager = manager;
        this.loaded = loaded;
        this.view = linearLayout;
        this.position = position;
        this.config = config;
    }

    @Override
    public void onChanged(Object o) {

        NativeAd nativeAd;
       switch (floorType){
           case 0:
               {
                           nativeAd = (NativeAd) o;
                       // Only the first ad that arrives is shown
                       if (nativeAd != null && !loaded.get()) {
                           // The flag is set before populateNativeAd, so a value arriving during
                           // population is ignored.
                           loaded.set(true);
                           manager.populateNativeAd(view, nativeAd, position, config.highFloorAdUnitId);
                           // The loading view is hidden only after the ad has been placed.
                           AdsManager.hideLoadingView(view);
                       }
                        break;
                       }
           case 1:
               {
                   nativeAd = (NativeAd) o;
                   if (nativeAd != null && !loaded.get()) {
                       loaded.set(true);
                       manager.populateNativeAd(view, nativeAd, position, config.mediumFloorAdUnitId);
                       AdsManager.hideLoadingView(view);
                   }
                break;
               }
                   default:{
                         nativeAd = (NativeAd) o;
                   if (nativeAd != null && !loaded.get()) {
                       loaded.set(true);
                       manager.populateNativeAd(view, nativeAd, position, config.allPricesAdUnitId);
                       AdsManager.hideLoadingView(view);
                   }
                   break;
                   }
       }
    }
}
