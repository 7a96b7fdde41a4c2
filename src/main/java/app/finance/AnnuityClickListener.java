/*
 * Handles the five controls of the loan affordability screen, chosen by the action code given at
 * construction. It clears the fields or toggles the term flag, opens the theory page, or validates
 * the inputs, runs the screen's calculate and then scrolls or shares a text built from the
 * refreshed result views. Both calculate and share go through checkInputs first.
 */
package app.finance;

import android.view.View;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

/**
 * One listener per button on the loan affordability screen: 0 reset, 1 term unit toggle, 2 theory,
 * 3 calculate, 4 share.
 */
public final class AnnuityClickListener implements View.OnClickListener {
    public final AnnuityFragment screen;
    public final int action;

    public AnnuityClickListener(AnnuityFragment screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                screen.incomeInput.setText("");
                screen.unitInput.setText("");
                screen.investmentInput.setText("");
                screen.interestInput.setText("");
                screen.yearsInput.setText("");
                screen.yearButton.setText("Months");
                // Reset puts the term back to reading as entered, as on a fresh screen, and hides
                // the stale results.
                screen.isYears = true;
                screen.resultLayout.setVisibility(View.GONE);
                return;
            case 1:
                // isYears true uses the term as entered; false reads it as years.
                screen.isYears = !screen.isYears;
                screen.yearButton.setText(screen.isYears ? "Monthly" : "Yearly");
                return;
            case 2:
                ScreenActions.openTheory(screen, AppConstants.FIRST_GROUP_NAMES[0]);
                return;
            case 3:
                if (checkInputs()) {
                    screen.calculate();
                    // Posted to the scroll view rather than run directly, so it runs after this
                    // click returns and after the changes calculate made to the views.
                    screen.scrollView.post(new DeferredAction(screen.scrollView));
                }
                return;
            default:
                if (checkInputs()) {
                    // calculate runs before the views are read, so the shared figures are the ones
                    // just computed and not those of an earlier press.
                    screen.calculate();
                    StringBuilder text = new StringBuilder("I have calculated my Loan Affordability: ");
                    InputUtils.appendText(screen.buyableStatus, text, "\n Maximum Loan ");
                    InputUtils.appendText(screen.monthlyIncomeView, text, "\n Monthly Payment ");
                    InputUtils.appendText(screen.investmentView, text,
                            "\n\n Check your Loan Affordability using Financial Calculator \n");
                    ScreenActions.share(screen, text);
                }
        }
    }

    /**
     * Used by both calculate and share, so both refuse the same incomplete input; returns whatever
     * ScreenActions.checkInputs decides for these fields.
     */
    private boolean checkInputs() {
        return ScreenActions.checkInputs(screen, screen.interestInput, screen.incomeInput, screen.unitInput,
                screen.investmentInput, screen.interestInput, screen.yearsInput);
    }
}
