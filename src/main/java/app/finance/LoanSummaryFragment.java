/*
 * Builds the loan calculator screen. It inflates the layout, binds its inputs, labels and result
 * views into public fields, hides the result panel and writes the currency symbol into two views.
 * It then attaches LoanSummaryClickListener options 0 to 3 to four views. The class does no
 * calculation itself; each listener is handed this fragment and can reach its public fields.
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
import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.R;
import android.os.Bundle;

public class LoanSummaryFragment extends Fragment {
    public LinearLayout summaryLayout, hiddenLayout;
    public TextView rateLabel, periodLabel, amountLabel,
            backButton, interestView,monthlyView, balanceView,
            resultLabel, noteView, resultView,hiddenLayoutLabel,titleView,theoryButton;
    public TextView totalView;
    public EditText rateField;
    public EditText principalField, periodField, extraField, feeField, amountField;
    public ScrollView scrollView;
    /**
     * Defaults to true; nothing in this class reads or changes it.
     */
    public boolean isMonthly=true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.calculator_loan,parent,false);
        // Found in the host activity rather than in contentView, so the activity layout must
        // supply scroll_view.
        scrollView=requireActivity().findViewById(R.id.scroll_view);
        summaryLayout=contentView.findViewById(R.id.mainLayout);
        backButton=contentView.findViewById(R.id.top_view);
        rateField =contentView.findViewById(R.id.input_loan_rate);
        principalField =contentView.findViewById(R.id.input_loan_principal);
        periodField =contentView.findViewById(R.id.input_term);
        extraField =contentView.findViewById(R.id.input_extra_monthly_payments);
        feeField =contentView.findViewById(R.id.input_origination_fees);
        // amountField is bound to start_date and totalView to input_loan_amount; the ids, not the
        // field names, decide which view each field holds.
        amountField =contentView.findViewById(R.id.start_date);
        totalView =contentView.findViewById(R.id.input_loan_amount);
        interestView =contentView.findViewById(R.id.text_interest_total);
        resultLabel =contentView.findViewById(R.id.text_result_label);
        noteView =contentView.findViewById(R.id.text_note);
        monthlyView =contentView.findViewById(R.id.total_emi);
        balanceView =contentView.findViewById(R.id.text_balance);
        titleView =contentView.findViewById(R.id.gst_form);
        rateLabel =contentView.findViewById(R.id.get_discount);
        periodLabel =contentView.findViewById(R.id.gst_details_result);
        amountLabel = contentView.findViewById(R.id.calculate_result);
        resultView = contentView.findViewById(R.id.result_summary);
        theoryButton = contentView.findViewById(R.id.gst_settings);
        hiddenLayoutLabel = contentView.findViewById(R.id.more_info);
        hiddenLayout = contentView.findViewById(R.id.results_layout);
        // Starts hidden; no code in this class makes it visible.
        hiddenLayout.setVisibility(View.GONE);
        resultView.setText(AppConstants.currencySymbol);
        theoryButton.setText((AppConstants.currencySymbol));
        // Each listener gets this fragment and a fixed option that picks the action it performs.
        summaryLayout.setOnClickListener(new LoanSummaryClickListener(this, 0));
        amountLabel.setOnClickListener(new LoanSummaryClickListener(this, 1));
        hiddenLayoutLabel.setOnClickListener(new LoanSummaryClickListener(this, 2));
        backButton.setOnClickListener(new LoanSummaryClickListener(this, 3));

        return contentView;
    }
}
