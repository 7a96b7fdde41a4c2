package model;

/**
 * One calculator in the favourites selection list; favorite is flipped when the user taps it.
 */
public final class CalculatorItem {
    public final String title;
    public final int iconRes;
    public final String subtitle;
    /**
     * Not final, unlike the other fields, because a tap flips it in place.
     */
    public boolean favorite;

    public CalculatorItem(String title, int iconRes, String subtitle, boolean favorite) {
        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.favorite = favorite;
    }
}
