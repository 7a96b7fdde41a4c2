/*
 * Drives the profit margin screen: reset plus three lock toggles, one per input field. The lock
 * flags live on the MarginFragment, and toggleLock only computes the new state. Each case
 * therefore stores the return value back into its matching flag; without that store, the next
 * click would take the same path again. Locking a field disables it and re-enables the other two.
 * Reset clears the text, enables all three fields and drops all three flags together.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import ViewUtils.InputUtils;
import app.events.AppConstants;
import app.graphics.DrawableUtils;

/**
 * Buttons of the profit margin screen by code, as ActionClickListener2 does for its screen:
 * 0 theory, 1 reset, 2/3/4 the locks of revenue, cost and profit (fields one, two, three).
 */
public final class MarginClickListener implements View.OnClickListener {
    public final MarginFragment owner;
    public final int action;

    public MarginClickListener(MarginFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        MarginFragment fragment = owner;
        switch (action) {
            case 0:
                ScreenActions.openTheory(fragment, AppConstants.THIRD_GROUP_NAMES[5]);
                break;
            case 1:
                fragment.activeField = "";
                fragment.revenueInput.setText("");
                fragment.costInput.setText("");
                fragment.profitInput.setText("");
                fragment.revenueInput.setEnabled(true);
                fragment.costInput.setEnabled(true);
                fragment.profitInput.setEnabled(true);
                fragment.lockedOne = false;
                fragment.lockedTwo = false;
                fragment.lockedThree = false;
                // Index 0 is one that none of the lock cases pass; they use 1, 2 and 3.
                MarginFragment.highlightIndicator(fragment, 0);
                break;
            case 2:
                fragment.lockedOne = toggleLock(fragment.lockedOne, 1, fragment.revenueInput,
                        fragment.indicatorOne, fragment.costInput, fragment.profitInput);
                break;
            case 3:
                fragment.lockedTwo = toggleLock(fragment.lockedTwo, 2, fragment.costInput,
                        fragment.indicatorTwo, fragment.revenueInput, fragment.profitInput);
                break;
            default:
                fragment.lockedThree = toggleLock(fragment.lockedThree, 3, fragment.profitInput,
                        fragment.indicatorThree, fragment.revenueInput, fragment.costInput);
                break;
        }
    }

    /**
     * Unlocking re-enables the field and greys its indicator. Locking puts "0" in an empty field,
     * enables the other two, disables this one and highlights its indicator. Returns the new
     * locked state.
     */
    private boolean toggleLock(boolean locked, int index, EditText field, ImageView indicator,
                               EditText other, EditText another) {
        if (locked) {
            field.setEnabled(true);
            Drawable background = indicator.getBackground();
            // The indicator's own background drawable is tinted grey and then set back on the
            // view.
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            indicator.setBackground(background);
            return false;
        }
        // A locked field is disabled, so an empty one gets "0" before it can no longer be edited.
        if (InputUtils.isEmpty(field)) {
            field.setText("0");
        }
        other.setEnabled(true);
        another.setEnabled(true);
        field.setEnabled(false);
        // The index is the one the caller passed, 1 to 3, matching the field being locked.
        MarginFragment.highlightIndicator(owner, index);
        return true;
    }
}
