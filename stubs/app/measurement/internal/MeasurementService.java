// Stand-in for the measurement library's internal service: its components as AppMeasurementImpl
// and app.webkit.support.MultiDelegate read them, the user-property calls UserPropertiesTask makes
// over the service binder, and the checks that a component exists before use.
package app.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public abstract class MeasurementService {
    public EventManager eventManager;
    public TimedEventTracker timedEvents;
    public MeasurementScheduler scheduler;
    public MeasurementLogger logger;
    public ScreenTracker screenTracker;
    public MeasurementUtils utils;
    public MeasurementPreferences preferences;
    public EventLogger eventLogger;
    public String customAppId;

    public abstract boolean isEnabled();

    public abstract Identity getIdentity();

    public abstract List<UserPropertyValue> getUserProperties(String origin, String prefix, boolean includeInternal, AppDescriptor app) throws RemoteException;

    public abstract List getAppUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException;

    /** The app instance identity. */
    public interface Identity {
        void reset();
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(Object component) {
        check(component);
    }

    public static void ensureTrackerReady(TimedEventTracker tracker) {
        check(tracker);
    }

    public static void ensureStarted(Object component) {
        check(component);
    }

    public static void ensureUtilsReady(MeasurementUtils utils) {
        check(utils);
    }

    public static void requirePreferences(MeasurementPreferences preferences) {
        check(preferences);
    }

    public static void requireLogger(MeasurementLogger logger) {
        check(logger);
    }

    public static void requireEventLogger(EventLogger eventLogger) {
        check(eventLogger);
    }
}
