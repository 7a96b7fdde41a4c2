/*
 * Shows a calculator that reads several numeric inputs, derives three percentage figures in
 * calculate and writes each one, followed by the currency symbol, into its result view.
 * onCreateView binds the views, hides the results panel and registers ScreenClickListener
 * instances with action indices 0 to 3 on the clear area, the theory link, the calculate button
 * and an image. calculate reads the EditText fields bound there, so it must only run after
 * onCreateView.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.events.AppConstants;
import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

/**
 * LoanResultFragment - calculator screen with amount, rate and term inputs
 * and three computed percentages.
 */
public class LoanResultFragment extends Fragment {

    public TextView add;
    public TextView txt3;
    public TextView txt4;
    public TextView txt5;
    public TextView theroyclk;
    public LinearLayout clr;
    public LinearLayout dlt;
    public ShapeableImageView dltimg;
    public ScrollView histScroll;
    public EditText amt;
    public EditText hike;
    public EditText yrs;
    public EditText days;
    public EditText loanInYears;
    public TextView yeild;
    public TextView rorT;
    public TextView resinc;

    public final void calculate() {
        // The panel is shown before any input is parsed, so a parse failure below leaves it
        // visible with whatever results it held before.
        clr.setVisibility(View.VISIBLE);
        double principal = InputUtils.readDouble(amt);
        double rate = InputUtils.readDouble(hike);
        double years = InputUtils.readDouble(yrs);
        // Parsed only so that an invalid entry throws; the value is not used
        Double.parseDouble(days.getText().toString());
        // Example: amt 1000, yrs 900, loanInYears 5 and hike 50 give ((1000 - 900) / 5 + 50) /
        // ((1000 + 900) / 2) * 100 = 70 / 950 * 100 ≈ 7.37. This is double arithmetic, so if
        // loanInYears reads as 0 the result is Infinity or NaN rather than an exception.
        double yieldPercent = ((principal - years) / InputUtils.readDouble(loanInYears) + rate) / ((principal + years) / 2.0) * 100.0;
        // Compounds the first figure over two periods: 7.37 becomes (1.0737² - 1) * 100 ≈ 15.28.
        double ror = (Math.pow(yieldPercent / 100.0 + 1.0, 2.0) - 1.0) * 100.0;
        StringBuilder yieldText = new StringBuilder();
        // The US number format fixes the decimal separator whatever the device locale is. The
        // trailing space separates the number from the currency symbol added next.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), yieldPercent, yieldText, " ");
        InputUtils.appendAndSet(yieldText, AppConstants.currencySymbol, yeild);
        StringBuilder incomeText = new StringBuilder();
        // hike as a percentage of yrs: 50 and 900 give about 5.56.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), rate / years * 100.0, incomeText, " ");
        InputUtils.appendAndSet(incomeText, AppConstants.currencySymbol, resinc);
        StringBuilder rorText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), ror, rorText, " ");
        InputUtils.appendAndSet(rorText, AppConstants.currencySymbol, rorT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loan_result, container, false);

        // Bind views
        histScroll  = requireActivity().findViewById(R.id.scroll_view);
        dlt         = root.findViewById(R.id.clear);
        dltimg      = root.findViewById(R.id.dot1);
        add         = root.findViewById(R.id.calc);
        amt         = root.findViewById(R.id.amount);
        yrs         = root.findViewById(R.id.yers);
        hike        = root.findViewById(R.id.hikerate);
        loanInYears = root.findViewById(R.id.roi);
        days        = root.findViewById(R.id.years);
        yeild       = root.findViewById(R.id.outcome);
        rorT        = root.findViewById(R.id.rorr);
        resinc      = root.findViewById(R.id.income);
        txt3        = root.findViewById(R.id.detail);
        txt4        = root.findViewById(R.id.detail2);
        txt5        = root.findViewById(R.id.detail3);
        theroyclk   = root.findViewById(R.id.clear_btn);
        clr         = root.findViewById(R.id.main_del);

        // Results stay hidden until the first calculation
        clr.setVisibility(View.GONE);
        txt3.setText(AppConstants.currencySymbol);
        txt4.setText(AppConstants.currencySymbol);
        txt5.setText(AppConstants.currencySymbol);

        // The index picks the behaviour inside ScreenClickListener. These four are the only views
        // wired to it here.
        dlt.setOnClickListener(new ScreenClickListener(this, 0));
        theroyclk.setOnClickListener(new ScreenClickListener(this, 1));
        add.setOnClickListener(new ScreenClickListener(this, 2));
        dltimg.setOnClickListener(new ScreenClickListener(this, 3));

        return root;
    }
}
