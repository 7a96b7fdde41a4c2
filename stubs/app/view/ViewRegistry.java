// Stand-in for androidx.core ViewCompat's private static view map, which
// app.webkit.support.MultiDelegate reads; it is the map R.ViewSupport stands in for.
package app.view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = R.ViewSupport.viewMap;

    private ViewRegistry() {
    }
}
