// Stand-in for the non-public members of appcompat's Toolbar, which have no getter; only the
// members app.bridge.CallbackAdapter reads: the menu item click listener and, under the names
// CallbackAdapter reads, e0 the menu host helper, m0 the menu builder callback and v the action
// menu view.
package widget;

import androidx.appcompat.widget.Toolbar;

import app.bridge.CallbackAdapter;

public final class ToolbarInternals {
    public final MenuHostInternals e0 = new MenuHostInternals();
    public Toolbar.OnMenuItemClickListener onMenuItemClickListener;
    public CallbackAdapter m0;
    public ActionMenuViewInternals v;
}
