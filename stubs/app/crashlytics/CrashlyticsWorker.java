// Stand-in for Crashlytics' internal background worker; only its executor, which
// app.webkit.support.MultiDelegate submits to.
package app.crashlytics;

import java.util.concurrent.ExecutorService;

public final class CrashlyticsWorker {
    public final ExecutorService executor;

    public CrashlyticsWorker(ExecutorService executor) {
        this.executor = executor;
    }
}
