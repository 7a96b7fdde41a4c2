// Stand-in for androidx.webkit's internal peer-creating lambda of a JS reply proxy (merged by R8
// with other lambdas, hence the kind); only the constructor and call(), which
// app.webkit.support.MultiDelegate hands to getOrCreatePeer.
package app.callables;

import app.webkit.support.JsReplyProxyHolder;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    /** A new holder of the boundary interface, made when it has no peer yet. */
    @Override
    public Object call() {
        return new JsReplyProxyHolder(boundary);
    }
}
