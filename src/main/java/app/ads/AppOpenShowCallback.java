/*
 * Follows one app-open ad through display for AppOpenAdManager.showAd. Dismissal and failure to
 * show end the same way: isShowing is cleared, the slot of the floor that was shown is emptied,
 * new loads are requested, and only then does the caller's callback run. A successful show
 * attaches the revenue listener to this ad.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adcallbacks.AdCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;
    public final boolean isHighFloor;
    public final boolean isMediumFloor;
    public final Activity activity;
    public final AdCallback onDismiss;
    public final AppOpenAd ad;

    public AppOpenShowCallback(AppOpenAdManager manager, boolean isHighFloor, boolean isMediumFloor, Activity activity, AdCallback onDismiss, AppOpenAd ad) {
        this.manager = manager;
        this.isHighFloor = isHighFloor;
        this.isMediumFloor = isMediumFloor;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMobAdsAppOpenAd", "Ad dismissed.");
        manager.isShowing = false;
        // The floor flags mirror showAd's priority, so high wins over medium and neither flag set
        // means the all-prices slot.
        if (isHighFloor) {
            manager.highFloorAd = null;
        } else if (isMediumFloor) {
            manager.mediumFloorAd = null;
        } else {
            manager.allPricesAd = null;
        }
        // New loads are requested before onFinished, so they are already under way when the caller
        // moves on.
        manager.loadAdUnits(activity);
        onDismiss.onFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdMobAdsAppOpenAd", "Ad failed to show: " + adError.getMessage());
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
    public void onAdShowedFullScreenContent() {
        Log.d("AdMobAdsAppOpenAd", "Ad showed successfully.");
        // The paid listener keeps this callback so it can read the shown ad's unit id.
        AppOpenPaidListener paidListener = new AppOpenPaidListener(this, activity, isHighFloor, isMediumFloor);
        ad.setOnPaidEventListener(paidListener);
    }
}
