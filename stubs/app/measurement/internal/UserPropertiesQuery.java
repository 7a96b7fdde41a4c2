// Stand-in for the measurement library's worker task that reads user properties for
// app.analytics.AppMeasurementImpl.
package app.measurement.internal;

import component.OwnedComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesQuery extends WorkerQuery {
    private final EventManager manager;
    private final String origin;
    private final String name;
    private final boolean includeInternal;

    public UserPropertiesQuery(OwnedComponent component, AtomicReference reference, String origin, String name, boolean includeInternal, int kind) {
        super(reference);
        this.manager = (EventManager) component;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }

    @Override
    protected Object read() {
        return manager.readUserProperties(origin, name, includeInternal);
    }
}
