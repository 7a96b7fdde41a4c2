/*
 * Drives the splash, loading-ad and app-open ad flows under Robolectric, choosing ad behaviour
 * only through FirebaseRemoteConfig defaults set before each screen starts. Each flow starts
 * ActivitySplash and drains the main looper so loads and callbacks finish. It then reads the
 * static ad state on ActivitySplash.secondAdConfig or the AppOpenAdManager held by MyApplication.
 * Tapping the splash card opens ActivityLoadingAd, and the activity that screen starts next shows
 * where the flow ended. The tests set a floor's unit id to an empty string to make that floor
 * report a failed load and hand over to the next one.
 */
package com.galtedor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import adsmanager.AdsManager;
import app.ads.AppOpenAdManager;
import adcallbacks.AdCallback;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notFirstLaunch() {
        // Marks the app as already launched so the loading screen's next stop is MainActivity
        // rather than the first-launch screens; commit writes synchronously, so the flag is in
        // place before any activity reads it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeOpenApp", false).commit();
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted tasks until this runs them, so assertions
        // made after it see finished loads and delivered callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivitySplash startSplash() {
        // setup creates, starts and resumes the splash, and the idle that follows lets its
        // start-up work and ad loads report before the caller asserts.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle();
        return splash;
    }

    /** Taps the splash card and runs the loading-ad screen; returns the screen opened next. */
    private String tapThroughLoadingScreen(ActivitySplash splash) {
        // Checks that the splash has finished its start-up before the tap.
        assertTrue(splash.findViewById(R.id.card_stacking).isEnabled());
        splash.findViewById(R.id.card_stacking).performClick();
        // The tap starts ActivityLoadingAd, and its intent is passed to a built activity so the
        // loading screen runs with the same extras.
        Intent loading = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ActivityLoadingAd.class, loading).setup();
        idle();
        // The class name of the activity the loading screen started next.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static void splashInterstitials(String high, String medium, String all) {
        // Turns on all three splash interstitial floors and sets their unit ids; Map.of rejects
        // null values, so callers pass an empty string for a floor that should fail.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(
                "inter_splash_high", true, "inter_splash_medium", true, "inter_splash", true,
                "interstitial_ad_unit_id_high_floor", high, "interstitial_ad_unit_id_medium_floor", medium,
                "interstitial_ad_unit_id", all));
    }

    /**
     * Three runs: all floors set, so the high floor loads and is cleared once shown; high blank,
     * so it reports failure and the medium floor loads; all blank, yet the loading screen still
     * reaches MainActivity.
     */
    @Test
    public void splashInterstitialTriesItsFloorsInOrderAndTheFlowGoesOnWhenAllFail() {
        splashInterstitials("high", "medium", "all");
        ActivitySplash splash = startSplash();
        assertNotNull(ActivitySplash.secondAdConfig.highFloorAdLiveData.getValue());
        assertEquals(MainActivity.class.getName(), tapThroughLoadingScreen(splash));
        // Lets the shown ad's close callback run before checking that the high-floor slot was
        // emptied.
        idle();
        assertNull("the shown ad is cleared", ActivitySplash.secondAdConfig.highFloorAdLiveData.getValue());

        splashInterstitials("", "medium", "all");
        splash = startSplash();
        assertEquals(Boolean.TRUE, ActivitySplash.secondAdConfig.highFloorAdFailedToLoadLiveData.getValue());
        assertNotNull(ActivitySplash.secondAdConfig.mediumFloorAdLiveData.getValue());
        assertEquals(MainActivity.class.getName(), tapThroughLoadingScreen(splash));

        splashInterstitials("", "", "");
        splash = startSplash();
        assertEquals(MainActivity.class.getName(), tapThroughLoadingScreen(splash));
    }

    @Test
    public void anInterstitialThatFailsToShowStillLetsTheSplashFlowGoOn() {
        splashInterstitials("high", "", "");
        ActivitySplash splash = startSplash();
        AdsManager.showInterstitial(splash, new AdCallback(0), ActivitySplash.secondAdConfig);
        // The first show puts the ad on screen, so no activity has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Shown again before its dismissal is delivered: the show fails, and the flow still goes on.
        AdsManager.showInterstitial(splash, new AdCallback(0), ActivitySplash.secondAdConfig);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Runs the callbacks still queued from the first show.
        idle();
    }

    @Test
    public void splashNativeAdFallsToTheNextFloorAndHidesItsLoadingViewWhenAllFail() {
        // High floor blank, medium and all set: the card is expected to show the medium ad, whose
        // headline in this setup is the medium unit id string.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("native_splash", true,
                "native_ad_unit_id_high_floor", "", "native_ad_unit_id_medium_floor", "native-medium",
                "native_ad_unit_id", "native-all"));
        ActivitySplash splash = startSplash();
        View card = splash.findViewById(R.id.native_ad_card);
        assertEquals("native-medium", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.ad_loading).getVisibility());

        // Only the switch is set and no unit ids exist, so every floor fails; the headline stays
        // empty and the loading view is still hidden.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("native_splash", true));
        splash = startSplash();
        card = splash.findViewById(R.id.native_ad_card);
        assertEquals("", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.ad_loading).getVisibility());
    }

    @Test
    public void appOpenAdShowsTheHighestLoadedFloorAndLogsItsRevenueAfterDismissal() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("app_open_high", true, "app_open_medium", true,
                "app_open_ad_unit_id_high_floor", "",
                "app_open_ad_unit_id_medium_floor", "open-medium"));
        // The splash is only constructed, not created; the test calls the manager directly with
        // it.
        ActivitySplash activity = Robolectric.buildActivity(ActivitySplash.class).get();
        AppOpenAdManager manager = ((MyApplication) app).configManager;
        manager.showAd(activity, new AdCallback(0));
        // With the high unit id blank and the medium one set, this call and the idle leave only
        // mediumFloorAd loaded.
        idle();
        assertNull(manager.highFloorAd);
        assertNotNull(manager.mediumFloorAd);

        // The second call shows the loaded medium ad; isShowing stays true until idle delivers its
        // dismissal.
        manager.showAd(activity, new AdCallback(0));
        assertTrue(manager.isShowing);
        // Taken before idle so a paid event can still be fired after the ad has closed.
        com.google.android.gms.ads.OnPaidEventListener paid = manager.mediumFloorAd.getOnPaidEventListener();
        idle();
        assertFalse(manager.isShowing);
        // Clears earlier logs so the first AdRevenue entry comes from this paid event.
        ShadowLog.clear();
        // AdValue holds micros, so 1,500,000 is 1.5 USD; the expected line adds the ad format and
        // the medium unit id.
        paid.onPaidEvent(new AdValue(0, "USD", 1_500_000));
        assertTrue(ShadowLog.getLogsForTag("AdRevenue").get(0).msg.equals("app_open open-medium 1.5 USD"));
    }
}
