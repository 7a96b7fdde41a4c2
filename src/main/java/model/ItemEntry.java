package model;

/**
 * One row of a calculator list: icon, title (the calculator's name) and subtitle.
 */
public final class ItemEntry {
    public final int iconRes;
    public final String title;
    public final String subtitle;

    /**
     * Icon first, then title and subtitle.
     */
    public ItemEntry(int iconRes, String title, String subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
    }
}
