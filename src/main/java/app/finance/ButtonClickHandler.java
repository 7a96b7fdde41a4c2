package app.finance;

import android.view.View;
import android.widget.EditText;

import app.events.AppConstants;
import ViewUtils.InputUtils;

/**
 * Buttons of the time-value screen: 0 reset, 1 share, 2 theory; 3 to 7 choose the field to solve
 * for (1 present value, 2 future value, 3 payment, 4 rate, 5 periods), which FdInputWatcher then
 * recalculates as the other fields change.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final TvmSolverFragment owner;
    public final int action;

    public ButtonClickHandler(TvmSolverFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                for (EditText field : fields()) {
                    field.setText("");
                }
                // Reset also returns to mode 0, so the solved field is chosen afresh.
                choose(0);
                break;
            case 1:
                // Sharing needs all five fields filled; otherwise nothing is shared.
                if (!ScreenActions.filled(owner, fields())) {
                    return;
                }
                StringBuilder text = new StringBuilder("I have calculated my Time Value of Money with Present Value ");
                InputUtils.appendText(owner.presentValueInput, text, "\n Future Value ");
                InputUtils.appendText(owner.futureValueInput, text, "\n Payment ");
                InputUtils.appendText(owner.paymentInput, text, "\n Rate ");
                // Only the rate gets a percent sign; the other values go as typed.
                InputUtils.appendText(owner.rateInput, text, "%\n Periods ");
                InputUtils.appendText(owner.periodsInput, text, "\n\n Check your Time Value of Money using Financial Calculator \n");
                ScreenActions.share(owner, text);
                break;
            case 2:
                ScreenActions.openTheory(owner, AppConstants.FOURTH_GROUP_NAMES[8]);
                break;
            default:
                // Actions 3 to 7 map to modes 1 to 5. For example, action 5 gives mode 3, payment.
                choose(action - 2);
                break;
        }
    }

    private EditText[] fields() {
        return new EditText[]{owner.presentValueInput, owner.futureValueInput, owner.paymentInput,
                owner.rateInput, owner.periodsInput};
    }

    /** Mode 0 lets FdInputWatcher pick the empty field itself, as on a fresh screen. */
    private void choose(int mode) {
        owner.selectedMode = mode;
        owner.previousMode = mode;
        // Cleared on every choice, reset included.
        owner.autoCalculate = false;
        TvmSolverFragment.highlightMode(owner, mode);
    }
}
