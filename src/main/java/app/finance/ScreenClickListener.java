/*
 * Handles one button of the screen held by a LoanResultFragment; the action code fixed at
 * construction picks reset, theory, calculate, or calculate and share. Both calculate paths first
 * pass the five input fields to ScreenActions.filled, which toasts and returns false if any is
 * empty, and only then call owner.calculate before the result views are used.
 */
package app.finance;

import android.view.View;
import android.widget.EditText;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

/**
 * Buttons of the bond-yield screen: 0 reset, 1 theory, 2 calculate, 3 calculate and share.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final LoanResultFragment owner;
    public final int action;

    public ScreenClickListener(LoanResultFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any code other than 0, 1 or 2 falls to default, so it acts as calculate and share.
        switch (action) {
            case 0:
                for (EditText field : fields()) {
                    field.setText("");
                }
                owner.clr.setVisibility(View.GONE);
                break;
            case 1:
                ScreenActions.openTheory(owner, AppConstants.FOURTH_GROUP_NAMES[9]);
                break;
            case 2:
                if (ScreenActions.filled(owner, fields())) {
                    owner.calculate();
                    // Posted rather than run now, so the scroll happens after the new results are
                    // laid out.
                    owner.histScroll.post(new DeferredAction(owner.histScroll));
                }
                break;
            default:
                if (ScreenActions.filled(owner, fields())) {
                    owner.calculate();
                    StringBuilder text = new StringBuilder("I have calculated my Bond Yield which has Yield ");
                    InputUtils.appendText(owner.yeild, text, "\n with Current Yield of ");
                    InputUtils.appendText(owner.resinc, text, "\n\n Check your Bond Yield using Financial Calculator \n");
                    ScreenActions.share(owner, text);
                }
                break;
        }
    }

    /**
     * A new array on each call, in the order amt, hike, yrs, loanInYears, days; reset and both
     * checks use this same set.
     */
    private EditText[] fields() {
        return new EditText[]{owner.amt, owner.hike, owner.yrs, owner.loanInYears, owner.days};
    }
}
