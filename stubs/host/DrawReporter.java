// Stand-in for androidx.activity's internal reporter that tells its listeners the first frame was
// drawn.
package host;

import java.util.ArrayList;
import java.util.List;

public final class DrawReporter {
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean reported;

    public static void report(DrawReporter reporter) {
        if (reporter.reported) {
            return;
        }
        reporter.reported = true;
        for (Runnable listener : reporter.listeners) {
            listener.run();
        }
    }
}
