// Stand-in for an object of unknown origin that app.webkit.support.MultiDelegate (kind 19) creates
// with a number.
package app.compat;

public final class PlatformWrapper {
    public final int value;

    public PlatformWrapper(int value) {
        this.value = value;
    }
}
