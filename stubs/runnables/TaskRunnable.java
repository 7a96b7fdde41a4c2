// Stand-in for appcompat's package-private CascadingMenuPopup hover runnable (posted by
// app.bridge.CallbackAdapter.onItemHoverEnter): it closes the next showing menu and opens the
// hovered item's sub-menu.
package runnables;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.PopupInfo;

public final class TaskRunnable implements Runnable {
    private final PopupInfo next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public TaskRunnable(Object owner, PopupInfo next, MenuItem item, MenuBuilder menu, int kind, boolean flag) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}
