/*
 * Logs one debug line under the same AdMobAds tag the ad manager uses once the ads SDK reports
 * that initialization is complete; the status itself is not inspected.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the ads SDK has finished initializing.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("AdMobAds", "MobileAds initialized.");
    }
}
