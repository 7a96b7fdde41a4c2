package app.webkit.support;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Holds the boundary interface of a JS reply proxy.
 */
public final class JsReplyProxyHolder {
    /**
     * Kept as given; the constructor does no null check.
     */
    public final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyHolder(JsReplyProxyBoundaryInterface inner) {
        boundary = inner;
    }
}
