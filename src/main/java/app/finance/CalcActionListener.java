/*
 * Handles clicks on the controls of an InvestmentFragment2 and picks one of six behaviours from
 * the action code fixed at construction: switching between monthly and yearly period input,
 * resetting the form, opening the theory screen, validating and calculating, validating and
 * sharing, and, for any other code, opening a date picker. All of its work goes through the
 * fragment's public fields and methods. It reads the input fields and writes the mode flag, the
 * button text, the start calendar and the results visibility. Calculate and share run the same
 * validation, and share recalculates before it builds its message, so the shared figures match the
 * current input.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

/**
 * The action code is final, so a given instance always runs the same branch of onClick.
 */
public final class CalcActionListener implements View.OnClickListener {
    public final int action;
    public final InvestmentFragment2 owner;

    public CalcActionListener(InvestmentFragment2 fragment, int actionCode) {
        this.action = actionCode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
         InvestmentFragment2  investmentFragment = owner;
        int actionCode = this.action;

        switch (actionCode) {
            case 0: // toggleMode
                // The button text is changed together with the flag, so the label always names the
                // mode that isMonthly now holds.
                if (investmentFragment.isMonthly) {
                    investmentFragment.isMonthly = false;
                    investmentFragment.actionButton.setText("Yearly");
                } else {
                    investmentFragment.isMonthly = true;

                    investmentFragment.actionButton.setText( "Monthly");
                }
                break;

            case 1: // reset
                InvestmentFragment2 fragment = owner;
                fragment.amountField.setText("");
                fragment.rateField.setText("");
                fragment.actionButton.setText( "Months");
                fragment.isMonthly = true;

                fragment.periodField.setText("");
                // A fresh Calendar holds the current date and time, so the start date goes back to
                // today.
                fragment.startCalendar = Calendar.getInstance();
                // Hiding the results keeps old figures off screen until the next successful
                // calculation.
                fragment.resultsLayout.setVisibility(View.GONE);
                break;

            case 2: // theory
                Fragment fragment1 = owner;
                 // The activity is started from the fragment, using its context, with "RD" passed
                 // under the NAME_OF_APP extra.
                 fragment1.startActivity(
                        new Intent(
                                fragment1.getContext(),
                                Theory.class
                        ).putExtra("NAME_OF_APP", "RD")
                );
                break;

            case 3: // calculate
                fragment = owner;
                // All three fields must be non-empty, and one empty field is enough to show the
                // toast and stop.
                if (InputUtils.isEmpty(fragment.amountField)
                        || InputUtils.isEmpty(fragment.rateField)
                        || InputUtils.isEmpty(fragment.periodField)) {
                    Toast.makeText(fragment.getContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                } else {
                    // The limit is strict: a rate of exactly 50 passes and 50.01 is rejected.
                    if (InputUtils.readDouble(fragment.rateField) > 50) {
                        Toast.makeText(fragment.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                    } else {
                        // Results are computed before the scroll view gets DeferredAction, which
                        // post queues to run on the UI thread after this click handler returns.
                        fragment.updateResults();
                        fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                    }
                }
                break;

            case 4: // share
                fragment = owner;
                if (InputUtils.isEmpty(fragment.amountField)
                        || InputUtils.isEmpty(fragment.rateField)
                        || InputUtils.isEmpty(fragment.periodField)) {
                    Toast.makeText(fragment.getContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                } else {
                    if (InputUtils.readDouble(fragment.rateField) > 50) {
                        Toast.makeText(fragment.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                    } else {
                        // Recalculating first means the maturity and principal views hold figures
                        // for the current inputs before their text is added to the message.
                        fragment.updateResults();

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Financial Calculator");

                        StringBuilder builder = new StringBuilder("I have calculated my RD which has Maturity Value ");
                        InputUtils.appendText(owner.maturityView, builder, "\n with total Investment of ");
                        InputUtils.appendText(owner.principalView, builder, "\n\n Check your RD using Financial Calculator \n");

                         Fragment fragment2 = owner;
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                builder.append("https://play.google.com/store/apps/details?id=com.example.fincalc")
                                        .toString());
                        fragment2.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                    }
                }
                break;

            // Any action code outside 0 to 4 reaches this branch.
            default: // datePicker
                fragment = owner;
                // The picker opens on the fragment's current start date and reports the chosen
                // date to fragment.dateListener. Calendar.MONTH is zero-based, which is the
                // convention DatePickerDialog expects, so no adjustment is needed.
                Dialog dialog = new DatePickerDialog(
                        fragment.getContext(),
                        android.R.style.Theme_Holo_Dialog_MinWidth,
                        fragment.dateListener,
                        fragment.startCalendar.get(Calendar.YEAR),
                        fragment.startCalendar.get(Calendar.MONTH),
                        fragment.startCalendar.get(Calendar.DAY_OF_MONTH)
                );
                // A transparent window background leaves only the themed dialog content visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
        }
    }
}
