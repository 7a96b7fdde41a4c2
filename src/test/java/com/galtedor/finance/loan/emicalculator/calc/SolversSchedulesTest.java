/*
 * Drives five calculator screens end to end in Robolectric. Each screen is opened by its entry in
 * AppConstants.FOURTH_GROUP_NAMES and worked only through the statically imported CalculatorScreen
 * helpers open, tap, type, text and nextStarted. Every test types inputs, taps the screen's action
 * and checks the shown results against a formula written out in the test. Several tests also check
 * the share chooser, the page a button starts, and that clearing empties the fields. The solveTvm
 * helper leaves root pointing at the view it opened.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;

/** Time value of money, bond yield, amortization and rate of return, each opened through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class SolversSchedulesTest {
    /**
     * Root view of the screen opened last. Each test reassigns it, directly or through solveTvm,
     * before reading it, so nothing carries over between tests.
     */
    private View root;

    /**
     * Picks the field to solve for by its mode image, then fills all five, that field first with a
     * stale 1 (so the watcher alone would solve another field), and reads the answer.
     */
    private double solveTvm(int modeImage, int solved, double pv, double fv, double pmt, double rate, double n) {
        // Entry 8 opens the time-value-of-money screen; entries 9, 10 and 12 below open bond
        // yield, amortization and rate of return.
        root = open(AppConstants.FOURTH_GROUP_NAMES[8]).requireView();
        tap(root, modeImage);
        type(root, solved, "1");
        // The two arrays pair by index, so the FV argument goes into monthlyPaymentInput and PMT
        // into yearInput. The solved field is skipped and keeps the 1 typed above, whatever value
        // was passed for it.
        int[] ids = {R.id.presentValueInput, R.id.monthlyPaymentInput, R.id.yearInput, R.id.rateInput, R.id.termInput};
        double[] values = {pv, fv, pmt, rate, n};
        for (int k = 0; k < ids.length; k++) {
            if (ids[k] != solved) {
                type(root, ids[k], String.valueOf(values[k]));
            }
        }
        // Parsing throws NumberFormatException if the screen left the solved field empty or
        // non-numeric, which fails the test instead of returning a value.
        return Double.parseDouble(text(root, solved));
    }

    @Test
    public void tvmSolvesPresentValue() {
        // PV = (FV - PMT * ((1.05^10 - 1) / 0.05)) / 1.05^10
        double x = Math.pow(1.05, 10);
        // x is about 1.628895 and the annuity factor (x - 1) / 0.05 about 12.5779, so PV is about
        // (1000 - 628.89) / 1.628895, or 227.83. The 0.005 tolerance needs the screen to show at
        // least two decimals.
        double expected = (1000 - 50 * (x - 1) / 0.05) / x;
        assertEquals(expected, solveTvm(R.id.first_calc_mode, R.id.presentValueInput, 0, 1000, 50, 5, 10), 0.005);
    }

    @Test
    public void tvmSolvesFutureValue() {
        double x = Math.pow(1.05, 10);
        // About 628.89 from the payments plus 1628.89 from the grown 1000 gives an FV of about
        // 2257.79. The rate 5 is a percent, 0.05 per period.
        double expected = 50 * (x - 1) / 0.05 + 1000 * x;
        assertEquals(expected, solveTvm(R.id.second_calc_mode, R.id.monthlyPaymentInput, 1000, 0, 50, 5, 10), 0.005);
    }

    @Test
    public void tvmSolvesPayment() {
        double x = Math.pow(1.05, 10);
        // (3000 - 1628.89) / 12.5779 is about 109.01 per period.
        double expected = (3000 - 1000 * x) / ((x - 1) / 0.05);
        assertEquals(expected, solveTvm(R.id.third_calc_mode, R.id.yearInput, 1000, 3000, 0, 5, 10), 0.005);
    }

    @Test
    public void tvmSolvesRate() {
        // 100 grows to 121 in two periods at 10 %.
        assertEquals(10.0, solveTvm(R.id.fourth_calc_mode, R.id.rateInput, 100, 121, 0, 0, 2), 0.005);
    }

    @Test
    public void tvmSolvesPeriods() {
        // ln 2 / ln 1.08 is about 9.006 periods to double at 8 %. The n argument 0 is skipped for
        // the same reason.
        assertEquals(Math.log(2) / Math.log(1.08), solveTvm(R.id.fifth_calc_mode, R.id.termInput, 100, 200, 0, 8, 0), 0.005);
    }

    @Test
    public void tvmShareNeedsAllFieldsThenOffersAChooserAndResetClears() {
        root = open(AppConstants.FOURTH_GROUP_NAMES[8]).requireView();
        type(root, R.id.presentValueInput, "100");
        // Sharing with three fields still empty only shows the toast and starts nothing.
        tap(root, R.id.avatar_image);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        type(root, R.id.monthlyPaymentInput, "121");
        type(root, R.id.yearInput, "0");
        type(root, R.id.termInput, "2");
        // Four fields filled and no field chosen: the empty rate is solved.
        assertEquals("10.0", text(root, R.id.rateInput));
        tap(root, R.id.avatar_image);
        // The share action starts a chooser whose EXTRA_INTENT holds an ACTION_SEND intent.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        tap(root, R.id.resetButton);
        // resetButton starts the Theory page, while hex_input is what empties the fields.
        assertEquals(Theory.class.getName(), nextStarted().getComponent().getClassName());
        tap(root, R.id.hex_input);
        assertEquals("", text(root, R.id.presentValueInput));
        assertEquals("", text(root, R.id.rateInput));
    }

    @Test
    public void bondYieldFromFaceValueCouponPriceAndYears() {
        root = open(AppConstants.FOURTH_GROUP_NAMES[9]).requireView();
        // Tapping calc with every field empty shows the toast and keeps main_del hidden.
        tap(root, R.id.calc);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.main_del).getVisibility());

        type(root, R.id.amount, "1000");
        type(root, R.id.hikerate, "50");
        type(root, R.id.yers, "950");
        type(root, R.id.roi, "10");
        type(root, R.id.years, "30");
        tap(root, R.id.calc);
        assertEquals(View.VISIBLE, root.findViewById(R.id.main_del).getVisibility());
        // Yield to maturity ((F - P) / n + C) / ((F + P) / 2), current yield C / P, and the yield
        // compounded over two periods.
        double ytm = ((1000 - 950) / 10.0 + 50) / ((1000 + 950) / 2.0) * 100;
        // With F = 1000, P = 950, C = 50 and n = 10 typed into roi, this is (5 + 50) / 975, about
        // 5.641 %. The text is trimmed of surrounding whitespace before parsing.
        assertEquals(ytm, Double.parseDouble(text(root, R.id.outcome).trim()), 0.001);
        assertEquals(50 / 950.0 * 100, Double.parseDouble(text(root, R.id.income).trim()), 0.001);
        // 1.05641 squared is about 1.1160, so the compounded yield shows as 11.6 to one decimal.
        assertEquals("11.6", text(root, R.id.rorr).trim());

        tap(root, R.id.dot1);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tap(root, R.id.clear_btn);
        // clear_btn starts a page that carries this screen's own name as NAME_OF_APP.
        assertEquals(AppConstants.FOURTH_GROUP_NAMES[9], nextStarted().getStringExtra("NAME_OF_APP"));
        tap(root, R.id.clear);
        assertEquals("", text(root, R.id.amount));
        assertEquals(View.GONE, root.findViewById(R.id.main_del).getVisibility());
    }

    @Test
    public void amortizationGrowsTheBalanceEachPeriodAndAveragesTheRows() {
        root = open(AppConstants.FOURTH_GROUP_NAMES[10]).requireView();
        type(root, R.id.input_principal, "1200");
        type(root, R.id.input_loan_value, "2");
        type(root, R.id.input_loan_down_payment, "10");
        tap(root, R.id.top_view);
        // Balances 1200, 1320, 1452: averages over the three rows, and a twelfth of each.
        assertEquals("1324.0 ", text(root, R.id.textView_total_amount));
        assertEquals("110.33 ", text(root, R.id.text_total_payment));
        RecyclerView list = root.findViewById(R.id.card_view_holiday);
        // Two periods give three rows: the starting balance plus one row per period.
        assertEquals(3, list.getAdapter().getItemCount());

        // Tapping mainLayout empties the inputs and hides results_layout.
        tap(root, R.id.mainLayout);
        assertEquals("", text(root, R.id.input_principal));
        assertEquals(View.GONE, root.findViewById(R.id.results_layout).getVisibility());
    }

    @Test
    public void rateOfReturnSolvesTheCashFlowsByNewton() {
        root = open(AppConstants.FOURTH_GROUP_NAMES[12]).requireView();
        type(root, R.id.editText, "100");
        // Running with no cash-flow rows yet only shows the toast.
        tap(root, R.id.btnrun);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());

        tap(root, R.id.addContact);
        tap(root, R.id.addContact);
        RecyclerView rows = root.findViewById(R.id.recordView);
        // Measuring and laying out the RecyclerView makes it bind the two rows added above.
        // Without this, getChildAt returns null and the loop below fails.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        for (int k = 0; k < 2; k++) {
            ((EditText) rows.getChildAt(k).findViewById(R.id.tag)).setText("60");
        }
        tap(root, R.id.btnrun);
        // 100 = 60 / x + 60 / x^2, so x = (60 + sqrt(60^2 + 4 * 100 * 60)) / 200.
        double x = (60 + Math.sqrt(3600 + 24000)) / 200;
        assertEquals((x - 1) * 100, Double.parseDouble(text(root, R.id.editText1).replace(" %", "")), 0.005);
        // The expected 20 matches 60 + 60 less the 100 put in.
        assertEquals("20 ", text(root, R.id.editText2));

        // panelBtn removes every row, and emptyView stays GONE afterwards.
        tap(root, R.id.panelBtn);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.emptyView).getVisibility());
    }
}
