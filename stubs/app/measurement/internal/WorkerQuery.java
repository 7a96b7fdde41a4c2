// Part of the measurement stand-ins (ConditionalPropertiesQuery, UserPropertiesQuery): a worker
// task that stores what it reads in a reference and wakes the caller waiting on it.
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public abstract class WorkerQuery implements Runnable {
    private final AtomicReference reference;

    protected WorkerQuery(AtomicReference reference) {
        this.reference = reference;
    }

    protected abstract Object read();

    @Override
    public final void run() {
        synchronized (reference) {
            try {
                reference.set(read());
            } finally {
                reference.notify();
            }
        }
    }
}
