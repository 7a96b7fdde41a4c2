/*
 * Splash screen that shows a progress bar and a shimmer while Firebase Remote Config is fetched
 * and activated, and enables its action card once loading ends. The fetch result is pushed into
 * SplashViewModel.fetchResult, which a SplashConfigObserver watches. observeSecondAd and
 * observeFirstAd attach observers to NativeAdPreloadData LiveData for a medium-floor slot and an
 * all-prices slot. When a slot id is empty, the medium-floor path falls back to the all-prices
 * path, which in turn falls back to hideLoading.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import screen.ScreenSetup;

import listener.ActionClickListener;

import app.ads.NativeAdPreloadData;

import app.splash.SplashAdShowObserver;
import app.splash.SplashConfigObserver;
import app.splash.SplashProceedObserver;

import viewmodel.SplashViewModel;

import adsmanager.AdsManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galtedor.finance.loan.emicalculator.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import prefs.AppPreferences;

public class ActivitySplash extends AppCompatActivity {
    /**
     * Static, so this value outlives the activity instance and is shared by every splash instance,
     * as is the field below.
     */
    public static NativeAdPreloadData firstAdConfig;
    public static NativeAdPreloadData secondAdConfig;
    public ProgressBar progressBar;
    public TextView statusText;
    public CardView actionCard;
    public ShimmerFrameLayout shimmerLayout;
    public AppPreferences splashAdHelper;
    public AdsManager splashAdLoader;
    public FirebaseRemoteConfig splashRemoteFlags;
    public boolean firstAdShown;
    public boolean secondAdShown;
    public boolean adLoadCompleted;
    public boolean adDismissed;
    public boolean nextScreenOpened;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenSetup.setUp(this);
        setContentView(R.layout.activity_splash);

        ScreenSetup.setUpSplash(this);

        splashAdHelper = new AppPreferences(this);

        ImageView logo = findViewById(R.id.main_logo);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.progressText);
        actionCard = findViewById(R.id.card_stacking);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        progressBar.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // The card stays disabled until hideLoading enables it, so taps during loading do nothing.
        actionCard.setEnabled(false);
        actionCard.setOnClickListener(new ActionClickListener(this, 3));

        SplashViewModel remoteConfigViewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        // Fetch the remote config, activate it and report back to the view model
        remoteConfigViewModel.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> remoteConfigViewModel.fetchResult.setValue(task.isSuccessful()));

        // Because this activity is the lifecycle owner, the result is delivered only while the
        // activity is at least started, and the observer is removed when the activity is
        // destroyed.
        remoteConfigViewModel.fetchResult.observe(this, new SplashConfigObserver(this, 1));
    }

    /**
     * Ends the loading state. It hides the spinner, stops the shimmer and removes its shimmer
     * settings, then lets the card take clicks. It is called directly when no ad slot id is
     * configured.
     */
    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setShimmer(null);
        actionCard.setEnabled(true);
    }

    /**
     * Watches the all-prices slot. Success goes to a SplashProceedObserver that shares
     * remainingLoading, and failure goes to a SplashConfigObserver. A null or empty id skips ads
     * and ends loading at once.
     */
    public final void observeFirstAd(NativeAdPreloadData adData, AtomicBoolean remainingLoading) {
        String firstSlot = adData.allPricesAdUnitId;
        if (firstSlot != null && !firstSlot.isEmpty()) {
            final SplashProceedObserver successObserver =
                    new SplashProceedObserver(this, remainingLoading, 0);
            adData.allPricesAdLiveData.observe(this, successObserver);
            final SplashConfigObserver failureObserver =
                    new SplashConfigObserver(this, 0);
            adData.allPricesAdFailedToLoadLiveData.observe(this, failureObserver);
        } else {
            hideLoading();
        }
    }

    /**
     * Tries the medium-floor slot first, and its failure observer receives adData and
     * remainingLoading. If this id is null or empty, the call falls through to observeFirstAd with
     * the same arguments. So when both ids are empty, loading ends through hideLoading.
     */
    public final void observeSecondAd(NativeAdPreloadData adData, AtomicBoolean remainingLoading) {
        String mediumSlot = adData.mediumFloorAdUnitId;
        if (mediumSlot != null && !mediumSlot.isEmpty()) {
            final SplashProceedObserver successObserver =
                    new SplashProceedObserver(this, remainingLoading, 2);
            adData.mediumFloorAdLiveData.observe(this, successObserver);
            final SplashAdShowObserver failureObserver =
                    new SplashAdShowObserver(this, adData, remainingLoading, 1);
            adData.mediumFloorAdFailedToLoadLiveData.observe(this, failureObserver);
        } else {
            observeFirstAd(adData, remainingLoading);
        }
    }
}
