// Stand-in for an obfuscated AdMob-internal event reporter; only the field d (a string sink) that
// ll and the measurement W1_2 helper use.
package com.google.android.gms.internal.ads;

public final class kl {
    public final Sink d;

    public kl(Sink d) {
        this.d = d;
    }

    /** Receives one reported line. */
    public interface Sink {
        void o(String line);
    }
}
