package com.galtedor.finance.loan.emicalculator.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

import app.events.AppConstants;
import app.finance.EmiFragment;

/** PPF, SWP, SIP, lump sum, EMI and mortgage, each opened through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsLoansTest {
    private Calculation activity;
    private Fragment fragment;
    private View root;

    private void open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calculation.class)
                .putExtra("NAME_OF_APP", name);
        activity = Robolectric.buildActivity(Calculation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = activity.getSupportFragmentManager().findFragmentById(R.id.myfragmentcontainer);
        root = fragment.requireView();
    }

    private void type(int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number an output view shows (US grouping, up to three decimals). */
    private double amount(int id) throws ParseException {
        return NumberFormat.getNumberInstance(Locale.US).parse(text(id).trim()).doubleValue();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String date(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH) + " " + new DateFormatSymbols().getShortMonths()[c.get(Calendar.MONTH)]
                + " " + c.get(Calendar.YEAR);
    }

    @Test
    public void ppfMaturityOfDepositsAndTheory() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[0]);
        type(R.id.depositAmountInput, "1000");
        type(R.id.interestRateInput, "8");
        type(R.id.durationInput, "15");
        tap(R.id.infoTextView);
        // M = P((1+r)^n - 1)/r with r = 8 % per period and no division by 12.
        double maturity = 1000 * (Math.pow(1.08, 15) - 1) / 0.08;
        assertEquals(maturity, amount(R.id.maturityAmountText), 0.001);
        assertEquals(15000, amount(R.id.totalDepositsText), 0.001);
        assertEquals(maturity - 15000, amount(R.id.interestEarnedText), 0.001);

        tap(R.id.clearButton);
        Intent theory = nextStarted();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals("PPF", theory.getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void swpNeedsAllFieldsThenLeavesTheBalanceAndShares() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[2]);
        type(R.id.principal_input, "100000");
        tap(R.id.calculate_button);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());

        type(R.id.extra_input, "1000");
        type(R.id.rate_input, "12");
        type(R.id.period_input, "12");
        tap(R.id.calculate_button);
        // n - 1 = 11 steps of b -> (b - W)q with q = 1.01: b0 q^11 - W q (q^11 - 1)/(q - 1).
        double q11 = Math.pow(1.01, 11);
        assertEquals(100000 * q11 - 1000 * 1.01 * (q11 - 1) / 0.01, amount(R.id.remaining_balance_view), 0.001);
        assertEquals(12000, amount(R.id.total_payment_view), 0.001);
        assertEquals(100000, amount(R.id.principal_text), 0.001);

        tap(R.id.share_button);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text(R.id.remaining_balance_view)));
    }

    @Test
    public void sipFutureValueThenResetHidesIt() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[3]);
        type(R.id.principal_input, "1000");
        type(R.id.rate_input, "12");
        type(R.id.period_input, "12");
        tap(R.id.calculate_button);
        // Payments at the start of each month: P((1+r)^n - 1)/r (1+r), r = 12/1200.
        double future = 1000 * (Math.pow(1.01, 12) - 1) / 0.01 * 1.01;
        assertEquals(future, amount(R.id.total_text), 0.001);
        assertEquals(12000, amount(R.id.principal_text), 0.001);
        assertEquals(future - 12000, amount(R.id.interest_text), 0.001);

        tap(R.id.reset_layout);
        assertEquals(View.GONE, root.findViewById(R.id.result_layout).getVisibility());
        assertEquals("", text(R.id.principal_input));
    }

    @Test
    public void lumpsumYearlyModeCountsYearsAndResetHidesResults() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[4]);
        tap(R.id.Toggle_Months);
        assertEquals("Yearly", text(R.id.Toggle_Months));
        type(R.id.Input_lumpsum_Amount, "10000");
        type(R.id.input_interest, "12");
        type(R.id.Input_time, "2");
        tap(R.id.Button_Calculate);
        double total = 10000 * Math.pow(1.01, 24);
        assertEquals(total, amount(R.id.Text_lumpsum_principal), 0.001);
        assertEquals(total - 10000, amount(R.id.Output_interest), 0.001);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 2);
        assertEquals(date(end), text(R.id.Text_endDate));

        tap(R.id.Reset);
        assertEquals(View.GONE, root.findViewById(R.id.Result).getVisibility());
        assertEquals("Months", text(R.id.Toggle_Months));
    }

    @Test
    public void emiInstalmentStartDateAndRateLimit() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[5]);
        type(R.id.emi_principal_input, "100000");
        type(R.id.emi_rate_input, "12");
        type(R.id.emi_period_input, "12");
        tap(R.id.emi_calculate);
        double g = Math.pow(1.01, 12);
        double emi = 100000 * 0.01 * g / (g - 1);
        assertEquals(emi, amount(R.id.emi_value), 0.001);
        assertEquals(emi * 12, amount(R.id.emi_total_payment), 0.001);

        ((EmiFragment) fragment).dateSetListener.onDateSet(null, 2030, Calendar.JANUARY, 5);
        assertEquals("Start Date: 5 Jan 2030", text(R.id.emi_start_date));

        type(R.id.emi_rate_input, "51");
        tap(R.id.emi_calculate);
        assertEquals("Interest should be less than 50%", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mortgagePaymentOfTheFinancedAmountAndDownPaymentLimit() throws ParseException {
        open(AppConstants.FOURTH_GROUP_NAMES[6]);
        type(R.id.Input_mortgage_Amount, "500000");
        type(R.id.Input_mortgage_DownPayment, "100000");
        type(R.id.input_interest, "9");
        type(R.id.Input_time, "240");
        tap(R.id.Button_Calculate);
        double g = Math.pow(1.0075, 240);
        double payment = 400000 * 0.0075 * g / (g - 1);
        assertEquals(400000, amount(R.id.Text_mortgage_principal), 0.001);
        assertEquals(payment, amount(R.id.PayDate), 0.001);
        assertEquals(payment * 240, amount(R.id.Text_mortgage_interest), 0.01);
        assertEquals(payment * 240 - 400000, amount(R.id.Output_interest), 0.01);

        type(R.id.Input_mortgage_DownPayment, "500000");
        tap(R.id.Button_Calculate);
        assertEquals("Down Payment should be less than the Property value", ShadowToast.getTextOfLatestToast());
    }
}
