/*
 * Runs the clear and calculate actions of TableCalculatorFragment. Code 0 empties the five inputs,
 * hides the results and clears the shared schedule list. Any other code validates the inputs and
 * builds a year-by-year schedule. The schedule lives in the static AppConstants.scheduleRows list,
 * which is filled here and then assigned directly as a new ReportAdapter's items, so adapter and
 * list are the same object. Each later year starts from the previous row's closing balance, grown
 * by the growth percent, and then loses interest at a percent that rises by a fixed step each
 * year.
 */
package app.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.ReportAdapter;
import app.events.AppConstants;
import model.ScheduleRow;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

public final class ClearOrCalculateListener implements View.OnClickListener {
    public final int action;
    public final TableCalculatorFragment owner;

    public ClearOrCalculateListener(TableCalculatorFragment fragment, int actionCode) {
        this.action = actionCode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View clickedView) {

        int actionCode = this.action;
        switch (actionCode) {
            case 0: // Clear Action
                TableCalculatorFragment fragmentClear = owner;
                fragmentClear.principalInput.setText("");
                fragmentClear.rateInput.setText("");
                fragmentClear.increaseInput.setText("");
                fragmentClear.periodsInput.setText("");
                fragmentClear.growthInput.setText("");

                fragmentClear.resultLayout.setVisibility(View.GONE);

                // The list emptied here is the same object an earlier adapter holds as its items.
                AppConstants.scheduleRows.clear();
                break;

            default: // Calculate Action
                TableCalculatorFragment fragmentCalc = owner;

                // All five fields must be filled, and only emptiness is checked before readDouble
                // parses them.
                if (InputUtils.isEmpty(fragmentCalc.principalInput)
                        || InputUtils.isEmpty(fragmentCalc.rateInput)
                        || InputUtils.isEmpty(fragmentCalc.growthInput)
                        || InputUtils.isEmpty(fragmentCalc.periodsInput)
                        || InputUtils.isEmpty(fragmentCalc.increaseInput)) {

                    Toast.makeText(fragmentCalc.getContext(),
                            "Enter all the * values",
                            Toast.LENGTH_SHORT).show();

                } else {
                    AppConstants.resultRows.clear();
                    // Start a fresh schedule so rows of an earlier calculation are not reused
                    AppConstants.scheduleRows.clear();
                    fragmentCalc.resultLayout.setVisibility(View.VISIBLE);

                    // Parse inputs
                    double principal = InputUtils.readDouble(fragmentCalc.principalInput);
                    double initialRate = InputUtils.readDouble(fragmentCalc.rateInput);
                    double rateIncreaseEveryYear = InputUtils.readDouble(fragmentCalc.increaseInput);
                    double growthPercent = InputUtils.readDouble(fragmentCalc.growthInput);
                    double years = InputUtils.readDouble(fragmentCalc.periodsInput);

                    // First row initialization
                    double interest = (principal * initialRate) / 100;
                    double balance = principal - interest;
                    double interestPercent = initialRate + rateIncreaseEveryYear;
                    // Because this divides by principal, a principal of 0 gives NaN here.
                    double capitalPercent = (balance / principal) * 100;

                    AppConstants.scheduleRows.add(
                            new ScheduleRow(1, principal, interest, balance, capitalPercent)
                    );

                    // Generate rows for remaining years
                    for (int i = 1; i < years; i++) {
                        // Row i-1 is always the row added in the previous pass, because the list
                        // was cleared and then filled in order. The cast is needed because get
                        // does not return a ScheduleRow type.
                        ScheduleRow previous = (ScheduleRow) AppConstants.scheduleRows.get(i - 1);

                        double startBalance = previous.balance;
                        // Continuing the example with growth 5: the start of 900 grows by 45 to
                        // 945, interest at 11% is 103.95, the closing balance is 841.05 and the
                        // capital share is 89.0.
                        double growth = (startBalance * growthPercent) / 100;
                        double newStartBalance = startBalance + growth;

                        double newInterest = (newStartBalance * interestPercent) / 100;
                        double newEndBalance = newStartBalance - newInterest;
                        double newCapitalPercent = (newEndBalance / newStartBalance) * 100;

                        // The percent is raised after use, so year two uses initial+increase, year
                        // three uses initial+2*increase, and so on.
                        interestPercent += rateIncreaseEveryYear;

                        AppConstants.scheduleRows.add(
                                new ScheduleRow(i + 1, newStartBalance, newInterest, newEndBalance, newCapitalPercent)
                        );
                    }

                    // Setup RecyclerView
                    Context context = fragmentCalc.getContext();
                    // A new adapter and layout manager are set on every calculation and replace
                    // any earlier ones; a span count of 1 gives a single column.
                    ReportAdapter adapter = new ReportAdapter(0);
                    adapter.items = AppConstants.scheduleRows;
                    adapter.source = LayoutInflater.from(context);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                    fragmentCalc.scheduleList.setLayoutManager(layoutManager);
                    fragmentCalc.scheduleList.setAdapter(adapter);

                    // This is posted only after the adapter is attached, so DeferredAction runs on
                    // a later UI-thread pass.
                    fragmentCalc.scrollView.post(new DeferredAction(fragmentCalc.scrollView));
                }
                break;
        }
    }
}
