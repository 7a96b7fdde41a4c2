/*
 * Keeps up to three preloaded app-open ads, one per floor (high, medium, all prices), each with
 * its own loading flag and load time. loadAdUnits reads which floors are switched on in Remote
 * Config and calls requestAd for each one. AppOpenLoadListener fills the slot and the time when a
 * load ends. showAd picks high before medium before all prices, marks isShowing and hands control
 * to AppOpenShowCallback, which clears the used slot, reloads and calls the caller's callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import adcallbacks.AdCallback;

public final class AppOpenAdManager {


    /**
     * A null slot means no ad is held for that floor. AppOpenLoadListener fills the slots and
     * AppOpenShowCallback empties them.
     */
    public AppOpenAd allPricesAd = null;
    public AppOpenAd highFloorAd = null;
    public AppOpenAd mediumFloorAd = null;
    /**
     * A loading flag stays true from requestAd until its listener reports success or failure, and
     * it blocks a second request for the same floor.
     */
    public boolean loadingAllPrices = false;
    public boolean loadingHighFloor = false;
    public boolean loadingMediumFloor = false;

    /**
     * True from showAd until the show callback reports dismissal or failure, so shows cannot
     * overlap.
     */
    public boolean isShowing = false;
    /**
     * Load times are in milliseconds since the epoch; 0 means never loaded, which isAdFresh treats
     * as stale.
     */
    public long allPricesLoadedAt = 0L;
    public long highFloorLoadedAt = 0L;
    public long mediumFloorLoadedAt = 0L;

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();



    /**
     * Only the load time is checked here, so callers test the slot for null themselves; high wins
     * over medium when both flags are set. Example: an ad loaded at 10:00 and checked at 11:59
     * gives 7,140,000 ms, which is fresh; at 12:00 it is 7,200,000 ms, which is stale.
     */
    public boolean isAdFresh(boolean isHighFloor, boolean isMediumFloor) {
        long now = new Date().getTime();
        long loadTime;

        if (isHighFloor) {
            loadTime = highFloorLoadedAt;
        } else if (isMediumFloor) {
            loadTime = mediumFloorLoadedAt;
        } else {
            loadTime = allPricesLoadedAt;
        }

        // Loaded ads expire after two hours
        return (now - loadTime) < 7200000L;
    }

    public void requestAd(Activity activity, String adUnitId, boolean isHighFloor, boolean isMediumFloor) {
        // The request is skipped when the chosen floor is already loading or already holds a fresh
        // ad, so repeated calls do not stack loads.
        if (isHighFloor && (loadingHighFloor || (highFloorAd != null && isAdFresh(true, false)))
                || isMediumFloor && (loadingMediumFloor || (mediumFloorAd != null && isAdFresh(false, true)))
                || !isHighFloor && !isMediumFloor && (loadingAllPrices || (allPricesAd != null && isAdFresh(false, false)))) {
            return;
        }

        // An empty id is refused before any loading flag is set, so the floor stays free for a
        // later request.
        if (adUnitId.isEmpty()) {
            Log.e("AdMobAdsAppOpenAd", "Invalid ad unit ID provided.");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // The loading flag is set before load starts; the listener's floorType (0 high, 1 medium,
        // 2 all prices) tells it which slot and flag to update.
        if (isHighFloor) {
            loadingHighFloor = true;
            AppOpenAd.load(activity, adUnitId, adRequest, new AppOpenLoadListener(this ,0));
        } else if (isMediumFloor) {
            loadingMediumFloor = true;
            AppOpenAd.load(activity, adUnitId, adRequest, new AppOpenLoadListener(this ,1));
        } else {
            loadingAllPrices = true;
            AppOpenAd.load(activity, adUnitId, adRequest, new AppOpenLoadListener(this ,2));
        }
    }

    public void loadAdUnits(Activity activity) {
        FirebaseCrashlytics.getInstance();

        // A floor whose Remote Config switch is off gets a null id and is skipped below with a
        // warning.
        String highFloorAdUnitId = remoteConfig.getBoolean("app_open_high") ? FirebaseRemoteConfig.getInstance().getString("app_open_ad_unit_id_high_floor") : null;
        String mediumFloorAdUnitId = remoteConfig.getBoolean("app_open_medium") ? FirebaseRemoteConfig.getInstance().getString("app_open_ad_unit_id_medium_floor") : null;
        String adUnitId = remoteConfig.getBoolean("app_open") ? FirebaseRemoteConfig.getInstance().getString("app_open_ad_unit_id") : null;

        // The three floors are requested independently, so a missing id for one does not stop the
        // others.
        if (highFloorAdUnitId != null && !highFloorAdUnitId.isEmpty()) {
            requestAd(activity, highFloorAdUnitId, true, false);
        } else {
            Log.w("AdMobAdsAppOpenAd", "High-floor ad unit ID is null or empty.");
        }

        if (mediumFloorAdUnitId != null && !mediumFloorAdUnitId.isEmpty()) {
            requestAd(activity, mediumFloorAdUnitId, false, true);
        } else {
            Log.w("AdMobAdsAppOpenAd", "Medium-floor ad unit ID is null or empty.");
        }

        if (adUnitId != null && !adUnitId.isEmpty()) {
            requestAd(activity, adUnitId, false, false);
        } else {
            Log.w("AdMobAdsAppOpenAd", "allPrices ad unit ID is null or empty.");
        }
    }

    public void showAd(Activity activity, AdCallback onDismiss) {

        // A second call while an ad is on screen returns without calling onDismiss.
        if (isShowing) {
            Log.d("AdMobAdsAppOpenAd", "Ad is already showing.");
            return;
        }

        boolean hasHighAd = highFloorAd != null && isAdFresh(true, false);
        boolean hasMediumAd = mediumFloorAd != null && isAdFresh(false, true);
        boolean hasAllPricesAd = allPricesAd != null && isAdFresh(false, false);

        // With nothing fresh to show, the caller continues at once through onDismiss, and loading
        // starts so a later call may find an ad.
        if (!hasHighAd && !hasMediumAd && !hasAllPricesAd) {
            Log.d("AdMobAdsAppOpenAd", "No ads available to show.");
            onDismiss.onFinished();
            loadAdUnits(activity);
            return;
        }

        // Set before show so a re-entrant call during display is turned away.
        isShowing = true;

        // The two booleans passed on below follow this same priority, which lets the callback
        // clear exactly the slot chosen here.
        AppOpenAd adToShow = hasHighAd ? highFloorAd : (hasMediumAd ? mediumFloorAd : allPricesAd);

        AppOpenShowCallback fullScreenCallback = new AppOpenShowCallback(this, hasHighAd, hasMediumAd, activity, onDismiss, adToShow);
       adToShow.setFullScreenContentCallback(fullScreenCallback);
        adToShow.show(activity);
    }
}
