// Stand-in for the non-public item-selected listener of Material's NavigationView, which has no
// getter; only the member app.bridge.CallbackAdapter reads.
package navigation;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewInternals {
    public NavigationView.OnNavigationItemSelectedListener itemSelectedListener;
}
