package com.galtedor.finance.loan.emicalculator.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.events.AppConstants;

/** The profit family of the third group, each run through Calculation. */
@RunWith(RobolectricTestRunner.class)
public class ProfitFamilyTest {
    private Activity screen;

    private void open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calculation.class)
                .putExtra("NAME_OF_APP", name);
        screen = Robolectric.buildActivity(Calculation.class, intent).setup().get();
    }

    /** Types into a field the way a user does: the field has focus while its text changes. */
    private void type(int id, String text) {
        EditText field = screen.findViewById(id);
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    private double number(int id) {
        return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void grossProfitFillsTheRestAndKeepsALockedMarkup() {
        open(AppConstants.THIRD_GROUP_NAMES[0]);
        type(R.id.editCost, "80");
        type(R.id.value3, "100");
        assertEquals(20, number(R.id.value4), 0.001);          // profit = selling - cost
        assertEquals(100 * 20 / 80.0, number(R.id.value2), 0.01); // markup = profit / cost
        assertEquals(100 * 20 / 100.0, number(R.id.value1), 0.01); // margin = profit / selling

        screen.findViewById(R.id.indicator2).performClick();    // lock markup (25 %)
        type(R.id.value3, "150");
        assertEquals("25", text(R.id.value2));
        assertEquals(150 / 1.25, number(R.id.editCost), 0.01);
        assertEquals(150 - 150 / 1.25, number(R.id.value4), 0.01);
    }

    @Test
    public void grossProfitMarginEditedBesideMarkupDerivesMarkupAndKeepsTheMargin() {
        open(AppConstants.THIRD_GROUP_NAMES[0]);
        type(R.id.value1, "20");
        type(R.id.value2, "25");
        type(R.id.value1, "40");
        assertEquals("40", text(R.id.value1));
        assertEquals(100 / (100 / 40.0 - 1), number(R.id.value2), 0.01);
    }

    @Test
    public void costOfGoodsSumsThePartsAndALockedPartOneStaysWhenTheTotalChanges() {
        open(AppConstants.THIRD_GROUP_NAMES[1]);
        type(R.id.part_one_input, "50");
        type(R.id.part_two_input, "30");
        type(R.id.part_three_input, "20");
        assertEquals(50 + 30 + 20, number(R.id.total_input), 0.001);

        screen.findViewById(R.id.toggle_one).performClick();    // lock part one
        assertFalse(screen.findViewById(R.id.part_one_input).isEnabled());
        assertTrue(screen.findViewById(R.id.total_input).isEnabled());
        type(R.id.total_input, "150");
        assertEquals("50", text(R.id.part_one_input));
        assertEquals(150 - 50 - 30, number(R.id.part_three_input), 0.001);
    }

    @Test
    public void breakEvenSolvesUnitsAndALockedQuantityStaysWhenThePriceChanges() {
        open(AppConstants.THIRD_GROUP_NAMES[3]);
        type(R.id.fixed_cost_field, "1000");
        type(R.id.price_field, "50");
        type(R.id.variable_cost_field, "30");
        assertEquals(1000 / (50 - 30.0), number(R.id.quantity_field), 0.001);

        screen.findViewById(R.id.toggle_four).performClick();   // lock quantity
        type(R.id.price_field, "70");
        assertEquals("50", text(R.id.quantity_field));
        assertEquals(70 - 1000 / 50.0, number(R.id.variable_cost_field), 0.001);
    }

    @Test
    public void markupCalculatesFromMarginAndTaxWarnsWhenEmptyAndShares() {
        open(AppConstants.THIRD_GROUP_NAMES[4]);
        screen.findViewById(R.id.Button_Calculate).performClick();
        assertEquals("Enter all the value", ShadowToast.getTextOfLatestToast());

        type(R.id.Input_markup_Amount, "80");
        type(R.id.Input_markup_interest, "20");
        type(R.id.Input_markup_time, "10");
        screen.findViewById(R.id.Button_Calculate).performClick();
        double markup = 100 / (100 / 20.0 - 1);
        double price = 80 + 80 * markup / 100;
        assertEquals("25 %", text(R.id.Picker_markup_endDate));
        assertEquals("20 " + AppConstants.currencySymbol, text(R.id.Text_markup_principal));
        assertEquals((long) price + " " + AppConstants.currencySymbol, text(R.id.Text_markup_endDate));
        assertEquals((long) (price * 1.1) + " " + AppConstants.currencySymbol, text(R.id.Text_markup_interest));

        screen.findViewById(R.id.Button_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        screen.findViewById(R.id.Reset).performClick();
        assertEquals("", text(R.id.Input_markup_Amount));
        assertEquals(View.GONE, screen.findViewById(R.id.Result).getVisibility());
    }

    @Test
    public void marginDerivesThePercentKeepsALockedPercentAndOpensItsTheory() {
        open(AppConstants.THIRD_GROUP_NAMES[5]);
        type(R.id.net_revenue_input, "50");
        type(R.id.money_input, "200");
        assertEquals(50 / 200.0 * 100, number(R.id.net_revenue_latest_period_input), 0.001);

        screen.findViewById(R.id.indicator_three).performClick(); // lock the percent
        type(R.id.net_revenue_input, "80");
        assertEquals(25, number(R.id.net_revenue_latest_period_input), 0.001);
        assertEquals(80 / 25.0 * 100, number(R.id.money_input), 0.001);

        screen.findViewById(R.id.irr_show_button).performClick();
        Intent theory = shadowOf(screen).getNextStartedActivity();
        assertEquals(Theory.class.getName(), theory.getComponent().getClassName());
        assertEquals(AppConstants.THIRD_GROUP_NAMES[5], theory.getStringExtra("NAME_OF_APP"));
    }
}
