package model;

/**
 * One year of the yearly schedule: period, opening amount, interest, closing balance and the
 * closing balance as a percentage of the opening amount (rate).
 */
public final class ScheduleRow {
    public final int period;
    public final double amount;
    public final double interest;
    public final double balance;
    /**
     * Opening 1000 and closing 1100 give a rate of 110.
     */
    public final double rate;

    public ScheduleRow(int period, double amount, double interest, double balance, double rate) {
        this.period = period;
        this.amount = amount;
        this.interest = interest;
        this.balance = balance;
        this.rate = rate;
    }
}
