/*
 * Shows a list of AppConstants.records drawn by RecordAdapter2, with a switch that flips a checked
 * flag given to the adapter. onCreateView binds every view once. It wires five views to
 * PanelClickListener by index and the switch to CheckedChangeListener. Those listeners and
 * ClickHandler call back into refreshList and the public fields, so refreshList must only run
 * after onCreateView has set recyclerView and while the fragment is attached.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AppConstants;
import app.ui.adapter.RecordAdapter2;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class SettingsFragment extends Fragment {
    public ScrollView scrollView;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText addressInput;
    public EditText tagInput;
    public RecyclerView recyclerView;
    public LinearLayout detailsPanel;
    public LinearLayout addPanel;
    public LinearLayout sortPanel;
    public LinearLayout extraPanel;
    public TextView subtitleLabel;
    public TextView moreButton;
    public TextView countLabel;
    public TextView toggleButton;
    public TextView resetButton;
    public TextView statusLabel;
    public TextView summaryLabel;
    public TextView hintLabel;
    public RecordAdapter2 adapter;
    public SwitchCompat switchToggle;
    /**
     * Starts false and is handed to each new RecordAdapter2. CheckedChangeListener sets it before
     * calling refreshList.
     */
    public boolean checked;
    public boolean enabled;
    public TextView titleLabel;

    public SettingsFragment() {
        this.checked = false;
        this.enabled = true;
    }

    /**
     * A fresh adapter is built on every call rather than updating the old one, so removals from
     * AppConstants.records and the current checked flag both show through replacement.
     * requireContext throws if the fragment is detached. A GridLayoutManager with span count 1
     * lays the rows out in a single column.
     */
    public final void refreshList() {
        this.adapter = new RecordAdapter2(this.requireContext(), AppConstants.records, this.checked, this);
        RecyclerView.LayoutManager manager = new GridLayoutManager(requireContext(), 1);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // This lookup runs on requireActivity() rather than the inflated view, so it finds a view outside this
        // fragment's layout.
        this.scrollView = requireActivity().findViewById(R.id.scroll_view);
        this.nameInput = view.findViewById(R.id.nameInput);
        this.emailInput = view.findViewById(R.id.emailInput);
        this.phoneInput = view.findViewById(R.id.phoneInput);
        this.addressInput = view.findViewById(R.id.addressInput);
        this.tagInput = view.findViewById(R.id.tagInput);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.detailsPanel = view.findViewById(R.id.detailsPanel);
        this.addPanel = view.findViewById(R.id.addPanel);
        this.sortPanel = view.findViewById(R.id.sortPanel);
        this.extraPanel = view.findViewById(R.id.extraPanel);
        this.switchToggle = view.findViewById(R.id.switchToggle);
        this.titleLabel = view.findViewById(R.id.titleLabel);
        this.subtitleLabel = view.findViewById(R.id.subtitleLabel);
        this.moreButton = view.findViewById(R.id.moreButton);
        this.countLabel = view.findViewById(R.id.countLabel);
        this.toggleButton = view.findViewById(R.id.toggleButton);
        this.resetButton = view.findViewById(R.id.resetButton);
        this.statusLabel = view.findViewById(R.id.statusLabel);
        this.summaryLabel = view.findViewById(R.id.summaryLabel);
        this.hintLabel = view.findViewById(R.id.hintLabel);
        // detailsPanel is GONE, so it takes no space. extraPanel is INVISIBLE, so it keeps its
        // space and the layout does not shift when the switch makes it visible.
        this.detailsPanel.setVisibility(View.GONE);
        this.extraPanel.setVisibility(View.INVISIBLE);
        // All three labels take the currency symbol as read from AppConstants at creation time,
        // and they are not updated here afterwards.
        this.resetButton.setText(AppConstants.currencySymbol);
        this.titleLabel.setText(AppConstants.currencySymbol);
        this.subtitleLabel.setText(AppConstants.currencySymbol);
        // Each PanelClickListener gets this fragment plus a distinct index from 0 to 4, one per
        // clickable view.
        this.addPanel.setOnClickListener(new PanelClickListener(this, 0));
        this.moreButton.setOnClickListener(new PanelClickListener(this, 1));
        this.sortPanel.setOnClickListener(new PanelClickListener(this, 2));
        this.toggleButton.setOnClickListener(new PanelClickListener(this, 3));
        this.resetButton.setOnClickListener(new PanelClickListener(this, 4));
        this.switchToggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
        // onCreateView sets no adapter itself, so the list is filled only once refreshList runs.
        return view;
    }
}
