/*
 * Listens to one banner load. Success hides the loading view and shows the container. Failure is
 * always logged, and only when flag is set does it also remove the loading view and collapse the
 * container with GONE so it takes no space.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import adsmanager.AdsManager;

public final class AllPricesBannerListener extends AdListener {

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
    public void onAdFailedToLoad(LoadAdError adError) {
        // With flag false, a failed banner leaves the loading view and the container as they were.
        if (this.flag) {
            AdsManager.hideLoadingView(view);
            this.container.setVisibility(View.GONE);
        }
        Log.w("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdFailedToLoad: " + adError.getMessage());

    }
    @Override
    public void onAdLoaded() {
        AdsManager.hideLoadingView(view);
        this.container.setVisibility(View.VISIBLE);
        Log.d("AdMobAds", this.tag + " - populateAllPricesBannerAd onAdLoaded: ");
    }
}
