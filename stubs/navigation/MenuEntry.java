// Stand-in for Material's private NavigationMenuPresenter entry type: one row of the navigation
// menu adapter.
package navigation;

public interface MenuEntry {
}
