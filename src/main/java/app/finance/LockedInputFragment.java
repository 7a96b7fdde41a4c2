/*
 * Runs a price, profit and percentage calculator whose three fields are linked by profit = price *
 * percentage / 100. Three static methods each solve for one field from the other two: they parse
 * with Double.parseDouble, round through the shared NumberFormatter, and log any exception instead
 * of throwing it. onCreateView binds the views, creates that formatter, attaches a
 * ProfitMarginWatcher to each field and an ActionClickListener2 to each button. Those classes
 * drive the lock flags and tints declared here, while updateHighlights leaves at most one lock
 * button red.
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

import com.galtedor.finance.loan.emicalculator.R;

import app.events.AppConstants;
import format.NumberFormatter;
import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

/**
 * LockedInputFragment - price / profit / percentage calculator where one field
 * can be locked with its image button.
 */
public class LockedInputFragment extends Fragment {

    /**
     * Rounds every computed value. It is created in onCreateView before the watchers are attached.
     */
    public NumberFormatter calculator;
    public LinearLayout resetLayout;
    public TextView subtitleLabel;
    public TextView titleLabel;
    public TextView theoryLink;
    public EditText priceField;
    public EditText profitField;
    public EditText quantityField;
    public ImageView priceLock;
    public ImageView profitLock;
    public ImageView quantityLock;
    /**
     * Cleared by the reset action; nothing else here reads it.
     */
    public String pendingText = "";
    /**
     * Set and cleared by the lock buttons in ActionClickListener2, and all three are cleared
     * together on reset.
     */
    public boolean priceLocked = false;
    public boolean profitLocked = false;
    public boolean quantityLocked = false;

    /**
     * Solves for price: profit 25 and percentage 20 give 25 / 20 * 100 = 125. Empty or non-numeric
     * text makes parseDouble throw, which is logged and leaves priceField unchanged.
     */
    public static void calculateOne(LockedInputFragment fragment) {
        try {
            double profit = Double.parseDouble(fragment.profitField.getText().toString());
            double pct = Double.parseDouble(fragment.quantityField.getText().toString());
            // Divides profit by the percentage; a percentage of 0 gives Infinity, not an exception.
            double price = (profit / pct) * 100;
            fragment.priceField.setText(String.valueOf(fragment.calculator.round(price)));
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "PE", e);
        }
    }

    /**
     * Solves for the percentage: profit 25 and price 125 give 25 / 125 * 100 = 20. A price of 0
     * yields Infinity or NaN instead of an exception.
     */
    public static void calculateThree(LockedInputFragment fragment) {
        try {
            double profit = Double.parseDouble(fragment.profitField.getText().toString());
            double price = Double.parseDouble(fragment.priceField.getText().toString());
            double pct = (profit / price) * 100;
            // Profit as a percentage of price, into the quantity field.
            fragment.quantityField.setText(String.valueOf(fragment.calculator.round(pct)));
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "PE", e);
        }
    }

    /**
     * Solves for profit: price 125 and percentage 20 give 125 * 20 / 100 = 25, the inverse of the
     * other two methods.
     */
    public static void calculateTwo(LockedInputFragment fragment) {
        try {
            double price = Double.parseDouble(fragment.priceField.getText().toString());
            double qty = Double.parseDouble(fragment.quantityField.getText().toString());
            double profit = (price * qty) / 100;
            fragment.profitField.setText(String.valueOf(fragment.calculator.round(profit)));
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "PE", e);
        }
    }

    // Marks the selected lock button red and the other two grey
    public static void updateHighlights(LockedInputFragment fragment, int selection) {
        // Every button is recoloured on each call, so a selection outside 1 to 3, such as 0, greys
        // all three.
        if (selection == 1) {
            Drawable drawable = fragment.priceLock.getBackground();
            DrawableUtils.setTint(drawable, Color.RED);
            fragment.priceLock.setBackground(drawable);
        } else {
            Drawable drawable = fragment.priceLock.getBackground();
            DrawableUtils.setTint(drawable, Color.parseColor("#c3c3c3"));
            fragment.priceLock.setBackground(drawable);
        }
        if (selection == 2) {
            Drawable drawable = fragment.profitLock.getBackground();
            DrawableUtils.setTint(drawable, Color.RED);
            fragment.profitLock.setBackground(drawable);
        } else {
            Drawable drawable = fragment.profitLock.getBackground();
            DrawableUtils.setTint(drawable, Color.parseColor("#c3c3c3"));
            fragment.profitLock.setBackground(drawable);
        }
        if (selection == 3) {
            Drawable drawable = fragment.quantityLock.getBackground();
            DrawableUtils.setTint(drawable, Color.RED);
            fragment.quantityLock.setBackground(drawable);
            // Returns early so that the grey branch below runs only when quantity is not the
            // selection.
            return;
        }
        Drawable drawable = fragment.quantityLock.getBackground();
        DrawableUtils.setTint(drawable, Color.parseColor("#c3c3c3"));
        fragment.quantityLock.setBackground(drawable);
    }

    /**
     * The indices 0, 1 and 2 tell each ProfitMarginWatcher which field it watches. Each call adds
     * another listener to every field, so this belongs once per view creation.
     */
    public final void attachWatchers() {
        priceField.addTextChangedListener(new ProfitMarginWatcher(this, 0));
        profitField.addTextChangedListener(new ProfitMarginWatcher(this, 1));
        quantityField.addTextChangedListener(new ProfitMarginWatcher(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_locked_input, container, false);

        resetLayout   = root.findViewById(R.id.clear);
        subtitleLabel = root.findViewById(R.id.detail);
        titleLabel    = root.findViewById(R.id.detail_price);
        theoryLink    = root.findViewById(R.id.clear_btn);
        priceField    = root.findViewById(R.id.price);
        profitField   = root.findViewById(R.id.loss);
        quantityField = root.findViewById(R.id.quantity);
        priceLock     = root.findViewById(R.id.sell_price);
        profitLock    = root.findViewById(R.id.profit);
        quantityLock  = root.findViewById(R.id.quan);

        subtitleLabel.setText(AppConstants.currencySymbol);
        titleLabel.setText(AppConstants.currencySymbol);

        calculator = new NumberFormatter(10);

        // ActionClickListener2 indices: 0 opens the theory page, 1 resets the form, and 2 to 4
        // toggle the price, profit and quantity locks.
        theoryLink.setOnClickListener(new ActionClickListener2(this, 0));

        resetLayout.setOnClickListener(new ActionClickListener2(this, 1));

        attachWatchers();

        priceLock.setOnClickListener(new ActionClickListener2(this, 2));

        profitLock.setOnClickListener(new ActionClickListener2(this, 3));

        quantityLock.setOnClickListener(new ActionClickListener2(this, 4));

        return root;
    }
}
