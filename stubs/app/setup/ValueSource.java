// Stand-in for an interface of unknown origin that app.webkit.support.MultiDelegate implements;
// no member of it is called.
package app.setup;

public interface ValueSource {
}
