package R;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsListener listener;
    public final View view;
    public InsetsSnapshot lastInsets;

    public WindowInsetsApplier(View view, InsetsListener insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    /**
     * @see View.OnApplyWindowInsetsListener#onApplyWindowInsets(View, WindowInsets)
     */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsSnapshot compatInsets = InsetsSnapshot.of(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        InsetsListener insetsListener = this.listener;
        // Below API 30 the insets are dispatched to the view first; if they equal the last ones,
        // the listener runs without updating lastInsets or requesting another pass.
        if (i < 30) {
            InsetsDispatch.dispatch(windowInsets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return insetsListener.onApplyInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        InsetsSnapshot result = insetsListener.onApplyInsets(view, compatInsets);
        // From API 30 the listener's result is returned directly.
        if (i >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        // Below API 30 a new insets pass is requested after each changed result.
        ClickHandler.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
