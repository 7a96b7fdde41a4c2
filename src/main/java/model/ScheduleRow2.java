package model;

/**
 * One row of the amortization list: month, payment and balance.
 */
public final class ScheduleRow2 {
    /**
     * The month number, held as a double.
     */
    public final double month;
    public final double payment;
    public final double balance;

    public ScheduleRow2(double month, double payment, double balance) {
        this.month = month;
        this.payment = payment;
        this.balance = balance;
    }
}
