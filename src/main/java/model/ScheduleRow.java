package model;

/**
 * One year of the yearly schedule: period, opening amount, interest (remaining), closing balance
 * and its rate in percent.
 */
public final class ScheduleRow {
    public final int period;
    public final double amount;
    public final double remaining;
    public final double balance;
    public final double rate;

    public ScheduleRow(int period, double amount, double remaining, double balance, double rate) {
        this.period = period;
        this.amount = amount;
        this.remaining = remaining;
        this.balance = balance;
        this.rate = rate;
    }
}
