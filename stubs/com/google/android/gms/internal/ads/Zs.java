// Stand-in for AdMob's internal request latency listener implemented by
// app.webkit.support.MultiDelegate: c on success, g on failure.
package com.google.android.gms.internal.ads;

public interface Zs {
    void c(int requestType, long startTime);

    void g(int requestType, long startTime, String errorMessage);
}
