/*
 * Keeps four amount fields consistent with one another, so that the total stays equal to the sum
 * of the three parts. onCreateView inflates the layout and looks up the views. It then copies them
 * into the alias fields that CalculatorClickListener uses, and attaches one InputWatcher2 to each
 * input plus click listeners on the selectors, a layout and the reset label. Each static calculate
 * method rewrites one field from the other three. InputWatcher2 decides which of them to call,
 * using the shared inverseMode, inverseCalcMode and targetField. highlightSelector tints the
 * selector of one field number red and the other three grey.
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

import app.events.AppConstants;
import format.NumberFormatter;
import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

// The four inputs are linked by: total = part one + part two + part three.
public class CostOfGoodsFragment extends Fragment {
    /**
     * The four inputs are only assigned in onCreateView, so they are null before it runs, and the
     * static calculate methods read them with no null check.
     */
    public EditText partOneInput;
    public EditText totalInput;
    public EditText partTwoInput;
    public EditText partThreeInput;
    /**
     * highlightSelector handles these selectors in the order part one, total, part two, part
     * three, which matches field numbers 1 to 4.
     */
    public ImageView partOneSelector;
    public ImageView totalSelector;
    public ImageView partTwoSelector;
    public ImageView partThreeSelector;
    public TextView resetButton;
    public TextView firstCurrencyLabel;
    public TextView secondCurrencyLabel;
    // CalculatorClickListener's names for the same views: discountInput is the total, taxInput
    // part two, shippingInput part three; selector1 is part two's selector, selector2 part one's,
    // selector3 the total's and selector4 part three's.
    public EditText discountInput, taxInput, shippingInput;
    public ImageView selector1, selector2, selector3, selector4;
    /**
     * solveMode and solveField let the user fix which field is solved. targetField records the
     * field the watcher chose on its own. Both use 1 for part one, 2 for total, 3 for part two, 4
     * for part three, and 0 for none.
     * solveMode is the field inverseMode and solveField is inverseCalcMode, the names
     * CalculatorClickListener gives them.
     */
    public boolean inverseMode = false;
    public final NumberFormatter numberFormatter = new NumberFormatter(10);
    /**
     * Starts at 0, so the first time three fields are filled InputWatcher2 picks a target. The
     * watcher sets it back to 0 when the stored target is the field being edited, or any number it
     * does not handle.
     */
    public int targetField = 0;
    /**
     * Read only while inverseMode is true. A value of 0, or the number of the field being edited,
     * makes the watcher recalculate nothing.
     */
    public int inverseCalcMode = 0;

    /**
     * Solves the sum for part one as total minus part two minus part three: total 100, part two 30
     * and part three 20 give 50. Empty or non-numeric text in any of the three makes parseDouble
     * throw, and the catch logs the error and leaves part one as it was.
     */
    public static void calculatePartOne(CostOfGoodsFragment costOfGoodsFragment) {
        try {
            double result = Double.parseDouble(costOfGoodsFragment.totalInput.getText().toString()) - Double.parseDouble(costOfGoodsFragment.partTwoInput.getText().toString())
                    - Double.parseDouble(costOfGoodsFragment.partThreeInput.getText().toString());
            // setText fires part one's InputWatcher2. Focus is on the field being typed in, not on
            // part one, so that watcher returns without starting another calculation.
            costOfGoodsFragment.partOneInput.setText("" + NumberFormatter.format(result));
        } catch (Exception e) {
            InputUtils.logError("calculation1: ", e, "CostOfGood", e);
        }
    }

    /**
     * Adds the three parts, so 50 + 30 + 20 gives 100. If any part fails to parse, the error is
     * logged and the total is left unchanged.
     */
    public static void calculateTotal(CostOfGoodsFragment costOfGoodsFragment) {
        try {
            double result = Double.parseDouble(costOfGoodsFragment.partOneInput.getText().toString()) + Double.parseDouble(costOfGoodsFragment.partTwoInput.getText().toString())
                    + Double.parseDouble(costOfGoodsFragment.partThreeInput.getText().toString());
            costOfGoodsFragment.totalInput.setText("" + NumberFormatter.format(result));
        } catch (Exception e) {
            InputUtils.logError("calculation2: ", e, "CostOfGood", e);
        }
    }

    /**
     * The same subtraction with part two as the unknown: total 100, part one 50 and part three 20
     * give 30.
     */
    public static void calculatePartTwo(CostOfGoodsFragment costOfGoodsFragment) {
        try {
            double result = Double.parseDouble(costOfGoodsFragment.totalInput.getText().toString()) - Double.parseDouble(costOfGoodsFragment.partOneInput.getText().toString())
                    - Double.parseDouble(costOfGoodsFragment.partThreeInput.getText().toString());
            costOfGoodsFragment.partTwoInput.setText("" + NumberFormatter.format(result));
        } catch (Exception e) {
            InputUtils.logError("calculation3: ", e, "CostOfGood", e);
        }
    }

    /**
     * Reads total and part two into locals, then part one inline, and computes total minus part
     * one minus part two, so 100 - 50 - 30 gives 20. A parse failure throws before setText, so
     * part three is not touched.
     */
    public static void calculatePartThree(CostOfGoodsFragment costOfGoodsFragment) {
        try {
            double total = Double.parseDouble(costOfGoodsFragment.totalInput.getText().toString());
            double partTwo = Double.parseDouble(costOfGoodsFragment.partTwoInput.getText().toString());
            double result = total - Double.parseDouble(costOfGoodsFragment.partOneInput.getText().toString()) - partTwo;
            costOfGoodsFragment.partThreeInput.setText("" + NumberFormatter.format(result));
        } catch (Exception e) {
            InputUtils.logError("calculation4: ", e, "CostOfGood", e);
        }
    }

    // Marks the selector of the given field red and resets the others to grey.
    public static void highlightSelector(CostOfGoodsFragment costOfGoodsFragment, int field) {
        // A field value outside 1 to 4, such as 0, leaves all four selectors grey.
        if (field == 1) {
            Drawable background = costOfGoodsFragment.partOneSelector.getBackground();
            DrawableUtils.setTint(background, -65536);
            costOfGoodsFragment.partOneSelector.setBackground(background);
        } else {
            Drawable background = costOfGoodsFragment.partOneSelector.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            costOfGoodsFragment.partOneSelector.setBackground(background);
        }
        if (field == 2) {
            Drawable background = costOfGoodsFragment.totalSelector.getBackground();
            DrawableUtils.setTint(background, -65536);
            costOfGoodsFragment.totalSelector.setBackground(background);
        } else {
            Drawable background = costOfGoodsFragment.totalSelector.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            costOfGoodsFragment.totalSelector.setBackground(background);
        }
        if (field == 3) {
            Drawable background = costOfGoodsFragment.partTwoSelector.getBackground();
            DrawableUtils.setTint(background, -65536);
            costOfGoodsFragment.partTwoSelector.setBackground(background);
        } else {
            Drawable background = costOfGoodsFragment.partTwoSelector.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            costOfGoodsFragment.partTwoSelector.setBackground(background);
        }
        if (field == 4) {
            Drawable background = costOfGoodsFragment.partThreeSelector.getBackground();
            DrawableUtils.setTint(background, -65536);
            costOfGoodsFragment.partThreeSelector.setBackground(background);
        } else {
            Drawable background = costOfGoodsFragment.partThreeSelector.getBackground();
            DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
            costOfGoodsFragment.partThreeSelector.setBackground(background);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the fragment manager
        // adds it to the container.
        View inflate = layoutInflater.inflate(2131558488, viewGroup, false);
        this.partOneInput = (EditText) inflate.findViewById(2131361924);
        this.partTwoInput = (EditText) inflate.findViewById(2131362088);
        this.totalInput = (EditText) inflate.findViewById(2131362426);
        this.partThreeInput = (EditText) inflate.findViewById(2131361998);
        this.partOneSelector = (ImageView) inflate.findViewById(2131362237);
        this.totalSelector = (ImageView) inflate.findViewById(2131362238);
        this.partTwoSelector = (ImageView) inflate.findViewById(2131362239);
        this.partThreeSelector = (ImageView) inflate.findViewById(2131362240);
        this.firstCurrencyLabel = (TextView) inflate.findViewById(2131362368);
        this.secondCurrencyLabel = (TextView) inflate.findViewById(2131362641);
        this.resetButton = (TextView) inflate.findViewById(2131362214);
        // The aliases copy the references found above, so these lines must stay after the
        // findViewById calls, otherwise they would copy null.
        discountInput = totalInput;
        taxInput = partTwoInput;
        shippingInput = partThreeInput;
        selector1 = partTwoSelector;
        selector2 = partOneSelector;
        selector3 = totalSelector;
        selector4 = partThreeSelector;
        ((LinearLayout) inflate.findViewById(2131362446)).setOnClickListener(new CalculatorClickListener(this, 1));
        this.partOneSelector.setOnClickListener(new CalculatorClickListener(this, 3));
        this.totalSelector.setOnClickListener(new CalculatorClickListener(this, 4));
        this.partTwoSelector.setOnClickListener(new CalculatorClickListener(this, 5));
        this.partThreeSelector.setOnClickListener(new CalculatorClickListener(this, 0));
        // Watcher indexes 0 to 3 stand for part one, total, part two and part three. This differs
        // from the field numbers 1 to 4 stored in targetField: index 0 is field 1, index 1 is
        // field 2, and so on.
        this.partOneInput.addTextChangedListener(new InputWatcher2(this, 0));
        this.totalInput.addTextChangedListener(new InputWatcher2(this, 1));
        this.partTwoInput.addTextChangedListener(new InputWatcher2(this, 2));
        this.partThreeInput.addTextChangedListener(new InputWatcher2(this, 3));
        // Both labels take the value of AppConstants.currencySymbol once, when the view is
        // created.
        this.firstCurrencyLabel.setText(AppConstants.currencySymbol);
        this.secondCurrencyLabel.setText(AppConstants.currencySymbol);
        this.resetButton.setOnClickListener(new CalculatorClickListener(this, 2));
        return inflate;
    }
}
