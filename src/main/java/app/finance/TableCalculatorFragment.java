/*
 * Builds the growth-table calculator screen: it inflates the layout and binds five numeric inputs,
 * the results area and the schedule list to public fields. It then attaches
 * ClearOrCalculateListener instances that read and write those fields. Code 0 on the clear control
 * empties the form. Code 1 on the calculate text reaches that listener's calculate branch, which
 * fills scheduleList.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.R;

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import android.os.Bundle;

public class TableCalculatorFragment extends Fragment {

    public TextView currencyText;
    public TextView calculateText;

    public LinearLayout resultLayout;
    public RecyclerView scheduleList;
    public LinearLayout clearButton;


    public EditText principalInput, rateInput, periodsInput;

    public EditText increaseInput, growthInput;


    public ScrollView scrollView;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.activity_table_calculator, container, false);
        // The scroll view is looked up on the host activity, so the activity must be attached and
        // its layout must contain R.id.scroll_view.
        scrollView = getActivity().findViewById(R.id.scroll_view);
        resultLayout = view.findViewById(R.id.resultsLayout);
        clearButton = view.findViewById(R.id.monthlyContainer);
        principalInput = view.findViewById(R.id.principalInput);
        // These bindings decide which on-screen box feeds each value of the schedule calculation:
        // growthInput uses investmentBreakdownTitle and periodsInput uses incrementRateInput.
        growthInput = view.findViewById(R.id.investmentBreakdownTitle);
        periodsInput = view.findViewById(R.id.incrementRateInput);
        rateInput = view.findViewById(R.id.rateInput);
        increaseInput = view.findViewById(R.id.increaseInput);
        calculateText = view.findViewById(R.id.infoTextView);
        currencyText = view.findViewById(R.id.currencyDisplay);
        scheduleList = view.findViewById(R.id.investmentList);
        // Results stay hidden until a calculation succeeds.
        resultLayout.setVisibility(View.GONE);

        clearButton.setOnClickListener(new ClearOrCalculateListener(TableCalculatorFragment.this, 0));
        currencyText.setText(AppConstants.currencySymbol);
        // Code 1 lands in the listener's default branch, so any code other than 0 would also
        // calculate.
        calculateText.setOnClickListener(new ClearOrCalculateListener(TableCalculatorFragment.this, 1));

        return view;

    }
}
