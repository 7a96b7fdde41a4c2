// Stand-in for the measurement library's internal utilities; only the members
// app.analytics.AppMeasurementImpl calls.
package app.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MeasurementUtils {
    private final AtomicLong lastEventId = new AtomicLong();

    /** Copies each property bundle, so callers cannot change the stored ones. */
    public static ArrayList<Bundle> convertProperties(List<Bundle> properties) {
        ArrayList<Bundle> copies = new ArrayList<>(properties.size());
        for (Bundle property : properties) {
            copies.add(new Bundle(property));
        }
        return copies;
    }

    /** A new event id, higher than every one given before. */
    public long nextEventId() {
        return lastEventId.incrementAndGet();
    }
}
