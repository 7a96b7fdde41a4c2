/*
 * Observer that moves native ad loading one floor down when the boolean it watches turns true.
 * floorType 0 asks the manager for the medium-floor native ad, and any other value asks for the
 * all-prices one. The context, view, position, preload data and shared loaded flag are passed
 * along unchanged.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import adsmanager.AdsManager;

public final class BooleanResultObserver implements Observer {

    public final int floorType;
    public final AdsManager manager;
    public final Context context;
    public final View view;
    public final boolean flag;
    public final int position;
    public final NativeAdPreloadData config;
    public final AtomicBoolean loaded;

    public BooleanResultObserver(AdsManager manager, Context context, View view, boolean flag, int position, NativeAdPreloadData config, AtomicBoolean loaded, int floorType) {
       this.floorType=floorType;
       this.manager = manager;
        this.context = context;
        this.view = view;
        this.flag = flag;
        this.position = position;
        this.config = config;
        this.loaded = loaded;
    }

    @Override
    public void onChanged(Object o) {
        Boolean failedToLoadAllPricesState;
       switch(floorType){
           case 0:
                         // The value is unboxed, so it must be non-null; false does nothing.
                         failedToLoadAllPricesState = (Boolean) o;
            if (failedToLoadAllPricesState) {
                // The same AtomicBoolean is handed on, so the next floor shares the show-once
                // guard that NativeAdObserver checks.
                manager.loadMediumFloorNativeAd(
                        this.context,
                        this.view,
                        this.flag,
                        this.position,
                        this.config,
                        this.loaded
                );
            }
            break;
           default:
               failedToLoadAllPricesState = (Boolean) o;
               if (failedToLoadAllPricesState) {
                   // Any floorType other than 0 lands here, so this step is the all-prices load.
                   manager.loadAllPricesNativeAd(
                           this.context,
                           this.view,
                           this.flag,
                           this.position,
                           this.config,
                           this.loaded
                   );
               }
           }
    }
}
