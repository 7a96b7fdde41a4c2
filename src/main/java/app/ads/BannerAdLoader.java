package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import X1.e_2;
import X1.f_2;
import X1.h_2;
import adcallbacks.AdCallback;
import adsmanager.AdsManager;

/**
 * Loads the high-floor banner into the container; a failed load falls through to the medium-floor
 * banner via HighFloorBannerListener.
 */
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
        // The loading view is shown before any branch, so every path must end in a listener or
        // manager call that hides it.
        AdsManager.showLoadingView(view);

        String adUnitId = this.adUnitId;
        // An invalid high-floor unit skips straight to the medium floor, passing fallbackId as
        // that tier's unit.
        if (AdsManager.isValidAdUnitId(adUnitId)) {
            // A new banner view is created and kept on the manager
            manager.bannerAdView = new h_2(view.getContext());
            ((h_2) manager.bannerAdView).setAdUnitId(adUnitId);
            // Clearing first keeps only one banner in the container when a reload replaces an
            // earlier one.
            container.removeAllViews();
            container.addView(((h_2) manager.bannerAdView));

                        f_2 adSize = AdsManager.getAdSize(view.getContext(), (h_2) manager.bannerAdView);

            // The argument 25 is passed as it stands; the same builder call is used for app open
            // requests.
            e1.f_2 builder = new e1.f_2(25);
            e_2 adRequest = new e_2(builder);
           ((h_2) manager.bannerAdView).setAdSize(adSize);
           ((h_2) manager.bannerAdView).a(adRequest);
           ((h_2) manager.bannerAdView).setAdListener(new HighFloorBannerListener(
                    this.callback,
                   manager,
                   view,
                   container,
                   adUnitId,
                   this.fallbackId,
                   this.floorLabel,
                   this.showFlag));
            ((h_2) manager.bannerAdView).setOnPaidEventListener(((X1.m_2) new PaidEventListener(manager,adUnitId, 2)));

        } else {
            manager.populateMediumFloorBannerAd(view, this.container, this.showFlag, this.fallbackId, this.floorLabel, this.callback);
        }
    }
}
