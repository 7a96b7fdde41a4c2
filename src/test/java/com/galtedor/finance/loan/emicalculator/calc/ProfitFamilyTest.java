/*
 * Checks the profit calculators of the third group. Gross profit, cost of goods, break-even and
 * margin recompute as the user types, while markup calculates on a button. The linked screens
 * solve whichever value the others leave open. A lock indicator or toggle pins one field, so a
 * later edit changes another field instead. Tests that need a fresh screen open it again rather
 * than clearing the old one.
 */
package com.galtedor.finance.loan.emicalculator.calc;

import static com.galtedor.finance.loan.emicalculator.calc.CalculatorScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;

/** The profit family of the third group, each run through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class ProfitFamilyTest {
    private View root;

    /**
     * Parses a field's text as a double; an empty or non-numeric field fails the test with
     * NumberFormatException.
     */
    private double number(int id) {
        return Double.parseDouble(text(root, id));
    }

    @Test
    public void grossProfitFillsTheRestAndKeepsALockedMarkup() {
        // Index 0; a cost of 80 and a selling price of 100 give profit 20, markup 25 % and margin
        // 20 %.
        root = open(AppConstants.THIRD_GROUP_NAMES[0]).requireView();
        type(root, R.id.editCost, "80");
        type(root, R.id.value3, "100");
        assertEquals(20, number(R.id.value4), 0.001);          // profit = selling - cost
        assertEquals(100 * 20 / 80.0, number(R.id.value2), 0.01); // markup = profit / cost
        assertEquals(100 * 20 / 100.0, number(R.id.value1), 0.01); // margin = profit / selling

        root.findViewById(R.id.indicator2).performClick();    // lock markup (25 %)
        // With markup locked at 25 %, a selling price of 150 is solved backwards: cost 150 / 1.25
        // = 120 and profit 30, while the markup text stays exactly 25.
        type(root, R.id.value3, "150");
        assertEquals("25", text(root, R.id.value2));
        assertEquals(150 / 1.25, number(R.id.editCost), 0.01);
        assertEquals(150 - 150 / 1.25, number(R.id.value4), 0.01);
    }

    @Test
    public void grossProfitMarginEditedBesideMarkupDerivesMarkupAndKeepsTheMargin() {
        root = open(AppConstants.THIRD_GROUP_NAMES[0]).requireView();
        // After margin 20 and markup 25, changing the margin to 40 must keep it as typed. The
        // markup becomes 100 / (2.5 − 1) ≈ 66.67, the one that gives a 40 % margin.
        type(root, R.id.value1, "20");
        type(root, R.id.value2, "25");
        type(root, R.id.value1, "40");
        assertEquals("40", text(root, R.id.value1));
        assertEquals(100 / (100 / 40.0 - 1), number(R.id.value2), 0.01);
    }

    @Test
    public void costOfGoodsSumsThePartsAndALockedPartOneStaysWhenTheTotalChanges() {
        // Index 1; parts 50, 30 and 20 make a total of 100.
        root = open(AppConstants.THIRD_GROUP_NAMES[1]).requireView();
        type(root, R.id.part_one_input, "50");
        type(root, R.id.part_two_input, "30");
        type(root, R.id.part_three_input, "20");
        assertEquals(50 + 30 + 20, number(R.id.total_input), 0.001);

        root.findViewById(R.id.toggle_one).performClick();    // lock part one
        // Locking disables the part's input and makes the total editable.
        assertFalse(root.findViewById(R.id.part_one_input).isEnabled());
        assertTrue(root.findViewById(R.id.total_input).isEnabled());
        // Raising the total to 150 keeps part one at 50 and moves the change into part three: 150
        // − 50 − 30 = 70.
        type(root, R.id.total_input, "150");
        assertEquals("50", text(root, R.id.part_one_input));
        assertEquals(150 - 50 - 30, number(R.id.part_three_input), 0.001);
    }

    @Test
    public void costOfGoodsFillsAnEmptyPartOneFromTheTotalAndLockingKeepsATypedPartOne() {
        root = open(AppConstants.THIRD_GROUP_NAMES[1]).requireView();
        // Given only parts two and three and the total, the empty part one is solved as 100 − 30 −
        // 20 = 50.
        type(root, R.id.part_two_input, "30");
        type(root, R.id.part_three_input, "20");
        type(root, R.id.total_input, "100");
        assertEquals(100 - 30 - 20, number(R.id.part_one_input), 0.001);

        // On a fresh screen, locking part one while the total is empty must keep the typed 50
        // rather than clear or recompute it.
        root = open(AppConstants.THIRD_GROUP_NAMES[1]).requireView();
        type(root, R.id.part_one_input, "50");
        root.findViewById(R.id.toggle_one).performClick();    // lock part one, total empty
        assertEquals("50", text(root, R.id.part_one_input));
    }

    @Test
    public void breakEvenSolvesUnitsAndALockedQuantityStaysWhenThePriceChanges() {
        // Index 3: break-even quantity = fixed cost / (price − variable cost) = 1000 / 20 = 50.
        root = open(AppConstants.THIRD_GROUP_NAMES[3]).requireView();
        type(root, R.id.fixed_cost_field, "1000");
        type(root, R.id.price_field, "50");
        type(root, R.id.variable_cost_field, "30");
        assertEquals(1000 / (50 - 30.0), number(R.id.quantity_field), 0.001);

        root.findViewById(R.id.toggle_four).performClick();   // lock quantity
        // With the quantity locked at 50, the new price of 70 is absorbed by the variable cost: 70
        // − 1000 / 50 = 50.
        type(root, R.id.price_field, "70");
        assertEquals("50", text(root, R.id.quantity_field));
        assertEquals(70 - 1000 / 50.0, number(R.id.variable_cost_field), 0.001);
    }

    @Test
    public void breakEvenSolvesTheFieldLeftEmptyOverTheOneSolvedBefore() {
        root = open(AppConstants.THIRD_GROUP_NAMES[3]).requireView();
        type(root, R.id.fixed_cost_field, "1000");
        type(root, R.id.price_field, "50");
        type(root, R.id.variable_cost_field, "30");   // solves the quantity
        // Clearing the price after the quantity was solved makes the price the open field. The new
        // fixed cost of 2000 then solves price = 2000 / 50 + 30 = 70, without recomputing the
        // quantity.
        type(root, R.id.price_field, "");
        type(root, R.id.fixed_cost_field, "2000");
        assertEquals(2000 / 50.0 + 30, number(R.id.price_field), 0.001);
    }

    @Test
    public void markupCalculatesFromMarginAndTaxWarnsWhenEmptyAndShares() {
        // Index 4 calculates only on Button_Calculate, and an empty form gives a toast.
        root = open(AppConstants.THIRD_GROUP_NAMES[4]).requireView();
        root.findViewById(R.id.Button_Calculate).performClick();
        assertEquals("Enter all the value", ShadowToast.getTextOfLatestToast());

        // Cost 80, margin 20 % and tax 10 %: markup = 100 / (5 − 1) = 25 %, price 80 + 20 = 100,
        // and the taxed price is 110.
        type(root, R.id.Input_markup_Amount, "80");
        type(root, R.id.Input_markup_interest, "20");
        type(root, R.id.Input_markup_time, "10");
        root.findViewById(R.id.Button_Calculate).performClick();
        double markup = 100 / (100 / 20.0 - 1);
        double price = 80 + 80 * markup / 100;
        assertEquals("25 %", text(root, R.id.Picker_markup_endDate));
        assertEquals("20 " + AppConstants.currencySymbol, text(root, R.id.Text_markup_principal));
        // Expected prices are cast to long, so whole units are shown; 100 × 1.1 is
        // 110.00000000000001 as a double and truncates to 110.
        assertEquals((long) price + " " + AppConstants.currencySymbol, text(root, R.id.Text_markup_endDate));
        assertEquals((long) (price * 1.1) + " " + AppConstants.currencySymbol, text(root, R.id.Text_markup_interest));

        root.findViewById(R.id.Button_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Reset empties the inputs and hides the result block.
        root.findViewById(R.id.Reset).performClick();
        assertEquals("", text(root, R.id.Input_markup_Amount));
        assertEquals(View.GONE, root.findViewById(R.id.Result).getVisibility());
    }

    @Test
    public void marginDerivesThePercentKeepsALockedPercentAndOpensItsTheory() {
        // Index 5; a net revenue of 50 on 200 gives 25 %.
        root = open(AppConstants.THIRD_GROUP_NAMES[5]).requireView();
        type(root, R.id.net_revenue_input, "50");
        type(root, R.id.money_input, "200");
        assertEquals(50 / 200.0 * 100, number(R.id.net_revenue_latest_period_input), 0.001);

        root.findViewById(R.id.indicator_three).performClick(); // lock the percent
        // With the percent locked at 25, raising net revenue to 80 recomputes money as 80 / 0.25 =
        // 320.
        type(root, R.id.net_revenue_input, "80");
        assertEquals(25, number(R.id.net_revenue_latest_period_input), 0.001);
        assertEquals(80 / 25.0 * 100, number(R.id.money_input), 0.001);

        // irr_show_button opens this screen's Theory page under its group name.
        root.findViewById(R.id.irr_show_button).performClick();
        Intent theory = nextStarted();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals(AppConstants.THIRD_GROUP_NAMES[5], theory.getStringExtra("NAME_OF_APP"));
    }
}
