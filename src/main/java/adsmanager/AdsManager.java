/*
 * Drives the app's ads on three price floors, keeping one NativeAdPreloadData per request.
 * Interstitials and preloaded natives request every floor at once. An on-screen native starts at
 * the high floor with observers on that floor's live data, and loadMediumFloorNativeAd and
 * loadAllPricesNativeAd attach the same kind of observers for the lower floors, reusing the config
 * and one shared loaded flag. Banners are built by newBanner, which replaces whatever sits in the
 * container. Paid events from natives and banners go to PaidEventListener, and AdEventHandler logs
 * interstitial revenue through logAdRevenue.
 */
package adsmanager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.galtedor.finance.loan.emicalculator.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AllPricesBannerListener;
import app.ads.BooleanResultObserver;
import app.ads.FailureCallback;
import app.ads.IntentRedirectHandler;
import app.ads.InterstitialDismissCallback;
import app.ads.InterstitialLoadListener;
import app.ads.LoadCallback;
import app.ads.MediumFloorBannerListener;
import app.ads.NativeAdFailedListener;
import app.ads.NativeAdLoadedListener;
import app.ads.NativeAdObserver;
import app.ads.NativeAdPreloadData;
import app.ads.PaidEventListener;
import adcallbacks.AdCallback;

/**
 * Loads and shows the app's native, interstitial and banner ads. Each kind is tried on up to three
 * price floors, high, medium and all prices; a floor without a unit id fails to load like any other
 * failed floor.
 */
public final class AdsManager {
    /**
     * Log tag handed to every load listener; InitListener logs under the same string.
     */
    private static final String TAG = "AdMobAds";

    public final Context context;
    /**
     * Application context, which outlives any single screen; AdEventHandler passes it to
     * logAdRevenue.
     */
    public final Context appContext;
    /**
     * Holds the most recent banner built by newBanner; each new banner replaces the reference.
     */
    public AdView bannerAdView;

    public AdsManager(Context context, int tag) {
        this.context = context;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns false for null and for zero-length ids; an id of only spaces passes.
     */
    public static boolean isValidAdUnitId(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /**
     * Does nothing when the view has no child with the ad_loading id, so layouts without a spinner
     * need no special case.
     */
    public static void showLoadingView(View view) {
        View loading = view.findViewById(R.id.ad_loading);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLoadingView(View view) {
        View loading = view.findViewById(R.id.ad_loading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /** An anchored banner as wide as the screen. */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: a screen 1080 pixels wide at density 2.625 gives 411.43, so the
        // banner is 411 dp wide.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }

    /** Ad revenue is written to the log under the ad's format and unit id. */
    public static void logAdRevenue(Context context, String format, String adUnitId, double value, String currency) {
        // Writes one info line, for example "interstitial <id> 0.0025 USD".
        Log.i("AdRevenue", format + " " + adUnitId + " " + value + " " + currency);
    }

    /** Shows the first loaded floor's interstitial; with none, the callback is told at once. */
    public static void showInterstitial(Activity activity, FailureCallback callback, NativeAdPreloadData config) {
        InterstitialAd ad = null;
        // A null config behaves like one with nothing loaded, so the callback's onFailed runs.
        if (config != null) {
            MutableLiveData[] floors = {config.highFloorAdLiveData, config.mediumFloorAdLiveData, config.allPricesAdLiveData};
            for (MutableLiveData floor : floors) {
                // Floors are scanned in the order high, medium, all prices, and the ad == null
                // check keeps the first InterstitialAd found. A floor holding null or another type
                // is passed over.
                if (ad == null && floor.getValue() instanceof InterstitialAd) {
                    ad = (InterstitialAd) floor.getValue();
                }
            }
        }
        if (ad == null) {
            callback.onFailed();
            return;
        }
        // On success the callback is not called here.
        ad.show(activity);
    }

    /** Loads the interstitial of every floor; showInterstitial shows the highest one loaded. */
    public NativeAdPreloadData loadInterstitialAd(LoadCallback onDismiss, AdCallback onLoaded, AdCallback onFailed,
                                                  String highFloorId, String mediumFloorId, String allPricesId) {
        // One config is shared by all three loads and returned at once, before any load finishes.
        // Callers keep it and later pass it to showInterstitial.
        NativeAdPreloadData config = new NativeAdPreloadData(highFloorId, mediumFloorId, allPricesId, 1);
        String[] ids = {highFloorId, mediumFloorId, allPricesId};
        // All floors load in parallel. The floor index 0, 1 or 2 given to the listener and the
        // dismiss callback identifies which floor of the config each load belongs to.
        for (int floor = 0; floor < ids.length; floor++) {
            InterstitialAd.load(context, ids[floor], new AdRequest.Builder().build(),
                    new InterstitialLoadListener(this, TAG, new InterstitialDismissCallback(config, onDismiss, floor),
                            config, onLoaded, onFailed, floor));
        }
        return config;
    }

    /** Loads the native ad of every floor, for a later screen to show. */
    public NativeAdPreloadData preloadNativeAds(String highFloorId, String mediumFloorId, String allPricesId) {
        NativeAdPreloadData config = new NativeAdPreloadData(highFloorId, mediumFloorId, allPricesId, 1);
        String[] ids = {highFloorId, mediumFloorId, allPricesId};
        for (int floor = 0; floor < ids.length; floor++) {
            requestNativeAd(ids[floor], config, floor);
        }
        return config;
    }

    /** Shows a native ad in adView: the high floor first, each failed floor handing over to the next. */
    public void loadNativeAd(View adView, int layoutType, AdCallback callback, boolean hideOnFail,
                             String highFloorId, String mediumFloorId, String allPricesId) {
        NativeAdPreloadData config = new NativeAdPreloadData(highFloorId, mediumFloorId, allPricesId, 1);
        // Passed on to every floor's observers through loadMediumFloorNativeAd and
        // loadAllPricesNativeAd, giving the whole chain one flag.
        AtomicBoolean loaded = new AtomicBoolean(false);
        // The loading spinner is shown before any request is made; hideLoadingView is the matching
        // call.
        showLoadingView(adView);
        // Observers are attached before requestNativeAd starts the load. observeForever ties them
        // to no lifecycle, so they get results even when no owner is active.
        config.highFloorAdLiveData.observeForever(new NativeAdObserver(this, loaded, adView, layoutType, config, 0));
        config.highFloorAdFailedToLoadLiveData.observeForever(
                new BooleanResultObserver(this, context, adView, hideOnFail, layoutType, config, loaded, 0));
        requestNativeAd(highFloorId, config, 0);
    }

    public void loadMediumFloorNativeAd(Context context, View adView, boolean hideOnFail, int layoutType,
                                        NativeAdPreloadData config, AtomicBoolean loaded) {
        config.mediumFloorAdLiveData.observeForever(new NativeAdObserver(this, loaded, adView, layoutType, config, 1));
        config.mediumFloorAdFailedToLoadLiveData.observeForever(
                new BooleanResultObserver(this, context, adView, hideOnFail, layoutType, config, loaded, 1));
        requestNativeAd(config.mediumFloorAdUnitId, config, 1);
    }

    public void loadAllPricesNativeAd(Context context, View adView, boolean hideOnFail, int layoutType,
                                      NativeAdPreloadData config, AtomicBoolean loaded) {
        config.allPricesAdLiveData.observeForever(new NativeAdObserver(this, loaded, adView, layoutType, config, 2));
        // The last floor's failure goes to IntentRedirectHandler instead of a
        // BooleanResultObserver, since there is no lower floor to try.
        config.allPricesAdFailedToLoadLiveData.observeForever(new IntentRedirectHandler(this, hideOnFail, adView));
        requestNativeAd(config.allPricesAdUnitId, config, 2);
    }

    /**
     * Each call builds its own AdLoader for one unit id. Both listeners get the same config and
     * floor index, which identify where the result belongs.
     */
    private void requestNativeAd(String adUnitId, NativeAdPreloadData config, int floor) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(config, TAG, floor))
                .withAdListener(new NativeAdFailedListener(config, TAG, floor))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Binds a loaded native ad into the ad layout inflated in view. */
    public void populateNativeAd(View view, NativeAd nativeAd, int layoutType, String adUnitId) {
        // The inflated view must contain native_ad_view and ad_headline. Otherwise findViewById
        // returns null and the calls below throw.
        NativeAdView adView = view.findViewById(R.id.native_ad_view);
        TextView headline = view.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        // Asset views are registered before setNativeAd, the order the Google Mobile Ads SDK
        // expects for tracking clicks and impressions.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        nativeAd.setOnPaidEventListener(new PaidEventListener(this, adUnitId, 0));
    }

    public void populateMediumFloorBannerAd(View view, FrameLayout container, boolean hideOnFail, String mediumFloorId,
                                            String allPricesId, AdCallback callback) {
        // newBanner has already put this banner into the container before its load starts.
        AdView banner = newBanner(view, container, mediumFloorId);
        // The listener also gets allPricesId and the callback, so it holds what it needs for the
        // all-prices floor.
        banner.setAdListener(new MediumFloorBannerListener(this, view, container, mediumFloorId, hideOnFail, allPricesId, callback));
        banner.setOnPaidEventListener(new PaidEventListener(this, mediumFloorId, 1));
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void populateAllPricesBannerAd(View view, FrameLayout container, boolean hideOnFail, String allPricesId) {
        AdView banner = newBanner(view, container, allPricesId);
        banner.setAdListener(new AllPricesBannerListener(this, view, container, allPricesId, hideOnFail));
        banner.setOnPaidEventListener(new PaidEventListener(this, allPricesId, 3));
        banner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Clearing the container first stops a banner from an earlier floor staying next to the new
     * one; bannerAdView ends up pointing at the one just added.
     */
    private AdView newBanner(View view, FrameLayout container, String adUnitId) {
        AdView banner = new AdView(view.getContext());
        bannerAdView = banner;
        banner.setAdUnitId(adUnitId);
        banner.setAdSize(getAdSize(view.getContext()));
        container.removeAllViews();
        container.addView(banner);
        return banner;
    }
}
