// Stand-in for AdMob's internal JavaScript message listener holder; only w (its session service),
// which app.webkit.support.MultiDelegate reads.
package com.google.android.gms.internal.ads;

public final class Mq {
    public final Object w;

    public Mq(Object w) {
        this.w = w;
    }
}
