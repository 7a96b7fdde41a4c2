/*
 * Builds the purchase and sale calculator screen: onCreateView inflates the layout, binds its
 * views into public fields and gives each button a RowClickListener with its own action index.
 * That listener reads and writes these fields, the isBuying mode and the shared
 * AppConstants.stockEntries list, and calls setupList to redisplay the rows. The shared list is
 * emptied whenever the view is created, so rows never carry over into a new view.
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

import com.galtedor.finance.loan.emicalculator.R;

import app.events.AppConstants;
import app.ui.adapter.RecordAdapter;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

/**
 * InventoryFragment - purchase / sale calculator with a list of added rows.
 */
public class InventoryFragment extends Fragment {

    // Views
    public TextView averageCostView;
    public LinearLayout addRowButton;
    public TextView calculateButton;
    public LinearLayout clearButton;
    public TextView unitsInputLabel;
    public EditText rateInput;
    public EditText unitsInput;
    public EditText priceInput;
    public RecordAdapter rowAdapter;
    public RecyclerView historyList;
    public LinearLayout resultsPanel;
    public ScrollView scrollView;
    public TextView remainingUnitsView;
    public TextView soldValueView;
    public TextView totalCostView;
    public TextView totalUnitsView;
    public TextView profitView;
    public TextView placeholderLabel;

    /**
     * Mode for the units input, flipped by the label listener and set back to true on clear. It
     * decides whether the typed quantity counts as a purchase or as a sale.
     */
    public boolean isBuying = true;

    /**
     * Creates a new adapter on every call rather than updating the old one, so it must run after
     * each change to stockEntries for the list to show that change.
     */
    public final void setupList() {
        // The adapter wraps the shared AppConstants.stockEntries list, so adding to or clearing it
        // changes what is shown after a rebuild.
        rowAdapter = new RecordAdapter(requireContext(), AppConstants.stockEntries, this);
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(rowAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inventory, container, false);

        // Looked up on the activity rather than on the inflated root, so the host activity's
        // layout must contain this id; otherwise findViewById returns null.
        scrollView      = requireActivity().findViewById(R.id.scroll_view);

        // Runs before any listener exists, so a fresh view starts with no rows. The list itself is
        // not attached to an adapter until setupList runs on the first add or clear.
        AppConstants.stockEntries.clear();
        rateInput             = root.findViewById(R.id.rate);
        unitsInput         = root.findViewById(R.id.received);
        priceInput      = root.findViewById(R.id.prices);
        historyList     = root.findViewById(R.id.history_list);

        resultsPanel     = root.findViewById(R.id.main_del);
        addRowButton       = root.findViewById(R.id.plus);
        clearButton        = root.findViewById(R.id.clear);
        totalUnitsView       = root.findViewById(R.id.unit);
        remainingUnitsView  = root.findViewById(R.id.unitleft);
        profitView         = root.findViewById(R.id.profi);
        soldValueView          = root.findViewById(R.id.sellval);
        totalCostView        = root.findViewById(R.id.toval);
        averageCostView       = root.findViewById(R.id.avercost);
        unitsInputLabel     = root.findViewById(R.id.detail_received);
        placeholderLabel          = root.findViewById(R.id.detail_cost);
        calculateButton       = root.findViewById(R.id.calc);

        // Initial state
        resultsPanel.setVisibility(View.GONE);
        // placeholderLabel only ever shows the currency symbol.
        placeholderLabel.setText(AppConstants.currencySymbol);

        // plus -> add a row
        addRowButton.setOnClickListener(new RowClickListener(this, 0));

        // calc -> compute totals
        calculateButton.setOnClickListener(new RowClickListener(this, 1));

        // clear -> reset inputs and rows
        clearButton.setOnClickListener(new RowClickListener(this, 2));

        // label -> toggle Purchase / Sold
        unitsInputLabel.setOnClickListener(new RowClickListener(this, 3));

        return root;
    }
}
