// Stand-in for the measurement library's screen record; only the fields
// app.analytics.AppMeasurementImpl reads.
package app.measurement.internal;

public final class ScreenInfo {
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
