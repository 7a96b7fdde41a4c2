package app.ui.adapter;

import B0.j0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for a report detail line: a label, a rate, and four amounts with the currency.
 */
public final class DetailViewHolder extends j0_2 {
    public TextView labelText;
    public TextView interestText;
    public TextView balanceText;
    public TextView valueText;
    public TextView amountText;
    public TextView rateText;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
