// Stand-in for the measurement library's internal screen tracker; only the current screen, which
// app.analytics.AppMeasurementImpl reads.
package app.measurement.internal;

public final class ScreenTracker {
    public volatile ScreenInfo currentScreen;
}
