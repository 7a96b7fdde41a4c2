package com.galtedor.finance.loan.emicalculator.calc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/** How the calculator tests drive a calculator: started through Calculation, used as a user does. */
final class CalculatorScreen {
    private CalculatorScreen() {
    }

    /** Starts Calculation on the named calculator and returns the calculator's fragment. */
    static Fragment open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calculation.class)
                .putExtra("NAME_OF_APP", name);
        Calculation activity = Robolectric.buildActivity(Calculation.class, intent).setup().get();
        // Anything the fragment posts during setup has run before tests read its views.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.myfragmentcontainer);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types as a user does: the field has the focus while its text changes. */
    static void type(EditText field, String text) {
        // Focus must be taken; a field that cannot take it would not be typed into as a user does.
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    static void type(View root, int id, String text) {
        type((EditText) root.findViewById(id), text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String text(View root, int id) {
        return text((TextView) root.findViewById(id));
    }

    /** The number an output view shows (US grouping), without its currency. */
    static double amount(View root, int id) throws ParseException {
        // With US grouping, "1,234.5" parses as 1234.5, and parse ignores any text after the
        // number.
        return NumberFormat.getNumberInstance(Locale.US).parse(text(root, id).trim()).doubleValue();
    }

    /** Picks the date in the date picker opened last and confirms it. */
    static void pickInLatestDialog(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in updateDate, so 0 is January.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A view of the list's row at position, found by id, after laying out every row. */
    static <T extends View> T row(RecyclerView list, int position, int id) {
        // An unbounded height lets every row be measured and laid out, so any position has a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
