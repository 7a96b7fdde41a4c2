/*
 * Runs a withdrawal calculator: a starting balance loses a fixed withdrawal each month and earns a
 * monthly return on what remains. onCreateView wires the views, stamps today's date into the
 * first-withdrawal label and attaches WithdrawalClickListener instances built with this fragment
 * and codes 0 to 5. updateWithdrawalSchedule shows the start balance and total withdrawn,
 * simulates the balance month by month, then shows the end date by moving calendar forward and
 * back again.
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

import app.events.AppConstants;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class WithdrawalFragment extends Fragment {
    /**
     * Short month names for the default locale, indexed by Calendar.MONTH (0 is January).
     */
    public final String[] shortMonths;
    public LinearLayout resetLayout;
    public TextView calculateButton;
    public ShapeableImageView shareButton;
    public EditText extraInput;
    public EditText principalInput;
    public EditText rateInput;
    public EditText periodInput;
    public TextView emptyLabelView;
    public TextView calendarHintView;
    public TextView maturityDateView;
    public TextView remainingBalanceView;
    public TextView totalPaymentView;
    public TextView balanceView;
    public TextView toggleView;
    public TextView placeholderView;
    /**
     * true means periodInput counts months; false means years, converted to months for the
     * simulation.
     */
    public boolean monthlyMode;
    public LinearLayout resultLayout;
    public RelativeLayout datePickerLayout;
    public ScrollView scrollView;
    public TextView startDateView;
    public Calendar calendar;
    public DatePickerListener scrollTask;
    public TextView firstWithdrawalView;

    public WithdrawalFragment() {
        monthlyMode = true;
        shortMonths = new DateFormatSymbols().getShortMonths();
    }

    public final void updateWithdrawalSchedule() {
        resultLayout.setVisibility(View.VISIBLE);
        double periodMonths;
        // In yearly mode the period is scaled to months: 2 years becomes 24.
        if(monthlyMode) {
            periodMonths = ViewUtils.InputUtils.readDouble(periodInput);
        } else {
            periodMonths = Double.parseDouble(periodInput.getText().toString()) * 12;
        }

        double withdrawalAmount = ViewUtils.InputUtils.readDouble(extraInput);

        double runningBalance = ViewUtils.InputUtils.readDouble(principalInput);

        double returnRate = Double.parseDouble(rateInput.getText().toString());
        // The annual percent becomes a monthly fraction: 6 / 1200 = 0.005.
        double periodicRate = returnRate / 1200.0;

        StringBuilder builder = new StringBuilder();
        StringBuilder indentedAppend = builder;
        TextView textView = balanceView;
        DecimalFormat sharedFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        // A Locale.US number instance, which groups digits as 10,000, is passed in for the
        // starting balance.
        ViewUtils.InputUtils.appendFormatted(sharedFormat, runningBalance, indentedAppend, " ");
        InputUtils.appendAndSet(builder, AppConstants.currencySymbol, textView);
        StringBuilder builder2 = new StringBuilder();
        StringBuilder indentedAppend2 = builder2;
        TextView textView2 = totalPaymentView;
        DecimalFormat sharedFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        // Total withdrawn is a flat product with no return applied: 1000 a month for 24 months
        // gives 24000.
        ViewUtils.InputUtils.appendFormatted(sharedFormat2, withdrawalAmount * periodMonths, indentedAppend2, "");
        InputUtils.appendAndSet(builder2, AppConstants.currencySymbol, textView2);

        // Each period: take the withdrawal out first, then apply the period's return
        int monthIndex = 0;
        // The loop runs once per whole month plus once for any fraction, so 2.5 months gives 3
        // steps. From 10000 with 1000 withdrawn at 0.005: 9000 × 1.005 = 9045, then 8045 × 1.005 =
        // 8085.225. Nothing stops at zero, so a negative balance keeps being scaled.
        while(monthIndex < periodMonths) {
            ++monthIndex;
            double afterWithdrawal = runningBalance - withdrawalAmount;
            runningBalance = afterWithdrawal + periodicRate * afterWithdrawal;
        }

        StringBuilder builder3 = new StringBuilder();
        StringBuilder indentedAppend3 = builder3;
        TextView textView3 = remainingBalanceView;
        DecimalFormat sharedFormat3 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        ViewUtils.InputUtils.appendFormatted(sharedFormat3, runningBalance, indentedAppend3, " ");
        InputUtils.appendAndSet(builder3, AppConstants.currencySymbol, textView3);
        if(monthlyMode) {
            // The end date needs a whole number: Integer.parseInt throws NumberFormatException on
            // text such as "2.5", after the balance views are already set.
            calendar.add(Calendar.MONTH, Integer.parseInt(periodInput.getText().toString()));
        } else {
            calendar.add(Calendar.YEAR, Integer.parseInt(periodInput.getText().toString()));
        }
        StringBuilder builder4 = new StringBuilder();
        StringBuilder indentedAppend4 = builder4;
        int calendarField = Calendar.DAY_OF_MONTH;
        ViewUtils.InputUtils.appendCalendarField(calendar, calendarField, indentedAppend4, " ");
        builder4.append(shortMonths[calendar.get(Calendar.MONTH)]);
        builder4.append(" ");
        builder4.append(calendar.get(Calendar.YEAR));
        maturityDateView.setText(builder4.toString());
        // Subtracting the same amount returns calendar to the start date so later calculations do
        // not stack; at a month end the day may not come back, as 31 January plus one month is the
        // last day of February and minus one month lands on that day of January.
        if(monthlyMode) {
            calendar.add(Calendar.MONTH, 0 - Integer.parseInt(periodInput.getText().toString()));
        } else {
            calendar.add(Calendar.YEAR, 0 - Integer.parseInt(periodInput.getText().toString()));
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558519, viewGroup, false);
        // scrollView is looked up in the hosting activity, not in this fragment's layout.
        scrollView = requireActivity().findViewById(2131362492);
        resetLayout = view.findViewById(2131362446);
        shareButton = view.findViewById(2131362509);
        calculateButton = view.findViewById(2131361952);
        extraInput = view.findViewById(2131362298);
        principalInput = view.findViewById(2131362201);
        rateInput = view.findViewById(2131362438);
        periodInput = view.findViewById(2131362583);
        emptyLabelView = view.findViewById(2131361948);
        firstWithdrawalView = view.findViewById(2131362682);
        maturityDateView = view.findViewById(2131362281);
        remainingBalanceView = view.findViewById(2131362125);
        totalPaymentView = view.findViewById(2131362671);
        balanceView = view.findViewById(2131362619);
        toggleView = view.findViewById(2131362289);
        placeholderView = view.findViewById(2131362369);
        startDateView = view.findViewById(2131362214);
        resultLayout = view.findViewById(2131361900);
        resultLayout.setVisibility(View.GONE);
        datePickerLayout = view.findViewById(2131361953);

        placeholderView.setText(AppConstants.currencySymbol);
        emptyLabelView.setText(AppConstants.currencySymbol);

        //The Calendar Instance
        calendar = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        StringBuilder indentedAppend = builder;
        TextView textView = firstWithdrawalView;

        builder.append("Your First Withdrawal: ");
        int calendarField = Calendar.DAY_OF_MONTH;
        ViewUtils.InputUtils.appendCalendarField(calendar, calendarField, indentedAppend, " ");
        builder.append(shortMonths[calendar.get(Calendar.MONTH)]);
        // Calendar.YEAR makes setCalendarText append the year and set the finished label on
        // firstWithdrawalView.
        ViewUtils.InputUtils.setCalendarText(calendar, Calendar.YEAR, builder.append(" "), textView);
        toggleView.setOnClickListener(
                new WithdrawalClickListener(this, 0));
        resetLayout.setOnClickListener(
                new WithdrawalClickListener(this, 1));

        startDateView.setOnClickListener(
                new WithdrawalClickListener(this, 2));

        calculateButton.setOnClickListener(
                new WithdrawalClickListener(this, 3));

        shareButton.setOnClickListener(
                new WithdrawalClickListener(this, 4));

        datePickerLayout.setOnClickListener(
                new WithdrawalClickListener(this, 5));
        // The DatePickerListener is built with this fragment and code 11 and kept in scrollTask;
        // this method attaches it to no view.
        scrollTask = new DatePickerListener(this, 11);

        return view;
    }

}
