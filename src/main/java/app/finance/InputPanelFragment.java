/*
 * Builds an input panel screen by inflating its layout, binding the cost and price fields, summary
 * labels and buttons, and handing every click to listeners that get this fragment or an index.
 * InputClickListener receives positions 0, 1 and 2 for the reset row, reset button and calculate
 * button, and the share button gets an IndexedClickListener with index 2. No calculation is done
 * in this class itself.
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

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import format.NumberFormatter;
import android.os.Bundle;

public class InputPanelFragment extends Fragment {

    public EditText fixedCostField;
    public EditText variableCostField;
    public TextView summaryThreeValue;
    public EditText priceField;
    public TextView summaryOne;
    public TextView summaryThree;
    public TextView summaryFourValue;
    public TextView summaryTwo;
    public TextView summaryOneText;
    public TextView summaryTwoText;
    public TextView calculateButton;
    public ShapeableImageView shareButton;
    public LinearLayout resetRow;
    public TextView resetButton;
    public ScrollView scrollView;
    public LinearLayout hiddenPanel;
    public NumberFormatter formatter;
    public TextView summaryTwoValue;
    public TextView summaryThreeText;
    public TextView summaryFourText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558508, container, false);
        // The scroll view belongs to the hosting activity, not to this fragment's layout
        this.scrollView = (ScrollView) this.requireActivity().findViewById(2131362492);
        // All views from here on are looked up in this fragment's own inflated layout.
        this.resetRow = view.findViewById(2131362446);
        this.shareButton = view.findViewById(2131362509);
        this.calculateButton = view.findViewById(2131361952);
        this.fixedCostField = view.findViewById(2131362242);
        this.variableCostField = view.findViewById(2131362168);
        this.priceField = view.findViewById(2131362414);
        this.summaryOne = view.findViewById(2131362434);
        this.summaryTwoValue = view.findViewById(2131362433);
        this.summaryThreeValue = view.findViewById(2131362432);
        this.summaryThreeText = view.findViewById(2131362479);
        this.summaryTwoText = view.findViewById(2131362480);
        this.summaryOneText = view.findViewById(2131362481);
        this.summaryFourValue = view.findViewById(2131362409);
        this.summaryFourText = view.findViewById(2131362369);
        this.summaryTwo = view.findViewById(2131362642);
        this.summaryThree = view.findViewById(2131362603);
        this.resetButton = view.findViewById(2131362214);
        this.hiddenPanel = view.findViewById(2131361900);
        // The panel starts hidden each time the view is created; nothing in this class shows it
        // again.
        this.hiddenPanel.setVisibility(View.GONE);
        // Three labels read the currency symbol from AppConstants once, when the view is created,
        // so a later change to that value appears only after the view is created again.
        this.summaryFourText.setText(AppConstants.currencySymbol);
        this.summaryTwo.setText(AppConstants.currencySymbol);
        this.summaryThree.setText(AppConstants.currencySymbol);
        // The position tells the shared listener which of the three controls was tapped.
        this.resetRow.setOnClickListener(new InputClickListener(this, 0));
        this.resetButton.setOnClickListener(new InputClickListener(this, 1));
        this.calculateButton.setOnClickListener(new InputClickListener(this, 2));
        this.shareButton.setOnClickListener(new IndexedClickListener(2));
        return view;
    }
}
