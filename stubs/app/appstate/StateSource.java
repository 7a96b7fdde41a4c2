// Stand-in for a state source type of unknown origin that app.webkit.support.MultiDelegate hands to
// SessionStateHandler; no member of it is called.
package app.appstate;

public interface StateSource {
}
