/*
 * Turns a click on the amortization screen into one of two actions, picked by option. Option 0
 * clears the three inputs, hides the results and empties the owner's schedule. Any other value
 * checks the inputs, rebuilds that schedule as a compounding series, writes two averaged figures
 * and shows the rows through a new adapter. Every value read or written lives in public fields of
 * the owning AmortizationFragment, so that fragment's onCreateView must have bound them before a
 * click arrives.
 */
package app.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.events.AppConstants;
import model.ScheduleRow2;
import app.tasks.DeferredAction;
import app.ui.adapter.ReportAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import static ViewUtils.InputUtils.isEmpty;
import static ViewUtils.InputUtils.readDouble;
import static ViewUtils.InputUtils.appendAndSet;

/**
 * option is fixed at construction; the fragment makes one instance per clickable view, and the
 * value picks the branch on every click.
 */
public final class AmortizationClickListener implements View.OnClickListener {
    public final int option;
    public final AmortizationFragment owner;
    public AmortizationClickListener(AmortizationFragment owner, int i) {
        this.option = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.option) {
            case 0:
            {
                owner.periodField.setText("");
                owner.principalField.setText("");
                owner.rateField.setText("");
                // 8 is View.GONE; the panel stays hidden until a calculation sets it back to 0,
                // which is View.VISIBLE.
                owner.resultsLayout.setVisibility(8);
                // The adapter built by the calculate branch holds this same list object, so
                // clearing it also empties what that adapter shows.
                owner.schedule.clear();
                return;
            }
            default:
            {
                // Any one empty input stops the handler before the schedule is touched, so earlier
                // results stay on screen.
                if((isEmpty(owner.principalField)) || ((isEmpty(owner.periodField)) || (isEmpty(owner.rateField)))) {
                    Toast.makeText(owner.getContext(), "Enter all the * values", 0).show();
                    return;
                }
                else {
                    final ArrayList schedule = owner.schedule;
                    // The list is cleared first so that a repeated calculation replaces the rows
                    // rather than appending to them.
                    schedule.clear();
                    owner.resultsLayout.setVisibility(0);
                    // The loop count is read from rateField and the per-step percentage from
                    // periodField; a count such as 2.5 gives two steps, and 0 leaves only the
                    // starting row.
                    double periods = readDouble(owner.rateField);
                    final double rate = readDouble(owner.periodField);
                    double principal = readDouble(owner.principalField);
                    // Row 0 carries the principal and one twelfth of it, and that twelfth also
                    // seeds the running total.
                    double totalInterest = principal / (double)12;
                    schedule.add(new ScheduleRow2(0.0D, totalInterest, principal));
                    double totalPayment = principal;
                    double balance = principal;

                    for(int index = 1; (double)index <= periods; index++) {
                        // Each step grows the balance by rate percent and adds the new balance to
                        // totalPayment; principal 1200, rate 10 and 2 periods give balances 1320
                        // and 1452, twelfths 110 and 121, totalInterest 331 and totalPayment 3972.
                        balance = balance * rate / (double)100 + balance;
                        double interestPayment = balance / (double)12;
                        totalInterest += interestPayment;
                        totalPayment += balance;
                        schedule.add(new ScheduleRow2((double)index, interestPayment, balance));
                    }

                    StringBuilder builder = new StringBuilder();
                    // Both figures divide by periods + 1, which is the row count for a whole
                    // period count; the numbers above show 1324.0 and 110.33, rounded half-even to
                    // two places.
                    BigDecimal average = new BigDecimal(totalPayment / (periods + (double)1));
                    int scale = 2;
                    RoundingMode mode = RoundingMode.HALF_EVEN;
                    appendAndSet(builder.append(average.setScale(scale, mode).doubleValue()).append(" "), AppConstants.currencySymbol, owner.monthlyPaymentView);
                    String total = new BigDecimal(totalInterest / (periods + (double)1)).setScale(scale, mode).doubleValue() + " " + AppConstants.currencySymbol;
                    owner.totalPaymentView.setText(total);
                    Context context = owner.getContext();
                    ReportAdapter reportAdapter = new ReportAdapter(2);
                    reportAdapter.items = schedule;
                    reportAdapter.source = LayoutInflater.from(context);
                    owner.adapter = reportAdapter;
                    GridLayoutManager manager = new GridLayoutManager(context, 1);
                    owner.scheduleList.setLayoutManager(manager);
                    owner.scheduleList.setAdapter(owner.adapter);
                    // The action is posted to the scroll view's message queue, so DeferredAction
                    // runs after this handler returns and the new adapter is in place.
                    Runnable runnable = new DeferredAction(owner.scrollView);
                    owner.scrollView.post(runnable);
                    return;
                }
            }
        }
    }
}
