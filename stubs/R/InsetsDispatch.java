// Stand-in for androidx.core's package-private ViewCompat.Api21Impl.callCompatInsetAnimationCallback,
// which has no public equivalent; only the member R.WindowInsetsApplier calls.
package R;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    /** Hands the insets to the insets-animation listener kept in the view's tag, if any. */
    public static void dispatch(WindowInsets insets, View view) {
        Object listener = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (listener instanceof View.OnApplyWindowInsetsListener) {
            ((View.OnApplyWindowInsetsListener) listener).onApplyWindowInsets(view, insets);
        }
    }
}
