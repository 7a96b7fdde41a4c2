package com.galtedor.finance.loan.emicalculator.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;

/** The multiple-loans, effective-rate, IRR and yearly-schedule calculators, run through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndSchedulesTest {
    private Calculation screen;

    private void open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calculation.class).putExtra("NAME_OF_APP", name);
        screen = Robolectric.buildActivity(Calculation.class, intent).setup().get();
    }

    private View view(int id) {
        return screen.findViewById(R.id.myfragmentcontainer).findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the list's row at position, found by id. */
    private <T extends View> T row(int list, int position, int id) {
        RecyclerView rows = (RecyclerView) view(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void effectiveRateCompoundsTheNominalRateAndShares() {
        open(AppConstants.THIRD_GROUP_NAMES[6]);
        click(R.id.calculate_button);
        assertEquals("Enter all the value", ShadowToast.getTextOfLatestToast());

        type(R.id.ci_principal_input, "12");
        type(R.id.ci_rate_input, "4");
        type(R.id.ci_period_input, "5");
        click(R.id.calculate_button);
        // (1 + 0.03)^4 - 1 = 12.55 %, shown without its fraction; five such years: 1.03^20 - 1 = 80.61 %.
        assertEquals("12 %", text(R.id.effective_rate_view));
        assertEquals("80 %", text(R.id.growth_view));
        assertEquals("3 ", text(R.id.return_view));

        click(R.id.share_button);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("12 %"));

        click(R.id.reset_layout);
        assertEquals("", text(R.id.ci_principal_input));
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
    }

    @Test
    public void multipleLoansSumTheMonthlyInstalmentsOfTheListedLoans() {
        AppConstants.records.clear();
        open(AppConstants.THIRD_GROUP_NAMES[2]);
        click(R.id.addPanel);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());
        String[][] loans = {{"Home", "12", "10", "120000"}, {"Car", "9", "5", "50000"}, {"Spare", "1", "1", "1000"}};
        for (String[] loan : loans) {
            type(R.id.nameInput, loan[0]);
            type(R.id.emailInput, loan[1]);
            type(R.id.phoneInput, loan[2]);
            type(R.id.addressInput, loan[3]);
            click(R.id.addPanel);
        }
        ((EditText) row(R.id.recyclerView, 1, R.id.record_rate)).setText("6");
        row(R.id.recyclerView, 2, R.id.record_delete).performClick();
        click(R.id.moreButton);
        // EMI = P·r·(1+r)^n/((1+r)^n−1), r = rate/1200, n = months: 1721.65 (Home) + 966.64 (Car at 6 %).
        assertEquals("2", text(R.id.countLabel));
        assertEquals("2688.29 ", text(R.id.statusLabel));
        assertEquals("94596.57 ", text(R.id.summaryLabel));
        assertEquals("264596.57 ", text(R.id.hintLabel));

        // With the switch on, every loan runs for the common years: 3985.72 + 1521.10.
        ((androidx.appcompat.widget.SwitchCompat) view(R.id.switchToggle)).setChecked(true);
        assertFalse(row(R.id.recyclerView, 0, R.id.record_years).isEnabled());
        type(R.id.tagInput, "3");
        click(R.id.moreButton);
        assertEquals("5506.81 ", text(R.id.statusLabel));

        click(R.id.resetButton);
        assertEquals(AppConstants.THIRD_GROUP_NAMES[2], nextStarted().getStringExtra("NAME_OF_APP"));
        click(R.id.sortPanel);
        assertEquals(0, AppConstants.records.size());
        assertEquals(View.GONE, view(R.id.detailsPanel).getVisibility());
    }

    @Test
    public void irrDiscountsEachCashFlowByItsYear() {
        open(AppConstants.THIRD_GROUP_NAMES[7]);
        type(R.id.history_cost_input, "10");
        for (int i = 0; i < 3; i++) {
            click(R.id.history_plus_button);
        }
        ((EditText) row(R.id.history_list, 0, R.id.tag)).setText("100");
        ((EditText) row(R.id.history_list, 1, R.id.tag)).setText("200");
        ((EditText) row(R.id.history_list, 2, R.id.tag)).setText("300");
        row(R.id.history_list, 1, R.id.deleteItem).performClick();
        click(R.id.visibility_button);
        // 100/1.1 + 300/1.1^2
        assertEquals("338.84 ", text(R.id.checkmark_icon));

        click(R.id.irr_show_button);
        assertEquals("IRR Calculator", nextStarted().getStringExtra("NAME_OF_APP"));
        click(R.id.history_submit_button);
        assertEquals(0, AppConstants.cashFlows.size());
    }

    @Test
    public void yearlyScheduleGrowsTheBalanceAndRaisesTheRate() {
        open(AppConstants.THIRD_GROUP_NAMES[8]);
        click(R.id.infoTextView);
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());

        type(R.id.principalInput, "1000");
        type(R.id.rateInput, "10");
        type(R.id.increaseInput, "1");
        type(R.id.investmentBreakdownTitle, "5");
        type(R.id.incrementRateInput, "3");
        click(R.id.infoTextView);
        // Year 2: 900·1.05 = 945 at 11 %; year 3: 841.05·1.05 = 883.10 at 12 %, interest 105.97.
        assertEquals(3, ((RecyclerView) view(R.id.investmentList)).getAdapter().getItemCount());
        assertEquals("3", ((TextView) row(R.id.investmentList, 2, R.id.dateText)).getText().toString());
        assertEquals("883.1 ", ((TextView) row(R.id.investmentList, 2, R.id.amountText)).getText().toString());
        assertEquals("105.97 ", ((TextView) row(R.id.investmentList, 2, R.id.remainingText)).getText().toString());
        assertEquals("777.13 ", ((TextView) row(R.id.investmentList, 2, R.id.balanceText)).getText().toString());
        assertEquals("88 %", ((TextView) row(R.id.investmentList, 2, R.id.pendingText)).getText().toString());

        click(R.id.monthlyContainer);
        assertEquals("", text(R.id.principalInput));
        assertEquals(View.GONE, view(R.id.resultsLayout).getVisibility());
    }
}
