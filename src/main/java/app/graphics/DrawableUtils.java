package app.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints the lock toggles of the linked-field calculators.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * DrawableCompat applies the tint on older API levels as well.
     */
    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
