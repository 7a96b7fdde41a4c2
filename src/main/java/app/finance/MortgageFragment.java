/*
 * Runs a mortgage calculator. onCreateView inflates the layout, binds the widgets, hides the
 * result panel and shows today as the start date. It then attaches a MortgageClickListener to each
 * control with codes 0 to 5 and creates the DatePickerListener that the date picker reports to.
 * calculate() takes the down payment from the property value and applies the fixed-rate
 * amortization formula. It then shows the loan, the interest, the total and the monthly payment,
 * plus an end date found by moving startDate forward and then back. The listener writes isYears,
 * startDate and the inputs, and calls calculate only after its own checks pass.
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
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import app.events.AppConstants;
import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class MortgageFragment extends Fragment {

    public LinearLayout resultLayout, resetButton;
    public RelativeLayout dateRow;
    public TextView calculateButton, interestLabel, loanView, paymentLabel, toggleButton, endDateView, startDateView, interestView,
            monthlyPaymentView, totalPaymentView, theoryButton;
    public ScrollView scrollView;
    public EditText amountInput, rateInput, yearsInput, downPaymentInput;
    /**
     * Start of the loan term. calculate moves this same object forward and back again, so its
     * value only holds between calls.
     */
    public Calendar startDate;
    public ShapeableImageView shareButton;
    // true: the time input is in months, false: in years
    public boolean isYears = true;
    public DatePickerListener refresher;

    /**
     * Short month names for the default locale, indexed by Calendar.MONTH, which counts from 0.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    public final void calculate() {
        resultLayout.setVisibility(View.VISIBLE);
        double loan;
        // When isYears is true the entered number is used as the count of monthly periods.
        // Otherwise it is multiplied by 12, so 30 becomes 360.
        if (isYears) {
            loan = InputUtils.readDouble(yearsInput);
        } else {
            loan = Double.parseDouble(yearsInput.getText().toString()) * 12;
        }
        double amountValue = InputUtils.readDouble(amountInput);
        double rateValue = Double.parseDouble(rateInput.getText().toString());
        // The down payment must be numeric text; the calculate and share paths of the listener
        // fill in "0" when the field is empty.
        double amountLoan = amountValue - Double.parseDouble(downPaymentInput.getText().toString());
        double rateMonth = rateValue / 1200;
        // Total interest is the payment P·r / (1 - (1 + r)^-n) times n, minus P. With P = 100000,
        // r = 0.01 and n = 12 the payment is about 8884.88, so interest is about 106618.55 -
        // 100000 = 6618.55. A 0% rate makes r zero and the result NaN.
        double interestValue = (amountLoan * rateMonth / (1 - (Math.pow((1 + rateMonth), (-loan))))) * loan - (amountLoan);
        // Adds the principal back, which gives the sum of all payments: about 106618.55 in the
        // example above.
        double totalValue = interestValue + amountLoan;
        // The same monthly payment as above in its usual form, P·r·(1 + r)^n / ((1 + r)^n - 1). It
        // gives about 8884.88 for the example.
        double monthlyPayment = ((amountLoan) * rateMonth * (Math.pow((1 + rateMonth), loan))) / ((Math.pow((1 + rateMonth), loan)) - 1);
        StringBuilder loanText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amountLoan, loanText, " ");
        ViewUtils.InputUtils.appendAndSet(loanText, AppConstants.currencySymbol, loanView);
        StringBuilder interestText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), interestValue, interestText, " ");
        ViewUtils.InputUtils.appendAndSet(interestText, AppConstants.currencySymbol, interestView);
        StringBuilder totalText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), totalValue, totalText, " ");
        ViewUtils.InputUtils.appendAndSet(totalText, AppConstants.currencySymbol, totalPaymentView);
        StringBuilder monthlyText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), monthlyPayment, monthlyText, " ");
        ViewUtils.InputUtils.appendAndSet(monthlyText, AppConstants.currencySymbol, monthlyPaymentView);
        // Refers to the same Calendar as startDate, so the add below changes startDate until the
        // reverse add undoes it.
        Calendar endDate = startDate;
        if (isYears) {
            // Integer.parseInt needs whole-number text, unlike readDouble above, so a value such
            // as "2.5" throws here.
            endDate.add(Calendar.MONTH, Integer.parseInt(yearsInput.getText().toString()));
        } else {
            endDate.add(Calendar.YEAR, Integer.parseInt(yearsInput.getText().toString()));
        }
        StringBuilder dateText = new StringBuilder();
        InputUtils.appendCalendarField(endDate, Calendar.DATE, dateText, " ");
        endDateView.setText(dateText
                .append(shortMonths[endDate.get(Calendar.MONTH)]).append(" ").append(endDate.get(Calendar.YEAR)).toString());
        // restore the start date after computing the end date
        if (isYears) {
            // Takes away the same amount added above, so the next calculation starts from the
            // chosen date.
            startDate.add(Calendar.MONTH, -Integer.parseInt(yearsInput.getText().toString()));
        } else {
            startDate.add(Calendar.YEAR, -Integer.parseInt(yearsInput.getText().toString()));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater thisInf, ViewGroup container, Bundle savedInstanceState) {
        View v = thisInf.inflate(R.layout.f_mortgage, container, false);

        // Taken from the host activity's layout, not from this fragment's view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        resetButton = v.findViewById(R.id.Reset);
        shareButton = v.findViewById(R.id.Button_share);
        calculateButton = v.findViewById(R.id.Button_Calculate);
        amountInput = v.findViewById(R.id.Input_mortgage_Amount);
        rateInput = v.findViewById(R.id.input_interest);
        yearsInput = v.findViewById(R.id.Input_time);
        downPaymentInput = v.findViewById(R.id.Input_mortgage_DownPayment);
        interestLabel = v.findViewById(R.id.button_Mortgage_Reset);
        monthlyPaymentView = v.findViewById(R.id.PayDate);
        startDateView = v.findViewById(R.id.Picker_date);
        endDateView = v.findViewById(R.id.Text_endDate);
        loanView = v.findViewById(R.id.Text_mortgage_principal);
        interestView = v.findViewById(R.id.Output_interest);
        totalPaymentView = v.findViewById(R.id.Text_mortgage_interest);
        toggleButton = v.findViewById(R.id.Toggle_Months);
        paymentLabel = v.findViewById(R.id.Result_label);
        theoryButton = v.findViewById(R.id.Button_Theory);
        resultLayout = v.findViewById(R.id.Result);
        // Hidden until calculate makes it visible.
        resultLayout.setVisibility(View.GONE);
        dateRow = v.findViewById(R.id.Main_Row);
        paymentLabel.setText(AppConstants.currencySymbol);
        // Both labels show the currency symbol next to their amounts.
        interestLabel.setText(AppConstants.currencySymbol);
        // Defaults to now until a date is picked.
        startDate = Calendar.getInstance();
        StringBuilder sb = new StringBuilder("Start Date: ");
        InputUtils.appendCalendarField(startDate, Calendar.DATE, sb, " ");
        StringBuilder dateText = sb.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ");
        InputUtils.setCalendarText(startDate, Calendar.YEAR, dateText, startDateView);

        // The codes match the switch in MortgageClickListener: 0 toggle, 1 reset, 2 theory, 3
        // calculate, 4 share, and 5 reaches the default case that opens the date picker.
        toggleButton.setOnClickListener(new MortgageClickListener(this, 0));
        resetButton.setOnClickListener(new MortgageClickListener(this, 1));
        theoryButton.setOnClickListener(new MortgageClickListener(this, 2));
        calculateButton.setOnClickListener(new MortgageClickListener(this, 3));
        shareButton.setOnClickListener(new MortgageClickListener(this,4));
        dateRow.setOnClickListener(new MortgageClickListener(this, 5));
        // The listener's date picker passes this object to DatePickerDialog as its date-set
        // listener, so it must exist before the date row is tapped.
        this.refresher = new DatePickerListener(this, 4);

        return v;
    }
}
