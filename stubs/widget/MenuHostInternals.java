// Stand-in for the non-public provider list of androidx.core's MenuHostHelper, which has no
// getter; only the member app.bridge.CallbackAdapter reads.
package widget;

import androidx.core.view.MenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostInternals {
    public final CopyOnWriteArrayList<MenuProvider> providers = new CopyOnWriteArrayList<>();
}
