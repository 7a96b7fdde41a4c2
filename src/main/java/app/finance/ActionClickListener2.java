/*
 * Handles every click on the LockedInputFragment screen, with the action index chosen at
 * construction selecting the behaviour: 0 opens the Theory activity, 1 resets the whole form, 2
 * and 3 toggle the price and profit locks, and any other value toggles the quantity lock. All
 * state is read and written directly on the host fragment's public fields, so the lock flags, the
 * enabled states of the fields and the lock-button tints stay in step only because each branch
 * updates them together. Locking a field ends with LockedInputFragment.updateHighlights, which
 * recolours all three lock buttons at once.
 */
package app.finance;

import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Fixed for each listener; LockedInputFragment creates one listener per clickable view, using
     * the values 0 to 4.
     */
    public final int action;
    public final LockedInputFragment host;

    public ActionClickListener2(LockedInputFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this relies on the click arriving while the fragment is on screen.
                android.content.Intent intentTheory = new android.content.Intent(host.requireContext(), Theory.class);
                // Attaches index 3 of the shared name array under the key "NAME_OF_APP" on the
                // intent that starts the Theory activity.
                intentTheory.putExtra("NAME_OF_APP", app.events.AppConstants.SECOND_GROUP_NAMES[3]);
                host.startActivity(intentTheory);
                break;
            case 1:
                // reset: clear fields, unlock, reset locks, clear highlights
                host.pendingText = "";
                host.priceField.setText("");
                host.profitField.setText("");
                host.quantityField.setText("");
                host.priceField.setEnabled(true);
                host.profitField.setEnabled(true);
                host.quantityField.setEnabled(true);
                host.priceLock.setEnabled(true);
                host.profitLock.setEnabled(true);
                host.quantityLock.setEnabled(true);
                host.quantityLocked = false;
                host.priceLocked = false;
                host.profitLocked = false;
                // Each lock button's current background is tinted in place with the neutral grey
                // and then set back. The lock branches and updateHighlights use the same pattern.
                android.graphics.drawable.Drawable priceDraw = host.priceLock.getBackground();
                DrawableUtils.setTint(priceDraw, android.graphics.Color.parseColor("#c3c3c3"));
                android.graphics.drawable.Drawable profitDraw = host.profitLock.getBackground();
                DrawableUtils.setTint(profitDraw, android.graphics.Color.parseColor("#c3c3c3"));
                android.graphics.drawable.Drawable qtyDraw = host.quantityLock.getBackground();
                DrawableUtils.setTint(qtyDraw, android.graphics.Color.parseColor("#c3c3c3"));
                host.priceLock.setBackground(priceDraw);
                host.profitLock.setBackground(profitDraw);
                host.quantityLock.setBackground(qtyDraw);
                break;
            case 2:
                // Toggle: a locked price is unlocked; otherwise price becomes the locked field.
                if (host.priceLocked) {
                    // unlock price
                    host.priceField.setEnabled(true);
                    host.priceLocked = false;
                    // Unlocking re-enables the other two lock buttons. The locking branch below
                    // does not change their enabled state.
                    host.profitLock.setEnabled(true);
                    host.quantityLock.setEnabled(true);
                    android.graphics.drawable.Drawable d = host.priceLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.parseColor("#c3c3c3"));
                    host.priceLock.setBackground(d);
                } else {
                    // An empty field is filled with "0" before locking, so the locked value can
                    // still be parsed as a number.
                    if (InputUtils.isEmpty(host.priceField)) {
                        host.priceField.setText("0");
                    }
                    host.priceLocked = true;
                    // The other two fields are enabled and only the price field is disabled, so
                    // they can be edited while this one stays fixed.
                    host.profitField.setEnabled(true);
                    host.quantityField.setEnabled(true);
                    host.priceField.setEnabled(false);
                    android.graphics.drawable.Drawable d = host.priceLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.RED);
                    host.priceLock.setBackground(d);
                    // Selection 1 keeps the price button red and greys the profit and quantity
                    // lock buttons.
                    LockedInputFragment.updateHighlights(host, 1);
                }
                break;
            case 3:
                if (host.profitLocked) {
                    host.profitLocked = false;
                    host.profitField.setEnabled(true);
                    host.priceLock.setEnabled(true);
                    host.quantityLock.setEnabled(true);
                    android.graphics.drawable.Drawable d = host.profitLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.parseColor("#C3C3C3"));
                    host.profitLock.setBackground(d);
                } else {
                    if (InputUtils.isEmpty(host.profitField)) {
                        host.profitField.setText("0");
                    }
                    host.priceField.setEnabled(true);
                    host.quantityField.setEnabled(true);
                    host.profitLocked = true;
                    host.profitField.setEnabled(false);
                    android.graphics.drawable.Drawable d = host.profitLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.RED);
                    host.profitLock.setBackground(d);
                    LockedInputFragment.updateHighlights(host, 2);
                }
                break;
            // Reached for action 4 and also for any other index, so an unexpected value acts on
            // the quantity lock.
            default:
                if (host.quantityLocked) {
                    host.quantityLocked = false;
                    host.quantityField.setEnabled(true);
                    host.profitLock.setEnabled(true);
                    host.priceLock.setEnabled(true);
                    android.graphics.drawable.Drawable d = host.quantityLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.parseColor("#c3c3c3"));
                    host.quantityLock.setBackground(d);
                } else {
                    if (InputUtils.isEmpty(host.quantityField)) {
                        host.quantityField.setText("0");
                    }
                    host.priceField.setEnabled(true);
                    host.profitField.setEnabled(true);
                    host.quantityLocked = true;
                    host.quantityField.setEnabled(false);
                    android.graphics.drawable.Drawable d = host.quantityLock.getBackground();
                    DrawableUtils.setTint(d, android.graphics.Color.RED);
                    host.quantityLock.setBackground(d);
                    LockedInputFragment.updateHighlights(host, 3);
                }
                break;
        }
    }
}
