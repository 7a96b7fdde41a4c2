// Stand-in for AdMob's internal ad web view type; only Z(), which app.bridge.CallbackAdapter calls.
package com.google.android.gms.internal.ads;

public interface Pe {
    void Z();
}
