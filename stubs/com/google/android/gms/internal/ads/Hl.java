// Stand-in for the Mobile Ads SDK's internal initialization callback (AdMob is not served by the
// registry): when the client is initialized it lets the manager finish.
package com.google.android.gms.internal.ads;

import adsclient.AdsInitManager;

public final class Hl {
    public final AdsInitManager manager;
    public final int kind;

    public Hl(AdsInitManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitialized() {
        manager.finishInitialization();
    }
}
