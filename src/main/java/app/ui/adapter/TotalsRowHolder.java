package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder for a row of three text views, left null until assigned after construction.
 */
public final class TotalsRowHolder extends ItemHolder {
    public TextView labelText;
    public TextView subtotalText;
    public TextView valueText;

    public TotalsRowHolder(View view) {
        super(view);
    }
}
