// Stand-in for the measurement library's internal event logger; only the two calls
// app.webkit.support.MultiDelegate makes.
package app.measurement.internal;

import android.os.Bundle;

public interface EventLogger {
    void setUserProperty(long timestamp, Object value, String origin, String name);

    void logEvent(long timestamp, Bundle params, String origin, String name);
}
