// Stand-in for AdMob's internal client flag: a key with its default value (B7 holds the ones
// app.bridge.CallbackAdapter reads).
package com.google.android.gms.internal.ads;

public final class x7 {
    public final String key;
    public final Object defaultValue;

    public x7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
