// Stand-in for Crashlytics' internal breadcrumb handler; only core, which
// app.webkit.support.MultiDelegate reads.
package app.crashlytics;

public final class BreadcrumbHandler {
    public final CrashlyticsCore core;

    public BreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }
}
