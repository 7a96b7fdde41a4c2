package R;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.Vu;

import java.util.List;

/**
 * Static helpers that call newer platform APIs.
 */
public abstract class WindowInsetsHelper {

    /**
     * Clears the LIGHT_NAVIGATION_BARS system bar appearance.
     *
     * @param controller The WindowInsetsController instance to be modified
     */
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Mask 16 limits the change to the light navigation bar bit and appearance 0 clears it;
        // other appearance flags stay as they are.
        controller.setSystemBarsAppearance(
                0, 16 // APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    /**
     * Sets the swipe behavior flag on the given controller.
     *
     * @param controller The WindowInsetsController instance to set the swipe behavior flag on
     */
    public static void setSwipeBehavior(WindowInsetsController controller) {
        // Behavior 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: hidden bars reappear briefly on a
        // swipe.
        controller.setSystemBarsBehavior(2);
    }

    /**
     * @see SdkExtensions#getExtensionVersion(int)
     */
    public static int getSdkExtension30Version() {
        // Extension 30 is the one for API 30; this call itself needs API 30 or later.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(Vu vu) {
        return new RouteDiscoveryPreference.Builder(vu, false);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means this app's own; pid 0 and max 0 return every recorded reason.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    /**
     * @see RouteDiscoveryPreference.Builder#build()
     */
    public static void buildRouteDiscovery(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0, 8 // APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Appearance and mask both 16 set only the light navigation bar bit.
        windowInsetsController.setSystemBarsAppearance(
                16, 16 // APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
