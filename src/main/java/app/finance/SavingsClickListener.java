/*
 * Handles the savings screen's actions for InvestmentFragment3, chosen by option. Option 0 flips
 * the term unit, 1 resets the form, 2 opens the Theory page, 3 recomputes and scrolls, 4
 * recomputes and shares the result as text, and any other value opens a date picker for the first
 * investment date. Options 3 and 4 share one guard: all three inputs must be filled and the rate
 * must not exceed 50, or a toast is shown and nothing is recomputed. State such as termInYears and
 * firstInvestmentDate lives on the owning fragment and is changed in place.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import app.events.AppConstants;
import app.tasks.DeferredAction;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import static ViewUtils.InputUtils.appendText;
import static ViewUtils.InputUtils.isEmpty;
import static ViewUtils.InputUtils.readDouble;

public final class SavingsClickListener implements View.OnClickListener {

    public final int option;
    public final InvestmentFragment3 owner;


    public SavingsClickListener(InvestmentFragment3 instance, int option) {
        this.option = option;
        this.owner = instance;
    }

    @Override
    public final void onClick(View it) {
        switch (this.option) {
            case 0:
                InvestmentFragment3 instance;
                if (owner.termInYears) {
                    instance = owner;
                    instance.termInYears = false;
                    instance.clearButton.setText("Yearly");
                } else {
                    instance = owner;
                    instance.termInYears = true;
                    instance.clearButton.setText("Monthly");
                }
                return;
            case 1:
                owner.amountInput.setText("");
                owner.rateInput.setText("");
                owner.clearButton.setText("Months");
                owner.termInYears = true;
                owner.periodInput.setText("");
                // A new Calendar replaces the old one, so the chosen first-investment date returns
                // to the current time.
                owner.firstInvestmentDate = Calendar.getInstance();
                owner.resultLayout.setVisibility(View.GONE);
                return;
            case 2:
                Intent intent = new Intent(owner.getContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "Saving");
                this.owner.startActivity(intent);
                return;
            case 3:
                if (!isEmpty(owner.amountInput) && !isEmpty(owner.rateInput) && !isEmpty(owner.periodInput)) {
                    // A rate of exactly 50 passes this check, while 50.5 is rejected.
                    if (readDouble(owner.rateInput) > 50.0) {
                        Toast.makeText(owner.getContext(), "Interest should be less than 50%", 0).show();
                    } else {
                        owner.updateProjection();
                        // Posted so that DeferredAction runs from the scroll view's queue after
                        // updateProjection has returned.
                        owner.scrollView.post(new DeferredAction(owner.scrollView));
                    }
                } else {
                    Toast.makeText(owner.getContext(), "Enter all the * values", 0).show();
                }

                return;
            case 4:
                if (!isEmpty(this.owner.amountInput) && !isEmpty(this.owner.rateInput) && !isEmpty(this.owner.periodInput)) {
                    if (readDouble(this.owner.rateInput) > 50.0) {
                        Toast.makeText(this.owner.getContext(), "Interest should be less than 50%", 0).show();
                    } else {
                        // The projection is recomputed before totalText and principalText are
                        // copied into the message.
                        this.owner.updateProjection();
                        InvestmentFragment3 fragment = this.owner;
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Financial Calculator");
                        StringBuilder shareText = new StringBuilder();
                        shareText.append("I have calculated my Saving which has Maturity Value ");
                        appendText(owner.totalText, shareText, "\n with total Investment of ");
                        appendText(owner.principalText, shareText, "\n\n Check your Saving using Financial Calculator \n");
                        String playStoreUrl = "https://play.google.com/store/apps/details?id=com.galtedor.finance.loan.emicalculator";
                        shareText.append(playStoreUrl);
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText.toString());
                        // createChooser wraps the send intent so the user picks the sharing app
                        // each time.
                        fragment.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                    }
                } else {
                    Toast.makeText(this.owner.getContext(), "Enter all the * values", 0).show();
                }

                return;
            default:
                InvestmentFragment3 current = this.owner;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on firstInvestmentDate; the 0-based month matches what DatePickerDialog expects,
                // and the picked date goes to the fragment's datePicker listener.
                DatePickerDialog dialog = new DatePickerDialog(this.owner.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, current.datePicker, current.firstInvestmentDate.get(1), current.firstInvestmentDate.get(2), current.firstInvestmentDate.get(5));
                // ColorDrawable(0) is fully transparent, which removes the dialog window's own
                // background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
        }
    }
}
