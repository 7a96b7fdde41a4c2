// Stand-in for appcompat's package-private CascadingMenuPopup.CascadingMenuInfo; only the member
// app.bridge.CallbackAdapter and runnables.TaskRunnable read.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
