/*
 * Derives a payment capacity from an income input using income bands, discounts it over the term
 * into a present value, and reports whether the amount in investmentInput fits within that value,
 * along with the periodic payment that amount would need. onCreateView binds the views, hides the
 * result panel and wires five AnnuityClickListener instances by action code. calculate reads the
 * inputs, fills the three result views and reveals the panel. The AppConstants currency symbol
 * labels both the inputs and every result.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.events.AppConstants;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class AnnuityFragment extends Fragment {

    public ScrollView scrollView;
    /**
     * Chooses how the term input is read in calculate: true uses the number as entered, false
     * multiplies it by 12.
     */
    public boolean isYears = true;

    // UI Elements
    public ShapeableImageView infoButton;
    public EditText incomeInput, unitInput, investmentInput, interestInput, yearsInput;
    public TextView buyableStatus, investmentView, monthlyIncomeView, totalView;
    public TextView titleText, currencyLabel, amountCurrencyLabel;

    public TextView yearButton, interestText;
    public LinearLayout resultLayout;

    public LinearLayout scrollContainer;

    public TextView shareButton;
    public final void calculate() {
        LinearLayout resultLayout = this.resultLayout;
        resultLayout.setVisibility(View.VISIBLE);
        // n is the number of periods; for example, an entry of 5 stays 5 when isYears is true and
        // becomes 60 when it is false.
        double n = isYears ? InputUtils.readDouble(yearsInput) : Double.parseDouble(yearsInput.getText().toString()) * 12;
        double income = InputUtils.readDouble(incomeInput);
        // r is the annual percent divided by 12 and by 100, so 12 becomes 0.01 per period; the
        // text is parsed directly, so blank text throws NumberFormatException.
        double r = Double.parseDouble(interestInput.getText().toString()) / 1200.0;
        double units = InputUtils.readDouble(unitInput);
        double desiredIncome = InputUtils.readDouble(investmentInput);

        double pmi = 0.0;

        // pmi is a share of income minus units, by band: 35% from 8000 to under 10000, 40% to
        // under 25000, 45% to under 50000, 50% up to 100000 inclusive, and 55% above; below 8000
        // it is just -units. For example, income 20000 and units 2000 give 0.4 × 20000 − 2000 =
        // 6000.
        if (income >= 8000 && income < 10000) {
            pmi = 0.35 * income - units;
        }else if(income >= 10000 && income < 25000) {
            pmi = 0.4 * income - units;
        } else if (income >= 25000 && income < 50000 ) {
            pmi = 0.45 * income - units;
        }else if (income >= 50000 && income <= 100000) {
            pmi = 0.5 * income - units;
        }else if (income > 100000) {
            pmi = 0.55 * income - units;
        }else {
            pmi = 0.0 * income - units;
        }


        double LExample = pmi*n;
        // Since LExample is pmi × n, this reduces to pmi × (1 − (1 + r)^−n) / r, the present value
        // of n payments of pmi at rate r; a rate of 0 makes this 0/0, which for doubles gives NaN
        // instead of an exception.
        double example = (1 - Math.pow((1 + r), -n)) * LExample / (n * r);
        // The entered amount counts as Yes when it does not exceed that present value, equality
        // included; a NaN present value makes the comparison false, giving No.
        if(desiredIncome <= example){
            buyableStatus.setText("Yes");
        } else{
            buyableStatus.setText("No");
        }



        double y = Math.pow(1+r,n);
        // Amortising payment on desiredIncome with y = (1 + r)^n: P × r × y / (y − 1); 100000 at r
        // = 0.01 over 12 periods gives about 8884.88.
        double loanAmount = desiredIncome * r * y / (y - 1);

        StringBuilder builderM = new StringBuilder();
        // On the standard JDK, getNumberInstance returns a DecimalFormat, which the cast relies
        // on; Locale.US fixes the grouping and decimal marks whatever the device locale is.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

        // monthlyIncomeView gets the present value, investmentView the payment for the entered
        // amount, and totalView pmi, each built from the formatted number and the currency symbol.
        InputUtils.appendFormatted(formatter,example,builderM," ");
        InputUtils.appendAndSet(builderM,AppConstants.currencySymbol,monthlyIncomeView);

        StringBuilder builderP = new StringBuilder();
        InputUtils.appendFormatted(formatter,loanAmount,builderP," ");
        InputUtils.appendAndSet(builderP,AppConstants.currencySymbol,investmentView);

        StringBuilder builderT = new StringBuilder();
        InputUtils.appendFormatted(formatter,pmi,builderT," ");
        InputUtils.appendAndSet(builderT,AppConstants.currencySymbol,totalView);


    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.annuity, container, false);
        // scroll_view is looked up in the host activity, not in this fragment's layout;
        // requireActivity throws if the fragment is not attached.
        scrollView = requireActivity().findViewById(R.id.scroll_view);

        scrollContainer = view.findViewById(R.id.scroll_container);

        // Initialize views
        infoButton = view.findViewById(R.id.info_button);
        shareButton = view.findViewById(R.id.share);
        incomeInput = view.findViewById(R.id.income);
        unitInput = view.findViewById(R.id.unit);
        investmentInput = view.findViewById(R.id.investment);
        interestInput = view.findViewById(R.id.interestInput);
        interestText = view.findViewById(R.id.rate);
        buyableStatus = view.findViewById(R.id.buyable_status);
        investmentView = view.findViewById(R.id.investment_view);
        monthlyIncomeView = view.findViewById(R.id.monthly_income_value);
        totalView = view.findViewById(R.id.total_view);
        yearsInput =  view.findViewById(R.id.Years);
        yearButton = view.findViewById(R.id.year_button);
        titleText = view.findViewById(R.id.section_title);
        currencyLabel = view.findViewById(R.id.currency_label);
        amountCurrencyLabel = view.findViewById(R.id.amount_currency);
        resultLayout =view.findViewById(R.id.result_Layout);
        // Results stay hidden until calculate makes the panel visible.
        resultLayout.setVisibility(View.GONE);

        titleText.setText(AppConstants.currencySymbol);
        currencyLabel.setText(AppConstants.currencySymbol);
        amountCurrencyLabel.setText(AppConstants.currencySymbol);


        // Each view gets its own action code; the share button takes 3 and the info button 4, so
        // the codes do not follow the order of these lines.
        scrollContainer.setOnClickListener(new AnnuityClickListener(this,0));

        // Set up click listeners
        yearButton.setOnClickListener(new AnnuityClickListener(this,1));
        interestText.setOnClickListener(new AnnuityClickListener(this,2));
        infoButton.setOnClickListener(new AnnuityClickListener(this,4));
        shareButton.setOnClickListener(new AnnuityClickListener(this,3));

        return view;
    }

}
