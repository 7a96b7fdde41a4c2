/*
 * Shows a history screen whose list is backed by the shared AppConstants.cashFlows list.
 * onCreateView empties that list, binds the views, hides the result details and wires four clicks
 * to IrrClickListener, each with its own index. setupRecyclerView then attaches a RecordAdapter
 * over the same list. setupRecyclerView reads recyclerView, so it must run after onCreateView has
 * bound that field; before then recyclerView is null.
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

import app.ui.adapter.RecordAdapter;
import app.events.AppConstants;
import format.NumberFormatter;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class HistoryFragment extends Fragment {
    public LinearLayout addLayout;
    public TextView titleView;
    public TextView profitView;
    public TextView resetView;
    public LinearLayout clearLayout;
    public LinearLayout detailsLayout;
    public TextView btnShare;
    public EditText revenueInput;
    public EditText costInput;
    public NumberFormatter formatter;
    public ScrollView scrollView;
    public RecyclerView recyclerView;
    public RecordAdapter adapter;

    public final void setupRecyclerView() {
        // The adapter is handed AppConstants.cashFlows itself, so later changes to that list show up
        // after the adapter is notified.
        adapter = new RecordAdapter(requireContext(), AppConstants.cashFlows, this);
        // A span count of 1 makes the grid a single column, so records stack one per row.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.history_fragment, parent, false);
        // The list is emptied rather than replaced each time the view is created. Records from an
        // earlier view are dropped, and anything already holding AppConstants.cashFlows, such as
        // an adapter made by setupRecyclerView, sees the empty list.
        AppConstants.cashFlows.clear();
        // The scroll container is looked up on requireActivity(), not on root, so it comes from outside this
        // fragment's own layout.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        revenueInput = root.findViewById(R.id.history_revenue_input);
        costInput = root.findViewById(R.id.history_cost_input);
        recyclerView = root.findViewById(R.id.history_list);
        detailsLayout = root.findViewById(R.id.history_result_details);
        addLayout = root.findViewById(R.id.history_plus_button);
        titleView = root.findViewById(R.id.history_period_label);
        clearLayout = root.findViewById(R.id.history_submit_button);
        btnShare = root.findViewById(R.id.irr_show_button);
        profitView = root.findViewById(R.id.checkmark_icon);
        resetView = root.findViewById(R.id.visibility_button);
        // 8 is View.GONE, so the details block takes no space; nothing in this class makes it
        // visible again.
        detailsLayout.setVisibility(8);
        // The index picks which IrrClickListener action a view triggers; the four views use 0 to
        // 3, each exactly once.
        addLayout.setOnClickListener(new IrrClickListener(this, 0));
        titleView.setText(AppConstants.currencySymbol);
        resetView.setOnClickListener(new IrrClickListener(this, 1));
        clearLayout.setOnClickListener(new IrrClickListener(this, 2));
        btnShare.setOnClickListener(new IrrClickListener(this, 3));
        return root;
    }
}
