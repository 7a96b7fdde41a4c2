/*
 * Walks the first-launch route screen by screen and checks the notification-permission switch on
 * the permission screen. Routing starts from ActivityLoadingAd.openNextScreen on a splash that is
 * only constructed. openNext then builds whatever activity the last click started with its own
 * intent, so each step runs the real next screen. After language, intro and permission the route
 * ends in MainActivity; a second openNextScreen, with nothing reset between, is expected to go
 * straight to MainActivity.
 */
package com.galtedor.finance.loan.emicalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.galtedor.finance.loan.emicalculator.Pages.IntroActivity;
import com.galtedor.finance.loan.emicalculator.Pages.MultiLanguageActivity;
import com.galtedor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity openNext() throws Exception {
        // Takes the intent the app started last, loads its class by name and builds it with that
        // intent; asSubclass throws ClassCastException if the class is not an Activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void firstLaunchGoesThroughLanguageIntroAndPermissionToMainThenLaterLaunchesGoStraightToMain() throws Exception {
        // The language screen is reached on a first launch only with Ad_status_on set, as
        // StartFlowTest also checks.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("Ad_status_on", true));
        // Constructed without running its lifecycle; only openNextScreen uses it.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).get();
        ActivityLoadingAd.openNextScreen(splash);
        Activity screen = openNext();
        assertTrue(screen instanceof MultiLanguageActivity);
        screen.findViewById(R.id.next_button).performClick();
        screen = openNext();
        assertTrue(screen instanceof IntroActivity);
        screen.findViewById(R.id.next_button).performClick();
        screen = openNext();
        assertTrue(screen instanceof PermissionFirstOpenActivity);
        screen.findViewById(R.id.next_button).performClick();
        assertTrue(openNext() instanceof MainActivity);

        ActivityLoadingAd.openNextScreen(splash);
        assertTrue(openNext() instanceof MainActivity);
    }

    @Test
    public void permissionSwitchAsksUntilGrantedAndShowsTheResult() {
        PermissionFirstOpenActivity screen = Robolectric.buildActivity(PermissionFirstOpenActivity.class).setup().get();
        // Tapping the switch requests POST_NOTIFICATIONS, which Robolectric records as the last
        // request.
        screen.permissionSwitch.performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked);
        // A denial delivered for request code 1 leaves the switch off.
        screen.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(screen.permissionSwitch.isChecked());

        // Granting in the shadow application makes a permission check after the result agree with
        // the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.permissionSwitch.isChecked());
        // Kept to compare by identity: a later tap that asked again would record a new request.
        Object lastRequest = shadowOf(screen).getLastRequestedPermission();
        screen.permissionSwitch.performClick();
        assertSame("granted: not asked again", lastRequest, shadowOf(screen).getLastRequestedPermission());
        assertTrue(screen.permissionSwitch.isChecked());
    }
}
