/*
 * Builds the amortization screen. It inflates the layout, binds its inputs, result views and list
 * into public fields, and hides the result panel. It then hands itself to two
 * AmortizationClickListener instances, which read and write those fields directly: the root layout
 * gets option 0, which clears the form, and the top view gets option 1, which runs the
 * calculation.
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
import app.ui.adapter.ReportAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.R;

import java.util.ArrayList;
import android.os.Bundle;

public class AmortizationFragment extends Fragment {
    public RecyclerView scheduleList;
    public LinearLayout resultsLayout;
    public EditText principalField, periodField, rateField;
    public TextView totalPaymentView,monthlyPaymentView, titleView, clearButton;
    public ReportAdapter adapter;
    public ScrollView scrollView;
    public LinearLayout calculateLayout;
    /**
     * Final, so the list the adapter is given stays the same object across clears and
     * recalculations.
     */
    public final ArrayList schedule = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.clculator_amortization,parent,false);

        // Found in the host activity rather than in this fragment's view, so the activity layout
        // must contain scroll_view.
        scrollView=requireActivity().findViewById(R.id.scroll_view);
        resultsLayout =view.findViewById(R.id.results_layout);
        calculateLayout = view.findViewById(R.id.mainLayout);
        principalField =view.findViewById(R.id.input_principal);
        rateField =view.findViewById(R.id.input_loan_value);
        periodField =view.findViewById(R.id.input_loan_down_payment);
        monthlyPaymentView =view.findViewById(R.id.textView_total_amount);
        totalPaymentView =view.findViewById(R.id.text_total_payment);
        titleView =view.findViewById(R.id.top_view);
        clearButton = view.findViewById(R.id.result_summary);
        scheduleList= view.findViewById(R.id.card_view_holiday);
        // The panel is hidden until a calculation succeeds.
        resultsLayout.setVisibility(View.GONE);
        clearButton.setText(AppConstants.currencySymbol);
         calculateLayout.setOnClickListener(new AmortizationClickListener(this,0));
        titleView.setOnClickListener(new AmortizationClickListener(this, 1));

        return view;
    }
}
