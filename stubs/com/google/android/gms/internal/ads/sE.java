// Stand-in for an obfuscated AdMob-internal executor holder; only the slot b.D that
// app.measurement.internal.UserPropertiesTask reads its handler from.
package com.google.android.gms.internal.ads;

public final class sE {
    public final Slot b = new Slot();

    /** Holds the current handler. */
    public static final class Slot {
        public volatile Object D;
    }
}
