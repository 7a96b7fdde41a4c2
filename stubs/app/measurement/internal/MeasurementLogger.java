// Stand-in for the measurement library's internal logger as AppMeasurementImpl and
// app.webkit.support.MultiDelegate use it: an info and an error channel and the log tag.
package app.measurement.internal;

import android.util.Log;

public final class MeasurementLogger {
    private final String tag;
    public final LogChannel info;
    public final LogChannel errors;

    public MeasurementLogger(String tag) {
        this.tag = tag;
        this.info = new LogChannel(tag, Log.INFO);
        this.errors = new LogChannel(tag, Log.ERROR);
    }

    public String getLogTag() {
        return tag;
    }
}
