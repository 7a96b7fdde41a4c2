// Stand-in for the measurement library's internal runtime as ConfigCache, UserPropertiesTask,
// UncaughtExceptionLogger and the binder stubs use it: settings, logger and result helper, each
// checked before use.
package app.measurement.internal;

public final class MeasurementRuntime {
    public final MeasurementSettings settings;
    public final Logger logger;
    public final ResultHelper resultHelper;

    public MeasurementRuntime(MeasurementSettings settings, Logger logger, ResultHelper resultHelper) {
        this.settings = settings;
        this.logger = logger;
        this.resultHelper = resultHelper;
    }

    public static void ensureReady(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(ResultHelper helper) {
        if (helper == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
