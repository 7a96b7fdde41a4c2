// Stand-in for an internal helper of unknown origin; only isMainThread(), which
// app.analytics.AppMeasurementImpl calls.
package util;

import android.os.Looper;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
