/*
 * Handles the clicks of the deposit list screen, choosing behaviour from the integer action fixed
 * at construction: 0 adds a new deposit and rebuilds the list, 1 computes and shows totals and an
 * average from the input fields plus the shared deposits, and any other value resets the inputs
 * and empties the list. Every branch works through the public views of the DepositListFragment
 * passed in, and AppConstants.deposits is the list that fragment hands to its adapter.
 */
package app.finance;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.events.AppConstants;
import model.Deposit;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

public final class CalculatorClickListener2 implements View.OnClickListener {
    public final int action;
    public final DepositListFragment fragment;

    public CalculatorClickListener2(DepositListFragment paramFragment, int paramInt) {
        action = paramInt;
        fragment = paramFragment;
    }

    @Override
    public final void onClick(View paramView) {
        switch (action) {
            case 0: {
                Deposit deposit = new Deposit(0.0D, 1.0D);
                AppConstants.deposits.add(deposit);
                // The adapter is rebuilt so the new row appears.
                this.fragment.setupList();
                return;
            }
            case 1: {
                DepositListFragment fragment = this.fragment;
                // An empty periods field is filled with 1 before reading, so there is always a
                // divisor to start from.
                if (InputUtils.isEmpty(fragment.periodsInput)) {
                    fragment.periodsInput.setText("1");
                }
                if (!InputUtils.isEmpty(fragment.amountInput)) {
                    fragment.resultLnly.setVisibility(View.VISIBLE);
                    double alDur = InputUtils.readDouble(fragment.periodsInput);
                    double mrAmt = InputUtils.readDouble(fragment.amountInput);
                    // Each deposit's amount is added to alDur and its date to mrAmt, so with no
                    // deposits the average is amount over periods: 300 over 2 gives 150.
                    for (Deposit deposit : (ArrayList<Deposit>) AppConstants.deposits) {
                        alDur += deposit.amount;
                        mrAmt += deposit.date;
                    }
                    StringBuilder avgText = new StringBuilder();
                    // If the total ends up zero the quotient is not finite, and the BigDecimal
                    // constructor throws NumberFormatException on it.
                    BigDecimal average = new BigDecimal(mrAmt / alDur);
                    RoundingMode roundingMode = RoundingMode.HALF_EVEN;
                    // setScale rounds to two places but longValue then drops the fraction, so
                    // 150.75 is shown as "150" followed by the currency symbol.
                    InputUtils.appendAndSet(avgText.append(String.valueOf(average.setScale(2, roundingMode).longValue())).append(" "),
                            AppConstants.currencySymbol, fragment.avgAmountT);
                    InputUtils.appendAndSet((new StringBuilder())
                                    .append(String.valueOf(new BigDecimal(mrAmt).setScale(2, roundingMode).longValue()))
                                    .append(" "), AppConstants.currencySymbol,
                            fragment.mrAmountT);
                    InputUtils.appendAndSet((new StringBuilder())
                                    .append(String.valueOf(new BigDecimal(alDur).setScale(2, roundingMode).longValue()))
                                    .append(" "), AppConstants.currencySymbol,
                            fragment.totalDurT);
                    // Posting defers the DeferredAction to run on the UI thread after this click
                    // handler returns.
                    fragment.mScrollView.post(new DeferredAction(fragment.mScrollView));
                } else {
                    Toast.makeText(fragment.getContext(), "Enter All the Value", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                DepositListFragment fragment = this.fragment;
                fragment.amountInput.setText("");
                // The reset puts back the same default period of 1 used when calculating.
                fragment.periodsInput.setText("1");
                fragment.resultLnly.setVisibility(View.GONE);
                AppConstants.deposits.clear();
                fragment.setupList();
                return;
            }
        }
    }
}
