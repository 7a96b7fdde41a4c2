// Stand-in for AdMob's internal request reporter; only its latency logger, which
// app.webkit.support.MultiDelegate calls on success and failure.
package app.reporting;

import android.util.Log;

public final class RequestReporter {
    public final LatencyLogger latencyLogger = new LatencyLogger();

    /** Logs how long a request of a type took, and why it failed. */
    public static final class LatencyLogger {
        public void logSuccess(int requestType, long millis) {
            Log.d("Ads", "request " + requestType + " succeeded in " + millis + " ms");
        }

        public void logFailure(int requestType, long millis, String code, String detail, String errorMessage) {
            Log.d("Ads", "request " + requestType + " failed in " + millis + " ms: " + errorMessage);
        }
    }
}
