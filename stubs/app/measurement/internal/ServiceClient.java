// Stand-in for the measurement library's internal client of the measurement service; only the
// members UserPropertiesTask and UploadBatchesCallbackStub use.
package app.measurement.internal;

import android.os.SystemClock;

public final class ServiceClient {
    public final MeasurementRuntime runtime;
    public volatile MeasurementService service;
    public volatile long lastActiveTime;

    public ServiceClient(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** Records that the service was just used, so it is not disconnected as idle. */
    public void markServiceActive() {
        lastActiveTime = SystemClock.elapsedRealtime();
    }
}
