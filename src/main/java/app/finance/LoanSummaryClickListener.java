package app.finance;

import android.view.View;
import android.widget.TextView;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Buttons of the loan payoff screen: 0 reset, 1 monthly/yearly term, 2 theory, 3 calculate.
 */
public final class LoanSummaryClickListener implements View.OnClickListener {
    public final LoanSummaryFragment screen;
    public final int action;

    public LoanSummaryClickListener(LoanSummaryFragment screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                screen.rateField.setText("");
                screen.principalField.setText("");
                screen.periodField.setText("");
                screen.extraField.setText("");
                screen.feeField.setText("");
                screen.amountField.setText("");
                screen.amountLabel.setText("Months");
                screen.isMonthly = true;
                screen.hiddenLayout.setVisibility(View.GONE);
                return;
            case 1:
                screen.isMonthly = !screen.isMonthly;
                screen.amountLabel.setText(screen.isMonthly ? "Monthly" : "Yearly");
                return;
            case 2:
                ScreenActions.openTheory(screen, AppConstants.FIRST_GROUP_NAMES[1]);
                return;
            default:
                if (ScreenActions.checkInputs(screen, screen.rateField, screen.rateField, screen.principalField,
                        screen.periodField, screen.extraField, screen.feeField, screen.amountField)) {
                    calculate();
                    screen.scrollView.post(new DeferredAction(screen.scrollView));
                }
        }
    }

    /**
     * Pays the loan monthly with the regular instalment plus the extra payment until nothing is
     * left. Shows the instalment, the total paid with the fees, the interest, the months it takes,
     * the interest saved against paying only the instalment, and the balance left after the
     * number of payments in amountField.
     */
    private void calculate() {
        screen.hiddenLayout.setVisibility(View.VISIBLE);
        double r = InputUtils.readDouble(screen.rateField) / 1200.0;
        double principal = InputUtils.readDouble(screen.principalField);
        double n = screen.isMonthly ? InputUtils.readDouble(screen.periodField)
                : InputUtils.readDouble(screen.periodField) * 12;
        double paymentsMade = InputUtils.readDouble(screen.amountField);
        double instalment = principal * r / (1 - Math.pow(1 + r, -n));
        double payment = instalment + InputUtils.readDouble(screen.extraField);
        double balance = principal, balanceAfter = principal, interest = 0, paid = 0;
        int months = 0;
        // A zero rate makes the instalment NaN, and the loop then stops after one pass.
        while (balance > 1e-6) {
            double monthInterest = balance * r;
            double thisPayment = Math.min(payment, balance + monthInterest);
            balance = balance + monthInterest - thisPayment;
            interest += monthInterest;
            paid += thisPayment;
            months++;
            if (months <= paymentsMade) {
                balanceAfter = balance;
            }
        }
        show(instalment, screen.monthlyView);
        show(paid + InputUtils.readDouble(screen.feeField), screen.totalView);
        show(interest, screen.interestView);
        show(instalment * n - principal - interest, screen.noteView);
        show(balanceAfter, screen.balanceView);
        screen.periodLabel.setText(String.valueOf(months));
    }

    private static void show(double amount, TextView view) {
        StringBuilder text = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amount, text, " ");
        InputUtils.appendAndSet(text, AppConstants.currencySymbol, view);
    }
}
