/*
 * Keeps AppConstants.deposits in step with a deposit row's two EditTexts as the user types.
 * RecordAdapter attaches two instances to each bound EntryViewHolder: mode 0 for the date field
 * and mode 1 for the amount field. Each callback reads the row's current Deposit from the
 * adapter's items at the holder's live position. It then builds a new Deposit with only the edited
 * value replaced and stores it at that same index. No Deposit is changed in place; every edit
 * replaces the whole element.
 */
package app.ui.adapter;

import model.Deposit;

import app.events.AppConstants;

import ViewUtils.InputUtils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes edits from a deposit row's two fields back into AppConstants.deposits at the
 * holder's position.
 */
public final class EntryTextWatcher implements TextWatcher {

    /**
     * Selects the edited field: 0 means amountFirst supplies the date, and any other value means
     * amountSecond supplies the amount.
     */
    public final int mode;
    public final RecordAdapter adapter;
    public final EntryViewHolder holder;

    public EntryTextWatcher(RecordAdapter adapter, EntryViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The position is read when the event fires rather than stored at bind time, so the write
        // lands on the row the holder is bound to now. The holder must be bound, because an
        // unbound holder reports RecyclerView.NO_POSITION (-1).
        switch (this.mode) {
            case 0:
                Deposit record = (Deposit) adapter.items.get(holder.getBindingAdapterPosition());
                // An emptied field stores 0.0 instead of being parsed. For example, clearing the
                // date of a row whose amount is 500 stores Deposit(0.0, 500.0).
                if (InputUtils.isEmpty(holder.amountFirst)) {
                    Deposit deposit = new Deposit(0.0, record.amount);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                } else {
                    Deposit deposit = new Deposit(InputUtils.readDouble(holder.amountFirst), record.amount);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                }
                break;
            default:
                // Mirrors mode 0 but keeps the old date and replaces the amount. For example,
                // typing 250 beside a date of 3.0 stores Deposit(3.0, 250.0).
                Deposit record1 = (Deposit) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.amountSecond)) {
                    Deposit deposit = new Deposit(record1.date, 0.0);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                } else {
                    Deposit deposit = new Deposit(record1.date, InputUtils.readDouble(holder.amountSecond));
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                }
                break;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Repeats the same write as onTextChanged, so each keystroke stores the edited Deposit
        // once during the change and again after the Editable settles.
        switch (this.mode) {
            case 0:
                Deposit record = (Deposit) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.amountFirst)) {
                    Deposit deposit = new Deposit(0.0, record.amount);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                } else {
                    Deposit deposit = new Deposit(InputUtils.readDouble(holder.amountFirst), record.amount);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                }
                break;
            default:
                Deposit record1 = (Deposit) adapter.items.get(holder.getBindingAdapterPosition());
                if (InputUtils.isEmpty(holder.amountSecond)) {
                    Deposit deposit = new Deposit(record1.date, 0.0);
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                } else {
                    Deposit deposit = new Deposit(record1.date, InputUtils.readDouble(holder.amountSecond));
                    AppConstants.deposits.set(holder.getBindingAdapterPosition(), deposit);
                }
                break;
        }
    }
}
