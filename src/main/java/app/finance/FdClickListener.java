/*
 * Handles the button clicks of the FD screen held in FutureValueFragment. There is one listener
 * per button, and its action code picks what happens: toggle the term unit, reset the form, open
 * the Theory page, calculate, share, or, for any other code, pick the first investment date.
 * Calculate and share both check the principal, rate and term inputs before calling the fragment's
 * updateResults. All state lives in the fragment (monthlyMode, calendar, the input and label
 * views), and the listener only reads and writes it.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

public final class FdClickListener implements View.OnClickListener {
  public final FutureValueFragment screen;

  /**
   * Fixed at construction, this selects which branch of onClick runs, so one class can serve
   * several buttons.
   */
  public final int action;
  public FdClickListener(FutureValueFragment paramFutureValueFragment, int paramInt) {
    action = paramInt;
    screen = paramFutureValueFragment;
  }
  @Override
  public final void onClick(View view) {
    switch (action) {
      case 2:
        Intent theoryIntent = new Intent(screen.requireContext(), Theory.class);
        theoryIntent.putExtra("NAME_OF_APP", "FD");
        screen.startActivity(theoryIntent);
        return;
      case 3:
        // All three starred inputs must hold text. If any one is blank, a toast is shown and the
        // results are not updated.
        if (InputUtils.isEmpty(screen.principalInput) ||
                InputUtils.isEmpty(screen.annualRateInput) ||
                (InputUtils.isEmpty(screen.termInput))) {
          Toast.makeText(screen.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT)
                  .show();
          return;
        }
        // The limit is inclusive: a rate of exactly 50 passes and 50.01 is rejected. Because this
        // check comes after the emptiness check, readDouble is only called on a filled field.
        if (InputUtils.readDouble(screen.annualRateInput) > 50.0D) {
          Toast.makeText(screen.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT)
                  .show();
          return;
        }
        screen.updateResults();
        // View.post queues the DeferredAction on the UI thread, so it runs after this click
        // handler has returned and after updateResults has changed the views.
        screen.parentScrollView.post(new DeferredAction(screen.parentScrollView));
        return;
      case 4:
        // Uses the same validation as the calculate button, so sharing only proceeds with all
        // three inputs filled and a rate of 50 or less.
        if (InputUtils.isEmpty(screen.principalInput) ||
                InputUtils.isEmpty(screen.annualRateInput) || (InputUtils.isEmpty(screen.termInput))) {
          Toast.makeText(screen.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT)
                  .show();
          return;
        }
        if (InputUtils.readDouble(screen.annualRateInput) > 50.0D) {
          Toast.makeText(screen.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT)
                  .show();
          return;
        }
        // updateResults runs first, so futureValueLabel and principalLabel hold figures for the
        // current inputs before their text is copied into the message.
        screen.updateResults();
        Intent localIntent = new Intent("android.intent.action.SEND");
        localIntent.setType("text/plain");
        localIntent.putExtra("android.intent.extra.SUBJECT", "Financial Calculator");
        StringBuilder paramStringBuilder = new StringBuilder("I have calculated my FD which has Maturity Value ");
        InputUtils.appendText(screen.futureValueLabel, paramStringBuilder, "\n with total Investment of ");
        InputUtils.appendText(screen.principalLabel, paramStringBuilder, "\n\n Check your FD using Financial Calculator \n");
        String str = AppConstants.shareLink;
        // The message is the maturity line, then the investment line, then AppConstants.shareLink
        // appended last.
        localIntent.putExtra("android.intent.extra.TEXT", paramStringBuilder.append(str).toString());
        screen.startActivity(Intent.createChooser(localIntent, "Share Using"));
        return;
      case 1:
        screen.principalInput.setText("");
        screen.annualRateInput.setText("");
        screen.termUnitLabel.setText("Months");
        screen.monthlyMode = true;
        screen.termInput.setText("");
        // Resets the first investment date to now. The label shows Calendar field 5
        // (DAY_OF_MONTH), then the shortMonthNames entry indexed by field 2 (MONTH, zero-based, so
        // January is index 0), then field 1 (YEAR).
        screen.calendar = Calendar.getInstance();
        TextView label = screen.firstInvestmentLabel;
        StringBuilder builder = new StringBuilder("Your First Investment: ");
        InputUtils.appendCalendarField(screen.calendar, 5, builder, " ");
        StringBuilder builder1 = builder.append(screen.shortMonthNames[screen.calendar.get(2)]).append(" ");
        InputUtils.setCalendarText(screen.calendar, 1, builder1, label);
        // Hides the results so old figures do not stay on screen beside the cleared inputs.
        screen.resultsLayout.setVisibility(View.GONE);
        return;
      default:
        // Any action not matched by a case opens the date picker, seeded with the year, month and
        // day of screen.calendar. The chosen date is delivered to screen.updateTask as the
        // date-set listener.
        DatePickerDialog localDatePickerDialog = new DatePickerDialog(screen.requireContext(), android.R.style.Theme_Holo_Dialog_MinWidth, screen.updateTask, screen.calendar.get(Calendar.YEAR), screen.calendar.get(Calendar.MONTH), screen.calendar.get(Calendar.DAY_OF_MONTH));
        // ColorDrawable(0) is fully transparent, so the dialog window has no background of its own
        // behind the picker.
        localDatePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        localDatePickerDialog.show();
        return;
      case 0:
        // Flips monthlyMode. The label reads Yearly when the flag becomes false and Monthly when
        // it becomes true.
        if (screen.monthlyMode) {
          screen.monthlyMode = false;
          screen.termUnitLabel.setText("Yearly");
          return;
        }
        screen.monthlyMode = true;
        screen.termUnitLabel.setText("Monthly");
    }
  }
}
