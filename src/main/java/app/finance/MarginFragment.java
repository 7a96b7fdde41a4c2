/*
 * Solves a three-field percentage relation among revenueInput, costInput and profitInput, where
 * revenueInput equals costInput times profitInput divided by 100. Each calculate method parses the
 * other two fields and writes the derived value into the third. MarginWatcher decides which of
 * them runs after each edit, guided by the lock flags and activeField held here.
 * highlightIndicator tints one of the three indicator images and resets the others, and
 * onCreateView binds the views and wires the watchers and the MarginClickListener actions.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.graphics.DrawableUtils;
import app.events.AppConstants;
import format.NumberFormatter;
import androidx.fragment.app.Fragment;
import ViewUtils.InputUtils;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class MarginFragment extends Fragment {
    /**
     * Code of the field last derived: "1" for revenueInput, "2" for costInput, "3" for
     * profitInput, or empty when none is chosen. MarginWatcher reads it so the same field keeps
     * being derived across keystrokes.
     */
    public String activeField = "";
    public EditText costInput;
    public ImageView indicatorOne;
    public ImageView indicatorThree;
    public ImageView indicatorTwo;
    /**
     * Lock flags checked by MarginWatcher: a locked field is never the one recomputed, and with
     * both other fields locked, edits to the remaining field derive nothing.
     */
    public boolean lockedOne = false;
    public boolean lockedThree = false;
    public boolean lockedTwo = false;
    public TextView labelOne;
    public TextView labelThree;
    public TextView labelTwo;
    public NumberFormatter formatter;
    public LinearLayout resultLayout;
    public TextView resetView;
    public EditText revenueInput;
    public EditText profitInput;

    /**
     * Writes costInput × profitInput / 100 into revenueInput; cost 200 and profit 25 give 50. An
     * empty or non-numeric field makes parseDouble throw, which is caught and logged before
     * setText runs, so revenueInput keeps its old text.
     */
    public static void calculateOne(MarginFragment markMarginFragment) {
        try {
            double revenue = Double.parseDouble(markMarginFragment.costInput.getText().toString());
            markMarginFragment.revenueInput.setText(String.valueOf(NumberFormatter.round((Double.parseDouble(markMarginFragment.profitInput.getText().toString()) * revenue) / 100.0d)));
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Derives profitInput as revenueInput / costInput × 100, so revenue 50 over cost 200 gives 25.
     * A zero cost does not throw in double arithmetic; the division yields infinity or NaN, which
     * is handed to NumberFormatter.round.
     */
    public static void calculateThree(MarginFragment markMarginFragment) {
        try {
            double revenue = Double.parseDouble(markMarginFragment.revenueInput.getText().toString());
            markMarginFragment.profitInput.setText(String.valueOf(NumberFormatter.round((revenue / Double.parseDouble(markMarginFragment.costInput.getText().toString())) * 100.0d)));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Derives costInput as revenueInput / profitInput × 100: revenue 50 at profit 25 gives 200.
     * Parse failures are caught and logged as in the other two methods, and a zero profit again
     * divides without throwing.
     */
    public static void calculateTwo(MarginFragment markMarginFragment) {
        try {
            double revenue = Double.parseDouble(markMarginFragment.revenueInput.getText().toString());
            markMarginFragment.costInput.setText(String.valueOf(NumberFormatter.round((revenue / Double.parseDouble(markMarginFragment.profitInput.getText().toString())) * 100.0d)));
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "OperatingMargin", e);
        }
    }

    /**
     * Tints indicator i (1 to 3) with colour -65536 and the other two with #c3c3c3; any other i
     * tints all three #c3c3c3. Each background drawable is read, tinted and set back.
     */
    public static void highlightIndicator(MarginFragment markMarginFragment, int i) {
        if (i == 1) {
            Drawable background = markMarginFragment.indicatorOne.getBackground();
            DrawableUtils.setTint(background, -65536);
            markMarginFragment.indicatorOne.setBackground(background);
        } else {
            Drawable background = markMarginFragment.indicatorOne.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            markMarginFragment.indicatorOne.setBackground(background);
        }
        if (i == 2) {
            Drawable background = markMarginFragment.indicatorTwo.getBackground();
            DrawableUtils.setTint(background, -65536);
            markMarginFragment.indicatorTwo.setBackground(background);
        } else {
            Drawable background = markMarginFragment.indicatorTwo.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            markMarginFragment.indicatorTwo.setBackground(background);
        }
        if (i == 3) {
            Drawable background = markMarginFragment.indicatorThree.getBackground();
            DrawableUtils.setTint(background, -65536);
            markMarginFragment.indicatorThree.setBackground(background);
            return;
        }
        Drawable background = markMarginFragment.indicatorThree.getBackground();
        DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
        markMarginFragment.indicatorThree.setBackground(background);
    }

    public final void addWatchers() {
        revenueInput.addTextChangedListener(new MarginWatcher(this, 0));
        costInput.addTextChangedListener(new MarginWatcher(this, 1));
        profitInput.addTextChangedListener(new MarginWatcher(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.margin_fragment, parent, false);
        resultLayout = v.findViewById(R.id.history_submit_button);
        labelOne = v.findViewById(R.id.columnization_result_combined_area);
        labelTwo = v.findViewById(R.id.future_need_details_button);
        labelThree = v.findViewById(R.id.condition_button);
        resetView = v.findViewById(R.id.irr_show_button);
        revenueInput = v.findViewById(R.id.net_revenue_input);
        costInput = v.findViewById(R.id.money_input);
        profitInput = v.findViewById(R.id.net_revenue_latest_period_input);
        indicatorOne = v.findViewById(R.id.indicator_one);
        indicatorTwo = v.findViewById(R.id.indicator_two);
        indicatorThree = v.findViewById(R.id.indicator_three);
        addWatchers();
        labelOne.setText(AppConstants.currencySymbol);
        labelTwo.setText(AppConstants.currencySymbol);
        labelThree.setText(AppConstants.currencySymbol);
        formatter = new NumberFormatter(10);
        // MarginClickListener receives indices 0 to 4, one per view, choosing which action it
        // runs.
        resetView.setOnClickListener(new MarginClickListener(this, 0));
        resultLayout.setOnClickListener(new MarginClickListener(this, 1));
        addWatchers();
        indicatorOne.setOnClickListener(new MarginClickListener(this, 2));
        indicatorTwo.setOnClickListener(new MarginClickListener(this, 3));
        indicatorThree.setOnClickListener(new MarginClickListener(this, 4));
        return v;
    }
}
