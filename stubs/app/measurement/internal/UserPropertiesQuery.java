// Stand-in for the measurement library's worker task that reads user properties into a reference
// and wakes the waiting caller (app.analytics.AppMeasurementImpl).
package app.measurement.internal;

import component.OwnedComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesQuery implements Runnable {
    private final OwnedComponent component;
    private final AtomicReference reference;
    private final String origin;
    private final String name;
    private final boolean includeInternal;

    public UserPropertiesQuery(OwnedComponent component, AtomicReference reference, String origin, String name, boolean includeInternal, int kind) {
        this.component = component;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(((EventManager) component).readUserProperties(origin, name, includeInternal));
            } finally {
                reference.notify();
            }
        }
    }
}
