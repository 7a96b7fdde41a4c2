package model;

/**
 * One row of the detail report (ReportAdapter type 1).
 */
public final class DetailRow {
    /**
     * No constructor and mutable fields: a row starts at zeros and is filled field by field.
     */
    public double rate;
    public double label;
    public double interest;
    public double value;
    public double amount;
    public double balance;
}
