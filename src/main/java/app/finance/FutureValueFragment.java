/*
 * Grows a single deposit under monthly compounding and shows the interest earned, the principal,
 * the future value and the maturity date. onCreateView binds the views, writes today's date as the
 * first investment date, and wires six click listeners that each receive this fragment.
 * updateResults then reads the three inputs, fills the result labels and reveals the results
 * block. The shared calendar holds the start date, and monthlyMode decides whether the term counts
 * months or years. updateResults shifts that calendar forward to print the maturity date and then
 * back, so the start date survives only if the method runs to the end.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import app.events.AppConstants;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class FutureValueFragment extends Fragment {
   public TextView futureValueLabel;
   public TextView termUnitLabel;
   public LinearLayout resultsLayout;
   public LinearLayout inputsLayout;
   public EditText principalInput;
   public TextView resetButton;
   /**
    * True means the term field holds months. False means years, which are multiplied by 12 into
    * months for the formula.
    */
   public boolean monthlyMode = true;
   public TextView interestLabel;
   public EditText annualRateInput;
   public TextView resultNoteLabel;
   public TextView principalLabel;
   public EditText termInput;
   public TextView maturityDateLabel;
   public TextView shareButton;
   /**
    * The start date of the investment. updateResults shifts it temporarily.
    */
   public Calendar calendar;
   public RelativeLayout dateLayout;
   /**
    * Built from the default locale once, at construction. It is indexed directly by
    * Calendar.MONTH, which runs from 0 for January to 11 for December.
    */
   public final String[] shortMonthNames = new DateFormatSymbols().getShortMonths();
   public DatePickerListener updateTask;
   public ShapeableImageView avatarImage;
   public ScrollView parentScrollView;
   public TextView firstInvestmentLabel;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.future_value_calculator_fragment, container, false);
      parentScrollView = requireActivity().findViewById(R.id.scroll_view);
      inputsLayout = view.findViewById(R.id.hex_input);
      avatarImage = view.findViewById(R.id.avatar_image);
      shareButton = view.findViewById(R.id.share);
      // Get references to the input fields
      principalInput = view.findViewById(R.id.loanAmountInput);
      annualRateInput = view.findViewById(R.id.interestRegateInput);
      termInput = view.findViewById(R.id.termInput);
      firstInvestmentLabel = view.findViewById(R.id.loanTermTypeToggle);
      maturityDateLabel = view.findViewById(R.id.loanMaturityDateText);
      futureValueLabel = view.findViewById(R.id.monthlyPaymentText);
      interestLabel = view.findViewById(R.id.firstInvestmentText);
      principalLabel = view.findViewById(R.id.totalPaymentText);
      termUnitLabel = view.findViewById(R.id.loanTermUnitText);
      resultNoteLabel = view.findViewById(R.id.resultNoteText);
      resetButton = view.findViewById(R.id.resetButton);
      resultsLayout = view.findViewById(R.id.lltLoanEmiResultCon);
      resultsLayout.setVisibility(View.GONE);
      dateLayout = view.findViewById(R.id.loanStartDateLayout);
      resultNoteLabel.setText(AppConstants.currencySymbol);
      // Defaults the start date to the current moment in the device's default time zone.
      calendar = Calendar.getInstance();
      // Set the initial text
      firstInvestmentLabel.setText("Your First Investment: " + calendar.get(Calendar.DAY_OF_MONTH) + " " +
            shortMonthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR));
      // The term-unit label gets index 0 and the other five listeners get 1 to 5, each paired with
      // this fragment.
      termUnitLabel.setOnClickListener(new FdClickListener(this, 0));
      // Event listeners
      inputsLayout.setOnClickListener(new FdClickListener(this, 1));
      resetButton.setOnClickListener(new FdClickListener(this, 2));
      shareButton.setOnClickListener(new FdClickListener(this, 3));
      avatarImage.setOnClickListener(new FdClickListener(this, 4));
      dateLayout.setOnClickListener(new FdClickListener(this, 5));
      updateTask = new DatePickerListener(this, 2);
      return view;
   }

   public final void updateResults() {
      // The block is shown before any parsing happens. Nothing here catches the
      // NumberFormatException from an empty or non-numeric field, so that exception reaches the
      // caller with the block already visible.
      resultsLayout.setVisibility(View.VISIBLE);
      double principal = Double.parseDouble(principalInput.getText().toString()); // P
      double numberOfPeriods;
      // The term is entered either in months or in years
      numberOfPeriods = monthlyMode ? Double.parseDouble(termInput.getText().toString()) : Double.parseDouble(termInput.getText().toString()) * 12; // n
      // Converts an annual percentage to a monthly fraction: dividing by 100 gives the fraction
      // and by 12 gives the month, hence 1200. Example: a rate of 12 gives r = 0.01. With P = 1000
      // and a 12-month term, FV = 1000 × 1.01^12 ≈ 1126.825, and the interest label shows 126.825.
      double monthlyRate = Double.parseDouble(annualRateInput.getText().toString()) / 1200; // r
      double futureValue = principal * Math.pow(1 + monthlyRate, numberOfPeriods);
      // The US number instance groups thousands with commas and keeps at most three fraction
      // digits, whatever the device locale. So 1126.82503 prints as 1,126.825.
      interestLabel.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(futureValue - principal) + " " + AppConstants.currencySymbol);
      principalLabel.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(principal) + " " + AppConstants.currencySymbol);
      futureValueLabel.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(futureValue) + " " + AppConstants.currencySymbol);
      // Temporarily move the calendar forward to the maturity date
      Calendar maturityDate = calendar;
      // maturityDate is the same object as calendar, not a copy, so this add moves the stored
      // start date; the subtraction below is what restores it. Integer.parseInt is used here, so a
      // term with a decimal part, which parsed above as a double, throws at this point, after the
      // amount labels are set and before the date is changed.
      if (monthlyMode) {
         // Term in months
         maturityDate.add(Calendar.MONTH, Integer.parseInt(termInput.getText().toString().toString())); // Add months based on term
      } else {
         // Term in years
         maturityDate.add(Calendar.YEAR, Integer.parseInt(termInput.getText().toString().toString())); // Add years based on term
      }
      // Format the final maturity date text
      maturityDateLabel.setText(new StringBuilder().append(maturityDate.get(Calendar.DAY_OF_MONTH)).append(" ") // e.g., 1
            .append(shortMonthNames[maturityDate.get(Calendar.MONTH)]).append(" ") // e.g., Apr
            .append(maturityDate.get(Calendar.YEAR)) // e.g., 2025
            .toString());
      // Move the calendar back to the start date
      if (monthlyMode) {
         // Re-reads termInput instead of reusing the parsed count. Both the restore and the
         // forward shift therefore depend on the field and monthlyMode staying unchanged between
         // them.
         this.calendar.add(Calendar.MONTH, -Integer.parseInt(termInput.getText().toString().toString()));
      } else {
         this.calendar.add(Calendar.YEAR, -Integer.parseInt(termInput.getText().toString().toString()));
      }
   }
}
