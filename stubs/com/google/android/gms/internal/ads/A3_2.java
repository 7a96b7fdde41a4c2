// Stand-in for an obfuscated AdMob-internal value type that app.bridge.CallbackAdapter.p hands to Id.c;
// no member of it is called.
package com.google.android.gms.internal.ads;

public class A3_2 {
}
