/*
 * Writes edits from a stock row's three EditTexts into AppConstants.stockEntries. RecordAdapter
 * attaches one instance per field, with a mode that names the field. On each text event the
 * watcher reads the row's current CalcEntry from the adapter's items at the holder's live
 * position. It then builds a new CalcEntry with only the edited member replaced and stores it at
 * that index. Empty fields are stored as 0.0 rather than parsed.
 */
package app.ui.adapter;

import model.CalcEntry;

import app.events.AppConstants;

import ViewUtils.InputUtils;

import android.text.Editable;
import android.text.TextWatcher;

public final class RecordTextWatcher implements TextWatcher {

    /**
     * Mode 0 maps valueC to amount and 1 maps valueA to date; any other value maps valueB to
     * secondAmount.
     */
    public final int mode;
    public final RecordAdapter adapter;
    public final PurchaseViewHolder holder;

    public RecordTextWatcher(RecordAdapter adapter, PurchaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The holder must be bound when text changes, because its live position indexes both the
        // read and the write; an unbound holder reports RecyclerView.NO_POSITION (-1).
        switch (this.mode) {
            case 0:
                // Only amount changes; date, secondAmount and purchase are copied. For example,
                // typing 150 into an entry of (5, 2, 40, true) stores (5, 2, 150.0, true).
                CalcEntry record2 = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueC)) {
                    CalcEntry calc = new CalcEntry(record2.date, record2.secondAmount, 0.0, record2.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(record2.date, record2.secondAmount, InputUtils.readDouble(holder.valueC), record2.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
            case 1:
                // For a date edit, clearing the field in that same (5, 2, 40, true) entry stores
                // (0.0, 2, 40, true).
                CalcEntry record1 = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueA)) {
                    CalcEntry calc = new CalcEntry(0.0, record1.secondAmount, record1.amount, record1.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(InputUtils.readDouble(holder.valueA), record1.secondAmount, record1.amount, record1.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
            default:
                // Any mode other than 0 or 1 lands here and edits secondAmount, so typing 7 into
                // valueB of (5, 2, 40, true) stores (5, 7.0, 40, true).
                CalcEntry record = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueB)) {
                    CalcEntry calc = new CalcEntry(record.date, 0.0, record.amount, record.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(record.date, InputUtils.readDouble(holder.valueB), record.amount, record.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Repeats the onTextChanged writes, so each keystroke stores the entry once during the
        // change and again after the Editable settles, both times with equal values.
        switch (this.mode) {
            case 0:
                CalcEntry record2 = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueC)) {
                    CalcEntry calc = new CalcEntry(record2.date, record2.secondAmount, 0.0, record2.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(record2.date, record2.secondAmount, InputUtils.readDouble(holder.valueC), record2.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
            case 1:
                CalcEntry record1 = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueA)) {
                    CalcEntry calc = new CalcEntry(0.0, record1.secondAmount, record1.amount, record1.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(InputUtils.readDouble(holder.valueA), record1.secondAmount, record1.amount, record1.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
            default:
                CalcEntry record = (CalcEntry) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.valueB)) {
                    CalcEntry calc = new CalcEntry(record.date, 0.0, record.amount, record.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                } else {
                    CalcEntry calc = new CalcEntry(record.date, InputUtils.readDouble(holder.valueB), record.amount, record.purchase);
                    AppConstants.stockEntries.set(holder.getBindingAdapterPosition(), calc);
                }
                break;
        }
    }
}
