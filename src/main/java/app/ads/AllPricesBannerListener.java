package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import X1.b_2;
import X1.k_2;
import adsmanager.AdsManager;

/**
 * Last banner tier, with no further fallback.
 */
public final class AllPricesBannerListener extends b_2 {

    public final AdsManager manager;

    public final boolean flag;
    public final String tag;
    public final View view;
    public final FrameLayout container;

    public AllPricesBannerListener(AdsManager manager, View context, FrameLayout container, String tag, boolean flag) {
        this.manager = manager;
        this.view = context;
        this.container = container;
        this.tag = tag;
        this.flag = flag;
    }

    @Override
    public void b(k_2 adError) {
        // The loading view is hidden and the container collapsed only when flag is set; otherwise
        // both stay as they are.
        if (this.flag) {
            AdsManager.hideLoadingView(view);
            this.container.setVisibility(View.GONE);
        }
        Log.w("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdFailedToLoad: " + adError.c);

    }
    @Override
    public void i() {
        AdsManager.hideLoadingView(view);
        this.container.setVisibility(View.VISIBLE);
        Log.d("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdLoaded: ");
    }
}
