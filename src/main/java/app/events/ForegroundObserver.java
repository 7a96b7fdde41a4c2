/*
 * Reacts each time the observed lifecycle owner reaches the started state by asking the
 * application's configManager to show an ad over the application's current activity. It reads
 * configManager, currentActivity and adSdk from the shared MyApplication object. Any exception
 * thrown while showing is logged and passed to adSdk.recordException instead of leaving the
 * lifecycle callback.
 */
package app.events;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galtedor.finance.loan.emicalculator.MyApplication;

import adcallbacks.AdCallback;

public final class ForegroundObserver implements DefaultLifecycleObserver {
    public final MyApplication application;

    public ForegroundObserver(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Log.d("MyApplication", "onMoveToForeground");

        // Nothing is shown when the current activity was opened with a "unique_id" extra
        if (application.configManager == null || application.currentActivity.getIntent().hasExtra("unique_id")) {
            return;
        }

        try {
            application.configManager.showAd(application.currentActivity, new AdCallback(16));
        } catch (Exception e) {
            Log.e("MyApplication", "onStart: " + e.getMessage());
            application.adSdk.recordException(e);
        }
    }
}
