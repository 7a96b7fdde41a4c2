// Stand-in for the measurement library's internal worker scheduler; only the runtime field
// UncaughtExceptionLogger reads.
package app.measurement.internal;

public final class WorkerScheduler {
    public final MeasurementRuntime runtime;

    public WorkerScheduler(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
