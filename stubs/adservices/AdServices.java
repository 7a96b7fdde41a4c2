// Stand-in for AdMob's internal service locator; only its exception reporter, which
// app.bridge.CallbackAdapter calls to report a failure with the place it happened.
package adservices;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** Logs a reported exception under the name of the place it came from. */
    public static final class ExceptionReporter {
        public void h(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
