// Stand-in for play-services-base's internal binder proxy base; only the interface descriptor and
// remote binder, which app.webkit.support.MultiDelegate reads.
package app.binder;

import android.os.IBinder;

public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
