/*
 * Copies a numeric EditText into a shared list slot, or forwards text to a screen, depending on
 * kind and the matching target. For kinds 0 and 1 the same read-and-store runs in both
 * onTextChanged and afterTextChanged. Both of them see the already-changed text, so one edit
 * stores the same value twice. An empty field stores 0.0; otherwise the slot at the holder's
 * current position gets InputUtils.readDouble's result.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.events.AppConstants;
import screens.InputScreen;
import ViewUtils.InputUtils;

/**
 * One watcher class for three targets, chosen by kind. 0 writes a TagKey amount into
 * AppConstants.amounts. 1 writes a NoteKey input into AppConstants.cashFlows. Any other kind forwards
 * the text to an InputScreen.
 */
public final class FieldWatcher implements TextWatcher {
    public final int kind;
    /**
     * Must be a TagKey for kind 0, a NoteKey for kind 1 and an InputScreen otherwise; any other
     * pairing fails the cast on the first edit.
     */
    public final Object target;

    public FieldWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable user) {
        switch (this.kind) {
            case 0: {
                TagKey holder = (TagKey) this.target;
                if (InputUtils.isEmpty(holder.amountField)) {
                    // An empty amount writes 0.0 instead of leaving the slot's old value in place.
                    AppConstants.amounts.set(holder.getPosition(), 0.0);
                } else {
                    double value = InputUtils.readDouble(holder.amountField);
                    // The slot is chosen by holder.getPosition() at edit time, so the list must
                    // already have an element at that index or set throws.
                    AppConstants.amounts.set(holder.getPosition(), value);
                }
                return;
            }
            case 1: {
                NoteKey holder = (NoteKey) this.target;
                if (InputUtils.isEmpty(holder.inputField)) {
                    AppConstants.cashFlows.set(holder.getPosition(), 0.0);
                } else {
                    double value = InputUtils.readDouble(holder.inputField);
                    AppConstants.cashFlows.set(holder.getPosition(), value);
                }
                return;
            }
            default: {
                InputScreen screen = (InputScreen) this.target;
                // Only react to edits the user makes in the focused field
                if (screen.inputField.hasFocus()) {
                    // Passes the whole current text, not just the changed range.
                    screen.onInputChanged(user.toString());
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence chars, int start, int before, int count) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence chars, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                TagKey holder = (TagKey) this.target;
                if (InputUtils.isEmpty(holder.amountField)) {
                    AppConstants.amounts.set(holder.getPosition(), 0.0);
                } else {
                    double value = InputUtils.readDouble(holder.amountField);
                    AppConstants.amounts.set(holder.getPosition(), value);
                }
                return;
            }
            case 1: {
                NoteKey holder = (NoteKey) this.target;
                if (InputUtils.isEmpty(holder.inputField)) {
                    AppConstants.cashFlows.set(holder.getPosition(), 0.0);
                } else {
                    double value = InputUtils.readDouble(holder.inputField);
                    AppConstants.cashFlows.set(holder.getPosition(), value);
                }
                return;
            }
            // An InputScreen gets no call here; it hears of edits only through afterTextChanged.
            default:
                return;
        }
    }
}
