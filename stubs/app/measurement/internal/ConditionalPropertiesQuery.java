// Stand-in for the measurement library's worker task that reads conditional user properties for
// app.analytics.AppMeasurementImpl.
package app.measurement.internal;

import component.OwnedComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesQuery extends WorkerQuery {
    private final EventManager manager;
    private final String origin;
    private final String name;

    public ConditionalPropertiesQuery(OwnedComponent component, AtomicReference reference, String origin, String name, int kind, boolean flag) {
        super(reference);
        this.manager = (EventManager) component;
        this.origin = origin;
        this.name = name;
    }

    @Override
    protected Object read() {
        return manager.readConditionalProperties(origin, name);
    }
}
