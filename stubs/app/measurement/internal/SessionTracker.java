// Stand-in for the measurement library's internal session tracker; only the members
// app.webkit.support.MultiDelegate uses: its service and the worker/initialization checks.
package app.measurement.internal;

public final class SessionTracker {
    public final MeasurementService service;
    private final MeasurementScheduler scheduler;
    private volatile boolean initialized;

    public SessionTracker(MeasurementService service, MeasurementScheduler scheduler) {
        this.service = service;
        this.scheduler = scheduler;
    }

    public void markInitialized() {
        initialized = true;
    }

    public void checkOnWorker() {
        if (!scheduler.isOnWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
