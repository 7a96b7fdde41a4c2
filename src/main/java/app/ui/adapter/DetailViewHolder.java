/*
 * Row holder for ReportAdapter's viewType 1. onCreateViewHolder fills its six text fields from
 * report_item, and binding writes one DetailRow's rate, label and money values into them.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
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
