// Stand-in for AdMob's internal future callback (success q, failure r) implemented by
// app.bridge.CallbackAdapter.
package com.google.android.gms.internal.ads;

public interface yw {
    void q(Object result);

    void r(Throwable failure);
}
