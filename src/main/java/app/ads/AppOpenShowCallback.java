package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.W5;

import X1.s_2;
import adcallbacks.AdCallback;
import d2.P0_2;
import v2.m_2;

/**
 * Handles show outcomes for one app-open ad and frees its floor slot afterwards.
 */
public final class AppOpenShowCallback extends s_2 {

    public final AppOpenAdManager manager;
    public final boolean isHighFloor;
    public final boolean isMediumFloor;
    public final Activity activity;
    public final AdCallback onDismiss;
    public final W5 ad;

    public AppOpenShowCallback(AppOpenAdManager manager, boolean isHighFloor, boolean isMediumFloor, Activity activity, AdCallback onDismiss, W5 ad) {
        this.manager = manager;
        this.isHighFloor = isHighFloor;
        this.isMediumFloor = isMediumFloor;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.ad = ad;
    }

    @Override
    public void a() {
        Log.d("AdMobAdsAppOpenAd", "Ad dismissed.");
        manager.isShowing = false;
        // Floors are checked high, then medium, in the same order showAd used to pick the ad, so
        // the slot cleared is the one shown.
        if (isHighFloor) {
            manager.highFloorAd = null;
        } else if (isMediumFloor) {
            manager.mediumFloorAd = null;
        } else {
            manager.allPricesAd = null;
        }
        // Reloading after dismissal refills the emptied slot; floors still loading or fresh are
        // skipped by requestAd.
        manager.loadAdUnits(activity);
        onDismiss.onFinished();
    }

    @Override
    public void c(m_2 adError) {
        Log.e("AdMobAdsAppOpenAd", "Ad failed to show: " + adError.c);
        manager.isShowing = false;
        if (isHighFloor) {
            manager.highFloorAd = null;
        } else if (isMediumFloor) {
            manager.mediumFloorAd = null;
        } else {
            manager.allPricesAd = null;
        }
        manager.loadAdUnits(activity);
        onDismiss.onFinished();
    }

    @Override
    public void e() {
        Log.d("AdMobAdsAppOpenAd", "Ad showed successfully.");
        AppOpenPaidListener paidListener = new AppOpenPaidListener(this, activity, isHighFloor, isMediumFloor);
        // Remote failures are only logged, so revenue events for this impression are lost.
        try {
            ad.a.G0(new P0_2(paidListener));
        } catch (RemoteException remoteException) {
            h2.i_2.k("#007 Could not call remote method.", remoteException);
        }
    }
}
