// Stand-in for Crashlytics' internal task that writes one log line (a breadcrumb from
// app.webkit.support.MultiDelegate) with its time since the core started.
package app.crashlytics;

public final class LogTask implements Runnable {
    private final CrashlyticsCore core;
    private final long sinceStart;
    private final String message;

    public LogTask(CrashlyticsCore core, long sinceStart, String message, int kind) {
        this.core = core;
        this.sinceStart = sinceStart;
        this.message = message;
    }

    @Override
    public void run() {
        core.log.add(sinceStart + " " + message);
    }
}
