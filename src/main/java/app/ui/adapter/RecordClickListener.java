/*
 * Handles taps on a stock row for a RecordAdapter in mode 1. Mode 0, attached to typeText, flips
 * the row between Purchase and Sold. It replaces the CalcEntry in AppConstants.stockEntries with a
 * copy whose purchase flag is inverted. Any other mode, attached to toggleButton, removes the
 * entry and calls setupList on the owning InventoryFragment.
 */
package app.ui.adapter;

import app.events.AppConstants;
import app.finance.InventoryFragment;

import model.CalcEntry;

import android.view.View;

public final class RecordClickListener implements View.OnClickListener {

    public final int mode;
    public final RecordAdapter adapter;
    public final PurchaseViewHolder holder;

    public RecordClickListener(RecordAdapter adapter, PurchaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                CalcEntry record = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (record.purchase) {
                    holder.typeText.setText("Sold");
                    // Date, secondAmount and amount carry over unchanged, so a purchase of (5, 2,
                    // 100, true) becomes (5, 2, 100, false).
                    CalcEntry entry2 = new CalcEntry(record.date, record.secondAmount, record.amount, false);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), entry2);
                } else {
                    holder.typeText.setText("Purchase");
                    CalcEntry entry = new CalcEntry(record.date, record.secondAmount, record.amount, true);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), entry);
                }
                break;
            default:
                // Removal shifts every later entry down one index. The cast on the next line holds
                // because only the InventoryFragment constructor produces these rows.
                AppConstants.stockEntries.remove(holder.getBindingAdapterPosition());
                ((InventoryFragment) adapter.listener).setupList();
                break;
        }
    }
}
