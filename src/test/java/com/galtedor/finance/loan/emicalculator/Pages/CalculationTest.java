/*
 * Checks how Calculation turns the NAME_OF_APP extra into a screen. A known name sets the title
 * and puts its calculator fragment in the container, and an unknown one hands over to Theory and
 * finishes. Back finishes at once when no ad is on, or waits for a loaded interstitial to close.
 * open builds the activity with that extra through its full setup.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtedor.finance.loan.emicalculator.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.events.AppConstants;
import app.finance.CompoundInterestFragment;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {
    private static Calculation open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calculation.class).putExtra("NAME_OF_APP", name);
        return Robolectric.buildActivity(Calculation.class, intent).setup().get();
    }

    @Test
    public void showsTheFragmentMappedToTheNameAndBackFinishes() {
        // Empty defaults leave every remote boolean at false, so no interstitial is loaded and
        // back finishes at once.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
        // The third group's seventh name is expected to map to CompoundInterestFragment.
        Calculation calculation = open(AppConstants.THIRD_GROUP_NAMES[6]);
        assertEquals(AppConstants.THIRD_GROUP_NAMES[6], ((TextView) calculation.findViewById(R.id.text_view)).getText().toString());
        assertTrue(calculation.getSupportFragmentManager().findFragmentById(R.id.myfragmentcontainer) instanceof CompoundInterestFragment);

        calculation.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(calculation.isFinishing());
    }

    @Test
    public void anUnknownNameGoesOnToTheory() {
        Calculation calculation = open("Unknown");
        // The next activity is read from the Calculation itself, which starts Theory and finishes.
        Intent theory = shadowOf(calculation).getNextStartedActivity();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals("Unknown", theory.getStringExtra("NAME_OF_APP"));
        assertTrue(calculation.isFinishing());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndFinishesWhenItIsClosed() {
        // Inter_calculation on with a unit id makes the screen load an interstitial; the idle
        // after open lets that load finish.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("Inter_calculation", true, "interstitial_ad_unit_id", "inter-all"));
        Calculation calculation = open(AppConstants.FOURTH_GROUP_NAMES[5]);
        shadowOf(Looper.getMainLooper()).idle();
        calculation.back(null);
        assertFalse("waits for the ad to close", calculation.isFinishing());
        // The ad is on screen after back; idle delivers its dismissal, and only then does the
        // screen finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calculation.isFinishing());
    }
}
