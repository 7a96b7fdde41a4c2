// Stand-in for the non-public members of appcompat's ActionMenuView, which have no getter; only the
// members app.bridge.CallbackAdapter reads: the menu item click listener, the menu builder callback
// and O the presenter (under the name CallbackAdapter reads).
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

public final class ActionMenuViewInternals {
    public ActionMenuView.OnMenuItemClickListener onMenuItemClickListener;
    public MenuBuilder.Callback menuBuilderCallback;
    public OverflowPresenter O;
}
