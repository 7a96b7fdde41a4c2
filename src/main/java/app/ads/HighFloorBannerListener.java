/*
 * Listens to the high-floor banner started by BannerAdLoader. Success hides the loading view and
 * shows the container. Failure logs and asks the manager for the medium-floor banner, using the
 * stored fallback id, label, flag and callback.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import adcallbacks.AdCallback;
import adsmanager.AdsManager;

public final class HighFloorBannerListener extends AdListener {

    public final AdCallback callback;
    public final AdsManager manager;

    public final String adUnitId;
    public final String floorLabel;
    /**
     * tag holds whatever the caller passes; BannerAdLoader passes the high-floor unit id here.
     */
    public final String tag;
    public final boolean flag;
    public final View view;
    public final FrameLayout container;

    public HighFloorBannerListener(AdCallback callback,AdsManager manager, View context, FrameLayout container, String tag, String adUnitId, String floorLabel, boolean flag) {
        this.manager = manager;
        this.view = context;
        this.container = container;
        this.tag = tag;
        this.flag = flag;
        this.adUnitId = adUnitId;
        this.floorLabel = floorLabel;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Failure leaves the loading view and the container as they are, and hands the same view
        // and container to the medium-floor loader.
        Log.w("AdMobAds", this.tag + " - populateHighFloorBannerAd onAdFailedToLoad: " + adError.getMessage());
        manager.populateMediumFloorBannerAd(
                view,
                this.container,
                this.flag,
                this.adUnitId,
                this.floorLabel,
                this.callback
        );
    }
    @Override
    public void onAdLoaded() {
        AdsManager.hideLoadingView(view);
        this.container.setVisibility(View.VISIBLE);
        Log.d("AdMobAds", this.tag + " - populateHighFloorBannerAd onAdLoaded: ");
    }
}
