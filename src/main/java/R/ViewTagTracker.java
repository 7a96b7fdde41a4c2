/*
 * Searches a view tree for a tagged view, but only among views registered as keys in the weak map;
 * the map holds its keys weakly, so registered views that are otherwise unreachable drop out
 * without explicit removal.
 */
package R;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ViewTagTracker {

    public static final ArrayList pendingViews = new ArrayList();
    public WeakReference lastView;
    public SparseArray viewTags;
    public WeakHashMap trackedViews;

    public final View findTaggedView(View view) {
        WeakHashMap weakHashMap = this.trackedViews;
        if (weakHashMap == null || !weakHashMap.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are visited from last to first, depth first, and the search stops at the
            // first child that yields a view; a child absent from the map yields null at once.
            for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                View findTaggedView = findTaggedView(viewGroup.getChildAt(childCount));
                if (findTaggedView != null) {
                    return findTaggedView;
                }
            }
        }
        ArrayList arrayList = (ArrayList) view.getTag(2131362579);
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                // A registered entry never has the expected type here.
                Objects.requireNonNull(arrayList.get(size));
                throw new ClassCastException();
            }
        }
        return null;
    }
}
