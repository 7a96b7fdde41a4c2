/*
 * Drives the splash screen once remote config has been fetched, and also acts as a load callback
 * that opens the next screen. In mode 0 a true value only hides the loading view. In any other
 * mode the value is the fetch result and changes only the log message. The flow then may show an
 * app-open ad on first launch, reads the remote flags, loads a native splash ad and preloads
 * language native ads. It then either starts a tiered interstitial load or, when offline or with
 * no interstitial flag set, goes straight to the next screen.
 */
package app.splash;

import adunits.AdUnits;

import app.ads.LoadCallback;
import app.ads.NativeAdPreloadData;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import adsmanager.AdsManager;

import adcallbacks.AdCallback;

import com.galtedor.finance.loan.emicalculator.MyApplication;
import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ConnectionChecker;

import prefs.AppPreferences;

public final class SplashConfigObserver implements Observer, LoadCallback {
    public final int mode;

    public final ActivitySplash splash;

    public SplashConfigObserver(ActivitySplash title, int mode) {
        this.mode = mode;
        this.splash = title;
    }

    @Override
    public void onChanged(Object object) {
        ActivitySplash title = this.splash;

        int mode = this.mode;
        if (mode == 0) {
            Boolean loaded = (Boolean) object;
            if (loaded) {
                title.hideLoading();
            }
            return;
        }

        Boolean loaded2 = (Boolean) object;
        // A null result counts as a failure, but both outcomes carry on with whatever values
        // remote config holds.
        if (loaded2 != null && loaded2) {
            String TAG = "ActivitySplash";
            String msg = "Remote Config fetched successfully.";
            Log.d(TAG, msg);
        }

        else {
            String TAG2 = "ActivitySplash";
            String msg2 = "Failed to fetch Remote Config. Proceeding with defaults.";
            Log.d(TAG2, msg2);
        }

        // First launch is assumed when the preference is absent. The app-open ad is shown only if
        // a config manager exists and the current activity's intent has no unique_id extra, and
        // any exception from showing it is logged and reported so the splash flow continues.
        if (AppPreferences.preferences.getBoolean("firstTimeOpenApp", true)) {
            MyApplication application = (MyApplication) title.getApplication();
            if (application.configManager != null && !application.currentActivity.getIntent().hasExtra("unique_id")) {

                try {
                    application.configManager.showAd(application.currentActivity, new AdCallback(15));
                }

                catch (Exception exception) {
                    String TAG3 = "MyApplication";
                    String message = "showAppOpenAd: " + exception.getMessage();
                    Log.e(TAG3, message);
                    application.adSdk.recordException(exception);
                }
            }
        }

        title.splashRemoteFlags = FirebaseRemoteConfig.getInstance();
        // These fields hold the remote flags for the high-floor, medium-floor and default
        // interstitial units; the interstitial load and its gating check below read them.
        title.firstAdShown = title.splashRemoteFlags.getBoolean("inter_splash_high");
        title.secondAdShown = title.splashRemoteFlags.getBoolean("inter_splash_medium");
        title.adLoadCompleted = title.splashRemoteFlags.getBoolean("inter_splash");
        title.splashAdLoader = new AdsManager(title, 23);
        boolean nativeSplash = title.splashRemoteFlags.getBoolean("native_splash");
        boolean online = ConnectionChecker.isOnline(title);
        // The native splash ad needs both connectivity and its flag. It is loaded into a freshly
        // inflated view added to the card, and the card is made visible first.
        if (online && nativeSplash) {
            CardView cardView = (CardView) title.findViewById(2131362217);
            cardView.setVisibility(0);
            View data = title.getLayoutInflater().inflate(2131558535, null, false);
            cardView.addView(data);
            AdsManager loader = title.splashAdLoader;
            AdCallback callback = new AdCallback(19);
            loader.loadNativeAd(data, 5, callback, true,
                    FirebaseRemoteConfig.getInstance().getString("native_ad_unit_id_high_floor"),
                    AdUnits.resolve(title.splashAdLoader, "native_ad_unit_id_medium_floor"),
                    AdUnits.resolve(title.splashAdLoader, "native_ad_unit_id"));
        }

        if (ConnectionChecker.isOnline(title)) {
            boolean languageHigh = title.splashRemoteFlags.getBoolean("Native_language_high");
            boolean languageMedium = title.splashRemoteFlags.getBoolean("Native_language_medium");
            boolean language = title.splashRemoteFlags.getBoolean("Native_language");
            if (languageHigh || languageMedium || language) {
                AdsManager loader = title.splashAdLoader;
                // A tier's unit id stays null when its flag is off, so only enabled tiers are
                // preloaded; the result is kept in the static firstAdConfig.
                String typeId1 = languageHigh ? AdUnits.resolve(loader, "native_ad_unit_id_high_floor") : null;
                String typeId2 = languageMedium ? AdUnits.resolve(title.splashAdLoader, "native_ad_unit_id_medium_floor") : null;
                String typeId3 = language ? AdUnits.resolve(title.splashAdLoader, "native_ad_unit_id") : null;
                ActivitySplash.firstAdConfig = loader.preloadNativeAds(typeId1, typeId2, typeId3);
            }
        }

        // Connectivity is checked again for each step rather than reused. With no connection, or
        // with all three interstitial flags off, control goes straight to openNextScreen.
        if (ConnectionChecker.isOnline(title) && (title.firstAdShown || title.secondAdShown || title.adLoadCompleted)) {
            title.shimmerLayout.setVisibility(0);
            title.statusText.setVisibility(0);
            String typeId4 = title.firstAdShown ? AdUnits.resolve(title.splashAdLoader, "interstitial_ad_unit_id_high_floor") : null;
            String typeId5 = title.secondAdShown ? AdUnits.resolve(title.splashAdLoader, "interstitial_ad_unit_id_medium_floor") : null;
            String typeId6 = title.adLoadCompleted ? AdUnits.resolve(title.splashAdLoader, "interstitial_ad_unit_id") : null;

            // The observer created with mode 2 takes the non-zero branch of onChanged.
            NativeAdPreloadData adConfig = title.splashAdLoader.loadInterstitialAd(new SplashConfigObserver(title, 2),
                    new AdCallback(19), new AdCallback(20), typeId4, typeId5, typeId6);
            ActivitySplash.secondAdConfig = adConfig;
            // This flag is shared by the observers of this load. With a high-floor unit id, a
            // loaded high-floor ad hides the loading view and a high-floor failure moves on to the
            // next tier. Without one, as when that flag is off, the next tier is observed at once.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            String highFloorId = adConfig.highFloorAdUnitId;
            if (highFloorId != null && !highFloorId.isEmpty()) {
                SplashProceedObserver proceedObserver = new SplashProceedObserver(title, atomicBoolean, 1);
                adConfig.highFloorAdLiveData.observe(title, proceedObserver);
                SplashAdShowObserver showObserver = new SplashAdShowObserver(title, adConfig, atomicBoolean, 0);
                adConfig.highFloorAdFailedToLoadLiveData.observe(title, showObserver);
            }

            else {
                title.observeSecondAd(adConfig, atomicBoolean);
            }
        }

        else {
            ActivityLoadingAd.openNextScreen(title);
        }
    }

    @Override
    public void onLoaded() {
        ActivitySplash title = this.splash;
        ActivityLoadingAd.openNextScreen(title);
    }

}
