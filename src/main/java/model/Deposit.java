package model;

/**
 * One row of the average-deposit list: the amount deposited (date) and the periods it covers
 * (amount), as the row's two fields show them.
 */
public final class Deposit {
    public final double date;
    public final double amount;

    /**
     * Amount deposited first, then the periods it covers.
     */
    public Deposit(double date, double amount) {
        this.date = date;
        this.amount = amount;
    }
}
