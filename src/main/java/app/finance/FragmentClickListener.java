/*
 * Handles the loan screen's buttons, one listener per button, with the action code fixed at
 * construction picking the branch in onClick. Every branch works on the shared fields of the
 * LoanCalcFragment it holds. Reset rewrites its inputs, mode flag, calendar and date label.
 * Calculate and share run LoanCalcFragment.calculate only after the inputs pass
 * ScreenActions.checkInputs. The date branch hands the screen's own calendar and listener to the
 * picker.
 */
package app.finance;

import android.view.View;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

import java.util.Calendar;

/**
 * Buttons of the loan screen: 0 reset, 1 theory, 2 calculate, 3 share, 4 switches the third field
 * between the monthly payment and the number of months, 5 opens the date picker.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final LoanCalcFragment screen;
    public final int action;

    public FragmentClickListener(LoanCalcFragment screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                screen.amountField.setText("");
                screen.rateField.setText("");
                screen.yearsField.setText("");
                // Back to monthly mode so the flag agrees with the header text set next; case 4
                // flips both together.
                screen.monthlyMode = true;
                screen.headerText.setText("Monthly Payment");
                screen.calendar = Calendar.getInstance();
                StringBuilder label = new StringBuilder("Current Date: ");
                InputUtils.appendCalendarField(screen.calendar, Calendar.DAY_OF_MONTH, label, " ");
                // Calendar.MONTH is zero-based (January is 0), so it indexes shortMonths directly.
                label.append(screen.shortMonths[screen.calendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(screen.calendar, Calendar.YEAR, label, screen.dateLabel);
                screen.resultLayout.setVisibility(View.GONE);
                return;
            case 1:
                ScreenActions.openTheory(screen, AppConstants.FIRST_GROUP_NAMES[6]);
                return;
            case 2:
                if (validInputs()) {
                    LoanCalcFragment.calculate(screen);
                    screen.scrollView.post(new DeferredAction(screen.scrollView));
                }
                return;
            case 3:
                if (validInputs()) {
                    // Recalculated first so totalText and interestText, read for the message, hold
                    // the results of the current inputs.
                    LoanCalcFragment.calculate(screen);
                    StringBuilder text = new StringBuilder("I have calculated my Loan which has Total Payment of ");
                    InputUtils.appendText(screen.totalText, text, "\n with total Interest of ");
                    InputUtils.appendText(screen.interestText, text, "\n\n Check your Loan using Financial Calculator \n");
                    ScreenActions.share(screen, text);
                }
                return;
            case 4:
                screen.monthlyMode = !screen.monthlyMode;
                screen.headerText.setText(screen.monthlyMode ? "Monthly Payment" : "Months");
                return;
            default:
                // Any code other than 0 to 4 ends here, not only 5.
                ScreenActions.pickDate(screen, screen.dateListener, screen.calendar);
        }
    }

    private boolean validInputs() {
        return ScreenActions.checkInputs(screen, screen.rateField, screen.amountField, screen.rateField,
                screen.yearsField);
    }
}
