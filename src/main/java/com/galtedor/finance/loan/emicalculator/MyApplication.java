/*
 * Application subclass that, when the process starts, forces light mode, registers itself for
 * activity lifecycle callbacks, starts a background splash task with a new AdsManager, keeps the
 * Crashlytics instance, attaches a ForegroundObserver to the process lifecycle and subscribes to a
 * Firebase Messaging topic. Most lifecycle callbacks only log or do nothing. onActivityStarted is
 * the only one that changes state: it records the started activity in currentActivity, but skips
 * this while configManager is null or reports isShowing.
 */
package com.galtedor.finance.loan.emicalculator;

import adsmanager.AdsManager;

import app.events.ForegroundObserver;

import app.splash.SplashTaskRunnable;

import app.ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final int DEFAULT_STATE = 0;
    /**
     * Built with this application as its argument during field initialisation, before onCreate
     * runs. onCreate later adds it to the process-wide lifecycle from ProcessLifecycleOwner.
     */
    public final ForegroundObserver appOpenAdManager = new ForegroundObserver(this);
    public AppOpenAdManager configManager;
    /**
     * Assigned only by onActivityStarted, so it holds the last activity started while
     * configManager existed and was not showing.
     */
    public Activity currentActivity;
    public FirebaseCrashlytics adSdk;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Applied to the whole app before any activity is created, so every screen starts in the
        // non-night theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Registering here makes the callbacks below run for every activity in the process.
        registerActivityLifecycleCallbacks(this);
        AdsManager adsManager = new AdsManager(this, 23);
        // The splash task runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new SplashTaskRunnable(adsManager, 2)).start();
        adSdk = FirebaseCrashlytics.getInstance();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);

        // onActivityStarted returns early while this is still null.
        configManager = new AppOpenAdManager();

        // The topic name is taken from the default_web_client_id string resource.
        String topic = getString(R.string.default_web_client_id);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("MyApplication", "onActivityStarted");
        // When this returns early, currentActivity keeps whichever activity was recorded before.
        if (configManager == null || configManager.isShowing) {
            return;
        }
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("MyApplication", "onActivityResumed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("MyApplication", "onActivityPaused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("MyApplication", "onActivityStopped");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d("MyApplication", "onActivityDestroyed");
    }
}
