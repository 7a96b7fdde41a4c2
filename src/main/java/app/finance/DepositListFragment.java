/*
 * Screen fragment that lets the user enter an amount and a period count, add deposit rows and
 * compute a summary. onCreateView clears the shared AppConstants.deposits list, looks up all the
 * views and wires three CalculatorClickListener2 instances (add, calculate, clear) to them. Those
 * listeners read and write the public view fields directly and call setupList to rebuild the list
 * after changing the deposits.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import app.ui.adapter.RecordAdapter;
import android.os.Bundle;

public class DepositListFragment extends Fragment {
    /**
     * Public so CalculatorClickListener2 can set the result texts directly.
     */
    public TextView calcButton, avgAmountT, totalDurT, mrAmountT;
    public EditText amountInput, periodsInput;
    public LinearLayout newDepLayout, resultLnly, clearLayout;
    public RecyclerView depList;
    /**
     * Replaced with a new adapter on every setupList call.
     */
    public RecordAdapter dAdapter;
    public ScrollView mScrollView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2131558517, container, false);
        // Clears the shared deposits list each time this view is created.
        AppConstants.deposits.clear();
        // The scroll view is looked up in the host activity's layout, not this fragment's view, so
        // the activity must already contain it when this runs.
        mScrollView = (ScrollView) getActivity().findViewById(2131362492);
        amountInput = view.findViewById(2131362209);
        periodsInput = view.findViewById(2131362431);
        depList = view.findViewById(2131362442);
        resultLnly = view.findViewById(2131361900);
        newDepLayout = view.findViewById(2131361879);
        clearLayout = view.findViewById(2131362446);
        avgAmountT = view.findViewById(2131361914);
        totalDurT = view.findViewById(2131362626);
        mrAmountT = view.findViewById(2131362627);
        calcButton = view.findViewById(2131361952);
        // Results stay hidden until a calculation succeeds.
        resultLnly.setVisibility(View.GONE);
        // Action codes: 0 adds a deposit, 1 calculates and 2, like any other value, resets.
        newDepLayout.setOnClickListener(new CalculatorClickListener2(this, 0));
        calcButton.setOnClickListener(new CalculatorClickListener2(this, 1));
        clearLayout.setOnClickListener(new CalculatorClickListener2(this, 2));
        return view;
    }

    /**
     * Builds a fresh adapter over the shared deposits list each time, so the list reflects
     * whatever was just added or cleared.
     */
    public final void setupList() {
        dAdapter = new RecordAdapter(getContext(), AppConstants.deposits, this);
        // A grid with one column lays the rows out as a single vertical list.
        GridLayoutManager gLM = new GridLayoutManager(getContext(), 1);
        depList.setLayoutManager(gLM);
        depList.setAdapter(dAdapter);
    }
}
