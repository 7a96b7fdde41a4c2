// Stand-in for Material's private navigation menu header entry.
package navigation;

public final class HeaderEntry implements MenuEntry {
}
