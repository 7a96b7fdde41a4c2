/*
 * Handles taps for the loan-payment screen: one listener class serves several views, and the
 * action code fixed at construction picks the branch in onClick. Each branch reads or writes
 * public fields of the owning EmiFragment directly. The calculate and share branches validate
 * inputs before calling owner.calculateEmi, and the share text is copied from the result views
 * only after that call.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import app.events.AppConstants;
import app.tasks.DeferredAction;

import java.util.Calendar;
import ViewUtils.InputUtils;

public final class EmiClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 select toggle, reset, help screen, calculate and share; every other value opens
     * the start-date picker.
     */
    public final int action;

    public final EmiFragment owner;

    public EmiClickListener(final EmiFragment emi, final int i) {
        action = i;
        owner = emi;
    }

    @Override
    public final void onClick(final View view) {
        switch(action) {
            case 0:
                // Toggle between monthly and yearly period
                if(owner.monthlyMode) {
                    owner.monthlyMode = false;
                    owner.toggleView.setText("Yearly");
                } else {
                    owner.monthlyMode = true;
                    owner.toggleView.setText("Monthly");
                }
                return;
            case 1:
                //Reset the fragmentView

                //Resetting the Inputs
                owner.principalInput.setText("");
                owner.rateInput.setText("");

                // Reset restores monthly mode, but its label reads "Months" rather than the toggle
                // branch's "Monthly".
                owner.toggleView.setText("Months");
                owner.monthlyMode = true;

                owner.periodInput.setText("");

                // startCalendar returns to the current date, and the label is rebuilt as "Start
                // Date: ", day of month, short month name and year.
                owner.startCalendar = Calendar.getInstance();
                StringBuilder builder = new StringBuilder();
                StringBuilder indentedAppend = builder;

                builder.append("Start Date: ");
                int calendarField = Calendar.DAY_OF_MONTH;
                ViewUtils.InputUtils.appendCalendarField(owner.startCalendar, calendarField, indentedAppend, " ");

                int calendarField2 = Calendar.MONTH;
                builder.append(owner.shortMonths[owner.startCalendar.get(calendarField2)]);

                int currentYear;
                TextView textView = owner.startDateView;

                builder.append(" ");
                // 1 is Calendar.YEAR, so setCalendarText appends the year and sets the text on
                // startDateView.
                currentYear = 1;
                calendarField = currentYear;
                ViewUtils.InputUtils.setCalendarText(owner.startCalendar, calendarField, builder, textView);

                // Hiding the results keeps old figures from sitting next to cleared inputs.
                owner.resultLayout.setVisibility(View.GONE);
                return;
            case 2:
                // Navigate to Theory Activity

                Intent intent = new Intent(owner.getContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "EMI");
                owner.startActivity(intent);
                return;
            case 3:
                //Checking that there is user Input
                if(!InputUtils.isEmpty(owner.principalInput) && !InputUtils.isEmpty(owner.rateInput) && !InputUtils.isEmpty(owner.periodInput)) {
                    //anyhow if interest is more than 50
                    if(ViewUtils.InputUtils.readDouble(owner.rateInput) > 50.0) {
                        //letting user know Interest should be < 50
                        Toast.makeText(owner.getContext(), "Interest should be less than 50%", 0).show();
                    } else {
                        owner.calculateEmi();
                        // Posting queues the DeferredAction on the UI thread, so it runs after
                        // this handler and calculateEmi have finished.
                        owner.scrollView.post(new DeferredAction(owner.scrollView));
                    }
                } else {
                    //Asking user to fill all inputs
                    //if there are any empty inputs
                    Toast.makeText(owner.getContext(), "Enter all the * values", 0).show();
                }
                return;
            case 4:
                // The same checks as the calculate branch, written as early returns.
                if(InputUtils.isEmpty(owner.principalInput) || InputUtils.isEmpty(owner.rateInput) || InputUtils.isEmpty(owner.periodInput)) {
                    Toast.makeText(owner.getContext(), "Enter all the * values", 0).show();
                    return;
                }

                if(ViewUtils.InputUtils.readDouble(owner.rateInput) > 50.0) {
                    Toast.makeText(owner.getContext(), "Interest should be less than 50%", 0).show();
                    return;
                }

                // Recomputing refreshes emiView and totalPaymentView, whose text is copied into
                // the share message below.
                owner.calculateEmi();

                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Financial Calculator");
                StringBuilder shareText = new StringBuilder("I have calculated my Loan which has EMI ");
                InputUtils.appendText(owner.emiView, shareText, "\n with total Payment of ");
                InputUtils.appendText(owner.totalPaymentView, shareText, "\n\n Check your EMI using Financial Calculator \n");

                intent.putExtra("android.intent.extra.TEXT", shareText.append("https://play.google.com/store/apps/details?id=com.example.app").toString());
                owner.startActivity(Intent.createChooser(intent, "Share Using"));
                return;
            default:
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on startCalendar's date; the chosen date goes to owner.dateSetListener.
                Dialog datePickerDialog = new DatePickerDialog(owner.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, owner.dateSetListener, owner.startCalendar.get(1), owner.startCalendar.get(2), owner.startCalendar.get(5));
                Window window = datePickerDialog.getWindow();
                // ColorDrawable(0) is fully transparent, so the dialog window has no opaque
                // background of its own.
                Drawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
                datePickerDialog.show();
        }
    }
}
