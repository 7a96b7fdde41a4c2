// Stand-in for the measurement library's worker task that reads conditional user properties into
// a reference and wakes the waiting caller (app.analytics.AppMeasurementImpl).
package app.measurement.internal;

import component.OwnedComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesQuery implements Runnable {
    private final OwnedComponent component;
    private final AtomicReference reference;
    private final String origin;
    private final String name;

    public ConditionalPropertiesQuery(OwnedComponent component, AtomicReference reference, String origin, String name, int kind, boolean flag) {
        this.component = component;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(((EventManager) component).readConditionalProperties(origin, name));
            } finally {
                reference.notify();
            }
        }
    }
}
