package record;

/**
 * One loan of the multiple-loans list: rate, amount (value), years and name.
 */
public final class RecordItem {
    public final double rate;
    public final double value;
    public final double years;
    public final String name;

    /**
     * Argument order: rate, amount, years, name.
     */
    public RecordItem(double rate, double value, double years, String name) {
        this.rate = rate;
        this.value = value;
        this.years = years;
        this.name = name;
    }
}
