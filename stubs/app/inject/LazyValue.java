// Stand-in for a lazily set holder of unknown origin; only value, which
// app.webkit.support.MultiDelegate reads.
package app.inject;

public final class LazyValue {
    public volatile Object value;
}
