/*
 * Holds the state of a break-even calculator whose four inputs are tied by fixed cost = (price −
 * variable cost) × quantity. onCreateView inflates the layout and binds the views. It also
 * attaches a BreakEvenClickListener to the reset row and each toggle, and a BreakEvenTextWatcher
 * to each field; those helpers read and write the public fields here directly. The static
 * calculate methods each solve one field from the other three, and updateToggles paints the toggle
 * row. manualSolve, lastSolved and selectedField are the shared state that decides which field the
 * watchers recompute.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.events.AppConstants;
import format.NumberFormatter;
import app.graphics.DrawableUtils;
import android.os.Bundle;

public class BreakEvenFragment extends Fragment {

    public EditText fixedCostField;
    public EditText variableCostField;
    public EditText priceField;
    public EditText quantityField;
    public ImageView fixedCostToggle;
    public ImageView variableCostToggle;
    public ImageView priceToggle;
    public ImageView quantityToggle;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    // True while the user has locked one field (selectedField) as the value to solve for
    public boolean manualSolve;
    public final NumberFormatter formatter = new NumberFormatter(10);
    // Field last computed automatically: 1 fixed cost, 2 variable cost, 3 price, 4 quantity
    public int lastSolved;
    // Field chosen through its toggle, same numbering as lastSolved; 0 when none
    public int selectedField;

    /**
     * Starts with nothing locked and nothing solved; 0 in lastSolved means no field has been
     * computed yet.
     */
    public BreakEvenFragment() {
        this.manualSolve = false;
        this.lastSolved = 0;
        this.selectedField = 0;
    }

    /**
     * Solves fixed cost as (price − variable cost) × quantity. For example, price 50, variable
     * cost 30 and quantity 50 give 20 × 50 = 1000.
     */
    public static void calculateFixedCost(BreakEvenFragment fragment) {
        try {
            // An empty or non-numeric field makes parseDouble throw NumberFormatException. The
            // catch handles it and fixedCostField keeps its old text.
            double variableCost = Double.parseDouble(fragment.variableCostField.getText().toString());
            double margin = Double.parseDouble(fragment.priceField.getText().toString()) - variableCost;
            double quantity = Double.parseDouble(fragment.quantityField.getText().toString());
            TextView field = fragment.fixedCostField;
            String text = "" + NumberFormatter.format(margin * quantity);
            field.setText(text);
        } catch (Exception e) {
            Log.e("BreakEvenBusiness", "calculation1: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Solves variable cost as price − fixed cost ÷ quantity. For example, fixed cost 1000, price
     * 50 and quantity 50 give 50 − 20 = 30.
     */
    public static void calculateVariableCost(BreakEvenFragment fragment) {
        try {
            double fixedCost = Double.parseDouble(fragment.fixedCostField.getText().toString());
            double price = Double.parseDouble(fragment.priceField.getText().toString());
            // A quantity of 0 makes the double division return Infinity or NaN without throwing,
            // so that value is formatted and written instead of reaching the catch.
            double variableCost = price - fixedCost / Double.parseDouble(fragment.quantityField.getText().toString());
            TextView field = fragment.variableCostField;
            String text = "" + NumberFormatter.format(variableCost);
            field.setText(text);
        } catch (Exception e) {
            Log.e("BreakEvenBusiness", "calculation2: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Solves price as fixed cost ÷ quantity + variable cost. For example, 1000 ÷ 50 + 30 = 50.
     */
    public static void calculatePrice(BreakEvenFragment fragment) {
        try {
            double variableCost = Double.parseDouble(fragment.variableCostField.getText().toString());
            double fixedCost = Double.parseDouble(fragment.fixedCostField.getText().toString());
            double quantity = Double.parseDouble(fragment.quantityField.getText().toString());
            TextView field = fragment.priceField;
            String text = "" + NumberFormatter.format(fixedCost / quantity + variableCost);
            field.setText(text);
        } catch (Exception e) {
            Log.e("BreakEvenBusiness", "calculation3: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Solves quantity as fixed cost ÷ (price − variable cost). For example, 1000 ÷ (50 − 30) = 50
     * units. A price equal to the variable cost makes the divisor 0, which gives Infinity or NaN
     * rather than an exception.
     */
    public static void calculateQuantity(BreakEvenFragment fragment) {
        try {
            double variableCost = Double.parseDouble(fragment.variableCostField.getText().toString());
            double price = Double.parseDouble(fragment.priceField.getText().toString());
            double quantity = Double.parseDouble(fragment.fixedCostField.getText().toString()) / (price - variableCost);
            TextView field = fragment.quantityField;
            String text = "" + NumberFormatter.format(quantity);
            field.setText(text);
        } catch (Exception e) {
            Log.e("BreakEvenBusiness", "calculation4: ", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    // Tints the selected toggle red and resets the others to grey
    public static void updateToggles(BreakEvenFragment fragment, int selected) {
        // Each of the four toggles is checked on its own, so a value outside 1 to 4, such as
        // reset's 0, leaves all four grey.
        Drawable background;
        if (selected == 1) {
            background = fragment.fixedCostToggle.getBackground();
            DrawableUtils.setTint(background, Color.RED);
            fragment.fixedCostToggle.setBackground(background);
        } else {
            background = fragment.fixedCostToggle.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            fragment.fixedCostToggle.setBackground(background);
        }

        if (selected == 2) {
            background = fragment.variableCostToggle.getBackground();
            DrawableUtils.setTint(background, Color.RED);
            fragment.variableCostToggle.setBackground(background);
        } else {
            background = fragment.variableCostToggle.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            fragment.variableCostToggle.setBackground(background);
        }

        if (selected == 3) {
            background = fragment.priceToggle.getBackground();
            DrawableUtils.setTint(background, Color.RED);
            fragment.priceToggle.setBackground(background);
        } else {
            background = fragment.priceToggle.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            fragment.priceToggle.setBackground(background);
        }

        if (selected == 4) {
            background = fragment.quantityToggle.getBackground();
            DrawableUtils.setTint(background, Color.RED);
            fragment.quantityToggle.setBackground(background);
        } else {
            background = fragment.quantityToggle.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            fragment.quantityToggle.setBackground(background);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment's
        // returned view is added to the container by the fragment framework.
        View view = inflater.inflate(2131558484, container, false);
        fixedCostField = view.findViewById(2131362132);
        priceField = view.findViewById(2131362416);
        variableCostField = view.findViewById(2131362656);
        quantityField = view.findViewById(2131361921);
        fixedCostToggle = view.findViewById(2131362237);
        variableCostToggle = view.findViewById(2131362238);
        priceToggle = view.findViewById(2131362239);
        quantityToggle = view.findViewById(2131362240);
        labelOne = view.findViewById(2131361947);
        labelTwo = view.findViewById(2131361948);
        labelThree = view.findViewById(2131361949);
        // Only the listener is needed from the reset row, so it is kept in a local rather than a
        // field.
        LinearLayout resetLayout = view.findViewById(2131362446);
        // Click positions 1 to 4 follow the same numbering as selectedField and lastSolved: 1
        // fixed cost, 2 variable cost, 3 price, 4 quantity.
        resetLayout.setOnClickListener(new BreakEvenClickListener(this, 0));
        fixedCostToggle.setOnClickListener(new BreakEvenClickListener(this, 1));
        variableCostToggle.setOnClickListener(new BreakEvenClickListener(this, 2));
        priceToggle.setOnClickListener(new BreakEvenClickListener(this, 3));
        quantityToggle.setOnClickListener(new BreakEvenClickListener(this, 4));
        // Watcher positions 0 to 3 keep the same field order, each one below the selectedField
        // number; BreakEvenTextWatcher treats any position above 2 as quantity.
        fixedCostField.addTextChangedListener(new BreakEvenTextWatcher(this, 0));
        variableCostField.addTextChangedListener(new BreakEvenTextWatcher(this, 1));
        priceField.addTextChangedListener(new BreakEvenTextWatcher(this, 2));
        quantityField.addTextChangedListener(new BreakEvenTextWatcher(this, 3));
        // The three currency labels take the symbol from AppConstants each time the view is
        // created.
        labelOne.setText(AppConstants.currencySymbol);
        labelTwo.setText(AppConstants.currencySymbol);
        labelThree.setText(AppConstants.currencySymbol);
        return view;
    }
}
