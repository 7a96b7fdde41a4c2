// Stand-in for AdMob's internal ad session; only a(), which app.webkit.support.MultiDelegate calls
// to finish it.
package com.google.android.gms.internal.ads;

public interface ns {
    void a();
}
