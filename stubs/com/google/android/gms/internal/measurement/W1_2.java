// Stand-in for an obfuscated internal reporting helper; only I(kl, String, Pair[]), which
// app.bridge.CallbackAdapter calls: it reports the event with its parameters as one line.
package com.google.android.gms.internal.measurement;

import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.internal.ads.kl;

public final class W1_2 {
    private W1_2() {
    }

    public static void I(kl reporter, String event, Pair[] params) {
        Uri.Builder line = new Uri.Builder().appendQueryParameter("action", event);
        for (Pair param : params) {
            line.appendQueryParameter(String.valueOf(param.first), String.valueOf(param.second));
        }
        reporter.d.o(line.build().getEncodedQuery());
    }
}
