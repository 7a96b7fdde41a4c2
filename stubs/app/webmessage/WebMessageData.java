// Stand-in for the WebMessageCompat of androidx.webkit 1.6+ (the served 1.4.0 has no array-buffer
// payload): a message holding a string (type 0) or bytes (type 1); only the members
// app.webkit.support.MultiDelegate uses.
package app.webmessage;

public final class WebMessageData {
    public final int type;
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessageData(String data) {
        this.type = 0;
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessageData(byte[] arrayBuffer) {
        this.type = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
