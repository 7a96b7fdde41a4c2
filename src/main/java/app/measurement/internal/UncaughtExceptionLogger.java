/*
 * Handles uncaught exceptions from a worker thread by logging the throwable at error level, tagged
 * with the thread name given at construction, through the scheduler's runtime logger.
 */
package app.measurement.internal;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final WorkerScheduler owner;
    public final String threadName;

    public UncaughtExceptionLogger(WorkerScheduler owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable e) {
        Logger logger = ((MeasurementRuntime) this.owner.runtime).logger;
        MeasurementRuntime.ensureReady(logger);
        logger.error.logValue(e, this.threadName);
    }
}
