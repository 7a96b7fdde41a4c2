/*
 * Exercises four third-group calculators that build lists or schedules: effective rate, several
 * loans at once, discounted cash flows and a yearly schedule. Each test opens a screen by its
 * AppConstants.THIRD_GROUP_NAMES entry and fills its fields. It edits or deletes RecyclerView rows
 * through the row helper, then compares labels as exact text, so the trailing space and the
 * dropped fraction are part of the check. Two tests work on static lists in AppConstants (records
 * and cashFlows), which keep their contents between tests in the same run.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;
import app.ui.adapter.EntryTextWatcher2;

/** The multiple-loans, effective-rate, IRR and yearly-schedule calculators, run through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndSchedulesTest {
    private View root;

    @Test
    public void effectiveRateCompoundsTheNominalRateAndShares() {
        // Index 6; calculating with every field empty must only raise a toast.
        root = open(AppConstants.THIRD_GROUP_NAMES[6]).requireView();
        tap(root, R.id.calculate_button);
        assertEquals("Enter all the value", ShadowToast.getTextOfLatestToast());

        // The three inputs take the nominal rate 12, 4 compounding periods a year and 5 years; the
        // expected figures below derive from these.
        type(root, R.id.ci_principal_input, "12");
        type(root, R.id.ci_rate_input, "4");
        type(root, R.id.ci_period_input, "5");
        tap(root, R.id.calculate_button);
        // (1 + 0.03)^4 - 1 = 12.55 %, shown without its fraction; five such years: 1.03^20 - 1 = 80.61 %.
        assertEquals("12 %", text(root, R.id.effective_rate_view));
        assertEquals("80 %", text(root, R.id.growth_view));
        // return_view shows the rate per compounding period, 12 / 4 = 3.
        assertEquals("3 ", text(root, R.id.return_view));
        // Only the period changes here; 26.68 % shown as 26 rather than 27 confirms the fraction
        // is cut off, not rounded.
        type(root, R.id.ci_period_input, "2");
        tap(root, R.id.calculate_button);
        assertEquals("26 %", text(root, R.id.growth_view));   // 1.03^8 - 1 = 26.68 %

        tap(root, R.id.share_button);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the effective rate as shown.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("12 %"));

        tap(root, R.id.reset_layout);
        assertEquals("", text(root, R.id.ci_principal_input));
        assertEquals(View.GONE, root.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void multipleLoansSumTheMonthlyInstalmentsOfTheListedLoans() {
        // records is static, so it is emptied first; loans left by another test would change the
        // count and every sum below.
        AppConstants.records.clear();
        root = open(AppConstants.THIRD_GROUP_NAMES[2]).requireView();
        // Adding a loan with no fields filled is refused.
        tap(root, R.id.addPanel);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());
        // Each loan is name, yearly rate, years and amount, typed in that order into nameInput,
        // emailInput, phoneInput and addressInput.
        String[][] loans = {{"Home", "12", "10", "120000"}, {"Car", "9", "5", "50000"}, {"Spare", "1", "1", "1000"}};
        for (String[] loan : loans) {
            type(root, R.id.nameInput, loan[0]);
            type(root, R.id.emailInput, loan[1]);
            type(root, R.id.phoneInput, loan[2]);
            type(root, R.id.addressInput, loan[3]);
            tap(root, R.id.addPanel);
        }
        ((EditText) row(root.findViewById(R.id.recyclerView), 1, R.id.record_rate)).setText("6");
        row(root.findViewById(R.id.recyclerView), 2, R.id.record_delete).performClick();
        // Bound again, a row's name field keeps one watcher.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        row(list, 0, R.id.name_input);
        // Row 0 is read before and after notifyDataSetChanged, so the check below covers a row
        // that was bound again; a second EntryTextWatcher2 would act on each edit twice.
        list.getAdapter().notifyDataSetChanged();
        EditText name = row(list, 0, R.id.name_input);
        assertEquals(1, shadowOf(name).getWatchers().stream().filter(w -> w instanceof EntryTextWatcher2).count());
        tap(root, R.id.moreButton);
        // EMI = P·r·(1+r)^n/((1+r)^n−1), r = rate/1200, n = months: 1721.65 (Home) + 966.64 (Car at 6 %).
        assertEquals("2", text(root, R.id.countLabel));
        // statusLabel is the sum of the instalments. summaryLabel is the interest over 120 and 60
        // months less the 170000 borrowed, and hintLabel is the total paid.
        assertEquals("2688.29 ", text(root, R.id.statusLabel));
        assertEquals("94596.57 ", text(root, R.id.summaryLabel));
        assertEquals("264596.57 ", text(root, R.id.hintLabel));

        // With the switch on, every loan runs for the common years: 3985.72 + 1521.10.
        ((androidx.appcompat.widget.SwitchCompat) root.findViewById(R.id.switchToggle)).setChecked(true);
        // With the switch on, each row's own years field is disabled, and the 3 years in tagInput
        // apply to every loan.
        assertFalse(row(root.findViewById(R.id.recyclerView), 0, R.id.record_years).isEnabled());
        type(root, R.id.tagInput, "3");
        tap(root, R.id.moreButton);
        // The rounded parts sum to 5506.82. The expected 5506.81 shows the sum is taken from the
        // unrounded 3985.717 and 1521.095.
        assertEquals("5506.81 ", text(root, R.id.statusLabel));

        tap(root, R.id.resetButton);
        // resetButton starts a screen carrying this calculator's name, while sortPanel empties
        // records and hides the details.
        assertEquals(AppConstants.THIRD_GROUP_NAMES[2], nextStarted().getStringExtra("NAME_OF_APP"));
        tap(root, R.id.sortPanel);
        assertEquals(0, AppConstants.records.size());
        assertEquals(View.GONE, root.findViewById(R.id.detailsPanel).getVisibility());
    }

    @Test
    public void irrDiscountsEachCashFlowByItsYear() {
        // Index 7: history_cost_input holds the rate in percent, and each added row holds one
        // yearly amount.
        root = open(AppConstants.THIRD_GROUP_NAMES[7]).requireView();
        type(root, R.id.history_cost_input, "10");
        for (int i = 0; i < 3; i++) {
            tap(root, R.id.history_plus_button);
        }
        ((EditText) row(root.findViewById(R.id.history_list), 0, R.id.tag)).setText("100");
        ((EditText) row(root.findViewById(R.id.history_list), 1, R.id.tag)).setText("200");
        ((EditText) row(root.findViewById(R.id.history_list), 2, R.id.tag)).setText("300");
        // Deleting row 1 drops the 200, so 100 and 300 become years 1 and 2; had the 300 stayed in
        // year 3, the result would be 316.30.
        row(root.findViewById(R.id.history_list), 1, R.id.deleteItem).performClick();
        tap(root, R.id.visibility_button);
        // 100/1.1 + 300/1.1^2
        assertEquals("338.84 ", text(root, R.id.checkmark_icon));
        type(root, R.id.history_revenue_input, "50");
        tap(root, R.id.visibility_button);
        // history_revenue_input adds its 50 undiscounted: 338.84 + 50.
        assertEquals("388.84 ", text(root, R.id.checkmark_icon));
        type(root, R.id.history_cost_input, "");
        tap(root, R.id.visibility_button);
        // With no rate nothing is discounted: 100 + 300 + 50 = 450.
        assertEquals("450 ", text(root, R.id.checkmark_icon));

        tap(root, R.id.irr_show_button);
        assertEquals("IRR Calculator", nextStarted().getStringExtra("NAME_OF_APP"));
        // Submitting empties the static cashFlows list.
        tap(root, R.id.history_submit_button);
        assertEquals(0, AppConstants.cashFlows.size());
    }

    @Test
    public void yearlyScheduleGrowsTheBalanceAndRaisesTheRate() {
        // Index 8; the first tap on infoTextView, with nothing typed, is refused.
        root = open(AppConstants.THIRD_GROUP_NAMES[8]).requireView();
        tap(root, R.id.infoTextView);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());

        // Amount 1000, rate 10 %, a rate step of 1 point a year, 5 % growth a year and 3 years,
        // hence three rows.
        type(root, R.id.principalInput, "1000");
        type(root, R.id.rateInput, "10");
        type(root, R.id.increaseInput, "1");
        type(root, R.id.investmentBreakdownTitle, "5");
        type(root, R.id.incrementRateInput, "3");
        tap(root, R.id.infoTextView);
        // Year 2: 900·1.05 = 945 at 11 %; year 3: 841.05·1.05 = 883.10 at 12 %, interest 105.97.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.investmentList)).getAdapter().getItemCount());
        // pendingText is the share left after interest: 900 / 1000 = 90 % in year 1, 777.13 /
        // 883.10 = 88 % in year 3.
        assertEquals("90 %", ((TextView) row(root.findViewById(R.id.investmentList), 0, R.id.pendingText)).getText().toString());
        assertEquals("3", ((TextView) row(root.findViewById(R.id.investmentList), 2, R.id.dateText)).getText().toString());
        assertEquals("883.1 ", ((TextView) row(root.findViewById(R.id.investmentList), 2, R.id.amountText)).getText().toString());
        assertEquals("105.97 ", ((TextView) row(root.findViewById(R.id.investmentList), 2, R.id.remainingText)).getText().toString());
        // The balance is the year's amount less its interest: 883.10 − 105.97.
        assertEquals("777.13 ", ((TextView) row(root.findViewById(R.id.investmentList), 2, R.id.balanceText)).getText().toString());
        assertEquals("88 %", ((TextView) row(root.findViewById(R.id.investmentList), 2, R.id.pendingText)).getText().toString());

        // monthlyContainer acts as the reset here: the inputs empty and the results hide.
        tap(root, R.id.monthlyContainer);
        assertEquals("", text(root, R.id.principalInput));
        assertEquals(View.GONE, root.findViewById(R.id.resultsLayout).getVisibility());
    }
}
