/*
 * Handles the clicks of the IRR screen hosted by HistoryFragment, choosing what to do from the
 * action code fixed at construction. Code 0 appends a zero cash flow to the static list
 * AppConstants.cashFlows and rebuilds the list view. Code 1 sums the revenue field and every
 * listed flow, each discounted to the present at the entered rate. Code 2 clears the fields and
 * the list, and any other code opens the theory page. The cash-flow list lives in AppConstants,
 * not in the fragment, so its entries outlast any one listener.
 */
package app.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.ArrayList;

import app.tasks.DeferredAction;
import app.events.AppConstants;
import format.NumberFormatter;

public final class IrrClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryFragment owner;

    public IrrClickListener(HistoryFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Adds a 0.0 placeholder that the rebuilt list shows for editing, so the flow
                // count grows by one.
                AppConstants.cashFlows.add(0.0);
                this.owner.setupRecyclerView();
                break;
            }
            case 1: {
                HistoryFragment fragment = this.owner;
                if (ViewUtils.InputUtils.isEmpty(fragment.revenueInput)) {
                    fragment.revenueInput.setText("0");
                }
                fragment.detailsLayout.setVisibility(View.VISIBLE);
                fragment.formatter = new NumberFormatter(10);
                ArrayList<Double> list = new ArrayList<>();
                // The revenue field goes in at index 0, so it is the time-zero flow and is never
                // discounted. Listed flows follow at indexes 1 to count.
                list.add(Double.parseDouble(fragment.revenueInput.getText().toString()));
                ArrayList<Double> vals = AppConstants.cashFlows;
                list.addAll(vals);
                int count = vals.size();
                // An empty rate field becomes 0 too, so the flows are added undiscounted.
                if (ViewUtils.InputUtils.isEmpty(fragment.costInput)) {
                    fragment.costInput.setText("0");
                }
                double rate = Double.parseDouble(fragment.costInput.getText().toString()) / 100.0;
                double result = 0.0;

                // discount each cash flow back to the present
                for (int i = count; i >= 0; --i) {
                    double num = list.get(i);
                    double base2 = 1.0 + rate;
                    double result2 = result;
                    result = result2 + num / Math.pow(base2, i);
                }

                TextView summary = fragment.profitView;
                StringBuilder builder = new StringBuilder();
                ViewUtils.InputUtils.appendAndSet(builder.append(fragment.formatter.format(result)).append(" "), AppConstants.currencySymbol, summary);
                // Posted to the view's message queue, so it runs after this click handler returns.
                fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                break;
            }
            case 2: {
                HistoryFragment fragment = this.owner;
                fragment.revenueInput.setText("");
                fragment.detailsLayout.setVisibility(View.GONE);
                AppConstants.cashFlows.clear();
                fragment.setupRecyclerView();
                break;
            }
            // Reached by every action code other than 0, 1 and 2.
            default: {
                HistoryFragment fragment = this.owner;
                Intent intent = new Intent(fragment.requireContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "IRR Calculator");
                fragment.startActivity(intent);
            }
        }

    }
}
