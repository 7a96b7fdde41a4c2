package app.finance;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import format.NumberFormatter;
import ViewUtils.InputUtils;

/**
 * Buttons of the rate-of-return screen: 0 adds a cash-flow row, 1 calculates, 2 resets, 3 opens
 * the theory. The rate is the root x = 1 + IRR of PolynomialFragment.evaluatePolynomial, found by
 * Newton's method from x = 1.1.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final PolynomialFragment owner;
    public final int action;

    public ItemClickHandler(PolynomialFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Rows live in the shared AppConstants.amounts. A new row is a zero flow appended
                // at the end.
                AppConstants.amounts.add(0.0);
                owner.setupAdapter();
                break;
            case 1:
                if (InputUtils.isEmpty(owner.searchField) || AppConstants.amounts.isEmpty()) {
                    ScreenActions.missingValues(owner);
                    return;
                }
                // The initial investment first, then one cash flow per row, one per period.
                ArrayList<Double> a = new ArrayList<>();
                a.add(InputUtils.readDouble(owner.searchField));
                a.addAll(AppConstants.amounts);
                // n counts only the period flows. a holds n + 1 entries, with the initial
                // investment at index 0.
                double n = AppConstants.amounts.size();
                // The search starts at x = 1.1, a 10 % rate.
                double x = 1.1;
                double step;
                int count = 0;
                // The loop stops once a step is no larger than 1e-10 or after 100 steps. count
                // only grows while the step is still large.
                do {
                    step = PolynomialFragment.evaluatePolynomial(x, a, n) / PolynomialFragment.derivativeAt(x, a, n);
                    x -= step;
                } while (Math.abs(step) > 1e-10 && ++count < 100);
                // Not settled after 100 steps, or a zero slope (NaN or Infinity): no rate to show.
                if (Double.isNaN(step) || Math.abs(step) > 1e-10) {
                    Toast.makeText(owner.requireContext(), "No rate of return found for these values", Toast.LENGTH_SHORT).show();
                    return;
                }
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.formatter = new NumberFormatter(10);
                // x = 1.08 is shown as 8 %.
                owner.secondControl.setText(owner.formatter.format((x - 1) * 100) + " %");
                // At x = 1 the polynomial is the undiscounted net of the flows.
                InputUtils.appendAndSet(new StringBuilder().append(owner.formatter.format(PolynomialFragment.evaluatePolynomial(1, a, n))).append(" "), AppConstants.currencySymbol, owner.thirdControl);
                owner.scrollView.post(new DeferredAction(owner.scrollView));
                break;
            case 2:
                owner.searchField.setText("");
                owner.emptyView.setVisibility(View.GONE);
                // Clearing empties the shared list, so every user of AppConstants.amounts sees no
                // rows.
                AppConstants.amounts.clear();
                owner.setupAdapter();
                break;
            default:
                ScreenActions.openTheory(owner, AppConstants.FOURTH_GROUP_NAMES[12]);
                break;
        }
    }
}
