/*
 * Runs a lump-sum investment calculator. onCreateView inflates the layout, binds the widgets,
 * hides the result panel and shows today as the investment date. It then attaches one
 * LumpsumClickListener per control, each with its own action code, and builds a
 * DatePickerListener. calculate() reads the amount, the annual rate and the duration, compounds
 * monthly, and writes the interest, the principal and the total with the currency symbol. It also
 * shows a maturity date by moving startDate forward and then back. startDate and isYears are
 * fields that other classes can change, and calculate needs onCreateView to have bound the views
 * first.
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

public class InvestmentFragment extends Fragment {

    public LinearLayout resultLayout, resetButton;
    public RelativeLayout dateRow;
    public TextView calculateButton, resultLabel, toggleButton, investmentLabel, dateView, totalView, interestView, downPaymentView, theoryButton;
    public ScrollView scrollView;
    public EditText amountInput, rateInput, yearsInput;
    /**
     * Holds the investment date. calculate moves this same object forward and back again, so its
     * value only holds between calls, not during one.
     */
    public Calendar startDate;
    public ShapeableImageView shareButton;
    // true: the time input is in months, false: in years
    public boolean isYears = true;
    /**
     * Set at the end of onCreateView; it is null before the view is created.
     */
    public DatePickerListener refresher;
    /**
     * Short month names for the default locale, indexed by Calendar.MONTH, so index 0 is January.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    /**
     * The amount, rate and duration fields must hold numeric text. Double.parseDouble and
     * Integer.parseInt throw NumberFormatException on empty or non-numeric input, and no check is
     * done here.
     */
    public final void calculate() {
        resultLayout.setVisibility(View.VISIBLE);
        double years;
        double amountValue;
        // When isYears is true, the entered number is taken as the count of months. Otherwise it
        // is multiplied by 12, so 5 becomes 60.
        if (isYears) {
            double yearsValue = Double.parseDouble(yearsInput.getText().toString());
            years = InputUtils.readDouble(yearsInput);
        } else {
            double yearsValue = Double.parseDouble(yearsInput.getText().toString());
            years = InputUtils.readDouble(yearsInput) * 12;
        }
        amountValue = InputUtils.readDouble(amountInput);
        double rateValue = Double.parseDouble(rateInput.getText().toString());
        // Turns an annual percentage into a monthly fraction, so 12 becomes 12 / 1200 = 0.01.
        double rateMonth = rateValue / 1200;
        // Compound growth at the monthly rate, using the time in months as the exponent, so
        // it counts periods of a month. For example, 1000 at 12% for 12 periods gives 1000 *
        // 1.01^12 ≈ 1126.83.
        double totalValue = (amountValue) * (Math.pow((1 + rateMonth), years));
        // Only the growth above the principal: 1126.83 - 1000 = 126.83 in the example above.
        double interestValue = (totalValue - amountValue);
        StringBuilder interestText = new StringBuilder();
        // The US number format uses comma grouping and a dot decimal whatever the device locale,
        // and shows at most three fraction digits by default.
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), interestValue, interestText, " ");
        ViewUtils.InputUtils.appendAndSet(interestText, AppConstants.currencySymbol, interestView);
        StringBuilder amountText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), amountValue, amountText, " ");
        ViewUtils.InputUtils.appendAndSet(amountText, AppConstants.currencySymbol, downPaymentView);
        StringBuilder totalText = new StringBuilder();
        ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), totalValue, totalText, " ");
        ViewUtils.InputUtils.appendAndSet(totalText, AppConstants.currencySymbol, totalView);
        // endDate refers to the same Calendar as startDate, not a copy, so the add below moves
        // startDate itself.
        Calendar endDate = startDate;
        if (isYears) {
            // Integer.parseInt needs whole-number text here. A value such as "2.5" passes
            // readDouble above but throws at this point.
            endDate.add(Calendar.MONTH, Integer.parseInt(yearsInput.getText().toString()));
        } else {
            endDate.add(Calendar.YEAR, Integer.parseInt(yearsInput.getText().toString()));
        }
        StringBuilder dateText = new StringBuilder();
        InputUtils.appendCalendarField(endDate, Calendar.DATE, dateText, " ");
        // The shortMonths index matches Calendar.MONTH because both count from 0.
        dateView.setText(
                dateText.append(shortMonths[endDate.get(Calendar.MONTH)]).append(" ").append(endDate.get(Calendar.YEAR)).toString());
        // restore the start date after computing the end date
        if (isYears) {
            // Takes away the same amount added above, so the next call starts from the chosen date
            // and not from the last end date.
            startDate.add(Calendar.MONTH, -Integer.parseInt(yearsInput.getText().toString()));
        } else {
            startDate.add(Calendar.YEAR, -Integer.parseInt(yearsInput.getText().toString()));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater thisInf, ViewGroup container, Bundle savedInstanceState) {
        View v = thisInf.inflate(R.layout.f_investment, container, false);
        // The scroll view is looked up in the host activity, not in the inflated layout, so it
        // must exist there before this runs.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        resetButton = v.findViewById(R.id.Reset);
        shareButton = v.findViewById(R.id.Button_share);
        calculateButton = v.findViewById(R.id.Button_Calculate);
        amountInput = v.findViewById(R.id.Input_lumpsum_Amount);
        rateInput = v.findViewById(R.id.input_interest);
        yearsInput = v.findViewById(R.id.Input_time);
        investmentLabel = v.findViewById(R.id.Picker_date);
        dateView = v.findViewById(R.id.Text_endDate);
        totalView = v.findViewById(R.id.Text_lumpsum_principal);
        interestView = v.findViewById(R.id.Output_interest);
        downPaymentView = v.findViewById(R.id.Text_lumpsum_interest);
        toggleButton = v.findViewById(R.id.Toggle_Months);
        resultLabel = v.findViewById(R.id.Result_label);
        theoryButton = v.findViewById(R.id.Button_Theory);
        resultLayout = v.findViewById(R.id.Result);
        // Results stay hidden until calculate makes the panel visible.
        resultLayout.setVisibility(View.GONE);
        dateRow = v.findViewById(R.id.Main_Row);
        resultLabel.setText(AppConstants.currencySymbol);
        // Starts at the current date and time until the user picks another date.
        startDate = Calendar.getInstance();

        // The label reads "Your Investment: " followed by the day, the short month and the year of
        // startDate.
        StringBuilder sb = new StringBuilder("Your Investment: ");
        InputUtils.appendCalendarField(startDate, Calendar.DATE, sb, " ");
        StringBuilder dateText = sb.append(shortMonths[startDate.get(Calendar.MONTH)]).append(" ");
        InputUtils.setCalendarText(startDate, Calendar.YEAR, dateText, investmentLabel);

        // Each control gets its own listener holding this fragment and a distinct action code from
        // 0 to 5.
        toggleButton.setOnClickListener(new LumpsumClickListener(this, 0));
        resetButton.setOnClickListener(new LumpsumClickListener(this, 1));
        theoryButton.setOnClickListener(new LumpsumClickListener(this, 2));
        calculateButton.setOnClickListener(new LumpsumClickListener(this, 3));
        shareButton.setOnClickListener(new LumpsumClickListener(this, 4));
        dateRow.setOnClickListener(new LumpsumClickListener(this, 5));

        // Built after startDate has been set.
        this.refresher = new DatePickerListener(this, 3);

        return v;
    }
}
