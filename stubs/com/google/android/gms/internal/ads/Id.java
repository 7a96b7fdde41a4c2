// Stand-in for an obfuscated AdMob-internal receiver; only c(A3_2), which app.bridge.CallbackAdapter calls.
package com.google.android.gms.internal.ads;

public abstract class Id {
    public abstract void c(A3_2 value);
}
