/*
 * Bridges platform inset dispatch to a compat listener: each call converts the insets, runs the
 * listener and returns its result as platform insets. Below API 30 it also forwards the raw insets
 * to InsetsDispatch and remembers the last compat insets, so a repeated delivery is answered
 * without asking for insets again.
 */
package R;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener listener;
    public final View view;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, OnApplyWindowInsetsListener insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    /**
     * @see View.OnApplyWindowInsetsListener#onApplyWindowInsets(View, WindowInsets)
     */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener insetsListener = this.listener;
        if (i < 30) {
            InsetsDispatch.dispatch(windowInsets, this.view);
            // Unchanged insets skip both storing and requestApplyInsets; since requesting insets
            // leads to another delivery, this check ends the request-and-deliver cycle once the
            // insets settle.
            if (compatInsets.equals(this.lastInsets)) {
                return insetsListener.onApplyWindowInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        WindowInsetsCompat result = insetsListener.onApplyWindowInsets(view, compatInsets);
        if (i >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        ViewCompat.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
