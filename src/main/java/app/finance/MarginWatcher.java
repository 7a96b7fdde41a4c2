/*
 * Reacts after an edit to one of MarginFragment's three inputs by choosing which other input to
 * derive and calling the matching calculate method. The index picks the watched field: 0 for
 * revenueInput, 1 for costInput, anything else for profitInput. The choice depends first on the
 * owner's lock flags, then on activeField. This class updates activeField so the same field keeps
 * being derived over successive keystrokes.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

import ViewUtils.InputUtils;

public final class MarginWatcher implements TextWatcher {
    /**
     * Values other than 0 and 1 fall to the profitInput branch.
     */
    public final int index;
    public final MarginFragment owner;

    public MarginWatcher(MarginFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    private void beforeRevenueChanged(int start, int count, int after, CharSequence s) {
    }

    private void onRevenueChanged(int start, int before, int count, CharSequence s) {
    }

    private void beforeCostChanged(int start, int count, int after, CharSequence s) {
    }

    private void onCostChanged(int start, int before, int count, CharSequence s) {
    }

    private void beforeProfitChanged(int start, int count, int after, CharSequence s) {
    }

    private void onProfitChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each branch follows one table. It returns if both other fields are locked, the edited
        // field lacks focus or is empty, or both other fields are empty. Otherwise it derives the
        // unlocked other field if one is locked, and failing that it picks the target from
        // activeField. The focus test also keeps text written by a calculate method from
        // re-triggering the watcher of the field it fills, since that field is never the focused
        // one.
        switch (this.index) {
            case 0:
                MarginFragment owner = this.owner;
                if ((owner.lockedTwo && owner.lockedThree) || !owner.revenueInput.hasFocus() || InputUtils.isEmpty(owner.revenueInput) || (InputUtils.isEmpty(owner.costInput) && InputUtils.isEmpty(owner.profitInput))) {
                    return;
                }
                if (owner.lockedTwo) {
                    owner.activeField = "3";
                    MarginFragment.calculateThree(owner);
                    return;
                } else if (owner.lockedThree) {
                    owner.activeField = "2";
                    MarginFragment.calculateTwo(owner);
                    return;
                } else if (owner.activeField.isEmpty()) {
                    if (InputUtils.isEmpty(owner.profitInput)) {
                        owner.activeField = "3";
                        MarginFragment.calculateThree(owner);
                        return;
                    } else {
                        owner.activeField = "2";
                        MarginFragment.calculateTwo(owner);
                        return;
                    }
                } else if (owner.activeField.equals("3")) {
                    if (!InputUtils.isEmpty(owner.costInput)) {
                        owner.activeField = "3";
                        MarginFragment.calculateThree(owner);
                        return;
                    } else {
                        owner.activeField = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner.profitInput)) {
                    owner.activeField = "2";
                    MarginFragment.calculateTwo(owner);
                    return;
                } else {
                    owner.activeField = "";
                    return;
                }
            case 1:
                MarginFragment owner2 = this.owner;
                if ((owner2.lockedOne && owner2.lockedThree) || !owner2.costInput.hasFocus() || InputUtils.isEmpty(owner2.costInput) || (InputUtils.isEmpty(owner2.revenueInput) && InputUtils.isEmpty(owner2.profitInput))) {
                    return;
                }
                // Editing cost with profit locked can only derive revenue, and with revenue locked
                // only profit.
                if (owner2.lockedThree) {
                    owner2.activeField = "1";
                    MarginFragment.calculateOne(owner2);
                    return;
                } else if (owner2.lockedOne) {
                    owner2.activeField = "3";
                    MarginFragment.calculateThree(owner2);
                    return;
                } else if (owner2.activeField.isEmpty()) {
                    if (InputUtils.isEmpty(owner2.revenueInput)) {
                        owner2.activeField = "1";
                        MarginFragment.calculateOne(owner2);
                        return;
                    } else {
                        owner2.activeField = "3";
                        MarginFragment.calculateThree(owner2);
                        return;
                    }
                } else if (owner2.activeField.equals("1")) {
                    if (!InputUtils.isEmpty(owner2.profitInput)) {
                        owner2.activeField = "1";
                        MarginFragment.calculateOne(owner2);
                        return;
                    } else {
                        owner2.activeField = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner2.revenueInput)) {
                    owner2.activeField = "3";
                    MarginFragment.calculateThree(owner2);
                    return;
                } else {
                    owner2.activeField = "";
                    return;
                }
            default:
                MarginFragment owner3 = this.owner;
                if ((owner3.lockedOne && owner3.lockedTwo) || !owner3.profitInput.hasFocus() || InputUtils.isEmpty(owner3.profitInput) || (InputUtils.isEmpty(owner3.costInput) && InputUtils.isEmpty(owner3.revenueInput))) {
                    return;
                }
                // For profit edits, a locked revenue leaves only cost to derive, and a locked cost
                // leaves only revenue.
                if (owner3.lockedOne) {
                    owner3.activeField = "2";
                    MarginFragment.calculateTwo(owner3);
                    return;
                } else if (owner3.lockedTwo) {
                    owner3.activeField = "1";
                    MarginFragment.calculateOne(owner3);
                    return;
                } else if (owner3.activeField.isEmpty()) {
                    // Cost 200, profit 25, an empty revenue and no target give revenue 50 through
                    // calculateOne, with activeField set to "1".
                    if (InputUtils.isEmpty(owner3.revenueInput)) {
                        owner3.activeField = "1";
                        MarginFragment.calculateOne(owner3);
                        return;
                    } else {
                        owner3.activeField = "2";
                        MarginFragment.calculateTwo(owner3);
                        return;
                    }
                } else if (owner3.activeField.equals("1")) {
                    if (!InputUtils.isEmpty(owner3.costInput)) {
                        owner3.activeField = "1";
                        MarginFragment.calculateOne(owner3);
                        return;
                    } else {
                        owner3.activeField = "";
                        return;
                    }
                } else if (!InputUtils.isEmpty(owner3.revenueInput)) {
                    owner3.activeField = "2";
                    MarginFragment.calculateTwo(owner3);
                    return;
                } else {
                    owner3.activeField = "";
                    return;
                }
        }
    }

    /**
     * Only afterTextChanged acts; the two earlier TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
