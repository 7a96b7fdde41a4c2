// Stand-in for Glide Util's private table of hex digits; only the table, which
// app.bridge.CallbackAdapter reads.
package util;

public final class HexChars {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private HexChars() {
    }
}
