// Stand-in for a factory interface of unknown origin implemented by app.webkit.support.MultiDelegate.
package app.core;

public interface Factory {
    Object create();
}
