/*
 * Runs the multiple-loans screen, where each added loan becomes a RecordItem in the static list
 * AppConstants.records. That list is shared by every instance and kept until reset clears it.
 * Adding reads the entry fields, stores the record and clears them. Calculate and share both run
 * the static calculate over the whole list, and only a true result lets them scroll or build the
 * message. The fragment's checked switch decides whether each loan keeps its own years or all
 * loans use the years in tagInput.
 */
package app.finance;

import android.view.View;

import ViewUtils.InputUtils;
import app.events.AppConstants;
import app.tasks.DeferredAction;
import format.NumberFormatter;
import record.RecordItem;

/**
 * The controls of the multiple-loans screen: 0 add the entered loan as a row, 1 calculate the
 * summary, 2 reset, 3 share, 4 theory.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public final int action;

    public PanelClickListener(SettingsFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = owner;
        switch (action) {
            case 0: {
                // Years are asked for per loan only while the switch is off.
                if (InputUtils.isEmpty(fragment.emailInput) || InputUtils.isEmpty(fragment.addressInput)
                        || (!fragment.checked && InputUtils.isEmpty(fragment.phoneInput))) {
                    ScreenActions.missingValues(fragment);
                    return;
                }
                // An empty phoneInput gets here only with the switch on, and then calculate takes
                // months from tagInput, so the stored 0 years is not used.
                double years = InputUtils.isEmpty(fragment.phoneInput) ? 0.0 : InputUtils.readDouble(fragment.phoneInput);
                AppConstants.records.add(new RecordItem(InputUtils.readDouble(fragment.emailInput),
                        InputUtils.readDouble(fragment.addressInput), years, fragment.nameInput.getText().toString()));
                fragment.nameInput.setText("");
                fragment.emailInput.setText("");
                fragment.phoneInput.setText("");
                fragment.addressInput.setText("");
                // refreshList follows the add so the shown rows include the new record.
                fragment.refreshList();
                return;
            }
            case 1:
                if (calculate(fragment)) {
                    fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                }
                return;
            case 2:
                fragment.nameInput.setText("");
                fragment.emailInput.setText("");
                fragment.phoneInput.setText("");
                fragment.addressInput.setText("");
                fragment.tagInput.setText("");
                fragment.detailsPanel.setVisibility(View.GONE);
                // The list is static, so it must be cleared here as well as the fields;
                // refreshList then shows it empty.
                AppConstants.records.clear();
                fragment.refreshList();
                return;
            case 3: {
                // Recalculated first so statusLabel and hintLabel, read for the message, match the
                // current list.
                if (!calculate(fragment)) {
                    return;
                }
                StringBuilder text = new StringBuilder("I have calculated my loans which have a total EMI of ");
                InputUtils.appendText(fragment.statusLabel, text, "\n with total Payment of ");
                InputUtils.appendText(fragment.hintLabel, text, "\n\n Check your loans using Financial Calculator \n");
                ScreenActions.share(fragment, text);
                return;
            }
            default:
                ScreenActions.openTheory(fragment, AppConstants.THIRD_GROUP_NAMES[2]);
        }
    }

    /**
     * Monthly EMI of each loan, P·r·(1+r)^n/((1+r)^n−1) with r = rate/1200 and n = years·12, and
     * the totals: count, EMI, interest and payment. While the switch is on, every loan runs for the
     * years in tagInput.
     */
    private static boolean calculate(SettingsFragment fragment) {
        if (AppConstants.records.isEmpty() || (fragment.checked && InputUtils.isEmpty(fragment.tagInput))) {
            // Whatever missingValues returns becomes the result, and callers act only on true.
            return ScreenActions.missingValues(fragment);
        }
        double totalEmi = 0.0;
        double totalPayment = 0.0;
        double totalAmount = 0.0;
        for (RecordItem loan : AppConstants.records) {
            double months = (fragment.checked ? InputUtils.readDouble(fragment.tagInput) : loan.years) * 12;
            double r = loan.rate / 1200;
            double factor = Math.pow(1 + r, months);
            // Example: value 100000, rate 12 and 1 year give r = 0.01 and months = 12, so factor
            // is about 1.126825 and emi about 8884.88.
            double emi = loan.value * r * factor / (factor - 1);
            totalEmi += emi;
            totalPayment += emi * months;
            totalAmount += loan.value;
        }
        String currency = " " + AppConstants.currencySymbol;
        fragment.countLabel.setText(String.valueOf(AppConstants.records.size()));
        fragment.statusLabel.setText(NumberFormatter.format(totalEmi) + currency);
        // The interest total is the payment total less the sum of the loan values.
        fragment.summaryLabel.setText(NumberFormatter.format(totalPayment - totalAmount) + currency);
        fragment.hintLabel.setText(NumberFormatter.format(totalPayment) + currency);
        fragment.detailsPanel.setVisibility(View.VISIBLE);
        return true;
    }
}
