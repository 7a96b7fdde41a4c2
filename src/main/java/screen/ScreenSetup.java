package screen;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window set-up shared by the start screens.
 */
public final class ScreenSetup {
    private ScreenSetup() {
    }

    /** The app is always light, so the system bars get dark icons. */
    public static void setUp(Activity activity) {
        Window window = activity.getWindow();
        // WindowCompat gives the same controller on every API level.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Light bars mean dark icons, which stay readable on the light background.
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    /** The splash is shown full screen. */
    public static void setUpSplash(Activity activity) {
        Window window = activity.getWindow();
        // Hides the status and navigation bars together.
        WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }
}
