/*
 * Applies MarginWatcher's decision table to LockedInputFragment. priceField, profitField and
 * quantityField take the places of revenueInput, costInput and profitInput, the *Locked flags
 * replace the lock flags, and pendingText replaces activeField. After an edit to the watched field
 * it stores a target code "1", "2" or "3" in pendingText and calls the LockedInputFragment
 * calculate method with the same number. Keeping the code in pendingText makes later edits go on
 * deriving the same field while the inputs it needs stay filled.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

import ViewUtils.InputUtils;

public final class ProfitMarginWatcher implements TextWatcher {
    /**
     * 0 watches priceField, 1 watches profitField, and any other value watches quantityField.
     */
    public final int index;
    public final LockedInputFragment owner;

    public ProfitMarginWatcher(LockedInputFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    private void beforePriceChanged(int start, int count, int after, CharSequence s) {
    }

    private void onPriceChanged(int start, int before, int count, CharSequence s) {
    }

    private void beforeProfitChanged(int start, int count, int after, CharSequence s) {
    }

    private void onProfitChanged(int start, int before, int count, CharSequence s) {
    }

    private void beforeQuantityChanged(int start, int count, int after, CharSequence s) {
    }

    private void onQuantityChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.index) {
            case 0:
                LockedInputFragment owner = this.owner;
                // Nothing is derived when both other fields are locked, when priceField lacks
                // focus or is empty, or when profitField and quantityField are both empty. The
                // focus test means text that a calculate method writes into an unfocused field
                // does not set off that field's watcher.
                if ((owner.profitLocked && owner.quantityLocked) || !owner.priceField.hasFocus() || InputUtils.isEmpty(owner.priceField) || (InputUtils.isEmpty(owner.profitField) && InputUtils.isEmpty(owner.quantityField))) {
                    return;
                }
                // A single lock decides the target outright, ahead of whatever pendingText holds:
                // profitLocked picks code "3" and quantityLocked picks code "2".
                if (owner.profitLocked) {
                    owner.pendingText = "3";
                    LockedInputFragment.calculateThree(owner);
                    return;
                } else if (owner.quantityLocked) {
                    owner.pendingText = "2";
                    LockedInputFragment.calculateTwo(owner);
                    return;
                } else if (owner.pendingText.isEmpty()) {
                    if (InputUtils.isEmpty(owner.quantityField)) {
                        owner.pendingText = "3";
                        LockedInputFragment.calculateThree(owner);
                        return;
                    } else {
                        owner.pendingText = "2";
                        LockedInputFragment.calculateTwo(owner);
                        return;
                    }
                } else if (owner.pendingText.equals("3")) {
                    if (!InputUtils.isEmpty(owner.profitField)) {
                        owner.pendingText = "3";
                        LockedInputFragment.calculateThree(owner);
                        return;
                    } else {
                        owner.pendingText = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner.quantityField)) {
                    owner.pendingText = "2";
                    LockedInputFragment.calculateTwo(owner);
                    return;
                } else {
                    owner.pendingText = "";
                    return;
                }
            case 1:
                LockedInputFragment owner2 = this.owner;
                if ((owner2.priceLocked && owner2.quantityLocked) || !owner2.profitField.hasFocus() || InputUtils.isEmpty(owner2.profitField) || (InputUtils.isEmpty(owner2.priceField) && InputUtils.isEmpty(owner2.quantityField))) {
                    return;
                }
                // If both locks were set the guard above would already have returned, so at most
                // one of these two branches can apply.
                if (owner2.quantityLocked) {
                    owner2.pendingText = "1";
                    LockedInputFragment.calculateOne(owner2);
                    return;
                } else if (owner2.priceLocked) {
                    owner2.pendingText = "3";
                    LockedInputFragment.calculateThree(owner2);
                    return;
                } else if (owner2.pendingText.isEmpty()) {
                    if (InputUtils.isEmpty(owner2.priceField)) {
                        owner2.pendingText = "1";
                        LockedInputFragment.calculateOne(owner2);
                        return;
                    } else {
                        owner2.pendingText = "3";
                        LockedInputFragment.calculateThree(owner2);
                        return;
                    }
                } else if (owner2.pendingText.equals("1")) {
                    if (!InputUtils.isEmpty(owner2.quantityField)) {
                        owner2.pendingText = "1";
                        LockedInputFragment.calculateOne(owner2);
                        return;
                    } else {
                        owner2.pendingText = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner2.priceField)) {
                    owner2.pendingText = "3";
                    LockedInputFragment.calculateThree(owner2);
                    return;
                } else {
                    owner2.pendingText = "";
                    return;
                }
            default:
                LockedInputFragment owner3 = this.owner;
                // Quantity edits use the same guards, checked against priceLocked and
                // profitLocked.
                if ((owner3.priceLocked && owner3.profitLocked) || !owner3.quantityField.hasFocus() || InputUtils.isEmpty(owner3.quantityField) || (InputUtils.isEmpty(owner3.profitField) && InputUtils.isEmpty(owner3.priceField))) {
                    return;
                }
                if (owner3.priceLocked) {
                    owner3.pendingText = "2";
                    LockedInputFragment.calculateTwo(owner3);
                    return;
                } else if (owner3.profitLocked) {
                    owner3.pendingText = "1";
                    LockedInputFragment.calculateOne(owner3);
                    return;
                } else if (owner3.pendingText.isEmpty()) {
                    if (InputUtils.isEmpty(owner3.priceField)) {
                        owner3.pendingText = "1";
                        LockedInputFragment.calculateOne(owner3);
                        return;
                    } else {
                        owner3.pendingText = "2";
                        LockedInputFragment.calculateTwo(owner3);
                        return;
                    }
                } else if (owner3.pendingText.equals("1")) {
                    if (!InputUtils.isEmpty(owner3.profitField)) {
                        owner3.pendingText = "1";
                        LockedInputFragment.calculateOne(owner3);
                        return;
                    } else {
                        owner3.pendingText = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner3.priceField)) {
                    owner3.pendingText = "2";
                    LockedInputFragment.calculateTwo(owner3);
                    return;
                } else {
                    owner3.pendingText = "";
                    return;
                }
        }
    }

    /**
     * The before-change and mid-change callbacks do nothing; all work waits until
     * afterTextChanged, once the edit is complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
