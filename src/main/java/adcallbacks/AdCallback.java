package adcallbacks;

import app.ads.FailureCallback;
import app.ads.LoadCallback;

/**
 * Ad callback for callers that need nothing done when an ad loads, fails or is finished with. The
 * tag only tells the call sites apart.
 */
public final class AdCallback implements LoadCallback, FailureCallback {
    /**
     * Kept only to tell call sites apart; none of the three callbacks reads it.
     */
    public final int tag;

    public AdCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onFailed() {
    }

    public void onFinished() {
    }
}
