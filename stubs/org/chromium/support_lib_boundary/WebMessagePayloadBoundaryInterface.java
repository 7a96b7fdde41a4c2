// Stand-in for the WebView support-library boundary interface of a message payload that newer
// androidx.webkit releases have and the served 1.4.0 lacks; only the calls
// app.webkit.support.MultiDelegate makes. Source is the message side of it (getMessagePayload on
// the newer WebMessageBoundaryInterface). The WebView binds these by method name.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();

    /** A web message that carries a payload. */
    interface Source {
        InvocationHandler getMessagePayload();
    }
}
