/*
 * Runs a markup calculator. onCreateView binds the inputs and result views, hides the result panel
 * and attaches a MarkupClickListener with action codes 0 to 3. calculate() reads a cost, a margin
 * percentage and a tax percentage. It turns the margin on the selling price into a markup on cost,
 * then derives the selling price, the profit and the price with tax. Each amount is shown in US
 * number format followed by the currency symbol.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.events.AppConstants;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class MarkupFragment extends Fragment {

    public LinearLayout resultLayout,resetButton;
    public TextView calcButton,resultLabel,theoryButton;
    public ShapeableImageView shareButton;
    public ScrollView scrollView;
    public TextView marginView,priceView,finalPriceView,profitView;
    public EditText costInput,marginInput,taxInput;

    /**
     * The result panel is shown even when a field is empty; in that case only the toast appears
     * and the result views keep their old text.
     */
    public final void calculate() {
        resultLayout.setVisibility(View.VISIBLE);
        String asset = costInput.getText().toString();
        String profit = marginInput.getText().toString();
        String salary = taxInput.getText().toString();
        // Checks only for empty text, so input such as "." still reaches Double.parseDouble and
        // throws.
        if(asset.isEmpty()||profit.isEmpty()||salary.isEmpty()){
            Toast.makeText(requireContext(),"Enter all the value",Toast.LENGTH_SHORT).show();
        }
        else{
            double profitValue = Double.parseDouble(profit);
            // Converts margin to markup with markup = 100 / (100 / margin - 1). A 20% margin gives
            // 100 / 20 = 5, then 100 / 4 = 25% markup. A 100% margin divides by zero and gives
            // Infinity.
            double senseProfitValue = 100/profitValue;
            double roundProfit=100/(senseProfitValue-1);

            double assetValue = Double.parseDouble(asset);
            // Selling price is the cost plus the markup share: a cost of 80 with a 25% markup
            // gives 80 + 20 = 100.
            double finalSalary=assetValue+(assetValue * roundProfit)/100;
            double taxValue = Double.parseDouble(salary);
            // Tax is added on the selling price, so 100 at 10% becomes 110.
            double salaryValue=finalSalary+((finalSalary * taxValue)/100);

            // Profit is the markup amount on cost: 20 in the example above, which is 20% of the
            // 100 selling price.
            double finalProfit = (assetValue * roundProfit)/100;

            // The markup is shown as a plain percentage with no currency symbol.
            marginView.setText(((DecimalFormat) NumberFormat.getNumberInstance(Locale.US)).format(roundProfit)+" %");

            StringBuilder profitText = new StringBuilder();
            ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US),finalProfit,profitText," ");
            ViewUtils.InputUtils.appendAndSet(profitText, AppConstants.currencySymbol, profitView);
            StringBuilder priceText = new StringBuilder();
            ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US),finalSalary,priceText," ");
            ViewUtils.InputUtils.appendAndSet(priceText, AppConstants.currencySymbol, priceView);
            StringBuilder finalPriceText = new StringBuilder();
            ViewUtils.InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US),salaryValue,finalPriceText," ");
            ViewUtils.InputUtils.appendAndSet(finalPriceText, AppConstants.currencySymbol, finalPriceView);

        }

    }

    @Override
    public final View onCreateView(LayoutInflater thisInf, ViewGroup container, Bundle savedInstanceState) {
        View v = thisInf.inflate(R.layout.f_markup, container, false);

        // Taken from the host activity's layout, not from this fragment's view.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        resetButton = v.findViewById(R.id.Reset);
        shareButton = v.findViewById(R.id.Button_share);
        calcButton = v.findViewById(R.id.Button_Calculate);
        costInput = v.findViewById(R.id.Input_markup_Amount);
        marginInput = v.findViewById(R.id.Input_markup_interest);
        taxInput = v.findViewById(R.id.Input_markup_time);

        marginView = v.findViewById(R.id.Picker_markup_endDate);
        priceView = v.findViewById(R.id.Text_markup_endDate);
        finalPriceView = v.findViewById(R.id.Text_markup_interest);
        profitView = v.findViewById(R.id.Text_markup_principal);

        resultLabel = v.findViewById(R.id.Result_label);
        theoryButton = v.findViewById(R.id.Button_Theory);

        resultLayout = v.findViewById(R.id.Result);
        // Hidden until a calculation shows it.
        resultLayout.setVisibility(View.GONE);

        resultLabel.setText(AppConstants.currencySymbol);

        // Each button gets its own listener carrying this fragment and a distinct action code from
        // 0 to 3.
        resetButton.setOnClickListener(new MarkupClickListener(this, 0));
        theoryButton.setOnClickListener(new MarkupClickListener(this, 1));
        calcButton.setOnClickListener(new MarkupClickListener(this, 2));
        shareButton.setOnClickListener(new MarkupClickListener(this,3));

        return v;
    }

}
