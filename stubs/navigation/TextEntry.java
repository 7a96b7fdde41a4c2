// Stand-in for Material's private navigation menu text entry: a menu item and whether it reserves
// room for an icon.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class TextEntry implements MenuEntry {
    public final MenuItemImpl menuItem;
    public boolean needsEmptyIcon;

    public TextEntry(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }
}
