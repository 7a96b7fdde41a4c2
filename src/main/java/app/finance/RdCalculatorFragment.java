/*
 * Hosts the recurring-deposit calculator screen. onCreateView inflates the layout, binds the
 * input, result and control views to public fields, and creates click handlers and a date listener
 * that work on those fields. calculate treats the rate as a monthly percentage and the period as
 * months or years, depending on monthlyMode. It then fills the interest, invested and maturity
 * views with US-formatted amounts and AppConstants.currencySymbol. startDate is shared mutable
 * state: calculate moves it forward to find the maturity date and then moves it back by the same
 * period.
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

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import ViewUtils.InputUtils;
import android.os.Bundle;

public class RdCalculatorFragment extends Fragment {

    public LinearLayout periodToggleLayout;
    public TextView currencyText;
    public RelativeLayout shareLayout;
    public LinearLayout resultLayout;
    public ShapeableImageView calculateButton;
    public TextView theoryText;
    public ScrollView scrollView;
    public TextView resetButton;

    public EditText amountInput;
    public EditText rateInput;
    public EditText periodInput;

    public TextView maturityText;
    public TextView totalInvestedText;
    public TextView interestText;
    public TextView maturityDateText;

    public TextView periodText;
    public TextView dateRangeLabel;
    /**
     * When true, the period input counts months. When false, it is multiplied by 12 and the
     * maturity date is shifted by years.
     */
    public boolean monthlyMode = true;
    /**
     * Set to the current date in onCreateView and read by calculate, which changes it in place and
     * reverses the change before returning.
     */
    public Calendar startDate;
    public DatePickerListener dateSetListener;
    /**
     * Short month names in the default locale, indexed by the zero-based Calendar.MONTH value.
     */
    public final String[] shortMonths =
            new DateFormatSymbols().getShortMonths();



    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.activity_rd_calculator, container, false);
        // The scroll view comes from the host activity's layout, not from this fragment's view, so
        // the activity must be attached and must contain R.id.scroll_view.
        scrollView = getActivity().findViewById(R.id.scroll_view);

        periodToggleLayout = view.findViewById(R.id.monthlyContainer);
        calculateButton = view.findViewById(R.id.calculateButton);
        theoryText = view.findViewById(R.id.infoTextView);
        amountInput = view.findViewById(R.id.depositAmountInput);
        rateInput = view.findViewById(R.id.interestRateInput);
        periodInput = view.findViewById(R.id.durationInput);
        dateRangeLabel = view.findViewById(R.id.dateRangeLabel);
        maturityDateText = view.findViewById(R.id.maturityDateText);
        maturityText = view.findViewById(R.id.maturityAmountText);
        interestText = view.findViewById(R.id.interestEarnedText);
        totalInvestedText = view.findViewById(R.id.totalDepositsText);
        periodText = view.findViewById(R.id.monthLabel);
        currencyText = view.findViewById(R.id.currencyDisplay);
        resetButton = view.findViewById(R.id.clearButton);
        resultLayout = view.findViewById(R.id.resultsLayout);
        // Results stay hidden until calculate makes them visible.
        resultLayout.setVisibility(View.GONE);
        shareLayout = view.findViewById(R.id.shareContainer);
        currencyText.setText(AppConstants.currencySymbol);


        startDate = Calendar.getInstance();
        StringBuilder label = new StringBuilder("Your First Investment: ");
        // Field 5 is Calendar.DATE, index 2 is Calendar.MONTH and field 1 is Calendar.YEAR, so the
        // label is built from today's day, short month name and year.
        InputUtils.appendCalendarField(startDate, 5, label, " ");
        label.append(shortMonths[startDate.get(2)]).append(" ");
        InputUtils.setCalendarText(startDate, 1, label, dateRangeLabel);
        periodText.setText("Yearly");

        // Each control gets its own PpfClickListener with a distinct code from 0 to 4. The date
        // listener gets 5 and is stored in a field rather than attached to a view here.
        periodToggleLayout.setOnClickListener(new PpfClickListener(this,0));

        resetButton.setOnClickListener( new PpfClickListener(this,1));
        theoryText.setOnClickListener(new PpfClickListener(this,2));
        calculateButton.setOnClickListener(new PpfClickListener(this,3));
        shareLayout.setOnClickListener(new PpfClickListener(this,4));
        dateSetListener = new DatePickerListener(this,5);


        return view;
    }

    /**
     * Needs all three inputs to be filled and numeric, because Double.parseDouble and
     * Integer.parseInt throw NumberFormatException on empty or malformed text.
     */
    public final void calculate() {
        // Show results layout
        resultLayout.setVisibility(View.VISIBLE);

        // Calculate investment duration (convert to months if not already in months)
        double durationInMonths = (monthlyMode)
                ? InputUtils.readDouble(periodInput)
                : (Double.parseDouble(periodInput.getText().toString()) * 12);

        // Read principal amount and interest rate
        double principalAmount = InputUtils.readDouble(amountInput);
        // The rate is divided by 100 but not by 12, so the entered percentage is applied per
        // month.
        double monthlyInterestRate = Double.parseDouble(rateInput.getText().toString()) / 100;

        // Calculate total invested amount and maturity amount
        double totalInvested = principalAmount * durationInMonths;
        // This is the future value of equal deposits made at the end of each month. With a deposit
        // of 1000, a rate of 1 and 12 months, (1.01^12 - 1) / 0.01 ≈ 12.6825, so maturity ≈
        // 12,682.50 against 12,000 invested. A rate of 0 makes this 0/0, which is NaN.
        double maturityAmount = (Math.pow(1 + monthlyInterestRate, durationInMonths) - 1)
                * principalAmount
                / monthlyInterestRate;

        // Display total interest earned
        StringBuilder interestBuilder = new StringBuilder();
        // Interest is maturity minus total invested. The US number instance groups thousands with
        // commas and keeps at most three fraction digits.
        InputUtils.appendFormatted(
                (DecimalFormat) NumberFormat.getNumberInstance(Locale.US),
                maturityAmount - totalInvested,
                interestBuilder,
                " "
        );
        InputUtils.appendAndSet(
                interestBuilder,
                AppConstants.currencySymbol,
                interestText
        );

        // Display total invested amount
        StringBuilder investedBuilder = new StringBuilder();
        InputUtils.appendFormatted(
                (DecimalFormat) NumberFormat.getNumberInstance(Locale.US),
                totalInvested,
                investedBuilder,
                " "
        );
        InputUtils.appendAndSet(
                investedBuilder,
                AppConstants.currencySymbol,
                totalInvestedText
        );

        // Display maturity amount
        StringBuilder maturityBuilder = new StringBuilder();
        InputUtils.appendFormatted(
                (DecimalFormat) NumberFormat.getNumberInstance(Locale.US),
                maturityAmount,
                maturityBuilder,
                " "
        );
        InputUtils.appendAndSet(
                maturityBuilder,
                AppConstants.currencySymbol,
                maturityText
        );

        // Calculate and display maturity date
        Calendar calendar = startDate;
        if (monthlyMode) {
            // Integer.parseInt needs a whole number, so a period such as 2.5 throws
            // NumberFormatException here, after the amount views have already been set.
            calendar.add(Calendar.MONTH, Integer.parseInt(periodInput.getText().toString()));
        } else {
            calendar.add(Calendar.YEAR, Integer.parseInt(periodInput.getText().toString()));
        }

        StringBuilder dateBuilder = new StringBuilder();
        InputUtils.appendCalendarField(calendar, Calendar.DAY_OF_MONTH, dateBuilder, " ");
        maturityDateText.setText(
                dateBuilder
                        .append(shortMonths[calendar.get(Calendar.MONTH)])
                        .append(" ")
                        .append(calendar.get(Calendar.YEAR))
                        .toString()
        );

        // Restore startDate
        if (monthlyMode) {
            // Subtracting the same amount brings startDate back, so the next calculation starts
            // again from the first-investment date.
            startDate.add(Calendar.MONTH, -Integer.parseInt(periodInput.getText().toString()));
        } else {
            startDate.add(Calendar.YEAR, -Integer.parseInt(periodInput.getText().toString()));
        }
    }

}
