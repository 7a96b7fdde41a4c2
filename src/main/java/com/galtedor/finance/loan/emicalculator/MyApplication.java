package com.galtedor.finance.loan.emicalculator;

import C4.i_2;

import advertising.AdsManager;

import K3.g_2;

import app.events.ForegroundObserver;

import app.splash.SplashTaskRunnable;

import W2.j;
import W2.m_2;
import W2.p_2;

import app.ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.F_2;

import com.google.firebase.messaging.FirebaseMessaging;

import g0.a_2;

import i.A_2;
import i.o_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import u.f_2;

/**
 * Application that registers itself for activity lifecycle callbacks and starts ads, messaging and
 * remote setup on launch.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final int DEFAULT_STATE = 0;
    public final ForegroundObserver appOpenAdManager = new ForegroundObserver(this);
    public AppOpenAdManager configManager;
    public Activity currentActivity;
    public T3.d_2 adSdk;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set the default night mode and reapply it to every live delegate
        if (o_2.w != 1) {
            o_2.w = 1;
            Object lock = o_2.C;
            // The delegate list is walked under o_2.C so it cannot change while each live delegate
            // is reapplied.
            synchronized (lock) {
                Iterator iterator = o_2.B.iterator();
                while (true) {
                    f_2 delegates = (f_2) iterator;
                    if (!delegates.hasNext()) {
                        break;
                    }
                    o_2 delegate = (o_2) ((WeakReference) delegates.next()).get();
                    // Entries are weak references, so delegates already collected come back null
                    // and are skipped.
                    if (delegate != null) {
                        ((A_2) delegate).n(true, true);
                    }
                }
            }
        }
        registerActivityLifecycleCallbacks(this);
        AdsManager adsManager = new AdsManager(this, 23);
        // The splash task runs on its own thread so onCreate is not blocked by it.
        new Thread(new SplashTaskRunnable(adsManager, 2)).start();
        adSdk = T3.d_2.a();
        F_2.D.A.a(appOpenAdManager);

        configManager = new AppOpenAdManager();

        a_2 messagingDefaults = FirebaseMessaging.l;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            // getInstance is called while holding the FirebaseMessaging class lock.
            instance = FirebaseMessaging.getInstance(g_2.c());
        }
        String topic = getString(R.string.default_web_client_id);
        // Subscribe to the topic once the topics subscriber task succeeds
        i_2 subscribeContinuation = new i_2(topic, 20);
        p_2 subscriberTask = instance.h;
        M1.o_2 executor = j.a;
        p_2 resultTask = new p_2();
        m_2 successListener = new m_2(executor, subscribeContinuation, resultTask);
        // The listener is queued before r() is called, so it is attached before the task's
        // listeners are run.
        subscriberTask.b.c(successListener);
        subscriberTask.r();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("MyApplication", "onActivityStarted");
        // While an app open ad is showing, or before configManager exists, currentActivity keeps
        // its previous value.
        if (configManager == null || configManager.isShowingAd) {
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
