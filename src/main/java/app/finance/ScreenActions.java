package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ViewUtils.InputUtils;
import app.events.AppConstants;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

/**
 * What the buttons of the calculators with their own listeners share: the input checks with their
 * toasts, the theory page and the share chooser.
 */
final class ScreenActions {
    /**
     * No instances; every helper is static and takes the fragment it acts for.
     */
    private ScreenActions() {
    }

    /** Toasts and returns false when a field is empty or the rate is above 50. */
    static boolean checkInputs(Fragment screen, EditText rate, EditText... fields) {
        // Emptiness is checked first, so only one toast shows and a blank rate never reaches the
        // 50 check.
        if (!filled(screen, fields)) {
            return false;
        }
        // Exactly 50 passes; only rates above it are refused.
        if (InputUtils.readDouble(rate) > 50.0) {
            Toast.makeText(screen.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** False, after the toast, when any of the fields is empty. */
    static boolean filled(Fragment screen, EditText... fields) {
        // Stops at the first empty field, so one toast shows however many are empty.
        for (EditText field : fields) {
            if (InputUtils.isEmpty(field)) {
                return missingValues(screen);
            }
        }
        return true;
    }

    /** Toasts that a starred value is missing; always false. */
    static boolean missingValues(Fragment screen) {
        Toast.makeText(screen.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** Opens the date picker on the date the calendar holds; the listener gets the picked date. */
    static void pickDate(Fragment screen, DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(screen.requireContext(),
                android.R.style.Theme_Holo_Dialog_MinWidth, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Colour 0 makes the window background transparent, so only the dialog's own frame shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Theory looks the description up by this exact name; a name in no group gets an empty
     * description.
     */
    static void openTheory(Fragment screen, String name) {
        screen.startActivity(new Intent(screen.requireContext(), Theory.class).putExtra("NAME_OF_APP", name));
    }

    /** Offers the text, followed by the app's store link, to the apps that take plain text. */
    static void share(Fragment screen, StringBuilder text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Financial Calculator");
        // The link is appended to the caller's builder itself, so the builder holds it afterwards
        // too.
        share.putExtra(Intent.EXTRA_TEXT, text.append(AppConstants.shareLink).toString());
        screen.startActivity(Intent.createChooser(share, "Share Using"));
    }
}
