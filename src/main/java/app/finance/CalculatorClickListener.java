/*
 * Handles the cost-of-goods screen's buttons, chosen by option: 1 resets the form, 2 opens the
 * Theory page, and the other four each toggle an inverse mode that makes one input the value to
 * solve for. The state lives on the owning CostOfGoodsFragment as inverseCalcMode (0 for none; 1
 * to 4 for part one, discount, tax and shipping) and the inverseMode flag. That flag is set true
 * whenever a mode is turned on and false when a mode is turned off or the form is reset. Turning a
 * mode on fills its input with "0" if empty, locks that input, unlocks the other three and calls
 * highlightSelector. Tapping the same option again unlocks the input and tints only its own
 * selector grey.
 */
package app.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.events.AppConstants;
import app.graphics.DrawableUtils;
import ViewUtils.InputUtils;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

public final class CalculatorClickListener implements View.OnClickListener {
    public final int option;
    public final CostOfGoodsFragment owner;

    /**
     * option stays fixed for the life of the listener and picks the branch below on every click.
     */
    public CalculatorClickListener(CostOfGoodsFragment owner, int i) {
        this.option = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                // Mode 4 pairs shippingInput with selector4; a second tap while mode 4 is active
                // switches it off.
                if (owner.inverseCalcMode == 4) {
                    owner.inverseCalcMode = 0;
                    owner.inverseMode = false;
                    owner.shippingInput.setEnabled(true);
                    Drawable background = owner.selector4.getBackground();
                    // Only this selector's tint is changed here; the other three selectors are not
                    // repainted by the off branch.
                    DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
                    owner.selector4.setBackground(background);
                    return;
                }
                owner.inverseCalcMode = 4;
                // An empty field is given "0" so the locked input shows a number rather than
                // nothing while it is the target.
                if (InputUtils.isEmpty(owner.shippingInput)) {
                    owner.shippingInput.setText("0");
                }
                // The other three are unlocked because an earlier mode may have left one disabled;
                // switching straight from mode 1 to mode 4 re-enables partOneInput here.
                owner.discountInput.setEnabled(true);
                owner.partOneInput.setEnabled(true);
                owner.taxInput.setEnabled(true);
                owner.inverseMode = true;
                owner.shippingInput.setEnabled(false);
                CostOfGoodsFragment.highlightSelector(owner, 4);
                return;
            case 1:
                owner.partOneInput.setText("");
                owner.taxInput.setText("");
                owner.discountInput.setText("");
                owner.shippingInput.setText("");
                owner.partOneInput.setEnabled(true);
                owner.taxInput.setEnabled(true);
                owner.discountInput.setEnabled(true);
                // targetField is reset together with the mode; no other branch of this listener
                // writes it.
                owner.targetField = 0;
                owner.inverseCalcMode = 0;
                owner.shippingInput.setEnabled(true);
                CostOfGoodsFragment.highlightSelector(owner, 0);
                owner.inverseMode = false;
                return;
            case 2:
                // Opens Theory with the second entry of AppConstants.THIRD_GROUP_NAMES as its
                // NAME_OF_APP extra.
                Intent intent = new Intent(this.owner.getActivity(), Theory.class);
                intent.putExtra("NAME_OF_APP", AppConstants.THIRD_GROUP_NAMES[1]);
                this.owner.startActivity(intent);
                return;
            case 3:
                // Mode 1 solves for part one through selector2.
                if (owner.inverseCalcMode == 1) {
                    owner.inverseMode = false;
                    owner.inverseCalcMode = 0;
                    owner.partOneInput.setEnabled(true);
                    Drawable background2 = owner.selector2.getBackground();
                    DrawableUtils.setTint(background2, Color.parseColor("#c3c3c3"));
                    owner.selector2.setBackground(background2);
                    return;
                }
                owner.inverseCalcMode = 1;
                if (InputUtils.isEmpty(owner.partOneInput)) {
                    owner.partOneInput.setText("0");
                }
                owner.taxInput.setEnabled(true);
                owner.discountInput.setEnabled(true);
                owner.shippingInput.setEnabled(true);
                owner.inverseMode = true;
                owner.partOneInput.setEnabled(false);
                CostOfGoodsFragment.highlightSelector(owner, 1);
                return;
            case 4:
                // Mode 2 pairs discountInput with selector3, following the same on and off pattern
                // as the other toggles.
                if (owner.inverseCalcMode == 2) {
                    owner.inverseMode = false;
                    owner.inverseCalcMode = 0;
                    owner.discountInput.setEnabled(true);
                    Drawable background3 = owner.selector3.getBackground();
                    DrawableUtils.setTint(background3, Color.parseColor("#c3c3c3"));
                    owner.selector3.setBackground(background3);
                    return;
                }
                owner.inverseCalcMode = 2;
                if (InputUtils.isEmpty(owner.discountInput)) {
                    owner.discountInput.setText("0");
                }
                owner.partOneInput.setEnabled(true);
                owner.taxInput.setEnabled(true);
                owner.shippingInput.setEnabled(true);
                owner.inverseMode = true;
                owner.discountInput.setEnabled(false);
                CostOfGoodsFragment.highlightSelector(owner, 2);
                return;
            default:
                // The default branch covers every option not listed above, including 5, and pairs
                // taxInput with selector1 as mode 3.
                if (owner.inverseCalcMode == 3) {
                    owner.inverseMode = false;
                    owner.inverseCalcMode = 0;
                    owner.taxInput.setEnabled(true);
                    Drawable background4 = owner.selector1.getBackground();
                    DrawableUtils.setTint(background4, Color.parseColor("#c3c3c3"));
                    owner.selector1.setBackground(background4);
                    return;
                }
                owner.inverseCalcMode = 3;
                if (InputUtils.isEmpty(owner.taxInput)) {
                    owner.taxInput.setText("0");
                }
                owner.discountInput.setEnabled(true);
                owner.partOneInput.setEnabled(true);
                owner.shippingInput.setEnabled(true);
                owner.inverseMode = true;
                owner.taxInput.setEnabled(false);
                CostOfGoodsFragment.highlightSelector(owner, 3);
                return;
        }
    }
}
