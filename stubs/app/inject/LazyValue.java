// Stand-in for a lazily set holder of unknown origin; only value, which
// app.webkit.support.MultiDelegate reads.
package app.inject;

import app.appstate.StateSource;

public final class LazyValue {
    public volatile StateSource value;
}
