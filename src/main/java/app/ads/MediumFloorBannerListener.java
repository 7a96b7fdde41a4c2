/*
 * Listens to a medium-floor banner load. Success hides the loading view and shows the container.
 * Failure logs and hands the same view, container, flag and stored ad unit id to the manager's
 * all-prices banner loader.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import adcallbacks.AdCallback;
import adsmanager.AdsManager;

public final class MediumFloorBannerListener extends AdListener {

    public final AdsManager manager;

    public final boolean flag;
    public final String adUnitId;
    public final String tag;
    public final View view;
    public final FrameLayout container;

    public MediumFloorBannerListener(AdsManager manager, View context, FrameLayout container, String tag, boolean flag, String adUnitId, AdCallback callback) {
        this.manager = manager;
        this.view = context;
        this.container = container;
        this.tag = tag;
        this.flag = flag;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.w("AdMobAds", this.tag + " - populateMediumFloorBannerAd onAdFailedToLoad: " + adError.getMessage());
        // The all-prices loader takes only the view, the container, the flag and the id, with no
        // label or callback.
        manager.populateAllPricesBannerAd(
                view,
                this.container, this.flag,
                this.adUnitId

        );
    }
    @Override
    public void onAdLoaded() {
        AdsManager.hideLoadingView(view);
        this.container.setVisibility(View.VISIBLE);
        Log.d("AdMobAds", this.tag + " - populateMediumFloorBannerAd onAdLoaded: ");
    }
}
