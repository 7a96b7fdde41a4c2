// Stand-in for play-services-base's internal telemetry service proxy that
// app.webkit.support.MultiDelegate casts the client's service to.
package app.service;

import android.os.IBinder;

import app.binder.BinderProxy;

public class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
