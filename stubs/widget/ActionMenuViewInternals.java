// Stand-in for the non-public members of appcompat's ActionMenuView, which have no getter, under
// the names app.bridge.CallbackAdapter reads: V the menu item click listener, Q the menu builder
// callback and O the presenter.
package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

public final class ActionMenuViewInternals {
    public ActionMenuView.OnMenuItemClickListener V;
    public MenuBuilder.Callback Q;
    public OverflowPresenter O;
}
