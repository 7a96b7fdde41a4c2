/*
 * Handles the three buttons of the effective interest rate screen by action code. It clears the
 * inputs and hides the results, recalculates and scrolls, or recalculates and shares the effective
 * rate shown. The calculation and any message about input are in the fragment's calculateResults.
 */
package app.finance;

import android.view.View;

import ViewUtils.InputUtils;
import app.tasks.DeferredAction;

/**
 * The buttons of the effective interest rate screen: 0 reset, 1 calculate, 2 share.
 */
public final class CompoundClickListener implements View.OnClickListener {
    public final CompoundInterestFragment owner;
    public final int action;

    public CompoundClickListener(CompoundInterestFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CompoundInterestFragment fragment = owner;
        switch (action) {
            case 0:
                fragment.principalInput.setText("");
                fragment.rateInput.setText("");
                fragment.periodInput.setText("");
                // Hiding the results keeps old figures from showing beside the cleared inputs.
                fragment.resultLayout.setVisibility(View.GONE);
                break;
            case 1:
                fragment.calculateResults();
                // The scroll is posted so it runs after the view changes made by calculateResults.
                fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                break;
            default:
                // calculateResults shows the toast when a field is blank; nothing is shared then.
                fragment.calculateResults();
                // Checked after calculateResults because that method returns nothing. Emptiness of
                // any of the three fields is what decides whether to share.
                if (InputUtils.isEmpty(fragment.principalInput) || InputUtils.isEmpty(fragment.rateInput)
                        || InputUtils.isEmpty(fragment.periodInput)) {
                    return;
                }
                StringBuilder text = new StringBuilder("I have calculated my Effective Interest Rate which is ");
                InputUtils.appendText(fragment.effectiveRateView, text, "\n\n Check your Effective Interest Rate using Financial Calculator \n");
                ScreenActions.share(fragment, text);
        }
    }
}
