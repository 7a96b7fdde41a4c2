// Stand-in for the measurement library's internal worker scheduler; only the members
// app.analytics.AppMeasurementImpl calls: whether the caller is the worker, and running a task on
// the worker while waiting up to a timeout for its result.
package app.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementScheduler {
    private volatile Thread workerThread;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        workerThread = thread;
        return thread;
    });

    public boolean isOnWorkerThread() {
        return Thread.currentThread() == workerThread;
    }

    /** Queues task and waits on reference until the task notifies it or timeoutMillis pass. */
    public void runBlocking(AtomicReference reference, long timeoutMillis, String name, Runnable task) {
        synchronized (reference) {
            worker.execute(task);
            try {
                reference.wait(timeoutMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
