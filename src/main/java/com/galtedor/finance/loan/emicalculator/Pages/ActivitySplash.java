package com.galtedor.finance.loan.emicalculator.Pages;

import B4.d_2;

import C4.g_2;
import C4.k_2;
import C4.q_2;

import screen.ScreenSetup;

import listener.ActionClickListener;

import app.ads.NativeAdPreloadData;

import app.splash.SplashAdShowObserver;
import app.splash.SplashConfigObserver;
import app.splash.SplashProceedObserver;

import viewmodel.SplashViewModel;

import advertising.AdsManager;

import W2.p_2;

import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.X_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galtedor.finance.loan.emicalculator.R;

import i.i_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import q0.b_2;

import prefs.AppPreferences;

/**
 * Splash screen that fetches remote config and holds the card disabled until loading finishes.
 */
public class ActivitySplash extends i_2 {
    public static NativeAdPreloadData firstAdConfig;
    public static NativeAdPreloadData secondAdConfig;
    public ProgressBar progressBar;
    public TextView statusText;
    public CardView actionCard;
    public ShimmerFrameLayout shimmerLayout;
    public AppPreferences splashAdHelper;
    public AdsManager splashAdLoader;
    public d_2 splashRemoteFlags;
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
        // Start the shimmer animation if its drawable is attached
        I1.d_2 shimmerDrawable = shimmerLayout.w;
        ValueAnimator animator = shimmerDrawable.e;
        if (animator != null && !animator.isStarted() && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.e.start();
        }

        // The card stays disabled until hideLoading enables it.
        actionCard.setEnabled(false);
        actionCard.setOnClickListener(new ActionClickListener(this, 3));

        X_2 viewModelStore = e();
        // The view model factory is built once and reused on later calls.
        if (B == null) {
            Application application = getApplication();
            Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
            B = new Q_2(application, this, extras);
        }
        Q_2 factory = B;
        b_2 creationExtras = c();
        SplashViewModel remoteConfigViewModel =
                (SplashViewModel) new A4.d_2(viewModelStore, factory, creationExtras).l(SplashViewModel.class);

        // Fetch the remote config, activate it and report back to the view model
        d_2 remoteConfig = remoteConfigViewModel.remoteConfig;
        k_2 fetchHandler = remoteConfig.g;
        q_2 fetchMetadata = fetchHandler.g;
        long defaultFetchInterval = k_2.i;
        // A stored minimum_fetch_interval_in_seconds overrides the default interval k_2.i.
        long minimumFetchInterval = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        HashMap customHeaders = fetchHandler.h;
        // Headers are copied so adding the fetch type does not change fetchHandler.h.
        HashMap headers = new HashMap<>(customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        p_2 configTask = fetchHandler.e.b();
        g_2 fetchContinuation = new g_2(fetchHandler, minimumFetchInterval, headers);
        p_2 fetchTask = configTask.g(fetchHandler.c, fetchContinuation).l(S3.i_2.INSTANCE, new A4.b_2(2));
        B4.b_2 activateContinuation = new B4.b_2(remoteConfig);
        // The fetch result is activated on remoteConfig.c, then the view model is told the
        // outcome.
        fetchTask.l(remoteConfig.c, activateContinuation).b(new C4.i_2(remoteConfigViewModel, 14));

        // The fetch result observer is bound to this activity's lifecycle.
        remoteConfigViewModel.fetchResult.e(this, new SplashConfigObserver(this, 1));
    }

    /**
     * Ends the loading state: hides the progress bar, stops the shimmer and enables the card.
     */
    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
        shimmerLayout.b();
        shimmerLayout.a(null);
        actionCard.setEnabled(true);
    }

    public final void observeFirstAd(NativeAdPreloadData adData, AtomicBoolean remainingLoading) {
        String firstSlot = adData.allPricesAdUnitId;
        // Without a first ad unit id, loading ends straight away.
        if (firstSlot != null && !firstSlot.isEmpty()) {
            final SplashProceedObserver successObserver =
                    new SplashProceedObserver(this, remainingLoading, 0);
            adData.allPricesAdLiveData.e(this, successObserver);
            final SplashConfigObserver failureObserver =
                    new SplashConfigObserver(this, 0);
            adData.allPricesAdFailedToLoadLiveData.e(this, failureObserver);
        } else {
            hideLoading();
        }
    }

    /**
     * Watches the medium floor ad; if its unit id is null or empty it falls back to
     * observeFirstAd.
     */
    public final void observeSecondAd(NativeAdPreloadData adData, AtomicBoolean remainingLoading) {
        String mediumSlot = adData.mediumFloorAdUnitId;
        if (mediumSlot != null && !mediumSlot.isEmpty()) {
            final SplashProceedObserver successObserver =
                    new SplashProceedObserver(this, remainingLoading, 2);
            adData.mediumFloorAdLiveData.e(this, successObserver);
            final SplashAdShowObserver failureObserver =
                    new SplashAdShowObserver(this, adData, remainingLoading, 1);
            adData.mediumFloorAdFailedToLoadLiveData.e(this, failureObserver);
        } else {
            observeFirstAd(adData, remainingLoading);
        }
    }
}
