// Stand-in for the measurement library's internal worker scheduler; only the runtime field
// UncaughtExceptionLogger reads.
package app.measurement.internal;

public final class WorkerScheduler {
    public final Object runtime;

    public WorkerScheduler(Object runtime) {
        this.runtime = runtime;
    }
}
