// Stand-in for Crashlytics' internal core; only the members app.webkit.support.MultiDelegate and
// LogTask use: the start time, the worker and the log that breadcrumbs are written to.
package app.crashlytics;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class CrashlyticsCore {
    public final long startTime;
    public final CrashlyticsWorker worker;
    public final ConcurrentLinkedQueue<String> log = new ConcurrentLinkedQueue<>();

    public CrashlyticsCore(long startTime, CrashlyticsWorker worker) {
        this.startTime = startTime;
        this.worker = worker;
    }
}
