/*
 * Row holder for ReportAdapter's viewType 0. Binding writes a ScheduleRow's period, rate, amount,
 * balance and interest into its five TextViews.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
    public TextView indexText;
    public TextView amountB;
    public TextView amountC;
    public TextView amountDText;
    public TextView rateText;

    public ScheduleViewHolder(View itemView) {
        super(itemView);
    }
}
