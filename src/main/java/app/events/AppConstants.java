/*
 * Holds app-wide static data. This covers four parallel sets of calculator names, one-line
 * descriptions and icon ids, the preference file name and key for favourites, the share link and
 * currency symbol, and the mutable lists that the list screens and result tables fill. Nothing
 * here is synchronized, and every list is shared by each screen that imports it, so a screen
 * changing one changes it for the others.
 */
package app.events;

import com.galtedor.finance.loan.emicalculator.R;

import java.util.ArrayList;
import java.util.Arrays;

import model.CalcEntry;
import model.CalculatorItem;
import model.Deposit;
import model.ItemEntry;
import model.ScheduleRow;
import record.RecordItem;

/**
 * Shared statics: the four calculator groups (names, descriptions, icons), the favourites
 * preference keys, the currency string and the lists the calculator screens edit.
 */
public final class AppConstants {
    /**
     * Name of the shared preferences file for favourites, used together with FAVORITES_KEY.
     */
    public static final String PREFS_NAME = "com.galtedor.finance.loan.emicalculator";
    public static final String FAVORITES_KEY = "favorites";
    // Fav splits the saved string with String.split, so this must not be a regex metacharacter.
    public static final String FAVORITES_SEPARATOR = ",";

    // Group names are also the NAME_OF_APP values: Calculation maps each to its fragment, and a
    // calculator's theory button sends its own name.
    public static final String[] FIRST_GROUP_NAMES = {
            "Loan Affordability", "Loan Payoff", "FD", "RD", "Saving", "Loan to Deposit Ratio",
            "Loan Calculator"};
    /**
     * Entry i of each DESCRIPTIONS array describes entry i of the matching NAMES array, so the two
     * must keep the same order and length. AnnuityClickListener sends index 0 of the first group
     * as its theory name.
     */
    public static final String[] FIRST_GROUP_DESCRIPTIONS = {
            "Whether a desired loan fits your income.",
            "Totals, interest and balance of a loan with extra payments and fees.",
            "Maturity value of a fixed deposit.",
            "Maturity value of a recurring deposit.",
            "Growth of a savings amount over time.",
            "Loan, deposit or ratio from the other two.",
            "Instalment, tenure and interest of a loan."};
    /**
     * Every calculator in a group gets that group's single drawable. The count follows the names
     * array, so all three arrays stay the same length.
     */
    public static final int[] FIRST_GROUP_ICONS = icons(R.drawable.group_first, FIRST_GROUP_NAMES.length);

    public static final String[] SECOND_GROUP_NAMES = {
            "Holding Period", "Stock Average", "Average Deposit", "Profit Percentage",
            "Contribution Margin", "Fibonacci Retracement"};
    public static final String[] SECOND_GROUP_DESCRIPTIONS = {
            "Time between a purchase date and a sell date.",
            "Average cost of shares bought and sold.",
            "Average amount of several deposits.",
            "Price, profit or percentage from the other two.",
            "Figures from fixed cost, variable cost and price.",
            "Retracement and extension levels of a price move."};
    public static final int[] SECOND_GROUP_ICONS = icons(R.drawable.group_second, SECOND_GROUP_NAMES.length);

    public static final String[] THIRD_GROUP_NAMES = {
            "Gross Profit", "Cost of Goods", "Multiple Loans", "Break Even", "Markup",
            "Profit Margin", "Effective Interest Rate", "IRR Calculator", "Yearly Schedule"};
    public static final String[] THIRD_GROUP_DESCRIPTIONS = {
            "Cost, markup, margin, selling price and profit from any two.",
            "A total or one of its three parts from the others.",
            "Several loans listed side by side.",
            "Fixed cost, variable cost, price or quantity at break even.",
            "Markup, profit and price from cost, margin and tax.",
            "Revenue, cost or profit percentage from the other two.",
            "Effective annual rate from a nominal rate and compounding.",
            "Present value of a series of cash flows.",
            "Year by year interest and balance at a rising rate."};
    public static final int[] THIRD_GROUP_ICONS = icons(R.drawable.group_third, THIRD_GROUP_NAMES.length);

    /**
     * ButtonClickHandler opens theory with index 8, "Time Value of Money", so adding a name before
     * it changes what that button sends.
     */
    public static final String[] FOURTH_GROUP_NAMES = {
            "PPF", "Calculator Screen", "SWP", "SIP", "Lumpsum", "EMI", "Mortgage Calculator",
            "Calculator Form", "Time Value of Money", "Bond Yield", "Amortization",
            "Calculator Page", "Rate of Return"};
    public static final String[] FOURTH_GROUP_DESCRIPTIONS = {
            "Maturity value of yearly PPF deposits.",
            "A calculator screen.",
            "Balance left after systematic withdrawals.",
            "Maturity value of a monthly SIP.",
            "Maturity value of a one-time investment.",
            "Monthly instalment and total payment of a loan.",
            "Monthly payment, interest and total of a mortgage.",
            "A calculator form.",
            "Present value, future value, payment, rate or periods.",
            "Yield, income and rate of return of a bond.",
            "Schedule of a growing balance.",
            "A calculator page.",
            "Internal rate of return of a series of cash flows."};
    public static final int[] FOURTH_GROUP_ICONS = icons(R.drawable.group_fourth, FOURTH_GROUP_NAMES.length);

    /** The app's store page, put at the end of every shared result. */
    public static final String shareLink =
            "https://play.google.com/store/apps/details?id=com.galtedor.finance.loan.emicalculator";

    /** Shown after every amount and in the currency labels. */
    public static String currencySymbol = "";

    /**
     * Starts empty, and this class never adds to it.
     */
    public static final ArrayList<CalculatorItem> allItems = new ArrayList<>();
    /**
     * Favourite entries; as the separator note above says, their saved form is one string split on
     * FAVORITES_SEPARATOR.
     */
    public static final ArrayList<ItemEntry> favoriteItems = new ArrayList<>();

    // Rows of the list screens; each screen's adapter, watchers and delete handler share one list.
    public static final ArrayList<Deposit> deposits = new ArrayList<>();
    public static final ArrayList<CalcEntry> stockEntries = new ArrayList<>();
    public static final ArrayList<RecordItem> records = new ArrayList<>();
    /**
     * Holds boxed doubles, so a null element would throw on unboxing when used in arithmetic.
     */
    public static final ArrayList<Double> amounts = new ArrayList<>();
    public static final ArrayList<Double> cashFlows = new ArrayList<>();
    public static final ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();
    /**
     * Raw ArrayList: elements come back as Object, and whoever reads them must cast them.
     */
    public static final ArrayList resultRows = new ArrayList();

    /**
     * The private constructor prevents instances; only the static members are used.
     */
    private AppConstants() {
    }

    /**
     * Returns a new array holding count copies of icon; a count of 0 gives an empty array.
     */
    private static int[] icons(int icon, int count) {
        int[] ids = new int[count];
        Arrays.fill(ids, icon);
        return ids;
    }
}
