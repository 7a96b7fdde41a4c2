// Stand-in for the package-private launch bookkeeping of fragment's FragmentManager; only the
// members app.bridge.CallbackAdapter reads.
package FragmentCompat;

import java.util.ArrayDeque;

import store.FragmentRegistry;

public final class FragmentHost {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final FragmentRegistry store = new FragmentRegistry();
}
