// Stand-in for Crashlytics' internal crash-time task; only controller, which
// app.webkit.support.MultiDelegate reads.
package app.crashlytics;

public final class CrashHandlerTask {
    public final CrashlyticsController controller;

    public CrashHandlerTask(CrashlyticsController controller) {
        this.controller = controller;
    }
}
