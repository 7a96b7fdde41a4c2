/*
 * Handles the five tap actions of the loan-to-deposit screen, picked by the action code given at
 * construction: 0 opens the theory page, 1 clears and unlocks every field, and 2, 3 and 4 toggle
 * the lock on the deposit, loan and percent fields. It works directly on the owning fragment's
 * public inputs, lock icons, lock flags and lastEdited, the same state InputWatcher reads to
 * decide which field to recompute. Locking goes through LoanToDepositFragment.highlightButtons, so
 * locking one field clears the lock flags and red tint of the other two.
 */
package app.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final LoanToDepositFragment owner;
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls into the percent-lock
     * branch, and the fragment passes 4 for it.
     */
    public final int action;

    public ActionClickListener(LoanToDepositFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Open info/theory page
                Intent loadImages = new Intent(owner.getContext(), Theory.class);
                // The Theory activity receives this screen's title under the NAME_OF_APP extra.
                loadImages.putExtra("NAME_OF_APP", "Loan to Deposit Ratio");
                owner.startActivity(loadImages);
                break;
            }

            case 1: {
                // Reset all inputs
                owner.lastEdited = "";

                owner.depositInput.setText("");
                owner.loanInput.setText("");
                owner.percentInput.setText("");

                owner.depositInput.setEnabled(true);
                owner.loanInput.setEnabled(true);
                owner.percentInput.setEnabled(true);

                owner.depositIcon.setEnabled(true);
                owner.loanIcon.setEnabled(true);
                owner.percentIcon.setEnabled(true);

                owner.depositLocked = false;
                owner.loanLocked = false;
                owner.percentLocked = false;

                // Reset icon tints
                Drawable depositBg = owner.depositIcon.getBackground();
                DrawableUtils.setTint(depositBg, Color.parseColor("#c3c3c3"));

                Drawable loanBg = owner.loanIcon.getBackground();
                DrawableUtils.setTint(loanBg, Color.parseColor("#c3c3c3"));

                Drawable percentBg = owner.percentIcon.getBackground();
                DrawableUtils.setTint(percentBg, Color.parseColor("#c3c3c3"));

                owner.depositIcon.setBackground(depositBg);
                owner.loanIcon.setBackground(loanBg);
                owner.percentIcon.setBackground(percentBg);
                break;
            }

            case 2: {
                // Lock/unlock Deposit field
                if (owner.depositLocked) {
                    owner.depositInput.setEnabled(true);
                    owner.depositLocked = false;
                    owner.loanIcon.setEnabled(true);
                    owner.percentIcon.setEnabled(true);

                    Drawable iconBackground = owner.depositIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.parseColor("#c3c3c3"));
                    owner.depositIcon.setBackground(iconBackground);

                } else {
                    // An empty deposit is given 0 so the frozen field holds text that
                    // Double.parseDouble in the calculators can read, rather than blank text it
                    // would reject.
                    if (InputUtils.isEmpty(owner.depositInput)) {
                        owner.depositInput.setText("0");
                    }

                    // InputWatcher checks this flag; while it is set, edits to loan or percent
                    // recompute the other unlocked field and never the deposit.
                    owner.depositLocked = true;

                    // An earlier lock on another field left that input disabled, and
                    // highlightButtons only clears flags and tints, so the other two inputs are
                    // re-enabled here.
                    owner.loanInput.setEnabled(true);
                    owner.percentInput.setEnabled(true);

                    owner.depositInput.setEnabled(false);

                    Drawable iconBackground = owner.depositIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.RED);
                    owner.depositIcon.setBackground(iconBackground);

                    // Turns the other icons grey and clears their lock flags.
                    LoanToDepositFragment.highlightButtons(owner, 1);
                }
                break;
            }

            case 3: {
                // Lock/unlock Loan field
                if (owner.loanLocked) {
                    owner.loanLocked = false;
                    owner.loanInput.setEnabled(true);
                    owner.depositIcon.setEnabled(true);
                    owner.percentIcon.setEnabled(true);

                    Drawable iconBackground = owner.loanIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.parseColor("#C3C3C3"));
                    owner.loanIcon.setBackground(iconBackground);

                } else {
                    // Same rule as the deposit lock: a blank loan becomes 0 before it is frozen.
                    if (InputUtils.isEmpty(owner.loanInput)) {
                        owner.loanInput.setText("0");
                    }

                    owner.depositInput.setEnabled(true);
                    owner.percentInput.setEnabled(true);

                    owner.loanLocked = true;
                    owner.loanInput.setEnabled(false);

                    Drawable iconBackground = owner.loanIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.RED);
                    owner.loanIcon.setBackground(iconBackground);

                    // Index 2 keeps only the loan icon red and clears the deposit and percent lock
                    // flags.
                    LoanToDepositFragment.highlightButtons(owner, 2);
                }
                break;
            }

            // Reached for action 4 and for any other code above 3.
            default: { // Case 4
                // Lock/unlock Percent field
                if (owner.percentLocked) {
                    owner.percentLocked = false;
                    owner.percentInput.setEnabled(true);
                    owner.loanIcon.setEnabled(true);
                    owner.depositIcon.setEnabled(true);

                    Drawable iconBackground = owner.percentIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.parseColor("#c3c3c3"));
                    owner.percentIcon.setBackground(iconBackground);

                } else {
                    // A blank percent becomes 0 so the locked value stays parseable.
                    if (InputUtils.isEmpty(owner.percentInput)) {
                        owner.percentInput.setText("0");
                    }

                    owner.depositInput.setEnabled(true);
                    owner.loanInput.setEnabled(true);

                    owner.percentLocked = true;
                    owner.percentInput.setEnabled(false);

                    Drawable iconBackground = owner.percentIcon.getBackground();
                    DrawableUtils.setTint(iconBackground, Color.RED);
                    owner.percentIcon.setBackground(iconBackground);

                    // Index 3 keeps the percent icon red and clears the deposit and loan lock
                    // flags.
                    LoanToDepositFragment.highlightButtons(owner, 3);
                }
                break;
            }
        }
    }
}
