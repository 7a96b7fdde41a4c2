/*
 * Recomputes one break-even field whenever the user edits another. Each instance watches one
 * field, chosen by position, and does all its work in afterTextChanged. Work starts only when its
 * own field is non-empty and focused and at least three of the four fields hold text. With no lock
 * it keeps solving the field in lastSolved, or picks the first empty field; with a lock set
 * through BreakEvenClickListener, the field it solves depends on selectedField. Results are
 * written by BreakEvenFragment's static calculate methods, whose setText calls fire the watchers
 * of other fields, which then stop at the focus check.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

public final class BreakEvenTextWatcher implements TextWatcher {

    /**
     * Which field this watcher serves: 0 fixed cost, 1 variable cost, 2 price, and anything else
     * quantity. Each value is one below the lastSolved and selectedField number for the same
     * field.
     */
    public final int position;
    public final BreakEvenFragment owner;

    public BreakEvenTextWatcher(BreakEvenFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    private final void beforeFixedCostChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void onFixedCostChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void beforeVariableCostChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void onVariableCostChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void beforePriceChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void onPriceChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void beforeQuantityChanged(int position, int start, int before, CharSequence charSequence) {
    }

    private final void onQuantityChanged(int position, int start, int before, CharSequence charSequence) {
    }

    // Once three of the four fields hold values, the remaining one is solved from the others
    @Override
    public final void afterTextChanged(Editable text) {
        BreakEvenFragment owner;
        String variableCostText;
        String priceText;
        String quantityText;
        String fixedCostText;
        int variableCostEmpty;
        int priceEmpty;
        int quantityEmpty;
        int fixedCostEmpty;
        int variableCostFilled;
        int priceFilled;
        int quantityFilled;
        int fixedCostFilled;
        // Every path in the first three cases ends in break, so no case falls through into the
        // next.
        switch (position) {
            case 0:
                owner = this.owner;
                variableCostText = owner.variableCostField.getText().toString();
                priceText = owner.priceField.getText().toString();
                quantityText = owner.quantityField.getText().toString();
                fixedCostText = owner.fixedCostField.getText().toString();
                // Flags are held as 1 or 0 so that XOR with 1 turns an empty flag into a filled
                // flag, and the four can be summed into a count.
                variableCostEmpty = variableCostText.isEmpty() ? 1 : 0;
                priceEmpty = priceText.isEmpty() ? 1 : 0;
                quantityEmpty = quantityText.isEmpty() ? 1 : 0;
                fixedCostFilled = !fixedCostText.isEmpty() ? 1 : 0;
                // Clearing this field, as reset does, stops here, so emptying a field never
                // triggers a calculation.
                if (fixedCostFilled != 1) break;
                // Only the field the user is typing in may start a solve. When a calculate method
                // writes its result into another, unfocused field, that field's watcher stops
                // here, so one result does not set off a chain of further solves.
                if (!owner.fixedCostField.hasFocus()) break;
                // Counts the non-empty fields. For example, fixed cost 1000, variable cost 30,
                // price 50 and an empty quantity give 1 + 1 + 0 + 1 = 3.
                int formfields = (variableCostEmpty ^ 1) + (priceEmpty ^ 1) + (quantityEmpty ^ 1) + fixedCostFilled;
                // Fewer than three values leave two or more unknowns, so nothing can be solved
                // yet.
                if (formfields < 3) break;
                // With one field left empty, that field is solved, whichever was solved before.
                if (formfields == 3) owner.lastSolved = 0;
                // With no lock, an earlier result field stays the output, so further edits to the
                // inputs keep updating the same computed value.
                if (!owner.manualSolve) {
                    if (owner.lastSolved != 0) {
                        if (owner.lastSolved == 2) {
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (owner.lastSolved == 3) {
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (owner.lastSolved == 4) {
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 0;
                            break;
                        }
                    } else {
                        // Picks the first empty field in the order variable cost, price, quantity.
                        // For example, with only quantity empty, 1000 ÷ (50 − 30) = 50 is written
                        // into it.
                        if (variableCostEmpty != 0) {
                            owner.lastSolved = 2;
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (priceEmpty != 0) {
                            owner.lastSolved = 3;
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (quantityEmpty != 0) {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        }
                    }
                } else {
                    // With a lock, the output depends only on selectedField. A locked quantity
                    // solves variable cost, and a locked variable cost or price solves quantity.
                    // selectedField 1, this same field, computes nothing.
                    if (owner.selectedField == 4) {
                        owner.lastSolved = 2;
                        BreakEvenFragment.calculateVariableCost(owner);
                        break;
                    } else if (owner.selectedField == 2) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else if (owner.selectedField == 3) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else break;
                }
            // Same steps for an edited variable cost. With no lock, the empty field is chosen from
            // fixed cost, then price, then quantity. With a lock, a locked quantity solves fixed
            // cost, and a locked fixed cost or price solves quantity.
            case 1:
                owner = this.owner;
                variableCostText = owner.variableCostField.getText().toString();
                priceText = owner.priceField.getText().toString();
                quantityText = owner.quantityField.getText().toString();
                fixedCostText = owner.fixedCostField.getText().toString();
                variableCostFilled = !variableCostText.isEmpty() ? 1 : 0;
                priceEmpty = priceText.isEmpty() ? 1 : 0;
                quantityEmpty = quantityText.isEmpty() ? 1 : 0;
                fixedCostEmpty = fixedCostText.isEmpty() ? 1 : 0;
                if (variableCostFilled != 1) break;
                if (!owner.variableCostField.hasFocus()) break;
                // The filled count is written out twice instead of being stored; both sums give
                // the same number.
                if (variableCostFilled + (priceEmpty ^ 1) + (quantityEmpty ^ 1) + (fixedCostEmpty ^ 1) < 3) break;
                if (variableCostFilled + (priceEmpty ^ 1) + (quantityEmpty ^ 1) + (fixedCostEmpty ^ 1) == 3) owner.lastSolved = 0;
                if (!owner.manualSolve) {
                    if (owner.lastSolved != 0) {
                        if (owner.lastSolved == 1) {
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else if (owner.lastSolved == 3) {
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (owner.lastSolved == 4) {
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 0;
                            break;
                        }
                    } else {
                        if (fixedCostEmpty != 0) {
                            owner.lastSolved = 1;
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else if (priceEmpty != 0) {
                            owner.lastSolved = 3;
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (quantityEmpty != 0) {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        }
                    }
                } else {
                    if (owner.selectedField == 4) {
                        owner.lastSolved = 1;
                        BreakEvenFragment.calculateFixedCost(owner);
                        break;
                    } else if (owner.selectedField == 1) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else if (owner.selectedField == 3) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else break;
                }
            // Same steps for an edited price. With no lock, the empty field is chosen from
            // variable cost, then fixed cost, then quantity. With a lock, a locked quantity solves
            // variable cost, and a locked variable cost or fixed cost solves quantity.
            case 2:
                owner = this.owner;
                variableCostText = owner.variableCostField.getText().toString();
                priceText = owner.priceField.getText().toString();
                quantityText = owner.quantityField.getText().toString();
                fixedCostText = owner.fixedCostField.getText().toString();
                variableCostEmpty = variableCostText.isEmpty() ? 1 : 0;
                priceFilled = !priceText.isEmpty() ? 1 : 0;
                quantityEmpty = quantityText.isEmpty() ? 1 : 0;
                fixedCostEmpty = fixedCostText.isEmpty() ? 1 : 0;
                if (priceFilled != 1) break;
                if (!owner.priceField.hasFocus()) break;
                int formfields2 = (variableCostEmpty ^ 1) + priceFilled + (quantityEmpty ^ 1) + (fixedCostEmpty ^ 1);
                if (formfields2 < 3) break;
                if (formfields2 == 3) owner.lastSolved = 0;
                if (!owner.manualSolve) {
                    if (owner.lastSolved != 0) {
                        if (owner.lastSolved == 2) {
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (owner.lastSolved == 1) {
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else if (owner.lastSolved == 4) {
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 0;
                            break;
                        }
                    } else {
                        if (variableCostEmpty != 0) {
                            owner.lastSolved = 2;
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (fixedCostEmpty != 0) {
                            owner.lastSolved = 1;
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else if (quantityEmpty != 0) {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        } else {
                            owner.lastSolved = 4;
                            BreakEvenFragment.calculateQuantity(owner);
                            break;
                        }
                    }
                } else {
                    if (owner.selectedField == 4) {
                        owner.lastSolved = 2;
                        BreakEvenFragment.calculateVariableCost(owner);
                        break;
                    } else if (owner.selectedField == 2) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else if (owner.selectedField == 1) {
                        owner.lastSolved = 4;
                        BreakEvenFragment.calculateQuantity(owner);
                        break;
                    } else break;
                }
            // Same steps for quantity and any position above 2. With no lock, the empty field is
            // chosen from variable cost, then price, then fixed cost, and all four filled defaults
            // to fixed cost, since quantity is the field being typed. With a lock, a locked fixed
            // cost solves variable cost, and a locked variable cost or price solves fixed cost.
            default:
                owner = this.owner;
                variableCostText = owner.variableCostField.getText().toString();
                priceText = owner.priceField.getText().toString();
                quantityText = owner.quantityField.getText().toString();
                fixedCostText = owner.fixedCostField.getText().toString();
                variableCostEmpty = variableCostText.isEmpty() ? 1 : 0;
                priceEmpty = priceText.isEmpty() ? 1 : 0;
                quantityFilled = !quantityText.isEmpty() ? 1 : 0;
                fixedCostEmpty = fixedCostText.isEmpty() ? 1 : 0;
                if (quantityFilled != 1) break;
                if (!owner.quantityField.hasFocus()) break;
                int formfields3 = (variableCostEmpty ^ 1) + (priceEmpty ^ 1) + quantityFilled + (fixedCostEmpty ^ 1);
                if (formfields3 < 3) break;
                if (formfields3 == 3) owner.lastSolved = 0;
                if (!owner.manualSolve) {
                    if (owner.lastSolved != 0) {
                        if (owner.lastSolved == 2) {
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (owner.lastSolved == 3) {
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (owner.lastSolved == 1) {
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else {
                            owner.lastSolved = 0;
                            break;
                        }
                    } else {
                        if (variableCostEmpty != 0) {
                            owner.lastSolved = 2;
                            BreakEvenFragment.calculateVariableCost(owner);
                            break;
                        } else if (priceEmpty != 0) {
                            owner.lastSolved = 3;
                            BreakEvenFragment.calculatePrice(owner);
                            break;
                        } else if (fixedCostEmpty != 0) {
                            owner.lastSolved = 1;
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        } else {
                            owner.lastSolved = 1;
                            BreakEvenFragment.calculateFixedCost(owner);
                            break;
                        }
                    }
                } else {
                    if (owner.selectedField == 1) {
                        owner.lastSolved = 2;
                        BreakEvenFragment.calculateVariableCost(owner);
                        break;
                    } else if (owner.selectedField == 2) {
                        owner.lastSolved = 1;
                        BreakEvenFragment.calculateFixedCost(owner);
                        break;
                    } else if (owner.selectedField == 3) {
                        owner.lastSolved = 1;
                        BreakEvenFragment.calculateFixedCost(owner);
                        break;
                    } else break;
                }
        }
    }

    /**
     * Nothing is done before or during a change; all work waits for afterTextChanged, when the
     * field's new text is complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int position = this.position;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int position = this.position;
    }
}
