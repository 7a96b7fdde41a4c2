/*
 * Follows the splash into the loading-ad screen and checks which screen openNextScreen picks on a
 * first launch. firstLaunch writes the first-launch flag synchronously, so the flow reads it at
 * once. nextStarted pops the application's next started intent, so each call returns a newer one.
 */
package com.galtedor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.galtedor.finance.loan.emicalculator.Pages.MultiLanguageActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void firstLaunch(boolean first) {
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("firstTimeOpenApp", first).commit();
    }

    private Intent nextStarted() {
        return shadowOf((android.app.Application) context).getNextStartedActivity();
    }

    @Test
    public void splashCardWaitsForTheFetchThenLeadsThroughTheLoadingAdScreenToMain() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("inter_splash", true, "interstitial_ad_unit_id", "unit-all"));
        firstLaunch(false);
        // Only created: the card stays disabled until the splash has resumed and the looper has
        // let its start-up finish.
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).create();
        View card = splash.get().findViewById(R.id.card_stacking);
        assertFalse(card.isEnabled());

        splash.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.isEnabled());

        // The tap starts ActivityLoadingAd and finishes the splash.
        card.performClick();
        Intent loading = nextStarted();
        assertEquals(ActivityLoadingAd.class.getName(), loading.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        Robolectric.buildActivity(ActivityLoadingAd.class, loading).setup();
        // Lets the loading screen's interstitial step finish so it opens MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstLaunchGoesToTheLanguageScreenOnlyWithAdStatusOn() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).get();
        firstLaunch(true);
        // First launch with Ad_status_on leads to the language screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("Ad_status_on", true));
        ActivityLoadingAd.openNextScreen(splash);
        assertEquals(MultiLanguageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Same first launch without Ad_status_on goes to MainActivity instead.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
        ActivityLoadingAd.openNextScreen(splash);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
