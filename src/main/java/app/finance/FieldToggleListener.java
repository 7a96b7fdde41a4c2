/*
 * Handles taps on the gross profit screen's lock toggles, Reset button and INFO button, with
 * selector choosing the action. Locking a field stores its number in the fragment's lastMode and
 * sets updating, which FieldTextWatcher reads to pair every edit with that locked field. A second
 * tap on the same toggle clears the lock and greys its indicator. Reset clears every field and
 * returns mode, lastMode and updating to their starting values.
 */
package app.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.events.AppConstants;
import com.galtedor.finance.loan.emicalculator.Pages.Theory;
import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;

/**
 * Click handler for the gross profit screen, chosen by {@code selector}.
 *
 * <ul>
 *   <li>0 — lock toggle of the Margin field</li>
 *   <li>1 — lock toggle of the Selling field</li>
 *   <li>2 — lock toggle of the Profit field</li>
 *   <li>3 — Reset button</li>
 *   <li>4 — INFO button (opens Theory page)</li>
 *   <li>5 — lock toggle of the Cost field</li>
 *   <li>any other — lock toggle of the Markup field</li>
 * </ul>
 *
 * A locked field keeps its value while the other fields are recalculated.
 */
public final class FieldToggleListener implements View.OnClickListener {

    /**
     * Chooses the action in onClick. Lock numbers stored in lastMode differ from the selector:
     * cost 1, markup 2, margin 3, selling 4, profit 5.
     */
    public final int selector;

    public final GrossProfitFragment fragment;

    public FieldToggleListener(GrossProfitFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GrossProfitFragment fragment = this.fragment;
        switch (selector) {
            // Reset clears and re-enables all five fields and zeroes both modes, so the next edit
            // starts a fresh pairing from mode 0. Because the watchers skip empty fields, clearing
            // the text does not start a calculation.
            case 3:
                fragment.costField.setText("");
                fragment.marginField.setText("");
                fragment.markupField.setText("");
                fragment.sellingField.setText("");

                fragment.costField.setEnabled(true);
                fragment.marginField.setEnabled(true);
                fragment.markupField.setEnabled(true);

                fragment.mode = 0;
                fragment.lastMode = 0;

                fragment.sellingField.setEnabled(true);
                fragment.profitField.setEnabled(true);

                // Calls highlightSelection with 0, the same value as the cleared lastMode; the
                // lock toggles pass their lock number instead.
                GrossProfitFragment.highlightSelection(fragment, 0);
                fragment.updating = false;

                fragment.profitField.setText("");
                return;

            case 4:
                // Opens the Theory activity and passes it the first entry of THIRD_GROUP_NAMES
                // under the "NAME_OF_APP" extra.
                Intent intent = new Intent(fragment.requireContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", AppConstants.THIRD_GROUP_NAMES[0]);
                fragment.startActivity(intent);
                return;

            case 5:
                // Tapping an already locked cost field unlocks it: the flag is cleared, the field
                // is enabled again and its indicator is tinted grey.
                if (fragment.lastMode == 1) {
                    fragment.updating = false;
                    fragment.lastMode = 0;
                    fragment.costField.setEnabled(true);
                    // tint the lock indicator back to grey
                    Drawable background = fragment.costIndicator.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    fragment.costIndicator.setBackground(background);
                } else {
                    // Locking cost replaces any other lock, since lastMode holds a single number
                    // and the other four fields are all re-enabled here.
                    fragment.lastMode = 1;
                    // An empty locked field is filled with "0" so the watchers have a value to
                    // pair with. This happens before updating is set, so a watcher run by this
                    // setText still sees the old flag.
                    if (InputUtils.isEmpty(fragment.costField)) fragment.costField.setText("0");
                    fragment.markupField.setEnabled(true);
                    fragment.marginField.setEnabled(true);
                    fragment.profitField.setEnabled(true);
                    fragment.sellingField.setEnabled(true);
                    fragment.updating = true;
                    // Disabling the locked field stops the user from editing it, so the updating
                    // branch in FieldTextWatcher never pairs a field with itself.
                    fragment.costField.setEnabled(false);
                    GrossProfitFragment.highlightSelection(fragment, 1);
                }
                return;

            // Margin toggle: the same lock and unlock steps as cost, using lock number 3.
            case 0:
                if (fragment.lastMode == 3) {
                    fragment.updating = false;
                    fragment.lastMode = 0;
                    fragment.marginField.setEnabled(true);
                    Drawable background = fragment.marginIndicator.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    fragment.marginIndicator.setBackground(background);
                } else {
                    fragment.lastMode = 3;
                    if (InputUtils.isEmpty(fragment.marginField)) fragment.marginField.setText("0");
                    fragment.costField.setEnabled(true);
                    fragment.markupField.setEnabled(true);
                    fragment.profitField.setEnabled(true);
                    fragment.sellingField.setEnabled(true);
                    fragment.updating = true;
                    fragment.marginField.setEnabled(false);
                    GrossProfitFragment.highlightSelection(fragment, 3);
                }
                return;

            // Selling toggle: the same steps with lock number 4.
            case 1:
                if (fragment.lastMode == 4) {
                    fragment.lastMode = 0;
                    fragment.updating = false;
                    fragment.sellingField.setEnabled(true);
                    Drawable background = fragment.sellingIndicator.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    fragment.sellingIndicator.setBackground(background);
                } else {
                    fragment.lastMode = 4;
                    if (InputUtils.isEmpty(fragment.sellingField)) fragment.sellingField.setText("0");
                    fragment.costField.setEnabled(true);
                    fragment.markupField.setEnabled(true);
                    fragment.marginField.setEnabled(true);
                    fragment.profitField.setEnabled(true);
                    fragment.updating = true;
                    fragment.sellingField.setEnabled(false);
                    GrossProfitFragment.highlightSelection(fragment, 4);
                }
                return;

            // Profit toggle: the same steps with lock number 5.
            case 2:
                if (fragment.lastMode == 5) {
                    fragment.lastMode = 0;
                    fragment.updating = false;
                    fragment.profitField.setEnabled(true);
                    Drawable background = fragment.profitIndicator.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    fragment.profitIndicator.setBackground(background);
                } else {
                    fragment.lastMode = 5;
                    if (InputUtils.isEmpty(fragment.profitField)) fragment.profitField.setText("0");
                    fragment.costField.setEnabled(true);
                    fragment.marginField.setEnabled(true);
                    fragment.sellingField.setEnabled(true);
                    fragment.markupField.setEnabled(true);
                    fragment.updating = true;
                    fragment.profitField.setEnabled(false);
                    GrossProfitFragment.highlightSelection(fragment, 5);
                }
                return;

            // Every other selector value is the markup toggle, with lock number 2.
            default:
                if (fragment.lastMode == 2) {
                    fragment.updating = false;
                    fragment.lastMode = 0;
                    fragment.markupField.setEnabled(true);
                    Drawable background = fragment.markupIndicator.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    fragment.markupIndicator.setBackground(background);
                } else {
                    fragment.lastMode = 2;
                    if (InputUtils.isEmpty(fragment.markupField)) fragment.markupField.setText("0");
                    fragment.costField.setEnabled(true);
                    fragment.marginField.setEnabled(true);
                    fragment.profitField.setEnabled(true);
                    fragment.sellingField.setEnabled(true);
                    fragment.updating = true;
                    fragment.markupField.setEnabled(false);
                    GrossProfitFragment.highlightSelection(fragment, 2);
                }
        }
    }
}
