// Stand-in for Material's internal posted selection of a navigation item: the listener, the item and
// the view.
package navigation;

import com.google.android.material.navigation.NavigationView;

public final class SelectionEvent {
    public ItemSelectedListener listener;
    public MenuItemData item;
    public NavigationView view;
}
