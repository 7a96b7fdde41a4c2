// Stand-in for Material's private accessibility delegate of a navigation menu row: it reports the
// row's position in the list and whether it is a heading.
package navigation;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Object adapter;
    public final int position;
    public final boolean heading;

    public ItemAccessibilityDelegate(Object adapter, int position, boolean heading) {
        this.adapter = adapter;
        this.position = position;
        this.heading = heading;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                position, 1, 1, 1, heading, host.isSelected()));
    }
}
