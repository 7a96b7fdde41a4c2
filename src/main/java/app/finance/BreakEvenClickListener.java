/*
 * Handles taps on the break-even screen's reset row and its four lock toggles, writing straight
 * into the fragment's public fields. Position 0 clears all four inputs and leaves no field locked.
 * Positions 1 to 4 (fixed cost, variable cost, price, quantity) each switch one field between
 * locked and free. Locking sets selectedField and manualSolve, disables that field, fills it with
 * 0 if it is empty, and paints the toggles through updateToggles. BreakEvenTextWatcher later reads
 * those same flags to decide which field to compute, and a second tap on the locked toggle frees
 * it again.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.graphics.DrawableUtils;
import ViewUtils.InputUtils;

public final class BreakEvenClickListener implements android.view.View.OnClickListener {

    /**
     * Which control this listener serves: 0 is reset, 1 fixed cost, 2 variable cost and 3 price.
     * Any other value handles quantity, and onCreateView passes 4 for it.
     */
    public final int position;
    public final BreakEvenFragment owner;

    public BreakEvenClickListener(BreakEvenFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                BreakEvenFragment owner = this.owner;
                // Each cleared field fires its text watcher, but that watcher stops at once when
                // its own field is empty, so clearing sets off no recalculation.
                owner.fixedCostField.setText("");
                owner.priceField.setText("");
                owner.variableCostField.setText("");
                owner.quantityField.setText("");
                // Re-enables whichever field an earlier lock had disabled.
                owner.fixedCostField.setEnabled(true);
                owner.priceField.setEnabled(true);
                owner.variableCostField.setEnabled(true);
                owner.lastSolved = 0;
                owner.selectedField = 0;
                owner.quantityField.setEnabled(true);
                // Passing 0 matches none of 1 to 4, so every toggle is tinted grey and none stays
                // red.
                BreakEvenFragment.updateToggles(owner, 0);
                owner.manualSolve = false;
                break;
            case 1:
                owner = this.owner;
                // A second tap on the already-locked toggle unlocks it. Only this toggle needs its
                // grey tint back, because updateToggles left every other toggle grey when this one
                // was locked.
                if (owner.selectedField == 1) {
                    owner.manualSolve = false;
                    owner.selectedField = 0;
                    owner.fixedCostField.setEnabled(true);
                    Drawable background = owner.fixedCostToggle.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    owner.fixedCostToggle.setBackground(background);
                } else {
                    owner.selectedField = 1;
                    // The watcher needs at least three non-empty fields, and an empty locked field
                    // could never become one because it is disabled, so it is given 0. For
                    // example, locking an empty fixed cost while price and variable cost are typed
                    // leaves only quantity to fill in.
                    if (InputUtils.isEmpty(owner.fixedCostField)) {
                        owner.fixedCostField.setText("0");
                    }
                    // All three others are enabled because moving the lock straight from another
                    // toggle to this one must free the field that the earlier lock disabled.
                    owner.priceField.setEnabled(true);
                    owner.variableCostField.setEnabled(true);
                    owner.quantityField.setEnabled(true);
                    owner.manualSolve = true;
                    // Disabling the locked field keeps the user from typing into it while
                    // manualSolve is true.
                    owner.fixedCostField.setEnabled(false);
                    BreakEvenFragment.updateToggles(owner, 1);
                }
                break;
            case 2:
                owner = this.owner;
                if (owner.selectedField == 2) {
                    owner.manualSolve = false;
                    owner.selectedField = 0;
                    owner.variableCostField.setEnabled(true);
                    Drawable background = owner.variableCostToggle.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    owner.variableCostToggle.setBackground(background);
                } else {
                    owner.selectedField = 2;
                    if (InputUtils.isEmpty(owner.variableCostField)) {
                        owner.variableCostField.setText("0");
                    }
                    owner.fixedCostField.setEnabled(true);
                    owner.priceField.setEnabled(true);
                    owner.quantityField.setEnabled(true);
                    owner.manualSolve = true;
                    owner.variableCostField.setEnabled(false);
                    BreakEvenFragment.updateToggles(owner, 2);
                }
                break;
            case 3:
                owner = this.owner;
                if (owner.selectedField == 3) {
                    owner.manualSolve = false;
                    owner.selectedField = 0;
                    owner.priceField.setEnabled(true);
                    Drawable background = owner.priceToggle.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    owner.priceToggle.setBackground(background);
                } else {
                    owner.selectedField = 3;
                    if (InputUtils.isEmpty(owner.priceField)) {
                        owner.priceField.setText("0");
                    }
                    owner.variableCostField.setEnabled(true);
                    owner.fixedCostField.setEnabled(true);
                    owner.quantityField.setEnabled(true);
                    owner.manualSolve = true;
                    owner.priceField.setEnabled(false);
                    BreakEvenFragment.updateToggles(owner, 3);
                }
                break;
            // Any position above 3 lands here, and this branch mirrors the three toggle cases
            // above for the quantity field with selectedField 4.
            default:
                owner = this.owner;
                if (owner.selectedField == 4) {
                    owner.selectedField = 0;
                    owner.manualSolve = false;
                    owner.quantityField.setEnabled(true);
                    Drawable background = owner.quantityToggle.getBackground();
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    owner.quantityToggle.setBackground(background);
                } else {
                    owner.selectedField = 4;
                    if (InputUtils.isEmpty(owner.quantityField)) {
                        owner.quantityField.setText("0");
                    }
                    owner.variableCostField.setEnabled(true);
                    owner.fixedCostField.setEnabled(true);
                    owner.priceField.setEnabled(true);
                    owner.manualSolve = true;
                    owner.quantityField.setEnabled(false);
                    BreakEvenFragment.updateToggles(owner, 4);
                }
                break;
        }
    }
}
