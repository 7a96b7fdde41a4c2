// Stand-in for Material's internal navigation menu item passed to an item-selected listener.
package navigation;

import android.view.MenuItem;

public final class MenuItemData {
    public MenuItem item;
}
