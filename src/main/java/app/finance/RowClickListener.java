/*
 * Handles the four InventoryFragment buttons, chosen by the action index: 0 appends a row to the
 * shared AppConstants.stockEntries list, 1 totals the typed entry together with every stored row,
 * 2 resets the inputs, mode and rows, and any other index toggles between purchase and sale mode.
 * Rows are displayed by host.setupList, which is called after each change to the list. Totals are
 * formatted with NumberFormatter.format and written, with the currency symbol, into the host's
 * result views.
 */
package app.finance;

import android.view.View;
import android.widget.Toast;

import app.events.AppConstants;
import format.NumberFormatter;
import model.CalcEntry;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

/**
 * Click handler for the buttons of {@link InventoryFragment}; the action index selects the button.
 */
public final class RowClickListener implements View.OnClickListener {

    public final int action;
    public final InventoryFragment host;

    public RowClickListener(InventoryFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Add an empty purchase row and rebuild the list
                CalcEntry toAdd = new CalcEntry(0.0, 1.0, 0.0, true);
                AppConstants.stockEntries.add(toAdd);
                host.setupList();
                break;
            }
            case 1: {
                // Compute totals from the inputs and the added rows
                if (InputUtils.isEmpty(host.unitsInput)) {
                    // An empty units field defaults to 1 so the parses below have a number to
                    // read.
                    host.unitsInput.setText("1");
                }
                if (!InputUtils.isEmpty(host.rateInput) && !InputUtils.isEmpty(host.priceInput)) {
                    host.resultsPanel.setVisibility(View.VISIBLE);
                    int purchasedUnits = 0;
                    double averageCost = 0.0;
                    double purchaseTotal;
                    int soldUnits;
                    double soldTotal;
                    if (host.isBuying) {
                        // The cast truncates: 2.5 units count as 2 here, while the base below
                        // still uses 2.5.
                        purchasedUnits = (int) Double.parseDouble(host.unitsInput.getText().toString());
                        double rate = InputUtils.readDouble(host.rateInput);
                        // Example in purchase mode: units 10, rate 5 and price 20 give base 50,
                        // purchaseTotal 70 and averageCost 7.
                        double base = Double.parseDouble(host.unitsInput.getText().toString()) * rate + 0.0;
                        purchaseTotal = Double.parseDouble(host.priceInput.getText().toString()) + base;
                        soldUnits = 0;
                        soldTotal = 0.0;
                        averageCost = purchaseTotal / purchasedUnits;
                    } else {
                        soldUnits = (int) Double.parseDouble(host.unitsInput.getText().toString());
                        double rate = InputUtils.readDouble(host.rateInput);
                        double base = Double.parseDouble(host.unitsInput.getText().toString()) * rate + 0.0;
                        soldTotal = Double.parseDouble(host.priceInput.getText().toString()) + base;
                        purchaseTotal = 0.0;
                    }
                    // Each stored row adds to the totals for its own side, and for purchase rows
                    // the average cost is recomputed after every row. Continuing the example, a
                    // purchase row with secondAmount 2, date 4 and amount 1 gives 12 units, a
                    // total of 4 * 2 + 70 + 1 = 79 and an average of 79 / 12 ≈ 6.58.
                    for (CalcEntry record : AppConstants.stockEntries) {
                        if (record.purchase) {
                            double quantity = record.secondAmount;
                            purchasedUnits = (int) (purchasedUnits + quantity);
                            purchaseTotal = record.date * quantity + purchaseTotal + record.amount;
                            // With no purchased units, as in sale mode with a purchase row of
                            // quantity 0, this divides by zero in double arithmetic and yields
                            // Infinity or NaN instead of throwing.
                            averageCost = purchaseTotal / purchasedUnits;
                            continue;
                        }
                        soldUnits = (int) (record.secondAmount + soldUnits);
                        soldTotal = record.date * record.secondAmount + soldTotal + record.amount;
                    }
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(averageCost)).append(" "), AppConstants.currencySymbol, host.averageCostView);
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(soldTotal)).append(" "), AppConstants.currencySymbol, host.totalCostView);
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(purchaseTotal)).append(" "), AppConstants.currencySymbol, host.soldValueView);
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(soldTotal - purchaseTotal)).append(" "), AppConstants.currencySymbol, host.profitView);
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(soldUnits)).append(" "), AppConstants.currencySymbol, host.remainingUnitsView);
                    InputUtils.appendAndSet(new StringBuilder().append(NumberFormatter.format(purchasedUnits)).append(" "), AppConstants.currencySymbol, host.totalUnitsView);
                    // The deferred action goes onto the scroll view's message queue, so it runs
                    // after the current click handling finishes.
                    host.scrollView.post(new DeferredAction(host.scrollView));
                } else {
                    // Shown when the rate or price input is empty; no results are changed in that
                    // case.
                    Toast.makeText(host.requireContext(), "Enter All the Value", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                // Reset inputs, mode and rows
                host.rateInput.setText("");
                host.unitsInputLabel.setText("Purchase");
                host.isBuying = true;
                // Units are reset to 1, matching the default used when calculating.
                host.unitsInput.setText("1");
                host.priceInput.setText("");
                host.resultsPanel.setVisibility(View.GONE);
                // The shared list is emptied, and setupList then rebuilds the adapter so the empty
                // list is displayed.
                AppConstants.stockEntries.clear();
                host.setupList();
                break;
            }
            default: {
                // Toggle Purchase <-> Sold
                if (host.isBuying) {
                    host.unitsInputLabel.setText("Sold");
                    host.isBuying = false;
                } else {
                    host.unitsInputLabel.setText("Purchase");
                    host.isBuying = true;
                }
                break;
            }
        }
    }
}
