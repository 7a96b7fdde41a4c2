// Stand-in for fragment's package-private FragmentStore; only the lookup
// app.bridge.CallbackAdapter calls.
package store;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class FragmentRegistry {
    public final HashMap<String, Fragment> active = new HashMap<>();

    /** The active fragment with this internal id, or null. */
    public Fragment findByWho(String who) {
        return active.get(who);
    }
}
