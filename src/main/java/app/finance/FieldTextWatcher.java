/*
 * Recalculates the gross profit screen whenever one of its five fields is edited, using one
 * watcher per field chosen by selector. afterTextChanged acts only when its own field has focus
 * and text, and at least one other field holds a value. It then picks a pair of fields, stores
 * that pair's number in the fragment's mode, and calls the matching calc method. With a field
 * locked (updating true), the pair is the edited field plus the locked field named by lastMode,
 * which FieldToggleListener sets. Otherwise an existing pair is kept while its partner still has
 * text, an unset pair takes the first filled partner, and any other case goes to
 * GrossProfitFragment.recalculate with the edited field's number.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

import ViewUtils.InputUtils;

/**
 * {@code TextWatcher} for the fields of the gross profit screen. Each
 * instance only implements {@link #afterTextChanged(Editable)} (the other
 * two callbacks are no-ops).
 *
 * <p>Field index meaning:
 * <ul>
 *   <li>0 — Cost Price</li>
 *   <li>1 — Markup %</li>
 *   <li>2 — Gross Margin %</li>
 *   <li>3 — Selling Price</li>
 *   <li>any other — Profit / Loss</li>
 * </ul>
 */
public final class FieldTextWatcher implements TextWatcher {

    /**
     * Which field this watcher serves and so which switch branch afterTextChanged runs: 0 cost, 1
     * markup, 2 margin, 3 selling, anything else profit.
     */
    public final int selector;

    /**
     * Screen whose fields, mode, lastMode and updating flag are read and written on every edit;
     * the watcher keeps no state of its own beyond this and selector.
     */
    public final GrossProfitFragment fragment;

    public FieldTextWatcher(GrossProfitFragment fragment, int which) {
        selector = which;
        this.fragment = fragment;
    }

    // Empty per-field hooks; not called.
    private final void skipBeforeCost(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipBeforeMarkup(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipBeforeMargin(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipBeforeSelling(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipBeforeProfit(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipOnCost(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipOnMarkup(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipOnMargin(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipOnSelling(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    private final void skipOnProfit(int minInclusiveArg, int argUpper, int maxInclusiveArg, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every branch uses the same routing. mode names a pair of fields: 1 cost+markup, 2
        // cost+margin, 3 cost+selling, 4 cost+profit, 5 markup+margin, 6 markup+selling, 7
        // markup+profit, 8 margin+selling, 9 margin+profit, 10 selling+profit; 0 means no pair
        // yet, as after Reset. lastMode names the locked field: 1 cost, 2 markup, 3 margin, 4
        // selling, 5 profit.
        GrossProfitFragment fragment = this.fragment;
        switch (this.selector) {
            default: {
                // Only the focused field drives a calculation, so text placed into an unfocused
                // field returns here instead of starting another recalculation; an emptied field
                // also does nothing.
                if (!fragment.profitField.hasFocus() || InputUtils.isEmpty(fragment.profitField))
                    return;
                // With every other field empty there is no partner to pair with, so nothing can be
                // derived.
                if (InputUtils.isEmpty(fragment.marginField) && InputUtils.isEmpty(fragment.costField) &&
                        InputUtils.isEmpty(fragment.markupField) && InputUtils.isEmpty(fragment.sellingField))
                    return;
                // A locked field forces the pair: for example, with selling locked (lastMode 4),
                // typing a profit picks pair 10. A lastMode of 5 means profit itself is locked,
                // and any other value leaves the fields unchanged.
                if (fragment.updating) {
                    int lastMode = fragment.lastMode;
                    if (lastMode == 1) { fragment.mode = 4; fragment.calcFromCostAndProfit(); return; }
                    if (lastMode == 2) { fragment.mode = 7; fragment.calcFromMarkupAndProfit(); return; }
                    if (lastMode == 3) { fragment.mode = 9; fragment.calcFromMarginAndProfit(); return; }
                    if (lastMode == 4) { fragment.mode = 10; fragment.calcFromSellingPrice(); }
                    return;
                }

                // No lock. From mode 0, the partner is the first filled field in the order cost,
                // margin, selling, markup. For example, with cost and margin empty and selling at
                // 120, mode becomes 10 and calcFromSellingPrice runs.
                int mode0 = fragment.mode;
                if (mode0 == 0) {
                    if (!InputUtils.isEmpty(fragment.costField)) {
                        fragment.mode = 4; fragment.calcFromCostAndProfit();
                    } else if (!InputUtils.isEmpty(fragment.marginField)) {
                        fragment.mode = 9; fragment.calcFromMarginAndProfit();
                    } else if (!InputUtils.isEmpty(fragment.sellingField)) {
                        fragment.mode = 10; fragment.calcFromSellingPrice();
                    } else if (!InputUtils.isEmpty(fragment.markupField)) {
                        fragment.mode = 7; fragment.calcFromMarkupAndProfit();
                    }
                    return;
                }

                // Keeps the current pair only while its partner field still has text. Otherwise
                // recalculate receives 5, this field's number in the same numbering as lastMode.
                if (mode0 == 4) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 4; fragment.calcFromCostAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 5);
                } else if (mode0 == 9) {
                    if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 9; fragment.calcFromMarginAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 5);
                } else if (mode0 == 10) {
                    if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 10; fragment.calcFromSellingPrice(); }
                    else GrossProfitFragment.recalculate(fragment, 5);
                } else if (mode0 == 7) {
                    if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 7; fragment.calcFromMarkupAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 5);
                } else {
                    // A pair that does not include profit, such as 1 after editing markup, is also
                    // handed to recalculate rather than reused.
                    GrossProfitFragment.recalculate(fragment, 5);
                }
                return;
            }

            // Selling branch, routed the same way as the profit branch. Its own number is 4, and
            // pair 10 is shared with profit, so either field can reach calcFromSellingPrice.
            case 3: {
                if (!fragment.sellingField.hasFocus() || InputUtils.isEmpty(fragment.sellingField))
                    return;
                if (InputUtils.isEmpty(fragment.marginField) && InputUtils.isEmpty(fragment.costField) &&
                        InputUtils.isEmpty(fragment.profitField) && InputUtils.isEmpty(fragment.markupField))
                    return;
                // Locked cost, markup, margin or profit gives pairs 3, 6, 8 or 10; lastMode 4
                // would be selling itself and does nothing.
                if (fragment.updating) {
                    int lastMode = fragment.lastMode;
                    if (lastMode == 1) { fragment.mode = 3; fragment.calcFromCostAndSelling(); return; }
                    if (lastMode == 2) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); return; }
                    if (lastMode == 3) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); return; }
                    if (lastMode == 5) { fragment.mode = 10; fragment.calcFromSellingPrice(); }
                    return;
                }

                int mode1 = fragment.mode;
                // Unlocked first pairing tries cost, then margin, then markup, then profit.
                if (mode1 == 0) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 3; fragment.calcFromCostAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 10; fragment.calcFromSellingPrice(); }
                    return;
                }

                // An existing pair that includes selling survives only while its partner has text;
                // any other case passes 4 to recalculate.
                if (mode1 == 3) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 3; fragment.calcFromCostAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 4);
                } else if (mode1 == 8) {
                    if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 4);
                } else if (mode1 == 6) {
                    if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 4);
                } else if (mode1 == 10) {
                    if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 10; fragment.calcFromSellingPrice(); }
                    else GrossProfitFragment.recalculate(fragment, 4);
                } else {
                    GrossProfitFragment.recalculate(fragment, 4);
                }
                return;
            }

            // Markup branch, own number 2. Pair 5 is shared with margin, and
            // calcFromMarkupOrMargin gets true here and false from the margin branch.
            case 1: {
                if (!fragment.markupField.hasFocus() || InputUtils.isEmpty(fragment.markupField))
                    return;
                if (InputUtils.isEmpty(fragment.marginField) && InputUtils.isEmpty(fragment.costField) &&
                        InputUtils.isEmpty(fragment.profitField) && InputUtils.isEmpty(fragment.sellingField))
                    return;
                // Locked cost, margin, selling or profit gives pairs 1, 5, 6 or 7.
                if (fragment.updating) {
                    int lastMode = fragment.lastMode;
                    if (lastMode == 1) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); return; }
                    if (lastMode == 3) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(true); return; }
                    if (lastMode == 4) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); return; }
                    if (lastMode == 5) { fragment.mode = 7; fragment.calcFromMarkupAndProfit(); }
                    return;
                }

                int mode2 = fragment.mode;
                // Unlocked first pairing tries cost, then selling, then profit, then margin.
                if (mode2 == 0) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); }
                    else if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 7; fragment.calcFromMarkupAndProfit(); }
                    else if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(true); }
                    return;
                }

                // Reuses pairs 1, 5, 6 or 7 while the partner is filled; otherwise recalculate
                // receives 2.
                if (mode2 == 1) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); }
                    else GrossProfitFragment.recalculate(fragment, 2);
                } else if (mode2 == 5) {
                    if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(true); }
                    else GrossProfitFragment.recalculate(fragment, 2);
                } else if (mode2 == 6) {
                    if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 6; fragment.calcFromMarkupAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 2);
                } else if (mode2 == 7) {
                    if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 7; fragment.calcFromMarkupAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 2);
                } else {
                    GrossProfitFragment.recalculate(fragment, 2);
                }
                return;
            }

            // Margin branch, own number 3, routed like the others with calcFromMarkupOrMargin
            // called with false for pair 5.
            case 2: {
                if (!fragment.marginField.hasFocus() || InputUtils.isEmpty(fragment.marginField))
                    return;
                if (InputUtils.isEmpty(fragment.markupField) && InputUtils.isEmpty(fragment.costField) &&
                        InputUtils.isEmpty(fragment.profitField) && InputUtils.isEmpty(fragment.sellingField))
                    return;
                // Locked cost, markup, selling or profit gives pairs 2, 5, 8 or 9.
                if (fragment.updating) {
                    int lastMode = fragment.lastMode;
                    if (lastMode == 1) { fragment.mode = 2; fragment.calcFromCostAndMargin(); return; }
                    if (lastMode == 2) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(false); return; }
                    if (lastMode == 4) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); return; }
                    if (lastMode == 5) { fragment.mode = 9; fragment.calcFromMarginAndProfit(); }
                    return;
                }

                int mode3 = fragment.mode;
                // Unlocked first pairing tries cost, then selling, then profit, then markup.
                if (mode3 == 0) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 2; fragment.calcFromCostAndMargin(); }
                    else if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 9; fragment.calcFromMarginAndProfit(); }
                    else if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(false); }
                    return;
                }

                // Reuses pairs 2, 5, 8 or 9 while the partner is filled; otherwise recalculate
                // receives 3.
                if (mode3 == 2) {
                    if (!InputUtils.isEmpty(fragment.costField)) { fragment.mode = 2; fragment.calcFromCostAndMargin(); }
                    else GrossProfitFragment.recalculate(fragment, 3);
                } else if (mode3 == 5) {
                    if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 5; fragment.calcFromMarkupOrMargin(false); }
                    else GrossProfitFragment.recalculate(fragment, 3);
                } else if (mode3 == 8) {
                    if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 8; fragment.calcFromMarginAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 3);
                } else if (mode3 == 9) {
                    if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 9; fragment.calcFromMarginAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 3);
                } else {
                    GrossProfitFragment.recalculate(fragment, 3);
                }
                return;
            }

            // Cost branch, own number 1; every pair it can choose (1 to 4) includes cost.
            case 0: {
                if (!fragment.costField.hasFocus() || InputUtils.isEmpty(fragment.costField))
                    return;
                if (InputUtils.isEmpty(fragment.marginField) && InputUtils.isEmpty(fragment.markupField) &&
                        InputUtils.isEmpty(fragment.profitField) && InputUtils.isEmpty(fragment.sellingField))
                    return;
                // Locked markup, margin, selling or profit gives pairs 1, 2, 3 or 4; lastMode 1
                // would be cost itself.
                if (fragment.updating) {
                    int lastMode = fragment.lastMode;
                    if (lastMode == 2) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); return; }
                    if (lastMode == 3) { fragment.mode = 2; fragment.calcFromCostAndMargin(); return; }
                    if (lastMode == 4) { fragment.mode = 3; fragment.calcFromCostAndSelling(); return; }
                    if (lastMode == 5) { fragment.mode = 4; fragment.calcFromCostAndProfit(); }
                    return;
                }

                int mode4 = fragment.mode;
                // Unlocked first pairing tries markup, then margin, then selling, then profit.
                if (mode4 == 0) {
                    if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); }
                    else if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 2; fragment.calcFromCostAndMargin(); }
                    else if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 3; fragment.calcFromCostAndSelling(); }
                    else if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 4; fragment.calcFromCostAndProfit(); }
                    return;
                }

                // Reuses pairs 1 to 4 while the partner is filled; otherwise recalculate receives
                // 1.
                if (mode4 == 1) {
                    if (!InputUtils.isEmpty(fragment.markupField)) { fragment.mode = 1; fragment.calcFromCostAndMarkup(); }
                    else GrossProfitFragment.recalculate(fragment, 1);
                } else if (mode4 == 2) {
                    if (!InputUtils.isEmpty(fragment.marginField)) { fragment.mode = 2; fragment.calcFromCostAndMargin(); }
                    else GrossProfitFragment.recalculate(fragment, 1);
                } else if (mode4 == 3) {
                    if (!InputUtils.isEmpty(fragment.sellingField)) { fragment.mode = 3; fragment.calcFromCostAndSelling(); }
                    else GrossProfitFragment.recalculate(fragment, 1);
                } else if (mode4 == 4) {
                    if (!InputUtils.isEmpty(fragment.profitField)) { fragment.mode = 4; fragment.calcFromCostAndProfit(); }
                    else GrossProfitFragment.recalculate(fragment, 1);
                } else {
                    GrossProfitFragment.recalculate(fragment, 1);
                }
            }
        }
    }

    /**
     * Reads selector and changes nothing; all recalculation happens in afterTextChanged once the
     * text is final.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int argLower, int argUpper, int maxInclusiveArg) {
        int selector = this.selector;
    }

    @Override
    public final void onTextChanged(CharSequence text, int argLower, int argUpper, int maxInclusiveArg) {
        int selector = this.selector;
    }
}
