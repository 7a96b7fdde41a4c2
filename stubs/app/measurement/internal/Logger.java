// Stand-in for the measurement library's internal logger as ConfigCache, UserPropertiesTask and the
// binder stubs use it: a verbose and an error channel.
package app.measurement.internal;

import android.util.Log;

public final class Logger {
    public final LogChannel verbose;
    public final LogChannel error;

    public Logger(String tag) {
        this.verbose = new LogChannel(tag, Log.VERBOSE);
        this.error = new LogChannel(tag, Log.ERROR);
    }
}
