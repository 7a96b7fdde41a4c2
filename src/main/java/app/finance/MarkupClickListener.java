/*
 * Handles the markup screen's buttons, chosen by the action code given at construction.
 * Calculating and sharing both go through MarkupFragment.calculate. Sharing then reads the result
 * views it fills: marginView, priceView and finalPriceView.
 */
package app.finance;

import android.view.View;

import ViewUtils.InputUtils;
import app.events.AppConstants;
import app.tasks.DeferredAction;

/**
 * Buttons of the markup screen by code: 0 reset, 1 theory, 2 calculate, 3 share.
 */
public final class MarkupClickListener implements View.OnClickListener {
    public final MarkupFragment owner;
    public final int action;

    public MarkupClickListener(MarkupFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        MarkupFragment fragment = owner;
        switch (action) {
            case 0:
                fragment.costInput.setText("");
                fragment.marginInput.setText("");
                fragment.taxInput.setText("");
                // Only the result panel is hidden; the result views keep their old text until the
                // next calculate.
                fragment.resultLayout.setVisibility(View.GONE);
                break;
            case 1:
                ScreenActions.openTheory(fragment, AppConstants.THIRD_GROUP_NAMES[4]);
                break;
            case 2:
                fragment.calculate();
                // Posted whether or not calculate found all fields filled.
                fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                break;
            default: {
                // Recalculates first so the text carries current results; with a field empty,
                // calculate() has shown its toast and there is nothing to share.
                fragment.calculate();
                // These are the same three fields calculate needs; if any one is empty, no message
                // is built.
                if (InputUtils.isEmpty(fragment.costInput) || InputUtils.isEmpty(fragment.marginInput)
                        || InputUtils.isEmpty(fragment.taxInput)) {
                    break;
                }
                StringBuilder text = new StringBuilder("I have calculated my Markup of ");
                InputUtils.appendText(fragment.marginView, text, "\n with Price ");
                InputUtils.appendText(fragment.priceView, text, "\n and Price with tax ");
                InputUtils.appendText(fragment.finalPriceView, text, "\n\n Check your Markup using Financial Calculator \n");
                ScreenActions.share(fragment, text);
            }
        }
    }
}
