// Stand-in for the measurement library's internal event manager; only the members
// app.analytics.AppMeasurementImpl uses, plus the two reads the property queries run on the worker.
package app.measurement.internal;

import android.os.Bundle;

import component.OwnedComponent;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class EventManager extends OwnedComponent {
    public final AtomicReference<String> idReference = new AtomicReference<>();

    protected EventManager(Object owner) {
        super(owner);
    }

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void setDefaultEventParameters(Bundle params, long timestamp);

    /**
     * internal is false only for the public logEvent; allowInterceptor is false only when the event
     * must bypass the event interceptor.
     */
    public abstract void logEventInternal(String origin, String name, Bundle params, boolean internal, boolean allowInterceptor, long timestamp);

    /** Conditional user properties as bundles, read on the worker. */
    public abstract List<Bundle> readConditionalProperties(String origin, String name);

    /** User properties, read on the worker. */
    public abstract List<UserPropertyEntry> readUserProperties(String origin, String name, boolean includeInternal);
}
