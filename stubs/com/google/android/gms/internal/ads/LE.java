// Stand-in for an obfuscated AdMob-internal upload result handler; only d(...), which
// app.measurement.internal.UserPropertiesTask calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface LE {
    void d(int code, hG request, ZF body, eG service, IOException error, boolean flag);
}
