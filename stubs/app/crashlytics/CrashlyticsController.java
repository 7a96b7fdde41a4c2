// Stand-in for Crashlytics' internal controller; only the members app.webkit.support.MultiDelegate
// uses to send reports at crash time.
package app.crashlytics;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class CrashlyticsController {
    public final CrashlyticsWorker worker;
    public final ReportingCoordinator reportingCoordinator;

    protected CrashlyticsController(CrashlyticsWorker worker, ReportingCoordinator reportingCoordinator) {
        this.worker = worker;
        this.reportingCoordinator = reportingCoordinator;
    }

    /** Submits the reports written so far; the task completes when they are handed on. */
    protected abstract Task submitReports();

    public static Task submitAllReports(CrashlyticsController controller) {
        return controller.submitReports();
    }

    /** Sends stored reports. */
    public interface ReportingCoordinator {
        Task sendReports(Executor executor, String sessionId);
    }
}
