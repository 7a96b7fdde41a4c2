// Stand-in for an obfuscated AdMob-internal type that app.measurement.internal.UserPropertiesTask
// only casts to and passes on.
package com.google.android.gms.internal.ads;

public interface hG {
}
