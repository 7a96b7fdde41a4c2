// Stand-in for AdMob's internal logger; only s(message, error), which
// app.webkit.support.MultiDelegate calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class w7 {
    private w7() {
    }

    public static void s(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
