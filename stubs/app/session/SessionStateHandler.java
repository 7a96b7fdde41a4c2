// Stand-in for a handler of unknown origin that app.webkit.support.MultiDelegate builds over a state
// source.
package app.session;

import app.appstate.StateSource;

public final class SessionStateHandler {
    public final StateSource source;

    public SessionStateHandler(StateSource source) {
        this.source = source;
    }
}
