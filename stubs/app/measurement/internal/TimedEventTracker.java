// Stand-in for the measurement library's internal timed-event tracker; only begin and end, which
// app.analytics.AppMeasurementImpl calls.
package app.measurement.internal;

public interface TimedEventTracker {
    void beginEvent(String name, long elapsedRealtime);

    void endEvent(String name, long elapsedRealtime);
}
