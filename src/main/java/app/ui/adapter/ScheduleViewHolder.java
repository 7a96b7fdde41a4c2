package app.ui.adapter;

import B0.j0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for a schedule line: period, rate, and three amounts shown with the currency.
 */
public final class ScheduleViewHolder extends j0_2 {
    public TextView indexText;
    public TextView amountB;
    public TextView amountC;
    public TextView amountDText;
    public TextView rateText;

    public ScheduleViewHolder(View itemView) {
        super(itemView);
    }
}
