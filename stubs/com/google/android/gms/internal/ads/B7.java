// Stand-in for AdMob's internal flag table; only the flags the app's merged code reads: u9 turns
// the signal web view retry on, v9 is the retry limit, Ra allows initializing off the calling
// thread. a(context) loads the flags, of which there are none to load here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class B7 {
    public static final x7 u9 = new x7("signals_webview_retry_enabled", Boolean.FALSE);
    public static final x7 v9 = new x7("signals_webview_retry_limit", 3);
    public static final x7 Ra = new x7("init_off_calling_thread", Boolean.FALSE);

    private B7() {
    }

    public static void a(Context context) {
    }
}
