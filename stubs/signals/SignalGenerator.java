// Stand-in for AdMob's internal signal generator; only the members app.bridge.CallbackAdapter
// reads (reporter, retry count, initialized flag) and calls (initializeWebView).
package signals;

import com.google.android.gms.internal.ads.kl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SignalGenerator {
    public final kl reporter;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    protected SignalGenerator(kl reporter) {
        this.reporter = reporter;
    }

    /** Starts (again) loading the web view that collects signals. */
    public abstract void initializeWebView();
}
