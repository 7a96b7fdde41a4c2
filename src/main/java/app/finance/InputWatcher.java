/*
 * Keeps the deposit, loan and percent fields of LoanToDepositFragment consistent: after the user
 * edits one field, it picks one of the other two and recomputes it, using the relation percent =
 * loan / deposit × 100. The choice depends first on the lock flags, then on lastEdited, the
 * fragment's record of which field was last derived ("1" deposit, "2" loan, "3" percent), and then
 * on which inputs are empty. Each recomputation writes into a field that lacks focus and fires
 * that field's watcher, so the focus check stops the chain after one step.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

import ViewUtils.InputUtils;

public final class InputWatcher implements TextWatcher {

    public final LoanToDepositFragment owner;
    /**
     * 0 watches the deposit field, 1 the loan field, and any other value the percent field.
     */
    public final int fieldIndex;

    private void ignoreEditD(int s, int start, int before, CharSequence count) {
    }

    private void ignoreEditE(int s, int start, int before, CharSequence count) {
    }

    private void ignoreEditF(int s, int start, int before, CharSequence count) {
    }

    private void ignoreEditB(int s, int start, int before, CharSequence count) {
    }

    private void ignoreEditC(int s, int start, int before, CharSequence count) {
    }

    private void ignoreEditA(int s, int start, int before, CharSequence count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (fieldIndex) {
            case 0:
                LoanToDepositFragment tempObj = owner;
                // Acts only when the deposit input has focus and holds text, and loan and percent
                // are not both locked.
                if ((!tempObj.loanLocked || !tempObj.percentLocked) &&
                        tempObj.depositInput.hasFocus() &&
                        !InputUtils.isEmpty(tempObj.depositInput)) {

                    // At least one of loan or percent must be filled before anything can be
                    // derived.
                    if (!InputUtils.isEmpty(tempObj.loanInput) ||
                            !InputUtils.isEmpty(tempObj.percentInput)) {

                        // A lock fixes which field may change: with loan locked only percent is
                        // recomputed, and with percent locked only loan.
                        if (tempObj.loanLocked) {
                            tempObj.lastEdited = "3";
                            LoanToDepositFragment.calculatePercent(tempObj);
                        } else if (tempObj.percentLocked) {
                            tempObj.lastEdited = "2";
                            LoanToDepositFragment.calculateDeposit(tempObj);
                        } else if (tempObj.lastEdited.isEmpty()) {
                            if (InputUtils.isEmpty(tempObj.percentInput)) {
                                tempObj.lastEdited = "3";
                                LoanToDepositFragment.calculatePercent(tempObj);
                            } else {
                                tempObj.lastEdited = "2";
                                LoanToDepositFragment.calculateDeposit(tempObj);
                            }
                        } else if (tempObj.lastEdited.equals("3")) {
                            if (!InputUtils.isEmpty(tempObj.loanInput)) {
                                tempObj.lastEdited = "3";
                                LoanToDepositFragment.calculatePercent(tempObj);
                            } else {
                                tempObj.lastEdited = "";
                            }
                        } else if (!InputUtils.isEmpty(tempObj.percentInput)) {
                            tempObj.lastEdited = "2";
                            LoanToDepositFragment.calculateDeposit(tempObj);
                        } else {
                            tempObj.lastEdited = "";
                        }
                    }
                }
                break;
            case 1:
                LoanToDepositFragment lumpsumObj = owner;
                // Same guards for the loan field: it needs focus and text, deposit and percent
                // must not both be locked, and one of them must be filled.
                if ((lumpsumObj.depositLocked && lumpsumObj.percentLocked) || !lumpsumObj.loanInput.hasFocus() ||
                        InputUtils.isEmpty(lumpsumObj.loanInput)) {
                    break;
                }

                if (InputUtils.isEmpty(lumpsumObj.depositInput) &&
                        InputUtils.isEmpty(lumpsumObj.percentInput)) {
                    break;
                }

                // With percent locked, deposit is derived (calculateLoan writes the deposit
                // field); with deposit locked, percent is derived.
                if (lumpsumObj.percentLocked) {
                    lumpsumObj.lastEdited = "1";
                    LoanToDepositFragment.calculateLoan(lumpsumObj);
                } else if (lumpsumObj.depositLocked) {
                    lumpsumObj.lastEdited = "3";
                    LoanToDepositFragment.calculatePercent(lumpsumObj);
                } else if (lumpsumObj.lastEdited.isEmpty()) {
                    if (InputUtils.isEmpty(lumpsumObj.depositInput)) {
                        lumpsumObj.lastEdited = "1";
                        LoanToDepositFragment.calculateLoan(lumpsumObj);
                    } else {
                        lumpsumObj.lastEdited = "3";
                        LoanToDepositFragment.calculatePercent(lumpsumObj);
                    }
                } else if (lumpsumObj.lastEdited.equals("1")) {
                    if (!InputUtils.isEmpty(lumpsumObj.percentInput)) {
                        lumpsumObj.lastEdited = "1";
                        LoanToDepositFragment.calculateLoan(lumpsumObj);
                    } else {
                        lumpsumObj.lastEdited = "";
                    }
                } else if (!InputUtils.isEmpty(lumpsumObj.depositInput)) {
                    lumpsumObj.lastEdited = "3";
                    LoanToDepositFragment.calculatePercent(lumpsumObj);
                } else {
                    lumpsumObj.lastEdited = "";
                }
                break;
            default:
                LoanToDepositFragment loanObj = owner;
                // The percent field is guarded the same way: focus, text, not both other fields
                // locked, and one of them filled.
                if ((loanObj.depositLocked && loanObj.loanLocked) || !loanObj.percentInput.hasFocus() ||
                        InputUtils.isEmpty(loanObj.percentInput)) {
                    break;
                }

                if (InputUtils.isEmpty(loanObj.loanInput) && InputUtils.isEmpty(loanObj.depositInput)) {
                    break;
                }

                // With deposit locked, loan is derived (calculateDeposit writes the loan field);
                // with loan locked, deposit is derived.
                if (loanObj.depositLocked) {
                    loanObj.lastEdited = "2";
                    LoanToDepositFragment.calculateDeposit(loanObj);
                } else if (loanObj.loanLocked) {
                    loanObj.lastEdited = "1";
                    LoanToDepositFragment.calculateLoan(loanObj);
                } else if (loanObj.lastEdited.isEmpty()) {
                    if (InputUtils.isEmpty(loanObj.depositInput)) {
                        loanObj.lastEdited = "1";
                        LoanToDepositFragment.calculateLoan(loanObj);
                    } else {
                        loanObj.lastEdited = "2";
                        LoanToDepositFragment.calculateDeposit(loanObj);
                    }
                } else if (loanObj.lastEdited.equals("1")) {
                    if (!InputUtils.isEmpty(loanObj.loanInput)) {
                        loanObj.lastEdited = "1";
                        LoanToDepositFragment.calculateLoan(loanObj);
                    } else {
                        loanObj.lastEdited = "";
                    }
                } else if (!InputUtils.isEmpty(loanObj.depositInput)) {
                    loanObj.lastEdited = "2";
                    LoanToDepositFragment.calculateDeposit(loanObj);
                } else {
                    loanObj.lastEdited = "";
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
        int caseIndex = fieldIndex;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int caseIndex = fieldIndex;
    }

    public InputWatcher(LoanToDepositFragment outerClass, int index) {
        this.fieldIndex = index;
        this.owner = outerClass;
    }
}
