// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// registry does not serve (its initialization: adsclient.AdsInitManager). This package lets the
// app's own ad code run: nothing is drawn or
// fetched. A load answers through the callback it was given, on the main thread: loaded for a
// non-empty ad unit id, failed (LoadAdError code 1, invalid request) for a null or empty one.
// A full-screen ad that is shown reports shown, then dismissed; showing it a second time reports
// failed to show (AdError code 1, ad reused).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs a load's answer on the main thread, as the SDK does. */
    static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    static boolean isValidUnit(String adUnitId) {
        // Any non-empty id loads here; the SDK also fails ids its server does not know.
        return adUnitId != null && !adUnitId.isEmpty();
    }

    static LoadAdError invalidRequest() {
        return new LoadAdError(1, "Invalid request: missing ad unit id.", "com.google.android.gms.ads");
    }
}
