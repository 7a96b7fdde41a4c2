// Stand-in for Play Core's internal install-state listener registry that
// app.webkit.support.MultiDelegate (kind 3) creates; no member of it is called.
package app.update;

public final class InstallListenerRegistry {
}
