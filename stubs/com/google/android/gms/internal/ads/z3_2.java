// Stand-in for an obfuscated AdMob-internal ad overlay callback implemented by app.bridge.CallbackAdapter.
package com.google.android.gms.internal.ads;

public interface z3_2 {
    void s(String str, int i, String str2, boolean z);
}
