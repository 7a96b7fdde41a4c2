/*
 * Builds the loan screen and computes its results from three inputs: an amount, an annual rate in
 * percent, and a third value whose meaning depends on monthlyMode. onCreateView binds views into
 * public fields, sets the start calendar to now and writes the initial date label. It also wires
 * six clicks to FragmentClickListener and creates a DatePickerListener for picked dates. calculate
 * reads the inputs, then solves either for the number of monthly payments or for the payment per
 * period. It writes totals, interest and an end date into the result views, and moves the shared
 * calendar forward only to format that end date before moving it back.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.events.AppConstants;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import ViewUtils.InputUtils;
import android.os.Bundle;

public class LoanCalcFragment extends Fragment {
    public TextView calculateButton;
    public TextView dateLabel;
    public LinearLayout resultLayout;
    public LinearLayout shareLayout;
    public LinearLayout scheduleLayout;
    public RelativeLayout datePanel;
    /**
     * The start date. DatePickerListener index 0 writes picked dates here, and calculate shifts it
     * only for as long as it takes to format the end date.
     */
    public Calendar calendar;
    public ImageView calendarButton;
    public ScrollView scrollView;
    public DatePickerListener dateListener;
    public ShapeableImageView shareButton;
    public EditText amountField;
    public EditText rateField;
    public EditText yearsField;
    public TextView totalText;
    public TextView headerText;
    public TextView interestText;
    public TextView installmentText;
    public TextView dateResultText;
    public TextView labelText;
    public TextView label2Text;
    public TextView clearButton;
    /**
     * Starts true, so calculate takes the branch that solves for the number of payments until the
     * flag is cleared.
     */
    public boolean monthlyMode = true;
    /**
     * Short month names for the default locale, indexed by Calendar.MONTH from 0 to 11.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        // Looked up in the hosting activity rather than in the inflated layout, so the activity's
        // layout must contain this id.
        this.scrollView = requireActivity().findViewById(R.id.scroll_view);
        this.shareLayout = rootView.findViewById(R.id.share_layout);
        this.shareButton = rootView.findViewById(R.id.button_share);
        this.calculateButton = rootView.findViewById(R.id.button_calculate);
        this.amountField = rootView.findViewById(R.id.input_principal);
        this.rateField = rootView.findViewById(R.id.input_interest_rate);
        this.yearsField = rootView.findViewById(R.id.input_loan_years);
        this.headerText = rootView.findViewById(R.id.text_header);
        this.dateLabel = rootView.findViewById(R.id.text_label_current_date);
        this.dateResultText = rootView.findViewById(R.id.text_result_date);
        this.interestText = rootView.findViewById(R.id.text_result_interest);
        this.totalText = rootView.findViewById(R.id.text_result_total_paid);
        this.labelText = rootView.findViewById(R.id.label_1);
        this.clearButton = rootView.findViewById(R.id.button_clear);
        this.label2Text = rootView.findViewById(R.id.label_2);
        this.installmentText = rootView.findViewById(R.id.text_result_amount);
        this.resultLayout = rootView.findViewById(R.id.result_layout);
        // Results stay hidden until calculate makes them visible.
        this.resultLayout.setVisibility(View.GONE);
        this.scheduleLayout = rootView.findViewById(R.id.installment_layout);
        this.calendarButton = rootView.findViewById(R.id.image_calendar);
        this.datePanel = rootView.findViewById(R.id.date_panel);
        this.labelText.setText(AppConstants.currencySymbol);
        this.label2Text.setText(AppConstants.currencySymbol);
        this.calendar = Calendar.getInstance();
        TextView label = this.dateLabel;
        // When a date is picked, DatePickerListener rewrites this label with its own prefix,
        // "Current Date: ".
        StringBuilder builder = new StringBuilder("Your First Investment: ");
        InputUtils.appendCalendarField(this.calendar, Calendar.DAY_OF_MONTH, builder, " ");
        StringBuilder withMonthLabel = builder.append(this.shortMonths[this.calendar.get(Calendar.MONTH)]).append(" ");
        InputUtils.setCalendarText(this.calendar, Calendar.YEAR, withMonthLabel, label);
        // The six listeners share this fragment and differ only in the index passed.
        this.shareLayout.setOnClickListener(new FragmentClickListener(this, 0));
        this.clearButton.setOnClickListener(new FragmentClickListener(this, 1));
        this.calculateButton.setOnClickListener(new FragmentClickListener(this, 2));
        this.shareButton.setOnClickListener(new FragmentClickListener(this, 3));
        this.calendarButton.setOnClickListener(new FragmentClickListener(this, 4));
        this.datePanel.setOnClickListener(new FragmentClickListener(this, 5));
        // Index 0 sends picked dates to the DatePickerListener branch that updates calendar and
        // dateLabel.
        this.dateListener = new DatePickerListener(this, 0);
        return rootView;
    }

    /**
     * Static, taking the fragment explicitly; all reads and writes go through that fragment's
     * fields.
     */
    public static void calculate(LoanCalcFragment loanCalcFragment) {
        loanCalcFragment.resultLayout.setVisibility(View.VISIBLE);
        double principal = InputUtils.readDouble(loanCalcFragment.amountField);
        // Converts annual percent to a monthly fraction: 12 becomes 12 / 1200 = 0.01.
        double interestRate = InputUtils.readDouble(loanCalcFragment.rateField) / 1200.0;
        double loanYears = InputUtils.readDouble(loanCalcFragment.yearsField);
        String[] split = loanCalcFragment.shortMonths;
        try {
            if (loanCalcFragment.monthlyMode) {
                // This mode computes no per-period amount, so the schedule section is hidden and
                // installmentText keeps its previous text.
                loanCalcFragment.scheduleLayout.setVisibility(View.GONE);
                // Solves for the number of months n of a level payment, n = -ln(1 - P*r/Y) / ln(1
                // + r), taking the third field Y as the payment. With P = 1000, r = 0.01 and Y =
                // 100: -ln(0.9) = 0.1054 and ln(1.01) = 0.00995, so n is about 10.59, the total
                // paid about 1058.9 and the interest about 58.9. If P*r is at least Y, Math.log
                // returns -Infinity or NaN instead of throwing.
                double divide = 0.0d - Math.log((1.0d - ((principal * interestRate) / loanYears)));
                double adjIr = Math.log((interestRate + 1.0d));
                double months = divide / adjIr;
                double tPaid = loanYears * months;
                loanCalcFragment.totalText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(tPaid) + " " + AppConstants.currencySymbol);
                loanCalcFragment.interestText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(tPaid - principal) + " " + AppConstants.currencySymbol);
                // (int) truncates, so 10.59 months moves the date by 10. The matching subtraction
                // after formatting puts the shared calendar back for the next calculation.
                loanCalcFragment.calendar.add(Calendar.MONTH, (int) months);
                loanCalcFragment.dateResultText.setText(loanCalcFragment.calendar.get(Calendar.DAY_OF_MONTH) + " " + split[loanCalcFragment.calendar.get(Calendar.MONTH)] + " " + loanCalcFragment.calendar.get(Calendar.YEAR));
                loanCalcFragment.calendar.add(Calendar.MONTH, -((int) months));
                return;
            }
            loanCalcFragment.scheduleLayout.setVisibility(View.VISIBLE);
            // Level payment A = P*r / (1 - (1 + r)^-n), with the third field as the number of
            // months n. With P = 1000, r = 0.01 and n = 12: (1.01)^-12 = 0.8874, so A is about
            // 88.85, the total about 1066.2 and the interest about 66.2. A rate of 0 makes this 0
            // / 0, which is NaN rather than an exception.
            double divide2 = (principal * interestRate) / (1.0d - Math.pow((interestRate + 1.0d), 0.0d - loanYears));
            double totalPayment = loanYears * divide2;
            loanCalcFragment.totalText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(totalPayment) + " " + AppConstants.currencySymbol);
            loanCalcFragment.installmentText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(divide2) + " " + AppConstants.currencySymbol);
            loanCalcFragment.interestText.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(totalPayment - principal) + " " + AppConstants.currencySymbol);
            // n is cast to int, so a fractional term such as 12.5 moves the date by 12 months.
            loanCalcFragment.calendar.add(Calendar.MONTH, (int) loanYears);
            loanCalcFragment.dateResultText.setText(loanCalcFragment.calendar.get(Calendar.DAY_OF_MONTH) + " " + split[loanCalcFragment.calendar.get(Calendar.MONTH)] + " " + loanCalcFragment.calendar.get(Calendar.YEAR));
            loanCalcFragment.calendar.add(Calendar.MONTH, -((int) loanYears));
        } catch (Exception e) {
            loanCalcFragment.totalText.setText("NaN");
            loanCalcFragment.interestText.setText("NaN");
            loanCalcFragment.installmentText.setText("NaN");
            loanCalcFragment.dateResultText.setText("NaN");
        }
    }
}
