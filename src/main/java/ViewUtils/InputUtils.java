package ViewUtils;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Small input and output helpers shared by the calculator screens.
 */
public final class InputUtils {
    /**
     * Holds only static helpers; the private constructor keeps it from being instantiated.
     */
    private InputUtils() {
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }

    /** The field's text as a number; empty or non-numeric text throws NumberFormatException. */
    public static double readDouble(EditText field) {
        return Double.parseDouble(field.getText().toString());
    }

    /**
     * Appends the formatted value and then suffix to builder without touching any view, so more
     * text can follow before appendAndSet shows it.
     */
    public static void appendFormatted(DecimalFormat format, double value, StringBuilder builder,
                                       String suffix) {
        builder.append(format.format(value)).append(suffix);
    }

    /** Appends text to the builder and shows the whole builder in the view. */
    public static void appendAndSet(StringBuilder builder, String text, TextView view) {
        view.setText(builder.append(text).toString());
    }

    /**
     * Appends the field's numeric value. For Calendar.MONTH that value is zero-based, so callers
     * wanting a month name index a name array with it.
     */
    public static void appendCalendarField(Calendar calendar, int field, StringBuilder builder,
                                           String suffix) {
        builder.append(calendar.get(field)).append(suffix);
    }

    /** Appends one calendar field to the builder and shows the whole builder in the view. */
    public static void setCalendarText(Calendar calendar, int field, StringBuilder builder,
                                       TextView view) {
        view.setText(builder.append(calendar.get(field)).toString());
    }

    /** Appends the view's current text and then the suffix, as used for share messages. */
    public static void appendText(TextView view, StringBuilder builder, String suffix) {
        builder.append(view.getText().toString()).append(suffix);
    }

    /**
     * The exception's string form is appended to message, and cause supplies the logged stack
     * trace.
     */
    public static void logError(String message, Exception exception, String tag, Throwable cause) {
        Log.e(tag, message + exception, cause);
    }
}
