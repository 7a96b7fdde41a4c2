/*
 * Drives six fourth-group calculators through the statically imported CalculatorScreen helpers.
 * Each test opens a screen by its AppConstants.FOURTH_GROUP_NAMES entry, types into fields and
 * taps controls. It then compares the shown figures with a closed-form value worked out in the
 * test. Amounts are read back as numbers with a small tolerance, so display rounding inside it
 * passes. Toasts, dates and started intents are compared as exact text.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;

import app.events.AppConstants;
import app.finance.EmiFragment;

/** PPF, SWP, SIP, lump sum, EMI and mortgage, each opened through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsLoansTest {
    private Fragment fragment;
    private View root;

    /**
     * Expected date text: the day without a leading zero, the default locale's short month name
     * and the year, as in 5 Jan 2030; the time of day on the Calendar plays no part.
     */
    private static String date(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH) + " " + new DateFormatSymbols().getShortMonths()[c.get(Calendar.MONTH)]
                + " " + c.get(Calendar.YEAR);
    }

    @Test
    public void ppfMaturityOfDepositsAndTheory() throws ParseException {
        // Index 0 is the PPF screen, as the Theory extra checked at the end shows.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[0]);
        root = fragment.requireView();
        type(root, R.id.depositAmountInput, "1000");
        type(root, R.id.interestRateInput, "8");
        type(root, R.id.durationInput, "15");
        // On this screen the calculation runs from infoTextView, and every assertion below depends
        // on that tap.
        tap(root, R.id.infoTextView);
        // M = P((1+r)^n - 1)/r with r = 8 % per period and no division by 12.
        double maturity = 1000 * (Math.pow(1.08, 15) - 1) / 0.08;
        // Traced: 1.08^15 = 3.17217, so the maturity is about 1000 × 2.17217 / 0.08 = 27152.11,
        // and the interest is about 12152.11 over 15 × 1000 deposited.
        assertEquals(maturity, amount(root, R.id.maturityAmountText), 0.001);
        assertEquals(15000, amount(root, R.id.totalDepositsText), 0.001);
        assertEquals(maturity - 15000, amount(root, R.id.interestEarnedText), 0.001);

        // Here clearButton starts the Theory page rather than clearing the form.
        tap(root, R.id.clearButton);
        Intent theory = nextStarted();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals("PPF", theory.getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void swpNeedsAllFieldsThenLeavesTheBalanceAndShares() throws ParseException {
        // Index 2 is SWP; with only the principal filled, the first tap must give a toast.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[2]);
        root = fragment.requireView();
        type(root, R.id.principal_input, "100000");
        tap(root, R.id.calculate_button);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());

        // The withdrawal is 1000 a month, the rate 12 % a year (1 % a month) and the period 12
        // months.
        type(root, R.id.extra_input, "1000");
        type(root, R.id.rate_input, "12");
        type(root, R.id.period_input, "12");
        tap(root, R.id.calculate_button);
        // n = 12 steps of b -> (b - W)q with q = 1.01: b0 q^12 - W q (q^12 - 1)/(q - 1).
        double q12 = Math.pow(1.01, 12);
        // Traced: 100000 × 1.126825 − 1000 × 1.01 × 12.682503 = 112682.50 − 12809.33 = 99873.17;
        // the next line pins that figure as a literal, apart from the formula.
        assertEquals(100000 * q12 - 1000 * 1.01 * (q12 - 1) / 0.01, amount(root, R.id.remaining_balance_view), 0.001);
        assertEquals(99873.175, amount(root, R.id.remaining_balance_view), 0.0005);
        // The total payment is 12 withdrawals of 1000, and principal_text shows the starting
        // balance.
        assertEquals(12000, amount(root, R.id.total_payment_view), 0.001);
        assertEquals(100000, amount(root, R.id.principal_text), 0.001);

        // The shared text must contain the remaining balance exactly as displayed.
        tap(root, R.id.share_button);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text(root, R.id.remaining_balance_view)));
    }

    @Test
    public void sipFutureValueThenResetHidesIt() throws ParseException {
        // Index 3 is SIP: 1000 a month at 12 % for 12 months.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[3]);
        root = fragment.requireView();
        type(root, R.id.principal_input, "1000");
        type(root, R.id.rate_input, "12");
        type(root, R.id.period_input, "12");
        tap(root, R.id.calculate_button);
        // Payments at the start of each month: P((1+r)^n - 1)/r (1+r), r = 12/1200.
        double future = 1000 * (Math.pow(1.01, 12) - 1) / 0.01 * 1.01;
        // Traced: 1000 × 12.682503 × 1.01 = 12809.33, of which 12000 is paid in and 809.33 is
        // interest.
        assertEquals(future, amount(root, R.id.total_text), 0.001);
        assertEquals(12000, amount(root, R.id.principal_text), 0.001);
        assertEquals(future - 12000, amount(root, R.id.interest_text), 0.001);

        // Month 0 is January, as the March result shows. Calculating with 1 month and then with 2
        // checks that each run counts from the picked 31 Jan 2025; counting on from 28 Feb 2025
        // would give 28 Apr 2025.
        tap(root, R.id.date_layout);
        pickInLatestDialog(2025, 0, 31);
        type(root, R.id.period_input, "1");
        tap(root, R.id.calculate_button);
        type(root, R.id.period_input, "2");
        tap(root, R.id.calculate_button);
        assertEquals("31 Mar 2025", text(root, R.id.maturity_date_text));

        tap(root, R.id.reset_layout);
        assertEquals(View.GONE, root.findViewById(R.id.result_layout).getVisibility());
        assertEquals("", text(root, R.id.principal_input));
    }

    @Test
    public void lumpsumYearlyModeCountsYearsAndResetHidesResults() throws ParseException {
        // Index 4 is the lump sum screen. Its toggle starts on Months, so one tap switches it to
        // Yearly and the 2 becomes 24 months.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[4]);
        root = fragment.requireView();
        tap(root, R.id.Toggle_Months);
        assertEquals("Yearly", text(root, R.id.Toggle_Months));
        type(root, R.id.Input_lumpsum_Amount, "10000");
        type(root, R.id.input_interest, "12");
        type(root, R.id.Input_time, "2");
        tap(root, R.id.Button_Calculate);
        // Interest still compounds monthly: 1.01^24 = 1.269735, so 10000 grows to 12697.35 with
        // 2697.35 interest.
        double total = 10000 * Math.pow(1.01, 24);
        assertEquals(total, amount(root, R.id.Text_lumpsum_principal), 0.001);
        assertEquals(total - 10000, amount(root, R.id.Output_interest), 0.001);
        // The end date is two years from today, built from the clock at run time, so the screen
        // must also count from the current day.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 2);
        assertEquals(date(end), text(root, R.id.Text_endDate));

        // Reset hides the results and also returns the toggle to Months.
        tap(root, R.id.Reset);
        assertEquals(View.GONE, root.findViewById(R.id.Result).getVisibility());
        assertEquals("Months", text(root, R.id.Toggle_Months));
    }

    @Test
    public void emiInstalmentStartDateAndRateLimit() throws ParseException {
        // Index 5 is the EMI screen, cast to EmiFragment below to reach its listener.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[5]);
        root = fragment.requireView();
        type(root, R.id.emi_principal_input, "100000");
        type(root, R.id.emi_rate_input, "12");
        type(root, R.id.emi_period_input, "12");
        tap(root, R.id.emi_calculate);
        double g = Math.pow(1.01, 12);
        // Traced: 100000 × 0.01 × 1.126825 / 0.126825 = 888.49 a month, 10661.85 in total.
        double emi = 100000 * 0.01 * g / (g - 1);
        assertEquals(emi, amount(root, R.id.emi_value), 0.001);
        assertEquals(emi * 12, amount(root, R.id.emi_total_payment), 0.001);

        ((EmiFragment) fragment).dateSetListener.onDateSet(null, 2030, Calendar.JANUARY, 5);
        // The listener above is called directly with a null picker, so it must not depend on its
        // view argument; the month is zero-based.
        assertEquals("Start Date: 5 Jan 2030", text(root, R.id.emi_start_date));

        // 51 is the first whole rate past the 50 % limit, and it is refused with a toast.
        type(root, R.id.emi_rate_input, "51");
        tap(root, R.id.emi_calculate);
        assertEquals("Interest should be less than 50%", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mortgagePaymentOfTheFinancedAmountAndDownPaymentLimit() throws ParseException {
        // Index 6 is the mortgage screen. The 100000 down payment leaves 400000 financed at 9 /
        // 1200 = 0.75 % a month for 240 months.
        fragment = open(AppConstants.FOURTH_GROUP_NAMES[6]);
        root = fragment.requireView();
        type(root, R.id.Input_mortgage_Amount, "500000");
        type(root, R.id.Input_mortgage_DownPayment, "100000");
        type(root, R.id.input_interest, "9");
        type(root, R.id.Input_time, "240");
        tap(root, R.id.Button_Calculate);
        double g = Math.pow(1.0075, 240);
        double payment = 400000 * 0.0075 * g / (g - 1);
        assertEquals(400000, amount(root, R.id.Text_mortgage_principal), 0.001);
        // Traced: 1.0075^240 ≈ 6.00915, so the payment is about 3000 × 6.00915 / 5.00915 =
        // 3598.90, the total about 863736 and the interest about 463736; the totals get a wider
        // tolerance because the 240-fold product magnifies rounding.
        assertEquals(payment, amount(root, R.id.PayDate), 0.001);
        assertEquals(payment * 240, amount(root, R.id.Text_mortgage_interest), 0.01);
        assertEquals(payment * 240 - 400000, amount(root, R.id.Output_interest), 0.01);

        // A down payment equal to the property value is refused, so the allowed range is strictly
        // below it.
        type(root, R.id.Input_mortgage_DownPayment, "500000");
        tap(root, R.id.Button_Calculate);
        assertEquals("Down Payment should be less than the Property value", ShadowToast.getTextOfLatestToast());

        type(root, R.id.Input_mortgage_DownPayment, "");   // the down payment is optional
        tap(root, R.id.Button_Calculate);
        assertEquals(500000, amount(root, R.id.Text_mortgage_principal), 0.001);
    }
}
