package app.finance;

import android.view.View;

import java.util.Calendar;

import ViewUtils.InputUtils;
import app.tasks.DeferredAction;

/**
 * Click handler of the withdrawal (SWP) screen; the action code picks the control it serves:
 * 0 monthly/yearly toggle, 1 reset, 2 theory, 3 calculate, 4 share, any other the date picker.
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    public final WithdrawalFragment owner;
    public final int action;

    public WithdrawalClickListener(WithdrawalFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every case returns; any code above 4 opens the date picker.
        switch (action) {
            case 0:
                // The label names the mode just switched to.
                owner.monthlyMode = !owner.monthlyMode;
                owner.toggleView.setText(owner.monthlyMode ? "Monthly" : "Yearly");
                return;
            case 1:
                owner.principalInput.setText("");
                owner.extraInput.setText("");
                owner.rateInput.setText("");
                owner.periodInput.setText("");
                owner.toggleView.setText("Months");
                // Reset always goes back to monthly mode.
                owner.monthlyMode = true;
                // A fresh calendar, so the next picker opens on today's date.
                owner.calendar = Calendar.getInstance();
                owner.resultLayout.setVisibility(View.GONE);
                return;
            case 2:
                ScreenActions.openTheory(owner, "SWP");
                return;
            case 3:
                if (validInputs()) {
                    owner.updateWithdrawalSchedule();
                    // Posted so the scroll runs after the schedule is laid out.
                    owner.scrollView.post(new DeferredAction(owner.scrollView));
                }
                return;
            case 4:
                // Recalculates first, so the shared figures match the inputs.
                if (validInputs()) {
                    owner.updateWithdrawalSchedule();
                    StringBuilder text = new StringBuilder("I have calculated my SWP which has Remaining Balance ");
                    InputUtils.appendText(owner.remainingBalanceView, text, "\n with total Withdrawal of ");
                    InputUtils.appendText(owner.totalPaymentView, text, "\n\n Check your SWP using Financial Calculator \n");
                    ScreenActions.share(owner, text);
                }
                return;
            default:
                // Opens on the date owner.calendar holds; owner.scrollTask receives the picked
                // date.
                ScreenActions.pickDate(owner, owner.scrollTask, owner.calendar);
        }
    }

    /** Toasts and returns false when a starred field is empty or the rate is above 50 percent. */
    private boolean validInputs() {
        // rateInput is both the value capped at 50 and one of the starred fields, so an empty rate
        // gives the missing-values toast, not the rate toast.
        return ScreenActions.checkInputs(owner, owner.rateInput, owner.principalInput, owner.extraInput,
                owner.rateInput, owner.periodInput);
    }
}
