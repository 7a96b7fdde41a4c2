// Stand-in for Material's private navigation menu separator entry, with its paddings.
package navigation;

public final class SeparatorEntry implements MenuEntry {
    public final int paddingTop;
    public final int paddingBottom;

    public SeparatorEntry(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
