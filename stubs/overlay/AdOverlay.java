// Stand-in for AdMob's internal ad overlay; only the web view field app.bridge.CallbackAdapter reads.
package overlay;

import com.google.android.gms.internal.ads.Pe;

public final class AdOverlay {
    public Pe webView;
}
