// Stand-in for androidx.core's package-private ViewCompat.notifyViewAccessibilityStateChangedIfNeeded,
// which has no public equivalent, and its private static view map; only the member
// R.ViewTagProperty calls and the map R.WindowInsetsApplier reads.
package R;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }

    /** Announces a content change of the given type on the view while accessibility is on. */
    public static void notifyAccessibilityChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
