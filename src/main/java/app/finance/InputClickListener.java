package app.finance;

import android.view.View;
import android.widget.Toast;

import ViewUtils.InputUtils;
import app.events.AppConstants;
import app.tasks.DeferredAction;
import format.NumberFormatter;

/**
 * Buttons of {@link InputPanelFragment}: 0 reset, 1 theory, 2 calculate. From fixed cost F,
 * variable cost per unit V and price P: contribution margin P - V, its ratio (P - V) / P, the
 * break-even units F / (P - V) and the break-even sales F / ratio.
 */
public final class InputClickListener implements View.OnClickListener {
    public final int action;
    public final InputPanelFragment owner;

    public InputClickListener(InputPanelFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Every code other than 0 and 1 calculates.
        switch (action) {
            case 0:
                owner.fixedCostField.setText("");
                owner.variableCostField.setText("");
                owner.priceField.setText("");
                owner.hiddenPanel.setVisibility(View.GONE);
                return;
            case 1:
                ScreenActions.openTheory(owner, AppConstants.SECOND_GROUP_NAMES[4]);
                return;
            default:
                // When filled() is false nothing is read and the panel stays as it was.
                if (!ScreenActions.filled(owner, owner.fixedCostField, owner.variableCostField, owner.priceField)) {
                    return;
                }
                double fixedCost = InputUtils.readDouble(owner.fixedCostField);
                double variableCost = InputUtils.readDouble(owner.variableCostField);
                double price = InputUtils.readDouble(owner.priceField);
                if (price <= variableCost) {
                    // No contribution per unit, so there is no break-even point.
                    Toast.makeText(owner.requireContext(), "Price should be more than Variable Cost", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Past the check above the margin is positive, so F / margin never divides by
                // zero. For example, F = 1000, V = 6 and P = 10 give a margin of 4, a ratio of 0.4
                // (shown as 40 %) and 250 units.
                double margin = price - variableCost;
                double ratio = margin / price;
                String currency = " " + AppConstants.currencySymbol;
                owner.summaryOne.setText(NumberFormatter.format(margin) + currency);
                owner.summaryTwoValue.setText(NumberFormatter.format(ratio * 100) + " %");
                owner.summaryThreeValue.setText(NumberFormatter.format(fixedCost / margin));
                // Break-even sales are the units times the price: 1000 / 0.4 = 2500 = 250 × 10.
                owner.summaryFourValue.setText(NumberFormatter.format(fixedCost / ratio) + currency);
                owner.hiddenPanel.setVisibility(View.VISIBLE);
                owner.scrollView.post(new DeferredAction(owner.scrollView));
        }
    }
}
