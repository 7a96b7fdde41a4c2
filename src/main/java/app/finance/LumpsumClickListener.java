/*
 * Handles the taps of the lump-sum investment screen, one action code per listener: 0 toggles the
 * period unit, 1 resets the inputs and start date, 2 opens the theory page, 3 validates and
 * calculates, 4 validates, calculates and shares the result, and any other code opens a date
 * picker. All state lives on the InvestmentFragment owner, whose calculate method, result views
 * and date listener are used here. Validation is the same in 3 and 4: all three inputs must be
 * filled and the rate must not exceed 50.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import app.events.AppConstants;
import ViewUtils.InputUtils;

public final class LumpsumClickListener implements View.OnClickListener {

    public final InvestmentFragment owner;
    /**
     * Selects the branch in onClick; codes above 4, and negative ones, fall through to the date
     * picker.
     */
    public final int action;

    public LumpsumClickListener(InvestmentFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Toggle between Monthly and Yearly
                InvestmentFragment lumpsum = owner;
                // Flips isYears; the label reads Yearly when isYears becomes false and Monthly
                // when it becomes true.
                if (lumpsum.isYears) {
                    lumpsum.isYears = false;
                    lumpsum.toggleButton.setText("Yearly");
                } else {
                    lumpsum.isYears = true;
                    lumpsum.toggleButton.setText("Monthly");
                }
                break;

            case 1:
                // Reset all inputs
                lumpsum = owner;

                lumpsum.amountInput.setText("");
                lumpsum.rateInput.setText("");
                lumpsum.toggleButton.setText("Months");
                lumpsum.isYears = true;
                lumpsum.yearsInput.setText("");
                // The start date goes back to the current date and time, and the label is rebuilt
                // from it: Calendar field 5 is DAY_OF_MONTH, 2 is MONTH (zero-based, January 0, so
                // it indexes shortMonths directly) and 1 is YEAR.
                lumpsum.startDate = Calendar.getInstance();

                TextView label = lumpsum.investmentLabel;
                StringBuilder sb = new StringBuilder("Your Investment: ");
                InputUtils.appendCalendarField(
                        lumpsum.startDate, 5, sb, " ");
                sb.append(lumpsum.shortMonths[lumpsum.startDate
                        .get(2)]).append(" ");
                InputUtils.setCalendarText(
                        lumpsum.startDate, 1, sb, label);

                // Hiding the result panel keeps old figures out of view until the next
                // calculation.
                lumpsum.resultLayout.setVisibility(View.GONE);
                break;

            case 2: {
                // Open Theory / Info Page
                Intent intent = new Intent(owner.getContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "Lumpsum");
                owner.startActivity(intent);
                break;
            }

            case 3: {
                // Validate inputs and calculate
                lumpsum = owner;
                // The empty checks come first, so readDouble only reads rate text that is filled.
                if (!InputUtils.isEmpty(lumpsum.amountInput) &&
                        !InputUtils.isEmpty(lumpsum.rateInput) &&
                        !InputUtils.isEmpty(lumpsum.yearsInput)) {

                    double rate = InputUtils.readDouble(lumpsum.rateInput);
                    // Exactly 50 passes; only rates above it are refused with a toast.
                    if (rate > 50.0) {
                        Toast.makeText(lumpsum.getContext(),
                                "Interest should be less than 50%",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        lumpsum.calculate();
                        // View.post queues the scroll action on the UI thread's message queue, so
                        // it runs after this click handler returns.
                        lumpsum.scrollView.post(
                                new app.tasks.DeferredAction(lumpsum.scrollView));
                    }
                } else {
                    Toast.makeText(lumpsum.getContext(),
                            "Enter all the * values",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 4: {
                // Validate inputs, calculate, and share result
                lumpsum = owner;
                if (!InputUtils.isEmpty(lumpsum.amountInput) &&
                        !InputUtils.isEmpty(lumpsum.rateInput) &&
                        !InputUtils.isEmpty(lumpsum.yearsInput)) {

                    double rate = InputUtils.readDouble(lumpsum.rateInput);
                    if (rate > 50.0) {
                        Toast.makeText(lumpsum.getContext(),
                                "Interest should be less than 50%",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Calculate results first
                        lumpsum.calculate();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT,
                                "Financial Calculator");

                        StringBuilder messageBuilder =
                                new StringBuilder(
                                        "I have calculated my Lumpsum which has Maturity Value ");
                        // The message copies the current text of totalView and downPaymentView,
                        // refreshed by the calculate call above, joined to the fixed phrases
                        // through InputUtils.appendText.
                        InputUtils.appendText(
                                lumpsum.totalView,
                                messageBuilder,
                                "\n with total Investment of ");
                        InputUtils.appendText(
                                lumpsum.downPaymentView,
                                messageBuilder,
                                "\n\n Check your Lumpsum Maturity using Financial Calculator \n");


                        // Append app link
                        messageBuilder.append("https://play.google.com/store/apps/details?id=YOUR_APP_ID");

                        share.putExtra(Intent.EXTRA_TEXT,
                                messageBuilder.toString());

                        // createChooser lets the user pick the app that receives the plain-text
                        // share.
                        lumpsum.startActivity(
                                Intent.createChooser(share, "Share Using"));
                    }
                } else {
                    Toast.makeText(lumpsum.getContext(),
                            "Enter all the * values",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                // Show Date Picker Dialog
                lumpsum = owner;
                // The picker opens on startDate; Calendar.MONTH is zero-based, as DatePickerDialog
                // expects, and the chosen date goes to the fragment's refresher listener.
                Dialog dialog = new DatePickerDialog(
                        lumpsum.getContext(),
                        android.R.style.Theme_Holo_Dialog_MinWidth,
                        lumpsum.refresher,
                        lumpsum.startDate.get(Calendar.YEAR),
                        lumpsum.startDate.get(Calendar.MONTH),
                        lumpsum.startDate.get(Calendar.DAY_OF_MONTH));

                // The background is replaced before show, so the dialog is first drawn with it.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0)); // Transparent
                dialog.show();
                break;
        }
    }
}
