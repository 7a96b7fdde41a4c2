/*
 * Reacts to a Boolean LiveData value on the splash screen. When the value is true, it passes the
 * preloaded ad data and the shared proceeded flag to the activity: to observeSecondAd in mode 0
 * and to observeFirstAd in any other mode. A false value does nothing.
 */
package app.splash;

import app.ads.NativeAdPreloadData;

import androidx.lifecycle.Observer;

import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdShowObserver implements Observer {

    public final int mode;

    public final ActivitySplash splash;

    public final NativeAdPreloadData ad;

    public final AtomicBoolean proceeded;

    public SplashAdShowObserver(ActivitySplash title, NativeAdPreloadData ad, AtomicBoolean proceeded, int mode) {
        this.mode = mode;
        this.splash = title;
        this.ad = ad;
        this.proceeded = proceeded;
    }

    @Override
    public final void onChanged(Object object) {
        AtomicBoolean proceeded = this.proceeded;
        NativeAdPreloadData ad = this.ad;
        ActivitySplash title = this.splash;

        int mode = this.mode;
        // The value is unboxed for the test, so it must not be null.
        Boolean show = (Boolean) object;
        if (mode == 0) {
            if (show) {
                title.observeSecondAd(ad, proceeded);
            }
            return;
        }

        if (show) {
            title.observeFirstAd(ad, proceeded);
        }
    }

}
