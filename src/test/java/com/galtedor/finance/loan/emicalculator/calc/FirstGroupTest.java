/*
 * Runs the first group's calculators through Calculation and checks their outputs against formulas
 * worked in the test itself. Each test types inputs as a user does, taps the screen's calculate
 * control and reads results with amount, which parses numbers grouped the US way. Rates are
 * entered as 12 percent a year, so the monthly rate r is 0.01 throughout. The last test checks
 * that each calculate control reports missing inputs in a toast.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;

/** The first group's calculators, each run through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class FirstGroupTest {
    private static final String[] NAMES = AppConstants.FIRST_GROUP_NAMES;

    @Test
    public void loanAffordability() throws Exception {
        View root = open(NAMES[0]).requireView();
        type(root, R.id.income, "30000");
        type(root, R.id.unit, "1000");
        type(root, R.id.investment, "100000");
        type(root, R.id.interestInput, "12");
        type(root, R.id.Years, "12");
        tap(root, R.id.share);
        // Worked: 45 percent of 30000 is 13500, and less the 1000 payment gives 12500 a month;
        // growth is 1.01 to the 12th, about 1.1268.
        double pmi = 0.45 * 30000 - 1000, growth = Math.pow(1.01, 12);
        assertEquals("Yes", text(root, R.id.buyable_status));
        // The loan is the present value of 12500 a month for 12 months at 1 percent;
        // investment_view is the monthly payment on the 100000 investment.
        assertEquals(pmi * (1 - 1 / growth) / 0.01, amount(root, R.id.monthly_income_value), 0.001);
        assertEquals(100000 * 0.01 * growth / (growth - 1), amount(root, R.id.investment_view), 0.001);
        assertEquals(pmi, amount(root, R.id.total_view), 0.001);
    }

    @Test
    public void loanPayoffWithExtraPayments() throws Exception {
        View root = open(NAMES[1]).requireView();
        type(root, R.id.input_loan_principal, "10000");
        type(root, R.id.input_loan_rate, "12");
        type(root, R.id.input_term, "12");
        type(root, R.id.input_extra_monthly_payments, "500");
        type(root, R.id.input_origination_fees, "100");
        type(root, R.id.start_date, "3");
        tap(root, R.id.top_view);
        // emi is about 888.49 for 10000 over 12 months at 1 percent, so with 500 extra each
        // payment is about 1388.49.
        double r = 0.01, emi = 10000 * r / (1 - Math.pow(1 + r, -12)), pay = emi + 500;
        // Paying pay a month, the balance after k payments is P(1+r)^k - pay((1+r)^k - 1)/r.
        int months = (int) Math.ceil(-Math.log(1 - 10000 * r / pay) / Math.log(1 + r));
        double beforeLast = 10000 * Math.pow(1 + r, months - 1) - pay * (Math.pow(1 + r, months - 1) - 1) / r;
        // Interest is the full payments before the last, plus the last payment that clears
        // beforeLast with one month's interest, less the principal.
        double interest = pay * (months - 1) + beforeLast * (1 + r) - 10000;
        assertEquals(emi, amount(root, R.id.total_emi), 0.001);
        assertEquals(String.valueOf(months), text(root, R.id.gst_details_result));
        // The total adds the 100 origination fee to principal and interest.
        assertEquals(10000 + interest + 100, amount(root, R.id.input_loan_amount), 0.001);
        assertEquals(interest, amount(root, R.id.text_interest_total), 0.001);
        // text_note is the interest saved: the plain schedule's interest less the interest with
        // extra payments.
        assertEquals(emi * 12 - 10000 - interest, amount(root, R.id.text_note), 0.001);
        // start_date 3 asks for the balance left after 3 payments.
        assertEquals(10000 * Math.pow(1.01, 3) - pay * (Math.pow(1.01, 3) - 1) / r,
                amount(root, R.id.text_balance), 0.001);
    }

    @Test
    public void fixedDepositInYears() throws Exception {
        View root = open(NAMES[2]).requireView();
        // The unit label switches the term to Yearly, so a term of 1 is 12 monthly compounding
        // periods: 1000 × 1.01^12 is about 1126.83.
        tap(root, R.id.loanTermUnitText);
        type(root, R.id.loanAmountInput, "1000");
        type(root, R.id.interestRegateInput, "12");
        type(root, R.id.termInput, "1");
        tap(root, R.id.share);
        double maturity = 1000 * Math.pow(1.01, 12);
        assertEquals("Yearly", text(root, R.id.loanTermUnitText));
        assertEquals(maturity, amount(root, R.id.monthlyPaymentText), 0.001);
        assertEquals(1000, amount(root, R.id.totalPaymentText), 0.001);
        assertEquals(maturity - 1000, amount(root, R.id.firstInvestmentText), 0.001);
        tap(root, R.id.avatar_image);
        // The share tap starts a chooser, so the shared text is read from its wrapped EXTRA_INTENT
        // and must end with the package name as the id parameter.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + root.getContext().getPackageName()));
    }

    @Test
    public void recurringDeposit() throws Exception {
        View root = open(NAMES[3]).requireView();
        type(root, R.id.input_amount, "1000");
        type(root, R.id.input_interest_rate, "12");
        type(root, R.id.input_period, "12");
        tap(root, R.id.top_view);
        // Deposits at the start of each month: the future value of 12 payments, 12682.50, times
        // 1.01 is about 12809.33.
        double maturity = 1000 * (Math.pow(1.01, 12) - 1) / 0.01 * 1.01;
        assertEquals(maturity, amount(root, R.id.text_object_main), 0.001);
        assertEquals(12000, amount(root, R.id.text_view_tenure), 0.001);
        assertEquals(maturity - 12000, amount(root, R.id.textView_total_interest), 0.001);
    }

    @Test
    public void savingInYearsThenReset() throws Exception {
        View root = open(NAMES[4]).requireView();
        // The toggle switches the period to years, so 2 is 24 months: 1000 × 1.01^24 is about
        // 1269.73.
        tap(root, R.id.toggle_text);
        type(root, R.id.principal_input, "1000");
        type(root, R.id.rate_input, "12");
        type(root, R.id.period_input, "2");
        tap(root, R.id.calculate_button);
        double total = 1000 * Math.pow(1.01, 24);
        assertEquals(total, amount(root, R.id.total_text), 0.001);
        assertEquals(total - 1000, amount(root, R.id.interest_text), 0.001);

        // Reset clears the inputs and hides the results.
        tap(root, R.id.reset_layout);
        assertEquals("", text(root, R.id.principal_input));
        assertEquals("", text(root, R.id.period_input));
        assertEquals(View.GONE, root.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void savingKeepsAFirstDateAtTheMonthEnd() {
        View root = open(NAMES[4]).requireView();
        tap(root, R.id.date_layout);
        // DatePickerDialog months start at 0, so this picks 31 January 2025.
        pickInLatestDialog(2025, 0, 31);
        type(root, R.id.principal_input, "1000");
        type(root, R.id.rate_input, "12");
        type(root, R.id.period_input, "1");
        tap(root, R.id.calculate_button);
        // One month first gives an end-of-February date; recalculating with 2 months must still
        // start from the 31st and land on 31 March.
        type(root, R.id.period_input, "2");
        tap(root, R.id.calculate_button);
        assertEquals("31 Mar 2025", text(root, R.id.maturity_date_text));
    }

    @Test
    public void loanToDepositRatioAndLoan() {
        View root = open(NAMES[5]).requireView();
        type(root, R.id.deposit, "200");
        type(root, R.id.loan, "50");
        // A loan of 50 on a deposit of 200 is a 25 percent ratio.
        assertEquals(25.0, Double.parseDouble(text(root, R.id.percentage)), 0);
        // With the ratio typed over, the loan is worked out from the deposit.
        type(root, R.id.percentage, "40");
        // 40 percent of 200 is 80.
        assertEquals(80.0, Double.parseDouble(text(root, R.id.loan)), 0);
        // Locking the deposit after the loan leaves the deposit alone locked: the loan follows the ratio.
        tap(root, R.id.loan_lock);
        tap(root, R.id.deposit_lock);
        type(root, R.id.percentage, "10");
        // 10 percent of the locked 200 deposit is 20.
        assertEquals(20.0, Double.parseDouble(text(root, R.id.loan)), 0);
    }

    @Test
    public void loanFromPaymentThenFromMonths() throws Exception {
        View root = open(NAMES[6]).requireView();
        type(root, R.id.input_principal, "10000");
        type(root, R.id.input_interest_rate, "12");
        // Before the calendar toggle this field takes a monthly payment, so the term is solved:
        // -ln(0.8)/ln(1.01) is about 22.43 months.
        type(root, R.id.input_loan_years, "500");
        tap(root, R.id.button_calculate);
        double months = -Math.log(1 - 10000 * 0.01 / 500) / Math.log(1.01);
        // The total uses the fractional month count, about 11214, not a rounded one.
        assertEquals(500 * months, amount(root, R.id.text_result_total_paid), 0.001);
        assertEquals(500 * months - 10000, amount(root, R.id.text_result_interest), 0.001);

        // The calendar icon makes the same field a term, taken as 12 monthly payments; the result
        // is emi, about 888.49, and the installment row shows.
        tap(root, R.id.image_calendar);
        type(root, R.id.input_loan_years, "12");
        tap(root, R.id.button_calculate);
        double emi = 10000 * 0.01 / (1 - Math.pow(1.01, -12));
        assertEquals(emi, amount(root, R.id.text_result_amount), 0.001);
        assertEquals(emi * 12, amount(root, R.id.text_result_total_paid), 0.001);
        assertEquals(View.VISIBLE, root.findViewById(R.id.installment_layout).getVisibility());
    }

    @Test
    public void calculateWithEmptyInputsAsksForThem() {
        // Pairs of name index and that screen's calculate control; index 5 is not listed, as that
        // screen updates while values are typed.
        int[][] calculateButtons = {{0, R.id.share}, {1, R.id.top_view}, {2, R.id.share}, {3, R.id.top_view},
                {4, R.id.calculate_button}, {6, R.id.button_calculate}};
        for (int[] screen : calculateButtons) {
            // Reset so a toast from an earlier screen cannot satisfy the check.
            ShadowToast.reset();
            tap(open(NAMES[screen[0]]).requireView(), screen[1]);
            assertEquals(NAMES[screen[0]], "Enter all the * values", ShadowToast.getTextOfLatestToast());
        }
    }
}
