/*
 * Runnable that, when run, calls o with the stored string x on field d of the stored w. Both
 * values of v lead to the same call.
 */
package com.google.android.gms.internal.ads;

public final class ll implements Runnable {
    public final int v;
    public final kl w;
    public final String x;

    public ll(kl klVar, String str, int i) {
        this.v = i;
        this.w = klVar;
        this.x = str;
    }

    @Override
    public final void run() {
        switch (this.v) {
            case 0:
                this.w.d.o(this.x);
                return;
            default:
                this.w.d.o(this.x);
                return;
        }
    }
}
