// Stand-in for the measurement library's internal session preferences; only the members
// app.webkit.support.MultiDelegate uses. A session has timed out when more than the session
// timeout has passed since the last activity.
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementPreferences {
    public final long sessionTimeoutMillis;
    public final AtomicBoolean sessionPending = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> ffrPreference = new AtomicReference<>();

    public MeasurementPreferences(long sessionTimeoutMillis) {
        this.sessionTimeoutMillis = sessionTimeoutMillis;
    }

    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.get() > sessionTimeoutMillis;
    }
}
