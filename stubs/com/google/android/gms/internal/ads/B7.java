// Stand-in for AdMob's internal flag table; only the flags app.bridge.CallbackAdapter reads:
// u9 turns the signal web view retry on, v9 is the retry limit.
package com.google.android.gms.internal.ads;

public final class B7 {
    public static final x7 u9 = new x7("signals_webview_retry_enabled", Boolean.FALSE);
    public static final x7 v9 = new x7("signals_webview_retry_limit", 3);

    private B7() {
    }
}
