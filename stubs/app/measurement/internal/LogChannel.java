// Stand-in for a log level channel of the measurement library's internal logger (Logger and
// MeasurementLogger); only the calls the merged measurement files make. Each writes one line to
// the Android log at the channel's priority.
package app.measurement.internal;

import android.util.Log;

public final class LogChannel {
    private final String tag;
    private final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void log(Object value, String message) {
        Log.println(priority, tag, message + ": " + value);
    }

    public void logWithValue(Object value, String message) {
        log(value, message);
    }

    public void logValue(Object value, String message) {
        log(value, message);
    }

    public void logValues(Object first, Object second, String message) {
        Log.println(priority, tag, message + ": " + first + ", " + second);
    }

    public void logFormatted(String message, Object first, Object second, Object third) {
        Log.println(priority, tag, message + ": " + first + ", " + second + ", " + third);
    }
}
