package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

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
                owner.pickerShown = true;
                DatePickerDialog picker = new DatePickerDialog(owner.requireContext(), android.R.style.Theme_Holo_Dialog_MinWidth,
                        new DatePickerListener(owner, 10), owner.purchaseDate.get(Calendar.YEAR),
                        owner.purchaseDate.get(Calendar.MONTH), owner.purchaseDate.get(Calendar.DAY_OF_MONTH));
                picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                picker.show();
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
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Financial Calculator");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I have calculated my Holding Period which is "
                            + owner.holdingPeriodText.getText() + "\n that is " + owner.totalDaysText.getText()
                            + "\n\n Check your Holding Period using Financial Calculator \n"
                            + "https://play.google.com/store/apps/details?id=com.galtedor.finance.loan.emicalculator");
                    owner.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                }
                return;
            default:
                Intent theory = new Intent(owner.requireContext(), Theory.class);
                theory.putExtra("NAME_OF_APP", AppConstants.SECOND_GROUP_NAMES[0]);
                owner.startActivity(theory);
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
        if (to.compareTo(from) < 0) {
            Toast.makeText(owner.requireContext(), "The Sold Date must be higher than Purchase Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        int months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            // Borrows the length of the month before the sell date's month.
            Calendar previousMonth = (Calendar) to.clone();
            previousMonth.add(Calendar.MONTH, -1);
            days += previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            months--;
        }
        if (months < 0) {
            months += 12;
            years--;
        }
        // Rounded, so a daylight-saving hour between the two dates does not drop a day.
        long totalDays = Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
        owner.holdingPeriodText.setText(years + " Years " + months + " Months " + days + " Days");
        owner.totalDaysText.setText(totalDays + " Days");
        owner.resultLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
