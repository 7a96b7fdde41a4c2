package R;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.webkit.support.MultiDelegate;
import keyboard.KeyboardController;

import com.google.android.gms.internal.measurement.x1_2;

/**
 * Applies system bar settings through a {@link WindowInsetsController} and, when a window is set,
 * mirrors the light bar flags on its decor view.
 */
public final class InsetsControllerCompat extends x1_2 {
    /**
     * May stay null; the light bar settings then reach only the insets controller.
     */
    public final WindowInsetsController insetsController;
    public Window window;
    public final MultiDelegate callback;

    public InsetsControllerCompat(WindowInsetsController windowInsetsController, MultiDelegate multiDelegate) {
        this.insetsController = windowInsetsController;
        this.callback = multiDelegate;
    }

    /**
     * Hides the navigation bars.
     */
    @Override
    public final void g() {
        // Type 2 is WindowInsets.Type.navigationBars().
        this.insetsController.hide(2);
    }

    /**
     * Turns the light navigation bar appearance on or off.
     *
     * @param z If true, the navigation bar icons are drawn dark for a light background.
     * @see View#SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
     */
    @Override
    public final void m(boolean z) {
        View decorView;
        // The decor view flag 0x10 is set alongside the controller appearance, and only while a
        // window is set.
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 0x10);
            }
            WindowInsetsHelper.setLightNavigationBars(this.insetsController);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            decorView = window2.getDecorView();
            // Masking with ~0x10 keeps every other visibility flag as it was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
        }
        WindowInsetsHelper.clearLightNavigationBars(this.insetsController);
    }

    /**
     * Turns the light status bar appearance on or off.
     *
     * @param z If true, the status bar icons are drawn dark for a light background.
     * @see View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     */
    @Override
    public final void n(boolean z) {
        View decorView;
        // Same pattern as the navigation bar, with 0x2000 as the decor view flag; it is skipped
        // while no window is set.
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 0x2000);
            }
            this.insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            decorView = window2.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        }
        WindowInsetsHelper.clearLightStatusBars(this.insetsController);
    }

    /**
     * Lets hidden system bars be revealed by a swipe.
     */
    @Override
    public final void r() {
        WindowInsetsHelper.setSwipeBehavior(this.insetsController);
    }

    /**
     * Shows the given inset types. The keyboard type (8) is shown through the keyboard controller
     * instead of the insets controller.
     *
     * @param i The bit mask of the inset types to show.
     */
    @Override
    public final void u(int i) {
        // Bit 8 is the IME type; it goes to the keyboard controller and is removed from the mask,
        // so the insets controller never gets it. Example: 10 shows the keyboard and passes 2.
        if ((i & 8) != 0) {
            ((KeyboardController) this.callback.value).show();
        }
        this.insetsController.show(i & -9);
    }
}
