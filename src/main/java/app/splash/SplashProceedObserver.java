/*
 * Hides the splash loading view once an interstitial ad arrives, at most once per shared flag. All
 * three modes behave the same: a null value is ignored, and the first non-null ad that arrives
 * while the flag is still false sets it and calls hideLoading.
 */
package app.splash;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashProceedObserver implements Observer {

    public final int mode;

    public final ActivitySplash splash;

    public final AtomicBoolean proceeded;

    public SplashProceedObserver(ActivitySplash title, AtomicBoolean proceeded, int mode) {
        this.mode = mode;
        this.splash = title;
        this.proceeded = proceeded;
    }

    @Override
    public final void onChanged(Object object) {
        AtomicBoolean proceeded = this.proceeded;
        ActivitySplash title = this.splash;

        int mode = this.mode;
        if (mode == 0) {
            InterstitialAd preloadData = (InterstitialAd) object;
            if (preloadData != null && !proceeded.get()) {
                proceeded.set(true);
                title.hideLoading();
            }
            return;
        }

        if (mode == 1) {
            InterstitialAd preloadData2 = (InterstitialAd) object;
            if (preloadData2 != null && !proceeded.get()) {
                proceeded.set(true);
                title.hideLoading();
            }
            return;
        }

        // Any mode other than 0 and 1 takes this path, which matches theirs.
        InterstitialAd preloadData3 = (InterstitialAd) object;
        if (preloadData3 != null && !proceeded.get()) {
            proceeded.set(true);
            title.hideLoading();
        }
    }

}
