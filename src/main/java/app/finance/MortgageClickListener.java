/*
 * Handles every click on the mortgage screen, choosing what to do from the action code given at
 * construction. Code 0 flips the duration unit and code 1 resets the inputs, the start date and
 * the result panel. Code 2 opens the theory page. Codes 3 and 4 validate the inputs and run
 * MortgageFragment.calculate; 3 then scrolls the results into view and 4 shares them as text. Any
 * other code opens a date picker seeded from startDate that reports back through the fragment's
 * refresher.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import app.tasks.DeferredAction;
import app.events.AppConstants;
import ViewUtils.InputUtils;

public final class MortgageClickListener implements View.OnClickListener {
    public final int action;
    public final MortgageFragment owner;

    public MortgageClickListener(MortgageFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MortgageFragment owner = this.owner;
                // Changes only how calculate reads yearsInput on its next run; results already on
                // screen are not recomputed.
                if (owner.isYears) {
                    owner.isYears = false;
                    owner.toggleButton.setText("Yearly");
                } else {
                    owner.isYears = true;
                    owner.toggleButton.setText("Monthly");
                }
                break;
            }
            case 1: {
                MortgageFragment fragment = this.owner;
                fragment.amountInput.setText("");
                fragment.rateInput.setText("");
                fragment.toggleButton.setText("Months");
                fragment.isYears = true;
                fragment.yearsInput.setText("");
                // A fresh Calendar drops any date picked earlier and goes back to the current
                // date.
                fragment.startDate = Calendar.getInstance();
                TextView label = fragment.startDateView;
                StringBuilder builder = new StringBuilder("Start Date: ");
                InputUtils.appendCalendarField(fragment.startDate, Calendar.DATE, builder, " ");
                StringBuilder dateText = builder.append(fragment.shortMonths[fragment.startDate.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment.startDate, Calendar.YEAR, dateText, label);
                // Hides the results so figures from the old inputs are not left showing.
                fragment.resultLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                MortgageFragment fragment = this.owner;
                Intent intent = new Intent(fragment.requireContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "Mortgage Calculator");
                fragment.startActivity(intent);
                break;
            }
            case 3: {
                MortgageFragment fragment = this.owner;
                // Property value, rate and duration are required; the down payment is optional and
                // is handled below.
                if (!ViewUtils.InputUtils.isEmpty(fragment.amountInput) && !ViewUtils.InputUtils.isEmpty(fragment.rateInput) && !ViewUtils.InputUtils.isEmpty(fragment.yearsInput)) {
                    // Rates above 50 stop here with a message, while exactly 50 is still accepted.
                    if (InputUtils.readDouble(fragment.rateInput) > 50.0) {
                        Toast.makeText(fragment.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Down payment must be below the property value, or the loan amount would be
                    // zero or negative. The down payment field is not in the emptiness check
                    // above, so an empty value reaches parseInput.
                    // An empty down payment is none, so it becomes 0.
                    if (ViewUtils.InputUtils.isEmpty(fragment.downPaymentInput)) {
                        fragment.downPaymentInput.setText("0");
                    }
                    // Equal values are rejected as well, so a property of 100000 with a down
                    // payment of 100000 stops here.
                    if (InputUtils.readDouble(fragment.downPaymentInput) >= InputUtils.readDouble(fragment.amountInput)) {
                        Toast.makeText(fragment.requireContext(), "Down Payment should be less than the Property value", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    fragment.calculate();
                    // The scroll is posted so it runs after this click returns and calculate has
                    // filled the results.
                    fragment.scrollView.post(new DeferredAction(fragment.scrollView));
                } else {
                    Toast.makeText(fragment.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                MortgageFragment fragment = this.owner;
                if (!ViewUtils.InputUtils.isEmpty(fragment.amountInput) && !ViewUtils.InputUtils.isEmpty(fragment.rateInput) && !ViewUtils.InputUtils.isEmpty(fragment.yearsInput)) {
                    if (InputUtils.readDouble(fragment.rateInput) > 50.0) {
                        Toast.makeText(fragment.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Fills an empty down payment with 0 so calculate can parse it, then
                    // recalculates so the text views read below hold current figures.
                    if (ViewUtils.InputUtils.isEmpty(fragment.downPaymentInput)) {
                        fragment.downPaymentInput.setText("0");
                    }
                    fragment.calculate();
                    // Builds a plain-text ACTION_SEND intent and shows the system chooser, so the
                    // user picks the app that receives it.
                    Intent sharingIntent = new Intent("android.intent.action.SEND");
                    sharingIntent.setType("text/plain");
                    String shareBodyText = "Financial Calculator";
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", shareBodyText);
                    StringBuilder builder = new StringBuilder("I have calculated my Mortage which has monthly Payment ");
                    // Copies the text of the monthly and total payment views into the message,
                    // currency symbol included.
                    ViewUtils.InputUtils.appendText(fragment.monthlyPaymentView, builder, "\n with total Payment of ");
                    ViewUtils.InputUtils.appendText(fragment.totalPaymentView, builder, "\n\n Check your Mortage using Financial Calculator \n");

                    String shareBody = builder.append("https://play.google.com/store/apps/details?id=com.example.app").toString();
                    sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
                    fragment.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                } else {
                    Toast.makeText(fragment.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                MortgageFragment fragment = this.owner;
                // Seeds the picker with startDate's year, zero-based month and day; the chosen
                // date is passed to fragment.refresher as the date-set listener.
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), android.R.style.Theme_Holo_Dialog_MinWidth, fragment.refresher, fragment.startDate.get(Calendar.YEAR), fragment.startDate.get(Calendar.MONTH), fragment.startDate.get(Calendar.DAY_OF_MONTH));
                // ColorDrawable(0) is fully transparent, so only the Holo dialog itself is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
        }

    }
}
