/*
 * Interim screen shown while an ad loads. onCreate lays out the page and posts a DeferredAction to
 * the main looper after a delay read from Firebase Remote Config. The static openNextScreen picks
 * the next activity from a stored first-launch flag and the remote Ad_status_on flag, then starts
 * it in a fresh task.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import delayed.DeferredAction;

import screen.ScreenSetup;

import adsmanager.AdsManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galtedor.finance.loan.emicalculator.MainActivity;
import com.galtedor.finance.loan.emicalculator.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import prefs.AppPreferences;

public class ActivityLoadingAd extends AppCompatActivity {
    public static final int LOADING_FLAG = 0;

    public static void openNextScreen(Activity activity) {
        // The instance is discarded, and the check below reads the static
        // AppPreferences.preferences instead.
        new AppPreferences(activity);
        Class<?> destination;
        // MultiLanguageActivity is chosen only when firstTimeOpenApp is true (true when unset) and
        // Ad_status_on is true. Otherwise MainActivity is chosen.
        if (AppPreferences.preferences.getBoolean(
                "firstTimeOpenApp", true) &&
                FirebaseRemoteConfig.getInstance().getBoolean("Ad_status_on")) {
            destination =
                    MultiLanguageActivity.class;
        } else {
            destination = MainActivity.class;
        }
        Intent intent = new Intent(activity,
                destination);
        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so pressing back from
        // the new screen cannot return here.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenSetup.setUp(this);
        setContentView(R.layout.activity_loading_ad);

        AdsManager loadingManager = new AdsManager(this, 23);
        new AppPreferences(this);
        long loadingTime;
        // A missing key yields the Remote Config long default of 0, which runs the action on the
        // next pass of the main loop.
        loadingTime = FirebaseRemoteConfig.getInstance().getLong(
                "ad_loading_screen_delay_in_milliseconds");
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, loadingManager), loadingTime);
    }
}
