// Stand-in for appcompat's package-private ActionMenuPresenter; only the member
// app.bridge.CallbackAdapter calls.
package widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

public final class OverflowPresenter {
    public MenuPopupHelper overflowPopup;

    /** True while the overflow popup is showing. */
    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
