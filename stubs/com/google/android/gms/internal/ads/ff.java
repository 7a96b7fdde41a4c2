// Stand-in for an obfuscated AdMob-internal callback interface implemented by app.bridge.CallbackAdapter.
package com.google.android.gms.internal.ads;

public interface ff {
    void p(A3_2 value);
}
