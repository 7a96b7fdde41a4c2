package delayed;

import adsmanager.AdsManager;

import app.ads.FailureCallback;

import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;

/**
 * Runs when the loading-ad delay is over: shows the splash interstitial if one was loaded, whose
 * dismissal opens the next screen; with none, it opens the next screen itself.
 */
public final class DeferredAction implements Runnable, FailureCallback {
    public final ActivityLoadingAd activity;
    public final AdsManager manager;

    public DeferredAction(ActivityLoadingAd activity, AdsManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void run() {
        // This object is the failure callback, so when no interstitial shows, onFailed opens the
        // next screen.
        AdsManager.showInterstitial(activity, this, ActivitySplash.secondAdConfig);
    }

    @Override
    public void onFailed() {
        ActivityLoadingAd.openNextScreen(activity);
    }
}
