/*
 * Computes the future value of equal deposits made at the start of each month and shows it with
 * the projected maturity date. updateResults reads the amount, annual percentage rate and period
 * from the inputs and compounds monthly. It fills three money views and one date view, moving the
 * shared startCalendar forward by the period to read the end date and then back. onCreateView
 * binds the views, sets startCalendar to the current time, writes that date into the start label
 * and attaches CalcActionListener options 0 to 5, so it must run before updateResults.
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

import app.events.AppConstants;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import static ViewUtils.InputUtils.appendCalendarField;
import static ViewUtils.InputUtils.appendFormatted;
import static ViewUtils.InputUtils.setCalendarText;
import static ViewUtils.InputUtils.readDouble;
import static ViewUtils.InputUtils.appendAndSet;
import android.os.Bundle;

public class InvestmentFragment2 extends Fragment {

    public TextView dateView, maturityView, totalInterestView, principalView, actionButton, resetButton, theoryButton, startDateLabel, hintView;
    public ScrollView scrollView;
    public LinearLayout toggleLayout, resultsLayout;
    public ShapeableImageView shareImage;
    public EditText amountField, rateField, periodField;
    /**
     * Decides whether periodField counts months (true) or years, both in the formula and in the
     * calendar shift.
     */
    public boolean isMonthly=true;
    public DatePickerListener dateListener;
    public Calendar startCalendar;
    public RelativeLayout dateLayout;
    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 to 11, to print a short month name.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    public final void updateResults() {
        resultsLayout.setVisibility(View.VISIBLE);
        // periods is always a month count; 3 years becomes 36.
        double periods=isMonthly?readDouble(periodField):(Double.parseDouble(periodField.getText().toString())*12);
        double principal=readDouble(amountField);
        // Converts an annual percentage to a monthly fraction: 12 percent gives 0.01.
        double r=Double.parseDouble(rateField.getText().toString())/1200;
        // This is the future value of an annuity due: 1000 a month at 12 percent for 12 months
        // gives (1.01^12 - 1) * 1000 * 1.01 / 0.01, about 12809.33.
        double maturity= (Math.pow((1+r),periods)-1)*principal*(1+r)/(r);
        // Interest is what the deposits earned beyond their sum; with the numbers above, 12809.33
        // - 12000 = 809.33.
        double totalInterest=maturity-(principal*periods);
        double totalPrincipal=principal*periods;
        StringBuilder maturityText=new StringBuilder();
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        appendFormatted(formatter, totalInterest, maturityText, " ");
        appendAndSet(maturityText,AppConstants.currencySymbol, totalInterestView);
        StringBuilder principalFormat=new StringBuilder();
        appendFormatted(formatter, totalPrincipal, principalFormat, " ");
        appendAndSet(principalFormat, AppConstants.currencySymbol, principalView);
        StringBuilder totalFormat=new StringBuilder();
        appendFormatted(formatter, maturity, totalFormat, " ");
        appendAndSet(totalFormat, AppConstants.currencySymbol, maturityView);

        if(isMonthly) {
            // The period is parsed as an int here, so this step needs a whole number even though
            // the formula above accepts decimals.
            startCalendar.add(Calendar.MONTH, Integer.parseInt(periodField.getText().toString()));
        }
        else {
            startCalendar.add(Calendar.YEAR, Integer.parseInt(periodField.getText().toString()));
        }
        // This is the same object, not a copy, so the date text must be built before the shift is
        // undone below.
        Calendar futureCalendar = startCalendar;
        StringBuilder dateFormat=new StringBuilder();
        appendCalendarField(futureCalendar, Calendar.DAY_OF_MONTH, dateFormat, " ");
        int dateFormat1 = Calendar.MONTH;
        String futureDate = dateFormat.append(shortMonths[futureCalendar.get(dateFormat1)]).append(" ").append(futureCalendar.get(Calendar.YEAR)).toString();
        dateView.setText(futureDate);
        // Move the shared calendar back to the start date
        if(isMonthly) {
            startCalendar.add(Calendar.MONTH, -Integer.parseInt(periodField.getText().toString()));
        }
        else {
            startCalendar.add(Calendar.YEAR, -Integer.parseInt(periodField.getText().toString()));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calculator_annuity, parent, false);
        scrollView=requireActivity().findViewById(R.id.scroll_view);
        toggleLayout=v.findViewById(R.id.mainLayout);
        shareImage = v.findViewById(R.id.share_image_view);
        resetButton=v.findViewById(R.id.top_view);
        amountField=v.findViewById(R.id.input_amount);
        rateField=v.findViewById(R.id.input_interest_rate);
        periodField=v.findViewById(R.id.input_period);
        startDateLabel=v.findViewById(R.id.start_date_label);
        dateView=v.findViewById(R.id.resultOverview);
        maturityView=v.findViewById(R.id.text_object_main);
        totalInterestView =v.findViewById(R.id.textView_total_interest);
        principalView =v.findViewById(R.id.text_view_tenure);
        actionButton=v.findViewById(R.id.calculate_result);
        hintView=v.findViewById(R.id.result_summary);
        theoryButton=v.findViewById(R.id.more_info);
        resultsLayout=v.findViewById(R.id.results_layout);
        resultsLayout.setVisibility(View.GONE);
        dateLayout = v.findViewById(R.id.change_date);
        hintView.setText(((AppConstants.currencySymbol)));
        // Starts at the current date and time; the label below shows its day, short month and
        // year.
        startCalendar = Calendar.getInstance();
        StringBuilder millisInString  = new StringBuilder("Your First Investment: ");
        appendCalendarField(startCalendar, Calendar.DAY_OF_MONTH, millisInString, " ");
        int  millisInString1 = Calendar.MONTH;
        millisInString.append(shortMonths[startCalendar.get(millisInString1)]).append(" ");
         setCalendarText(startCalendar, Calendar.YEAR, millisInString, startDateLabel);
        actionButton.setOnClickListener(new CalcActionListener(this,0));
        toggleLayout.setOnClickListener(new CalcActionListener(this,1));
        theoryButton.setOnClickListener(new CalcActionListener(this,2));
        resetButton.setOnClickListener(new CalcActionListener(this,3));
        shareImage.setOnClickListener(new CalcActionListener(this,4));
        dateLayout.setOnClickListener(new CalcActionListener(this,5));
         // Created and kept in dateListener rather than attached to a view here.
         dateListener=new DatePickerListener(this,6);
        return v;
    }

}
