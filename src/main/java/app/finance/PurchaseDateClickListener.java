package app.finance;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import app.events.AppConstants;
import app.tasks.DeferredAction;

/**
 * Buttons of {@link PurchaseDateFragment}: 0 purchase-date picker, 1 calculate, 2 reset, 3 share,
 * 4 theory. The sell-date row goes through ClickHandler kind 0.
 */
public final class PurchaseDateClickListener implements View.OnClickListener {
    public final int action;
    public final PurchaseDateFragment owner;

    public PurchaseDateClickListener(PurchaseDateFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The flag is set before the picker opens, marking the purchase-date picker as the
                // last one shown.
                owner.pickerShown = true;
                // Code 10 makes DatePickerListener write the picked day into the purchase date.
                ScreenActions.pickDate(owner, new DatePickerListener(owner, 10), owner.purchaseDate);
                return;
            }
            case 1:
                if (calculate()) {
                    owner.scrollView.post(new DeferredAction(owner.scrollView));
                }
                return;
            case 2:
                owner.resetDates();
                return;
            case 3:
                if (calculate()) {
                    ScreenActions.share(owner, new StringBuilder("I have calculated my Holding Period which is ")
                            .append(owner.holdingPeriodText.getText()).append("\n that is ").append(owner.totalDaysText.getText())
                            .append("\n\n Check your Holding Period using Financial Calculator \n"));
                }
                return;
            default:
                ScreenActions.openTheory(owner, AppConstants.SECOND_GROUP_NAMES[0]);
        }
    }

    /**
     * Writes the years, months and days from the purchase date to the sell date, and the whole
     * span in days. A sell date before the purchase date (the purchase date picked later) is
     * refused with the same toast as DatePickerListener case 9.
     */
    private boolean calculate() {
        Calendar from = owner.purchaseDate;
        Calendar to = owner.sellDate;
        // Equal dates pass and give 0 Years 0 Months 0 Days.
        if (to.compareTo(from) < 0) {
            Toast.makeText(owner.requireContext(), "The Sold Date must be higher than Purchase Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Whole months first: the purchase date moved on by them must not pass the sell date
        // (Calendar clamps the day, so 31 Jan plus one month is the last day of February).
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        Calendar monthsOn = (Calendar) from.clone();
        monthsOn.add(Calendar.MONTH, months);
        if (monthsOn.compareTo(to) > 0) {
            // One step back is always enough: from plus months − 1 falls in the month before the
            // sell date.
            months--;
            monthsOn = (Calendar) from.clone();
            monthsOn.add(Calendar.MONTH, months);
        }
        // Rounded, so a daylight-saving hour between the two dates does not drop a day.
        long days = Math.round((to.getTimeInMillis() - monthsOn.getTimeInMillis()) / 86400000.0);
        // The total is counted from the purchase date itself, not from the whole-month point.
        long totalDays = Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
        // For example, 14 months is shown as 1 Years 2 Months.
        int years = months / 12;
        months %= 12;
        owner.holdingPeriodText.setText(years + " Years " + months + " Months " + days + " Days");
        owner.totalDaysText.setText(totalDays + " Days");
        owner.resultLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
