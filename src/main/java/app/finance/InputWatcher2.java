/*
 * Recalculates one of the four cost fields whenever the user edits another, so the parts keep
 * adding up to the total. The fragment creates one watcher per input, and only afterTextChanged
 * does any work. It acts only when the edited field is non-empty and focused and at least two
 * other fields are filled. In inverse mode the target follows inverseCalcMode; otherwise a target
 * is picked and remembered in the fragment's targetField. The matching CostOfGoodsFragment
 * calculate method then writes that target, and the write does not cascade because the target
 * field lacks focus.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputWatcher2 implements TextWatcher {
    /**
     * Selects the switch case: 0 is part one, 1 the total and 2 part two, while any other value
     * goes to the default case, which treats the field as part three.
     */
    public final int fieldIndex;
    /**
     * Shared by all four watchers, which read and write its targetField. A target picked while one
     * field is edited is reused by later edits of any other field, and editing the target itself
     * clears it.
     */
    public final CostOfGoodsFragment owner;

    // Once at least three of the four fields hold a value, the remaining one is recalculated.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(final Editable editable) {
        // Every path in each case ends in break or return, so no case falls through into the next.
        switch (this.fieldIndex) {
            case 0: {
                CostOfGoodsFragment fragment = this.owner;
                String totalText = fragment.totalInput.getText().toString();
                String partTwoText = fragment.partTwoInput.getText().toString();
                String partThreeText = fragment.partThreeInput.getText().toString();
                String partOneText = fragment.partOneInput.getText().toString();
                boolean totalEmpty = totalText.isEmpty() ? true : false;
                boolean partTwoEmpty = partTwoText.isEmpty() ? true : false;
                boolean partThreeEmpty = partThreeText.isEmpty() ? true : false;
                boolean partOneFilled = ! partOneText.isEmpty() ? true : false;
                // The count includes part one itself, so with part one filled the test needs at
                // least two of the other three. The hasFocus check keeps this watcher quiet when
                // part one is written by a calculate method rather than typed in.
                if (partOneFilled && fragment.partOneInput.hasFocus() && (totalEmpty ? 0 : 1) + (partTwoEmpty ? 0 : 1) + (partThreeEmpty ? 0 : 1) + (partOneFilled ? 1 : 0) >= 3) {
                    // In inverse mode the target is never part one or the field named by
                    // inverseCalcMode: 4 solves the total, 2 or 3 solves part three, and 0 or 1
                    // recalculates nothing. targetField is still updated, and the non-inverse
                    // branch uses it if inverseMode is later turned off.
                    if (fragment.inverseMode) {
                        int solveField = fragment.inverseCalcMode;
                        if (solveField == 4) {
                            fragment.targetField = 2;
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (solveField == 2) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else if (solveField == 3) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        int targetField = fragment.targetField;
                        // With no target yet, an empty total is solved first, then an empty part
                        // two, and otherwise part three, which is also the choice when all four
                        // fields are filled. Example: total empty, part two 5 and part three 3,
                        // with part one typed as 10, gives total 18 and stores 2. Typing 100 next
                        // reuses that target and gives 108.
                        if (targetField == 0) {
                            if (!totalEmpty) {
                                if (partTwoEmpty) {
                                    fragment.targetField = 3;
                                    CostOfGoodsFragment.calculatePartTwo(fragment);
                                    break;
                                } else if (partThreeEmpty) {
                                    fragment.targetField = 4;
                                    CostOfGoodsFragment.calculatePartThree(fragment);
                                    break;
                                } else {
                                    fragment.targetField = 4;
                                    CostOfGoodsFragment.calculatePartThree(fragment);
                                    break;
                                }
                            } else {
                                fragment.targetField = 2;
                                CostOfGoodsFragment.calculateTotal(fragment);
                                break;
                            }
                        } else if (targetField == 2) {
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (targetField == 3) {
                            CostOfGoodsFragment.calculatePartTwo(fragment);
                            break;
                        } else if (targetField != 4) {
                            fragment.targetField = 0;
                            return;
                        } else {
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        }
                    }
                } else {
                    return;
                }
            }
            case 1: {
                CostOfGoodsFragment fragment = this.owner;
                String totalText = fragment.totalInput.getText().toString();
                String partTwoText = fragment.partTwoInput.getText().toString();
                String partThreeText = fragment.partThreeInput.getText().toString();
                String partOneText = fragment.partOneInput.getText().toString();
                boolean totalFilled = ! totalText.isEmpty() ? true : false;
                boolean partTwoEmpty = partTwoText.isEmpty() ? true : false;
                boolean partThreeEmpty = partThreeText.isEmpty() ? true : false;
                boolean partOneFilled = ! partOneText.isEmpty() ? true : false;
                // The same gate as part one's case, keyed on the total: it must be filled and
                // focused, with at least two filled parts.
                if (totalFilled && fragment.totalInput.hasFocus() && (totalFilled ? 1 : 0) + (partTwoEmpty ? 0 : 1) + (partThreeEmpty ? 0 : 1) + (partOneFilled ? 1 : 0) >= 3) {
                    // With the total edited in inverse mode, 4 solves part two, 1 or 3 solves part
                    // three, and 0 or 2 does nothing.
                    if (fragment.inverseMode) {
                        int solveField = fragment.inverseCalcMode;
                        if (solveField == 4) {
                            fragment.targetField = 3;
                            CostOfGoodsFragment.calculatePartTwo(fragment);
                            break;
                        } else if (solveField == 1) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else if (solveField == 3) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        int targetField = fragment.targetField;
                        // A target is chosen by whether the parts are empty. When part two and
                        // part three are both filled, part one is the one recomputed.
                        if (targetField == 0) {
                            if (!partTwoEmpty) {
                                // Example: total 100, part one 50, part two 30 and part three
                                // empty, so part three is chosen and set to 100 - 50 - 30 = 20.
                                if (partThreeEmpty) {
                                    fragment.targetField = 4;
                                    CostOfGoodsFragment.calculatePartThree(fragment);
                                    break;
                                } else {
                                    fragment.targetField = 1;
                                    CostOfGoodsFragment.calculatePartOne(fragment);
                                    break;
                                }
                            } else {
                                fragment.targetField = 3;
                                CostOfGoodsFragment.calculatePartTwo(fragment);
                                break;
                            }
                        } else if (targetField == 1) {
                            CostOfGoodsFragment.calculatePartOne(fragment);
                            break;
                        } else if (targetField == 3) {
                            CostOfGoodsFragment.calculatePartTwo(fragment);
                            break;
                        } else if (targetField != 4) {
                            fragment.targetField = 0;
                            return;
                        } else {
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        }
                    }
                } else {
                    return;
                }
            }
            case 2: {
                CostOfGoodsFragment fragment = this.owner;
                String totalText = fragment.totalInput.getText().toString();
                String partTwoText = fragment.partTwoInput.getText().toString();
                String partThreeText = fragment.partThreeInput.getText().toString();
                String partOneText = fragment.partOneInput.getText().toString();
                boolean totalEmpty = totalText.isEmpty() ? true : false;
                boolean partTwoFilled = ! partTwoText.isEmpty() ? true : false;
                boolean partThreeEmpty = partThreeText.isEmpty() ? true : false;
                boolean partOneEmpty = partOneText.isEmpty() ? true : false;
                // The gate for part two: it must be filled and focused, with at least two of
                // total, part one and part three filled.
                if (partTwoFilled && fragment.partTwoInput.hasFocus() && (totalEmpty ? 0 : 1) + (partTwoFilled ? 1 : 0) + (partThreeEmpty ? 0 : 1) + (partOneEmpty ? 0 : 1) >= 3) {
                    // With part two edited, 4 solves the total, 1 or 2 solves part three, and 0 or
                    // 3 does nothing.
                    if (fragment.inverseMode) {
                        int solveField = fragment.inverseCalcMode;
                        if (solveField == 4) {
                            fragment.targetField = 2;
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (solveField == 2) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else if (solveField == 1) {
                            fragment.targetField = 4;
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        int targetField = fragment.targetField;
                        // With no target, an empty total is solved first, then an empty part one,
                        // and otherwise part three. Example: total 100, part two 30, part three 20
                        // and part one empty give part one 50 and store 1.
                        if (targetField == 0) {
                            if (!totalEmpty) {
                                if (partOneEmpty) {
                                    fragment.targetField = 1;
                                    CostOfGoodsFragment.calculatePartOne(fragment);
                                    break;
                                } else if (partThreeEmpty) {
                                    fragment.targetField = 4;
                                    CostOfGoodsFragment.calculatePartThree(fragment);
                                    break;
                                } else {
                                    fragment.targetField = 4;
                                    CostOfGoodsFragment.calculatePartThree(fragment);
                                    break;
                                }
                            } else {
                                fragment.targetField = 2;
                                CostOfGoodsFragment.calculateTotal(fragment);
                                break;
                            }
                        } else if (targetField == 2) {
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (targetField == 1) {
                            CostOfGoodsFragment.calculatePartOne(fragment);
                            break;
                        } else if (targetField != 4) {
                            fragment.targetField = 0;
                            return;
                        } else {
                            CostOfGoodsFragment.calculatePartThree(fragment);
                            break;
                        }
                    }
                } else {
                    return;
                }
            }
            // Handles index 3 and any index not matched above, and always treats the edited field
            // as part three.
            default: {
                CostOfGoodsFragment fragment = this.owner;
                String totalText = fragment.totalInput.getText().toString();
                String partTwoText = fragment.partTwoInput.getText().toString();
                String partThreeText = fragment.partThreeInput.getText().toString();
                String partOneText = fragment.partOneInput.getText().toString();
                boolean totalEmpty = totalText.isEmpty() ? true : false;
                boolean partTwoEmpty = partTwoText.isEmpty() ? true : false;
                boolean partThreeFilled = ! partThreeText.isEmpty() ? true : false;
                boolean partOneEmpty = partOneText.isEmpty() ? true : false;
                if (partThreeFilled && fragment.partThreeInput.hasFocus() && (totalEmpty ? 0 : 1) + (partTwoEmpty ? 0 : 1) + (partThreeFilled ? 1 : 0) + (partOneEmpty ? 0 : 1) >= 3) {
                    // With part three edited, 1 solves the total, 2 or 3 solves part one, and 0 or
                    // 4 does nothing.
                    if (fragment.inverseMode) {
                        int solveField = fragment.inverseCalcMode;
                        if (solveField == 1) {
                            fragment.targetField = 2;
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (solveField == 2) {
                            fragment.targetField = 1;
                            CostOfGoodsFragment.calculatePartOne(fragment);
                            break;
                        } else if (solveField == 3) {
                            fragment.targetField = 1;
                            CostOfGoodsFragment.calculatePartOne(fragment);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        int targetField = fragment.targetField;
                        // With no target, an empty total comes first, then an empty part two, and
                        // otherwise part one, which is also chosen when all four fields are
                        // filled. Example: total 100, part one 50, part two empty and part three
                        // typed as 20 give part two 30.
                        if (targetField == 0) {
                            if (!totalEmpty) {
                                if (partTwoEmpty) {
                                    fragment.targetField = 3;
                                    CostOfGoodsFragment.calculatePartTwo(fragment);
                                    break;
                                } else if (partOneEmpty) {
                                    fragment.targetField = 1;
                                    CostOfGoodsFragment.calculatePartOne(fragment);
                                    break;
                                } else {
                                    fragment.targetField = 1;
                                    CostOfGoodsFragment.calculatePartOne(fragment);
                                    break;
                                }
                            } else {
                                fragment.targetField = 2;
                                CostOfGoodsFragment.calculateTotal(fragment);
                                break;
                            }
                        } else if (targetField == 2) {
                            CostOfGoodsFragment.calculateTotal(fragment);
                            break;
                        } else if (targetField == 3) {
                            CostOfGoodsFragment.calculatePartTwo(fragment);
                            break;
                        } else if (targetField != 1) {
                            fragment.targetField = 0;
                            return;
                        } else {
                            CostOfGoodsFragment.calculatePartOne(fragment);
                            break;
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    private void beforePartOneChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onPartOneChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeTotalChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTotalChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforePartTwoChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onPartTwoChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforePartThreeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onPartThreeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * This method and onTextChanged only read fieldIndex. All recalculation waits for
     * afterTextChanged, when the new text is already in place.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int index = this.fieldIndex;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int index = this.fieldIndex;
    }

    /**
     * fieldIndex and owner are final, so each watcher stays tied to one field of one fragment.
     */
    public InputWatcher2(CostOfGoodsFragment costOfGoodsFragment, int i) {
        this.fieldIndex = i;
        this.owner = costOfGoodsFragment;
    }
}
