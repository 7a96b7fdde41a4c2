/*
 * Builds the EMI screen from fragment_emi, wires its six controls to EmiClickListener codes and
 * shows today's date as the start date. On request it computes the instalment and total payment
 * from principal, yearly rate and period. monthlyMode, toggled from outside, decides whether the
 * period is read as months or years, and amounts are shown with US grouping followed by the
 * currency symbol.
 */
package app.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import ViewUtils.InputUtils;
import app.events.AppConstants;

/**
 * EMI screen: the monthly instalment and total payment of a loan. EmiClickListener serves its
 * controls and DatePickerListener (code 1) its start date.
 */
public class EmiFragment extends Fragment {
    // true: the period is in months, false: in years
    public boolean monthlyMode = true;
    public TextView toggleView, startDateView, emiView, totalPaymentView;
    public EditText principalInput, rateInput, periodInput;
    public Calendar startCalendar;
    /**
     * Month abbreviations in the default locale, indexed by the zero-based Calendar.MONTH value,
     * so January is index 0.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
    public LinearLayout resultLayout;
    public ScrollView scrollView;
    public DatePickerListener dateSetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emi, container, false);
        // The scroll view is looked up in the activity, not in this fragment's layout, so the
        // hosting activity must provide scroll_view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        principalInput = view.findViewById(R.id.emi_principal_input);
        rateInput = view.findViewById(R.id.emi_rate_input);
        periodInput = view.findViewById(R.id.emi_period_input);
        toggleView = view.findViewById(R.id.emi_toggle);
        startDateView = view.findViewById(R.id.emi_start_date);
        emiView = view.findViewById(R.id.emi_value);
        totalPaymentView = view.findViewById(R.id.emi_total_payment);
        resultLayout = view.findViewById(R.id.emi_result_layout);
        // Results stay hidden until calculateEmi first runs.
        resultLayout.setVisibility(View.GONE);

        startCalendar = Calendar.getInstance();
        // The label reads day, short month and year separated by spaces; setCalendarText appends
        // the year and sets the view in one step.
        StringBuilder label = new StringBuilder("Start Date: ");
        InputUtils.appendCalendarField(startCalendar, Calendar.DAY_OF_MONTH, label, " ");
        label.append(shortMonths[startCalendar.get(Calendar.MONTH)]).append(" ");
        InputUtils.setCalendarText(startCalendar, Calendar.YEAR, label, startDateView);

        // Codes: 0 toggle, 1 reset, 2 theory, 3 calculate, 4 share, 5 date picker.
        toggleView.setOnClickListener(new EmiClickListener(this, 0));
        view.findViewById(R.id.emi_reset).setOnClickListener(new EmiClickListener(this, 1));
        view.findViewById(R.id.emi_theory).setOnClickListener(new EmiClickListener(this, 2));
        view.findViewById(R.id.emi_calculate).setOnClickListener(new EmiClickListener(this, 3));
        view.findViewById(R.id.emi_share).setOnClickListener(new EmiClickListener(this, 4));
        view.findViewById(R.id.emi_date_row).setOnClickListener(new EmiClickListener(this, 5));
        // Stored in a field instead of being attached here; code 1 marks this screen's start date
        // for the listener.
        dateSetListener = new DatePickerListener(this, 1);
        return view;
    }

    /**
     * EMI = P·r·(1+r)^n / ((1+r)^n − 1) with r the yearly percentage over 1200 and n the period
     * in months (years times 12); the total payment is EMI·n.
     */
    public final void calculateEmi() {
        resultLayout.setVisibility(View.VISIBLE);
        // Callers must fill all three fields first, because readDouble throws
        // NumberFormatException on empty text.
        double months = monthlyMode ? InputUtils.readDouble(periodInput) : InputUtils.readDouble(periodInput) * 12;
        double principal = InputUtils.readDouble(principalInput);
        double rate = InputUtils.readDouble(rateInput) / 1200;
        double growth = Math.pow(1 + rate, months);
        // Example: principal 100000, rate 12 and 12 months give r = 0.01, growth = 1.01^12 ≈
        // 1.126825, EMI ≈ 1126.825 / 0.126825 ≈ 8884.88 and a total of about 106618.55.
        double emi = principal * rate * growth / (growth - 1);
        showAmount(emi, emiView);
        showAmount(emi * months, totalPaymentView);
    }

    private static void showAmount(double value, TextView view) {
        StringBuilder text = new StringBuilder();
        // The US number instance groups thousands with commas and keeps up to three decimals, so
        // 8884.879 shows as "8,884.879", then a space and currencySymbol.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), value, text, " ");
        InputUtils.appendAndSet(text, AppConstants.currencySymbol, view);
    }
}
