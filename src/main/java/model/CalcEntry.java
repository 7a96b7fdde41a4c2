package model;

/**
 * One row of the stock list: price (date), quantity (secondAmount), charges (amount), and whether
 * it is a purchase or a sale.
 */
public final class CalcEntry {
    public final double date;
    public final double secondAmount;
    public final double amount;
    public final boolean purchase;

    /**
     * Argument order: price, quantity, charges, then true for a purchase.
     */
    public CalcEntry(double date, double secondAmount, double amount, boolean purchase) {
        this.date = date;
        this.secondAmount = secondAmount;
        this.amount = amount;
        this.purchase = purchase;
    }
}
