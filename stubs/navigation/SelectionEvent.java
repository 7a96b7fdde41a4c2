// Stand-in for Material's internal posted selection of a navigation item: the listener, the item and
// the view.
package navigation;

public final class SelectionEvent {
    public ItemSelectedListener listener;
    public MenuItemData item;
    public Object view;
}
