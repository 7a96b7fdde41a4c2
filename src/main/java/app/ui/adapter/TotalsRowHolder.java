/*
 * Row holder with three public TextViews, left unset by the constructor for the code that creates
 * it to fill.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TotalsRowHolder extends RecyclerView.ViewHolder {
    public TextView paymentText;
    public TextView balanceText;
    public TextView monthText;

    public TotalsRowHolder(View view) {
        super(view);
    }
}
