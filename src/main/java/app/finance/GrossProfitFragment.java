/*
 * Runs a gross-profit calculator over five linked inputs: cost, markup percent, margin percent,
 * selling price and profit. onCreateView binds the fields, indicator images and labels, then
 * attaches FieldToggleListener and FieldTextWatcher instances that each carry this fragment and an
 * integer. recalculate takes the number of the changed field, records in mode which pair of inputs
 * it uses, and calls one calcFrom* method that parses that pair and writes the derived values into
 * the other fields. highlightSelection uses the same 1-5 numbering to tint one indicator red and
 * the rest gray. Each calcFrom* method parses before writing, so a parse failure is caught and
 * logged before any field changes.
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

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import format.NumberFormatter;
import app.graphics.DrawableUtils;
import ViewUtils.InputUtils;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class GrossProfitFragment extends Fragment {

    public boolean updating = false;
    /**
     * Shared by every calcFrom* method, so all results written back to the fields get the same
     * formatting.
     */
    public final NumberFormatter formatter = new NumberFormatter(10);

    public int lastMode = 0;
    /**
     * Set by recalculate to name the input pair behind the last calculation: 1 cost+markup, 2
     * cost+margin, 3 cost+selling, 4 cost+profit, 5 markup+margin, 6 markup+selling, 7
     * markup+profit, 8 margin+selling, 9 margin+profit, 10 selling+profit, and 0 when no partner
     * was filled. A pair gets the same number whichever of its two fields changed.
     */
    public int mode = 0;

    public EditText costField, sellingField, markupField, marginField, profitField;
    public ImageView costIndicator, sellingIndicator, markupIndicator, marginIndicator, profitIndicator;
    public TextView marginResultLabel, sellingResultLabel, markupResultLabel, clearButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // recalculate and highlightSelection are static and reach these views through the fragment
        // passed to them, so they can only run after this method has assigned them.
        View view = inflater.inflate(R.layout.fragment_records, container, false);
        costField = view.findViewById(R.id.editCost);
        marginField = view.findViewById(R.id.value1);
        markupField = view.findViewById(R.id.value2);
        sellingField = view.findViewById(R.id.value3);
        profitField = view.findViewById(R.id.value4);
        costIndicator = view.findViewById(R.id.indicator1);
        markupIndicator = view.findViewById(R.id.indicator2);
        marginIndicator = view.findViewById(R.id.indicator3);
        sellingIndicator = view.findViewById(R.id.indicator4);
        profitIndicator = view.findViewById(R.id.indicator5);
        marginResultLabel = view.findViewById(R.id.text4);
        markupResultLabel = view.findViewById(R.id.text3);
        sellingResultLabel = view.findViewById(R.id.text5);
        clearButton = view.findViewById(R.id.btnclear);

        LinearLayout keypadButton = view.findViewById(R.id.panelBtn);

        // Each listener gets this fragment and a distinct integer, so one listener class serves
        // every clickable view, including the clear button.
        keypadButton.setOnClickListener(new FieldToggleListener(this, 3));
        costIndicator.setOnClickListener(new FieldToggleListener(this, 5));
        markupIndicator.setOnClickListener(new FieldToggleListener(this, 6));
        marginIndicator.setOnClickListener(new FieldToggleListener(this, 0));
        sellingIndicator.setOnClickListener(new FieldToggleListener(this, 1));
        profitIndicator.setOnClickListener(new FieldToggleListener(this, 2));
        // Watchers are numbered 0-4 in the order cost, markup, margin, selling, profit, while
        // recalculate and highlightSelection number the same fields 1-5 in that order.
        costField.addTextChangedListener(new FieldTextWatcher(this, 0));
        markupField.addTextChangedListener(new FieldTextWatcher(this, 1));
        marginField.addTextChangedListener(new FieldTextWatcher(this, 2));
        sellingField.addTextChangedListener(new FieldTextWatcher(this, 3));
        profitField.addTextChangedListener(new FieldTextWatcher(this, 4));
        markupResultLabel.setText(AppConstants.currencySymbol);
        sellingResultLabel.setText(AppConstants.currencySymbol);
        marginResultLabel.setText(AppConstants.currencySymbol);
        clearButton.setOnClickListener(new FieldToggleListener(this, 4));

        return view;
    }


    // Picks the calculation for the changed field (1-5) from the first other field that qualifies.
    public static void recalculate(GrossProfitFragment frag, int c) {
        // Each has* flag is true when its field is EMPTY, so every branch computes from a filled
        // partner field.
        boolean hasCost = InputUtils.isEmpty(frag.costField);
        boolean hasMarkup = InputUtils.isEmpty(frag.markupField);
        boolean hasMargin = InputUtils.isEmpty(frag.marginField);
        boolean hasSelling = InputUtils.isEmpty(frag.sellingField);
        boolean hasProfit = InputUtils.isEmpty(frag.profitField);
        // c names the changed field: 1 cost, 2 markup, 3 margin, 4 selling, 5 profit. Any other
        // value runs nothing and leaves mode unchanged. Partners are tried in that same order,
        // skipping the changed field. For example, cost changed with markup empty and margin
        // filled gives mode 2 and calcFromCostAndMargin. The changed field itself is never
        // checked, so if it is empty the chosen calculation fails when parsing and only logs.
        if (c == 1) {
            if (!hasMarkup) {
                frag.mode = 1;
                frag.calcFromCostAndMarkup();
            } else if (!hasMargin) {
                frag.mode = 2;
                frag.calcFromCostAndMargin();
            } else if (!hasSelling) {
                frag.mode = 3;
                frag.calcFromCostAndSelling();
            } else if (!hasProfit) {
                frag.mode = 4;
                frag.calcFromCostAndProfit();
            } else {
                // No partner is filled, so only mode is reset and no field is written.
                frag.mode = 0;
            }
        } else if (c == 2) {
            if (!hasCost) {
                frag.mode = 1;
                frag.calcFromCostAndMarkup();
            } else if (!hasMargin) {
                // Markup alone does not name a partner field, so calcFromMarkupOrMargin looks for one,
                // or else converts markup straight to margin.
                frag.mode = 5;
                frag.calcFromMarkupOrMargin(true);
            } else if (!hasSelling) {
                frag.mode = 6;
                frag.calcFromMarkupAndSelling();
            } else if (!hasProfit) {
                frag.mode = 7;
                frag.calcFromMarkupAndProfit();
            } else {
                frag.mode = 0;
            }
        } else if (c == 3) {
            if (!hasCost) {
                frag.mode = 2;
                frag.calcFromCostAndMargin();
            } else if (!hasMarkup) {
                frag.mode = 5;
                // Passing false makes the helper pair margin, not markup, with cost, selling or
                // profit.
                frag.calcFromMarkupOrMargin(false);
            } else if (!hasSelling) {
                frag.mode = 8;
                frag.calcFromMarginAndSelling();
            } else if (!hasProfit) {
                frag.mode = 9;
                frag.calcFromMarginAndProfit();
            } else {
                frag.mode = 0;
            }
        } else if (c == 4) {
            if (!hasCost) {
                frag.mode = 3;
                frag.calcFromCostAndSelling();
            } else if (!hasMarkup) {
                frag.mode = 6;
                frag.calcFromMarkupAndSelling();
            } else if (!hasMargin) {
                frag.mode = 8;
                frag.calcFromMarginAndSelling();
            } else if (!hasProfit) {
                frag.mode = 10;
                // Mode 10 is also set by the profit branch below. Both reach calcFromSellingPrice,
                // which always reads selling and profit together.
                frag.calcFromSellingPrice();
            } else {
                frag.mode = 0;
            }
        } else if (c == 5) {
            if (!hasCost) {
                frag.mode = 4;
                frag.calcFromCostAndProfit();
            } else if (!hasMarkup) {
                frag.mode = 7;
                frag.calcFromMarkupAndProfit();
            } else if (!hasMargin) {
                frag.mode = 9;
                frag.calcFromMarginAndProfit();
            } else if (!hasSelling) {
                frag.mode = 10;
                frag.calcFromSellingPrice();
            } else {
                frag.mode = 0;
            }
        }
    }

    /**
     * Tints the indicator numbered c red, using the same 1-5 order as recalculate, and every other
     * indicator gray, so at most one is highlighted. Any c outside 1-5 grays all five. Each
     * background drawable is passed to DrawableUtils.setTint and then set back on its view.
     */
    public static void highlightSelection(app.finance.GrossProfitFragment fragment, int c) {
        if (c == 1) {

            Drawable d1 = fragment.costIndicator.getBackground();
            DrawableUtils.setTint(d1, Color.RED);
            fragment.costIndicator.setBackground(d1);
        } else {

            Drawable d = fragment.costIndicator.getBackground();
            DrawableUtils.setTint(d, Color.parseColor("#c3c3c3"));
            fragment.costIndicator.setBackground(d);
        }

        if (c == 2) {

            Drawable d1 = fragment.markupIndicator.getBackground();
            DrawableUtils.setTint(d1, Color.RED);
            fragment.markupIndicator.setBackground(d1);
        } else {

            Drawable d = fragment.markupIndicator.getBackground();
            DrawableUtils.setTint(d, Color.parseColor("#c3c3c3"));
            fragment.markupIndicator.setBackground(d);
        }

        if (c == 3) {

            Drawable d1 = fragment.marginIndicator.getBackground();
            DrawableUtils.setTint(d1, Color.RED);
            fragment.marginIndicator.setBackground(d1);
        } else {

            Drawable d = fragment.marginIndicator.getBackground();
            DrawableUtils.setTint(d, Color.parseColor("#c3c3c3"));
            fragment.marginIndicator.setBackground(d);
        }

        if (c == 4) {

            Drawable d1 = fragment.sellingIndicator.getBackground();
            DrawableUtils.setTint(d1, Color.RED);
            fragment.sellingIndicator.setBackground(d1);
        } else {

            Drawable d = fragment.sellingIndicator.getBackground();
            DrawableUtils.setTint(d, Color.parseColor("#c3c3c3"));
            fragment.sellingIndicator.setBackground(d);
        }

        if (c == 5) {

            Drawable d1 = fragment.profitIndicator.getBackground();
            DrawableUtils.setTint(d1, Color.RED);
            fragment.profitIndicator.setBackground(d1);
        } else {

            Drawable d = fragment.profitIndicator.getBackground();
            DrawableUtils.setTint(d, Color.parseColor("#c3c3c3"));
            fragment.profitIndicator.setBackground(d);
        }

    }

    /**
     * Markup is profit as a percent of cost, and margin is profit as a percent of selling price.
     * For example, cost 80 and markup 25 give profit 20, selling 100 and margin 20. Cost 0 gives
     * profit 0 and selling 0, so margin is 0/0, which is NaN. Double division does not throw, so
     * only parse errors reach the catch.
     */
    public final void calcFromCostAndMarkup() {
        try {
            double c = Double.parseDouble(costField.getText().toString());
            double m = Double.parseDouble(markupField.getText().toString());
            double profit = m * c / 100;
            double a = c + profit;
            double margin = profit / a * 100;
            // Each setText notifies the TextWatcher registered on that field.
            profitField.setText("" + formatter.format(profit));
            sellingField.setText("" + formatter.format(a));
            marginField.setText("" + formatter.format(margin));
        } catch (Exception ex) {
            InputUtils.logError("calculation1: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * For example, selling 100 and profit 20 give cost 80, margin 20 and markup 25. When profit
     * equals selling, cost is 0 and the markup division by zero gives an infinite or NaN result.
     */
    public final void calcFromSellingPrice() {
        try {
            double a = Double.parseDouble(sellingField.getText().toString());
            double p = Double.parseDouble(profitField.getText().toString());
            double c = a - p;
            costField.setText("" + formatter.format(c));
            marginField.setText("" + formatter.format(p / a * 100));
            markupField.setText("" + formatter.format(p / c * 100));
        } catch (Exception ex) {
            InputUtils.logError("calculation10: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * A margin of m percent means profit/cost = m/(100 - m), which is 1/(100/m - 1). For example,
     * cost 80 and margin 20 give s2 = 4, profit 20, markup 25 and selling 100. Margin 100 makes s2
     * zero and profit infinite. Margin 0 makes s2 infinite, so profit is 0.
     */
    public final void calcFromCostAndMargin() {
        try {
            double c = Double.parseDouble(costField.getText().toString());
            double mar = Double.parseDouble(marginField.getText().toString());
            double s2 = 100 / mar - 1;
            double profit = c / s2;
            double m = profit / c * 100;
            double a = profit + c;
            markupField.setText("" + formatter.format(m));
            sellingField.setText("" + formatter.format(a));
            profitField.setText("" + formatter.format(profit));
        } catch (Exception ex) {
            InputUtils.logError("calculation2: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * For example, cost 80 and selling 100 give profit 20, markup 25 and margin 20. A selling
     * price below cost gives a negative profit, markup and margin. Cost 0 makes markup divide by
     * zero.
     */
    public final void calcFromCostAndSelling() {
        try {
            double c = Double.parseDouble(costField.getText().toString());
            double a = Double.parseDouble(sellingField.getText().toString());
            double profit = a - c;
            double m = profit / c * 100;
            double margin = profit / a * 100;
            markupField.setText("" + formatter.format(m));
            marginField.setText("" + formatter.format(margin));
            profitField.setText("" + formatter.format(profit));
        } catch (Exception ex) {
            InputUtils.logError("calculation3: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * For example, cost 80 and profit 20 give selling 100, markup 25 and margin 20.
     */
    public final void calcFromCostAndProfit() {
        try {
            double c = Double.parseDouble(costField.getText().toString());
            double profit = Double.parseDouble(profitField.getText().toString());
            double a = profit + c;
            double m = profit / c * 100;
            double margin = profit / a * 100;
            markupField.setText("" + formatter.format(m));
            marginField.setText("" + formatter.format(margin));
            sellingField.setText("" + formatter.format(a));
        } catch (Exception ex) {
            InputUtils.logError("calculation4: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * true means markup is the given percent, and false means margin is. Each side looks at the
     * raw text of cost, then selling, then profit, and delegates to the matching pair calculation,
     * which logs its own errors.
     */
    public final void calcFromMarkupOrMargin(boolean fromCost) {
        try {
            if (fromCost) {
                // markup changed: use cost, selling or profit if filled, else derive margin from markup
                if (!costField.getText().toString().isEmpty()) {
                    calcFromCostAndMarkup();
                } else if (!sellingField.getText().toString().isEmpty()) {
                    calcFromMarkupAndSelling();
                } else if (!profitField.getText().toString().isEmpty()) {
                    calcFromMarkupAndProfit();
                } else {
                    double m = Double.parseDouble(markupField.getText().toString());
                    // Converts markup to margin: markup 25 gives 100/(4 + 1) = 20. Markup 0 gives
                    // 100/Infinity = 0.
                    double mar = 100 / (100 / m + 1);
                    marginField.setText("" + formatter.format(mar));
                }
            } else {
                // margin changed: use cost, selling or profit if filled, else derive markup from margin
                if (!costField.getText().toString().isEmpty()) {
                    calcFromCostAndMargin();
                } else if (!sellingField.getText().toString().isEmpty()) {
                    calcFromMarginAndSelling();
                } else if (!profitField.getText().toString().isEmpty()) {
                    calcFromMarginAndProfit();
                } else {
                    double mar = Double.parseDouble(marginField.getText().toString());
                    // Reverses the conversion above: margin 20 gives 100/(5 - 1) = 25. Margin 100
                    // makes the divisor zero and the markup infinite.
                    double m = 100 / (100 / mar - 1);
                    markupField.setText("" + formatter.format(m));
                }
            }
        } catch (Exception ex) {
            InputUtils.logError("calculation5: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * Selling is cost times (100 + markup)/100, so dividing that factor back out gives cost. For
     * example, markup 25 and selling 100 give cost 80, margin 20 and profit 20.
     */
    public final void calcFromMarkupAndSelling() {
        try {
            double m = Double.parseDouble(markupField.getText().toString());
            double a = Double.parseDouble(sellingField.getText().toString());
            double c = a * 100 / (m + 100);
            double margin = (a - c) / a * 100;
            double p = a - c;
            costField.setText("" + formatter.format(c));
            marginField.setText("" + formatter.format(margin));
            profitField.setText("" + formatter.format(p));
        } catch (Exception ex) {
            InputUtils.logError("calculation6: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * Profit is markup percent of cost, so cost = profit*100/markup. For example, markup 25 and
     * profit 20 give cost 80, selling 100 and margin 20. Markup 0 makes cost infinite, or NaN when
     * profit is also 0.
     */
    public final void calcFromMarkupAndProfit() {
        try {
            double markup = Double.parseDouble(markupField.getText().toString());
            double profit = Double.parseDouble(profitField.getText().toString());
            double cost = profit * 100 / markup;
            double selling = profit + cost;
            double margin = profit / selling * 100;
            costField.setText("" + formatter.format(cost));
            sellingField.setText("" + formatter.format(selling));
            marginField.setText("" + formatter.format(margin));
        } catch (Exception ex) {
            InputUtils.logError("calculation7: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * For example, margin 20 and selling 100 give profit 20, cost 80 and markup 25. Margin 100
     * makes cost 0 and markup infinite.
     */
    public final void calcFromMarginAndSelling() {
        try {
            double margin = Double.parseDouble(marginField.getText().toString());
            double selling = Double.parseDouble(sellingField.getText().toString());
            double profit = margin * selling / 100;
            double cost = selling - profit;
            double markup = profit / cost * 100;
            markupField.setText("" + formatter.format(markup));
            costField.setText("" + formatter.format(cost));
            profitField.setText("" + formatter.format(profit));
        } catch (Exception ex) {
            InputUtils.logError("calculation8: ", ex, "GrossProfit", ex);
        }
    }

    /**
     * For example, margin 20 and profit 20 give selling 100, cost 80 and markup 25. Margin 0 makes
     * selling and cost infinite, so markup becomes 0.
     */
    public final void calcFromMarginAndProfit() {
        try {
            double margin = Double.parseDouble(marginField.getText().toString());
            double profit = Double.parseDouble(profitField.getText().toString());
            double selling = profit / margin * 100;
            double cost = selling - profit;
            markupField.setText("" + formatter.format(profit / cost * 100));
            costField.setText("" + formatter.format(cost));
            sellingField.setText("" + formatter.format(selling));
        } catch (Exception ex) {
            InputUtils.logError("calculation9: ", ex, "GrossProfit", ex);
        }
    }
}
