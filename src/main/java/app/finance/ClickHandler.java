/*
 * One click listener serves several screens: kind picks the action, and owner and target are cast
 * in each branch to the fragment or adapter and the view holder involved. Kind 0 opens a date
 * picker seeded from the owning fragment's calendar. Kind 2 hands a row's title to the adapter's
 * text callback. The other kinds delete the clicked row from a shared list in AppConstants, then
 * have the owning fragment rebuild its list.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Calendar;

import app.events.AppConstants;
import model.ItemEntry;
import app.ui.adapter.ActionViewHolder;
import app.ui.adapter.EntryViewHolder;
import app.ui.adapter.NoteKey;
import app.ui.adapter.RecordAdapter;
import app.ui.adapter.RecordAdapter2;
import app.ui.adapter.RecordKey;
import app.ui.adapter.TagKey;
import app.ui.adapter.TextCallback;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Any value other than 0 to 4 falls through to the default branch, which casts owner to
     * RecordAdapter2 and target to RecordKey.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickHandler(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PurchaseDateFragment ownerFragment = (PurchaseDateFragment) owner;
                ownerFragment.pickerShown = false;
                DatePickerListener pickerListener = new DatePickerListener(this, 9);
                Context context = ownerFragment.requireContext();
                // Calendar.DATE is the day of the month, so the picker opens on the year, month
                // and day the fragment's calendar currently holds.
                Dialog picker = new DatePickerDialog(context, android.R.style.Theme_Holo_Dialog_MinWidth, pickerListener, ownerFragment.calendar.get(Calendar.YEAR),
                        ownerFragment.calendar.get(Calendar.MONTH), ownerFragment.calendar.get(Calendar.DATE));
                // This swaps the dialog window's default background for a transparent one, so only
                // the themed picker content is drawn.
                picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                picker.show();
                return;
            }
            case 1:
                // The entry is removed before the fragment rebuilds, so the new list no longer has
                // the clicked row. The index is the holder's position at click time, which must
                // still match the shared list.
                AppConstants.deposits.remove(((EntryViewHolder)target).getPosition());
                ((DepositListFragment)((RecordAdapter)owner).listener).setupList();
                return;
            case 2: {
                RecordAdapter ownerAdapter = (RecordAdapter) owner;
                ItemEntry item = ((ItemEntry)ownerAdapter.items.get(((ActionViewHolder)target).getPosition()));
                TextCallback itemCallback = (TextCallback)ownerAdapter.listener;
                itemCallback.onText(item.title);
                return;
            }
            case 3:
                AppConstants.amounts.remove(((TagKey)target).getPosition());
                ((PolynomialFragment)((RecordAdapter)owner).listener).setupAdapter();
                return;
            case 4:
                AppConstants.cashFlows.remove(((NoteKey)target).getPosition());
                ((HistoryFragment)((RecordAdapter)owner).listener).setupRecyclerView();
                return;
            default:
                AppConstants.records.remove(((RecordKey)target).getPosition());
                ((SettingsFragment)((RecordAdapter2)owner).checkedItem).refreshList();
                return;
        }
    }
}
