/*
 * Handles taps on a PPF calculator screen, reading and writing fields of its owning
 * RdCalculatorFragment. Position 0 resets the inputs and the start date and hides the result, and
 * 1 opens the Theory screen with an extra naming PPF. Position 2 checks the inputs and calculates,
 * 3 checks, calculates and shares the result as plain text, and any other position opens a date
 * picker for the start date. Both 2 and 3 need amount, rate and period filled and a rate no higher
 * than 50.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import app.events.AppConstants;
import ViewUtils.InputUtils;
import app.tasks.DeferredAction;

public final class PpfClickListener implements View.OnClickListener {

    public final int position;
    public final RdCalculatorFragment owner;

    public PpfClickListener(RdCalculatorFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                owner.amountInput.setText("");
                owner.rateInput.setText("");
                // The period label goes back to months together with monthlyMode, so the label and
                // the flag agree after a reset.
                owner.periodText.setText("Months");
                owner.monthlyMode = true;
                owner.periodInput.setText("");
                // A fresh Calendar holds the current date, which the date picker opens on next
                // time.
                owner.startDate = Calendar.getInstance();
                owner.resultLayout.setVisibility(View.GONE);
                break;
            case 1:
                Intent intent = new Intent(owner.getActivity(), Theory.class);
                intent.putExtra("NAME_OF_APP", "PPF");
                owner.startActivity(intent);
                break;
            case 2:
                if (!InputUtils.isEmpty(owner.amountInput) && !InputUtils.isEmpty(owner.rateInput) && !InputUtils.isEmpty(owner.periodInput)) {
                    // Only values above 50.0 are rejected, so exactly 50 passes; for example, 50.5
                    // shows the toast and stops here.
                    if (InputUtils.readDouble(owner.rateInput) > 50.0d) {
                        Toast.makeText(owner.getActivity(), "Interest should be less than 50%", 0).show();
                        return;
                    } else {
                        owner.calculate();
                        // The scroll action is posted rather than run now, so it runs on the main
                        // thread after this click handler returns.
                        owner.scrollView.post(new DeferredAction(owner.scrollView));
                        return;
                    }
                } else {
                    Toast.makeText(owner.getActivity(), "Enter all the * values", 0).show();
                    return;
                }
            case 3:
                if (!InputUtils.isEmpty(owner.amountInput) && !InputUtils.isEmpty(owner.rateInput) && !InputUtils.isEmpty(owner.periodInput)) {
                    if (InputUtils.readDouble(owner.rateInput) > 50.0d) {
                        Toast.makeText(owner.getActivity(), "Interest should be less than 50%", 0).show();
                        return;
                    } else {
                        // calculate runs before the share text is built, so maturityText and
                        // totalInvestedText are read after it has run.
                        owner.calculate();
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Financial Calculator");
                        StringBuilder builder = new StringBuilder("I have calculated my PPF which has Maturity Value ");
                        InputUtils.appendText(owner.maturityText, builder, "\n with total Investment of ");
                        InputUtils.appendText(owner.totalInvestedText, builder, "\n\n Check your PPF using Financial Calculator \n");
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, builder.append("https://play.google.com/store/apps/details?id=com.example.financecalculator").toString());
                        owner.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                        return;
                    }
                } else {
                    Toast.makeText(owner.getActivity(), "Enter all the * values", 0).show();
                    return;
                }
            default:
                // Calendar.get with 1, 2 and 5 reads YEAR, MONTH and DAY_OF_MONTH, so the picker
                // opens on startDate. The date the user picks is delivered to
                // owner.dateSetListener.
                Dialog dialog = new DatePickerDialog(owner.getActivity(), android.R.style.Theme_Holo_Dialog_MinWidth, owner.dateSetListener, owner.startDate.get(1), owner.startDate.get(2), owner.startDate.get(5));
                // A ColorDrawable of 0 is fully transparent, which removes the window's default
                // background behind the dialog.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
        }

    }
}
