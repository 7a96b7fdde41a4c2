// Stand-in for Material's internal navigation item-selected listener.
package navigation;

import com.google.android.material.navigation.NavigationView;

public interface ItemSelectedListener {
    void onItemSelected(MenuItemData item, NavigationView view, boolean fromUser);
}
