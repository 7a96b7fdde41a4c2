/*
 * Runnable that starts the banner fallback chain. It shows the loading view and, for a valid
 * high-floor id, builds a new AdView on the manager, puts it in the container and loads it, with
 * HighFloorBannerListener stepping down to the medium floor on failure. An invalid id goes
 * straight to the manager's medium-floor loader with the fallback id.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adsmanager.AdsManager;
import adcallbacks.AdCallback;

public final class BannerAdLoader implements Runnable {

    public final AdCallback callback;
    public final AdsManager manager;

    public final View view;
    public final FrameLayout container;
    public final boolean showFlag;
    public final String adUnitId;
    public final String fallbackId;
    public final String floorLabel;


    public BannerAdLoader(AdCallback callback,AdsManager manager,View context, FrameLayout container, String adUnitId, String fallbackId, String floorLabel, boolean showFlag) {
        this.manager = manager;
        this.view = context;
        this.container = container;
        this.showFlag = showFlag;
        this.adUnitId = adUnitId;
        this.fallbackId = fallbackId;
        this.floorLabel = floorLabel;
        this.callback = callback;

    }

    @Override
    public void run() {
        AdsManager.showLoadingView(view);

        String adUnitId = this.adUnitId;
        // isValidAdUnitId alone decides the branch; the fallback id is passed on unchecked.
        if (AdsManager.isValidAdUnitId(adUnitId)) {
            // A new banner view is created and kept on the manager
            manager.bannerAdView = new AdView(view.getContext());
            manager.bannerAdView.setAdUnitId(adUnitId);
            // Old views are removed so that the container holds only the new banner.
            container.removeAllViews();
            container.addView(manager.bannerAdView);

                        AdSize adSize = AdsManager.getAdSize(view.getContext());

            AdRequest adRequest = new AdRequest.Builder().build();
           manager.bannerAdView.setAdSize(adSize);
           manager.bannerAdView.loadAd(adRequest);
           // The high-floor id fills the listener's tag parameter, so its log lines carry that id.
           // The fallback id fills its adUnitId parameter, which is used for the medium-floor
           // retry.
           manager.bannerAdView.setAdListener(new HighFloorBannerListener(
                    this.callback,
                   manager,
                   view,
                   container,
                   adUnitId,
                   this.fallbackId,
                   this.floorLabel,
                   this.showFlag));
            // Type 2 makes PaidEventListener log this banner's revenue under "banner".
            manager.bannerAdView.setOnPaidEventListener(new PaidEventListener(manager,adUnitId, 2));

        } else {
            manager.populateMediumFloorBannerAd(view, this.container, this.showFlag, this.fallbackId, this.floorLabel, this.callback);
        }
    }
}
