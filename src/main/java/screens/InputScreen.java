package screens;

import android.widget.EditText;

/**
 * A screen whose input field's edits are forwarded to it (FieldWatcher's default kind).
 */
public abstract class InputScreen {
    public EditText inputField;

    /**
     * Called with the field's text on each edit.
     */
    public abstract void onInputChanged(String text);
}
