/*
 * Covers the six calculators of AppConstants.SECOND_GROUP_NAMES through each fragment's public
 * view fields rather than id lookups. The local open casts the opened fragment to whatever type
 * the caller assigns it to. assertTheory checks for the Theory page carrying the calculator's
 * name, and assertShared checks for a chooser wrapping a send intent. List rows are filled through
 * the row helper after idle. Results are compared as exact text, using NumberFormatter where the
 * test computes the expected figure.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import app.events.AppConstants;
import app.finance.DepositListFragment;
import app.finance.FibonacciFragment;
import app.finance.InputPanelFragment;
import app.finance.InventoryFragment;
import app.finance.LockedInputFragment;
import app.finance.PurchaseDateFragment;
import format.NumberFormatter;

/** The second group's calculators, each started through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class SecondGroupTest {

    /**
     * The cast is unchecked and erased, so a fragment of another class fails with
     * ClassCastException at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int index) {
        return (T) CalculatorScreen.open(AppConstants.SECOND_GROUP_NAMES[index]);
    }

    private void assertTheory(View button, String name) {
        button.performClick();
        Intent theory = nextStarted();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals(name, theory.getStringExtra("NAME_OF_APP"));
    }

    private void assertShared(View button) {
        button.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void holdingPeriodRunsFromThePurchaseToTheSellDateAndRefusesAnEarlierSellDate() {
        // Index 0; month arguments are zero-based, so the picks are 31 Jan 2020 and then 1 Jun
        // 2019.
        PurchaseDateFragment f = open(0);
        f.purchaseDateText.performClick();
        pickInLatestDialog(2020, 0, 31);
        f.sellDateText.performClick();
        pickInLatestDialog(2019, 5, 1);
        // A sell date before the purchase is refused, and the sell date text keeps 31 Jan 2020.
        assertEquals("The Sold Date must be higher than Purchase Date", ShadowToast.getTextOfLatestToast());
        assertEquals("Sell Date: 31 " + f.shortMonths[0] + " 2020", text(f.sellDateText));
        f.sellDateText.performClick();
        pickInLatestDialog(2021, 2, 1);

        f.calculateButton.performClick();
        // Period.between clamps 31 Jan + 13 months to 28 Feb 2021, giving 1 year, 1 month and 1
        // day. The day count is 395 because the span includes 29 Feb 2020.
        Period period = Period.between(LocalDate.of(2020, 1, 31), LocalDate.of(2021, 3, 1));
        assertEquals(period.getYears() + " Years " + period.getMonths() + " Months " + period.getDays() + " Days",
                text(f.holdingPeriodText));
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2020, 1, 31), LocalDate.of(2021, 3, 1)) + " Days",
                text(f.totalDaysText));
        assertShared(f.shareButton);
        assertTheory(f.theoryButton, AppConstants.SECOND_GROUP_NAMES[0]);
        f.resetLayout.performClick();
        assertEquals(View.GONE, f.resultLayout.getVisibility());
    }

    @Test
    public void stockAverageAddsRowsToThePurchaseAndClearEmptiesTheListShown() {
        // Index 1; the top fields give 2 units at 10 plus an extra 5, and the row added below buys
        // 3 units at 20 plus 1.
        InventoryFragment f = open(1);
        f.unitsInput.setText("2");
        f.rateInput.setText("10");
        f.priceInput.setText("5");
        f.addRowButton.performClick();
        idle();
        ((EditText) row(f.historyList, 0, R.id.dateEdit)).setText("20");
        ((EditText) row(f.historyList, 0, R.id.amountEdit2)).setText("3");
        ((EditText) row(f.historyList, 0, R.id.amountEdit)).setText("1");

        f.calculateButton.performClick();
        // Total 5 + 20 + 60 + 1 = 86 over 2 + 3 = 5 units, an average of 17.2.
        double purchaseTotal = 5 + 2 * 10 + 20 * 3 + 1;
        assertEquals(NumberFormatter.format(purchaseTotal / 5) + " ", text(f.averageCostView));
        assertEquals(NumberFormatter.format(purchaseTotal) + " ", text(f.soldValueView));
        assertEquals("5 ", text(f.totalUnitsView));

        // Once cleared, the list is empty and a new calculation is refused with a toast.
        f.clearButton.performClick();
        assertEquals(0, f.historyList.getAdapter().getItemCount());
        f.calculateButton.performClick();
        assertEquals("Enter All the Value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockAverageTakesASoldRowsOwnFigures() {
        // 10 units at 100 plus 20 make a purchase of 1020; tapping the row's typeText turns it
        // into a sale of 4 units at 150 plus 6.
        InventoryFragment f = open(1);
        f.unitsInput.setText("10");
        f.rateInput.setText("100");
        f.priceInput.setText("20");
        f.addRowButton.performClick();
        idle();
        row(f.historyList, 0, R.id.typeText).performClick();
        ((EditText) row(f.historyList, 0, R.id.dateEdit)).setText("150");
        ((EditText) row(f.historyList, 0, R.id.amountEdit2)).setText("4");
        ((EditText) row(f.historyList, 0, R.id.amountEdit)).setText("6");

        f.calculateButton.performClick();
        assertEquals("10 ", text(f.totalUnitsView));
        assertEquals("4 ", text(f.remainingUnitsView));
        // Expected figures: the 1020 purchase in soldValueView, the sale 150 × 4 + 6 = 606 in
        // totalCostView, average 1020 / 10 = 102, and profit 606 − 1020 = −414.
        assertEquals("1020 ", text(f.soldValueView));
        assertEquals("606 ", text(f.totalCostView));
        assertEquals("102 ", text(f.averageCostView));
        assertEquals("-414 ", text(f.profitView));
    }

    @Test
    public void averageDepositTakesItsRowsAsTheyAreAddedEditedAndDeleted() {
        // Index 2; calculating before anything is entered is refused.
        DepositListFragment f = open(2);
        f.calcButton.performClick();
        assertEquals("Enter All the Value", ShadowToast.getTextOfLatestToast());

        f.amountInput.setText("100");
        // Two rows are added, and the second, holding 900, is deleted below, so it must not count.
        f.newDepLayout.performClick();
        f.newDepLayout.performClick();
        idle();
        ((EditText) row(f.depList, 0, R.id.depositDate)).setText("200");
        ((EditText) row(f.depList, 0, R.id.amountEdit2)).setText("2");
        ((EditText) row(f.depList, 1, R.id.depositDate)).setText("900");
        row(f.depList, 1, R.id.deleteItem).performClick();
        idle();

        f.calcButton.performClick();
        assertEquals(1, f.depList.getAdapter().getItemCount());
        // (100 + 200) / (1 + 2) is integer arithmetic giving exactly 100, so the text has no
        // fraction; the top 100 counts for one period and the row's 200 for two.
        assertEquals((100 + 200) / (1 + 2) + " ", text(f.avgAmountT));
        assertEquals("300 ", text(f.mrAmountT));
        assertEquals("3 ", text(f.totalDurT));
        f.clearLayout.performClick();
        assertEquals(0, f.depList.getAdapter().getItemCount());
    }

    @Test
    public void profitPercentageDerivesProfitAndPriceFromTheOtherTwo() {
        // Index 3 derives whichever value is left. 200 × 15 / 100 = 30.0, and after reset 30 / 15
        // × 100 = 200.0; String.valueOf gives the one-decimal form the field must show.
        LockedInputFragment f = open(3);
        type(f.priceField, "200");
        type(f.quantityField, "15");
        assertEquals(String.valueOf(200 * 15 / 100.0), text(f.profitField));

        f.resetLayout.performClick();
        type(f.profitField, "30");
        type(f.quantityField, "15");
        assertEquals(String.valueOf(30 / 15.0 * 100), text(f.priceField));
        assertTheory(f.theoryLink, AppConstants.SECOND_GROUP_NAMES[3]);
    }

    @Test
    public void contributionMarginGivesTheBreakEvenFiguresAndRefusesAPriceAtVariableCost() {
        // Index 4; a price equal to the variable cost leaves no margin per unit and is refused,
        // with the results kept hidden.
        InputPanelFragment f = open(4);
        f.fixedCostField.setText("1000");
        f.variableCostField.setText("30");
        f.priceField.setText("30");
        f.calculateButton.performClick();
        assertEquals("Price should be more than Variable Cost", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.hiddenPanel.getVisibility());

        f.priceField.setText("50");
        f.calculateButton.performClick();
        // With price 50: margin per unit 20, ratio 20 / 50 = 40 %, break-even 1000 / 20 = 50
        // units, and 50 × 50 = 2500 in sales.
        assertEquals("20 ", text(f.summaryOne));
        assertEquals("40 %", text(f.summaryTwoValue));
        assertEquals("50", text(f.summaryThreeValue));
        assertEquals("2500 ", text(f.summaryFourValue));
        // On this screen resetButton opens Theory, while resetRow clears the form.
        assertTheory(f.resetButton, AppConstants.SECOND_GROUP_NAMES[4]);
        f.resetRow.performClick();
        assertEquals("", text(f.priceField));
        assertEquals(View.GONE, f.hiddenPanel.getVisibility());
    }

    @Test
    public void fibonacciLevelsFollowTheHeaderSwitch() {
        // Index 5 with 200 and 100, a range of 100. In the default rising trend, level 5 is 200 −
        // 61.8 = 138.2 and extension 1 is 200 + 261.8 = 461.8.
        FibonacciFragment f = open(5);
        f.inputOne.setText("200");
        f.inputTwo.setText("100");
        f.targetLabel.performClick();
        assertEquals(NumberFormatter.format(200 - 100 * 0.618), text(f.levelValue5));
        assertEquals(NumberFormatter.format(200 + 100 * 2.618), text(f.extensionLabel1));

        // Tapping the header flips the trend to Fall. Levels then count up from 100 (161.8) and
        // extensions down from it (76.4), and retraceMode is false after calculating.
        f.headerLayout.performClick();
        assertEquals("Trend: Fall", text((TextView) f.headerLayout.getChildAt(0)));
        f.targetLabel.performClick();
        assertFalse(f.retraceMode);
        assertEquals(NumberFormatter.format(100 + 100 * 0.618), text(f.levelValue5));
        assertEquals(NumberFormatter.format(100 - 100 * 0.236), text(f.extensionLabel9));
        assertShared(f.shareButton);

        // Reset restores retraceMode and the rising trend and hides the results; the next
        // calculation gets a toast because the form holds no values.
        f.resetButton.performClick();
        assertTrue(f.retraceMode);
        assertEquals("Trend: Rise", text((TextView) f.headerLayout.getChildAt(0)));
        assertEquals(View.GONE, f.resultsLayout.getVisibility());
        f.targetLabel.performClick();
        assertEquals("Enter all the * values", ShadowToast.getTextOfLatestToast());
    }
}
