/*
 * Copies one edited EditText of a RecordKey row back into the records list after each change, with
 * the kind picking the field: 0 name, 1 rate, 2 years, anything else value. On each edit it reads
 * the row's RecordItem from the adapter's items at the holder's present position. It builds a new
 * RecordItem with only that field replaced and stores it in AppConstants.records at the same
 * index. RecordAdapter2 creates four of these per bind, one per field, and each one registers
 * itself in the holder's watchers array so the next bind can detach it.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.events.AppConstants;
import record.RecordItem;
import ViewUtils.InputUtils;

import java.util.ArrayList;

public final class EntryTextWatcher2 implements TextWatcher {
    public final RecordAdapter2 adapter;
    public final RecordKey holder;
    /**
     * Selects the field for the watcher's whole life, and is also its slot in RecordKey.watchers.
     */
    public final int kind;

    public EntryTextWatcher2(RecordAdapter2 adapter, RecordKey holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        // Overwrites the slot's previous reference, so the holder only remembers the newest
        // watcher per field; that is the one RecordAdapter2 removes before rebinding.
        holder.watchers[kind] = this;
    }

    @Override
    public final void afterTextChanged(Editable user) {
        switch (this.kind) {
            case 0: { // name field, a blank name is stored as " "
                ArrayList items = this.adapter.items;
                RecordKey holder = this.holder;
                // The position is read when the text changes, not when the watcher was made, so a
                // recycled holder writes to whichever row it shows at that moment.
                RecordItem current = (RecordItem) items.get(holder.getPosition());
                if (InputUtils.isEmpty(holder.nameField)) {
                    // RecordItem takes rate, value, years and name in that order; every field but
                    // the edited one is copied unchanged from current.
                    RecordItem updated = new RecordItem(current.rate, current.value, current.years, " ");
                    AppConstants.records.set(holder.getPosition(), updated);
                } else {
                    String name = holder.nameField.getText().toString();
                    RecordItem updated = new RecordItem(current.rate, current.value, current.years, name);
                    AppConstants.records.set(holder.getPosition(), updated);
                }
                return;
            }
            case 1: { // rate field, 0.0 when empty
                ArrayList items = this.adapter.items;
                RecordKey holder = this.holder;
                RecordItem current = (RecordItem) items.get(holder.getPosition());
                if (InputUtils.isEmpty(holder.rateField)) {
                    RecordItem updated = new RecordItem(0.0, current.value, current.years, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                } else {
                    // For example, if readDouble yields 7.5 for the rate field, the slot becomes
                    // RecordItem(7.5, current.value, current.years, current.name).
                    double rate = InputUtils.readDouble(holder.rateField);
                    RecordItem updated = new RecordItem(rate, current.value, current.years, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                }
                return;
            }
            case 2: { // years field, 0.0 when empty
                ArrayList items = this.adapter.items;
                RecordKey holder = this.holder;
                RecordItem current = (RecordItem) items.get(holder.getPosition());
                if (InputUtils.isEmpty(holder.yearsField)) {
                    RecordItem updated = new RecordItem(current.rate, current.value, 0.0, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                } else {
                    double years = InputUtils.readDouble(holder.yearsField);
                    RecordItem updated = new RecordItem(current.rate, current.value, years, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                }
                return;
            }
            default: { // value field, 0.0 when empty
                ArrayList items = this.adapter.items;
                RecordKey holder = this.holder;
                RecordItem current = (RecordItem) items.get(holder.getPosition());
                if (InputUtils.isEmpty(holder.valueField)) {
                    RecordItem updated = new RecordItem(current.rate, 0.0, current.years, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                } else {
                    double value = InputUtils.readDouble(holder.valueField);
                    RecordItem updated = new RecordItem(current.rate, value, current.years, current.name);
                    AppConstants.records.set(holder.getPosition(), updated);
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence chars, int start, int before, int count) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence chars, int start, int before, int count) {
        int kind = this.kind;
    }
}
