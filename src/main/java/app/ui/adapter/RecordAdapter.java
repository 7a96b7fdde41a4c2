/*
 * Drives a RecyclerView over one of five list kinds, picked once by which constructor is called.
 * DepositListFragment gives mode 0 (Deposit rows), InventoryFragment gives mode 1 (CalcEntry rows)
 * and TextCallback gives mode 2 (ItemEntry rows). PolynomialFragment gives mode 3 and
 * HistoryFragment gives mode 4, whose elements are shown through String.valueOf.
 * onCreateViewHolder inflates and wires the layout for that mode. onBindViewHolder fills the row
 * and attaches watchers and listeners that write edits into AppConstants lists or reach the owning
 * fragment. The owner is kept as a plain Object, and helpers such as RecordClickListener cast it
 * back.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.events.AppConstants;
import app.finance.ClickHandler;
import app.finance.DepositListFragment;
import app.finance.HistoryFragment;
import app.finance.InventoryFragment;
import app.finance.PolynomialFragment;

import model.CalcEntry;
import model.Deposit;
import model.ItemEntry;

import com.galtedor.finance.loan.emicalculator.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class RecordAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Holds the fragment or callback given to the constructor. Any code that casts it, as
     * RecordClickListener does to InventoryFragment, relies on the mode chosen by that same
     * constructor.
     */
    public final Object listener;
    /**
     * Kept by reference, so rows show whatever the caller's list holds at bind time.
     */
    public final ArrayList items;
    /**
     * Fixed per instance at 0 to 4 by the constructor. This field, not the viewType argument
     * RecyclerView passes, selects the layout and the binding.
     */
    public final int viewType;

    public RecordAdapter(Context context, ArrayList items, PolynomialFragment listener) {
        viewType = 3;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public RecordAdapter(Context context, ArrayList items, DepositListFragment listener) {
        viewType = 0;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public RecordAdapter(Context context, ArrayList items, InventoryFragment listener) {
        viewType = 1;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public RecordAdapter(Context context, ArrayList items, TextCallback listener) {
        viewType = 2;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
    }

    public RecordAdapter(Context context, ArrayList items, HistoryFragment listener) {
        viewType = 4;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch uses the field, so every row of one adapter gets the same layout whatever
        // viewType RecyclerView passes in.
        switch (this.viewType) {
            case 0:
                    View depositView = this.inflater.inflate(R.layout.record_item, parent, false);
                    EntryViewHolder record = new EntryViewHolder(depositView);
                    record.amountFirst = depositView.findViewById(R.id.depositDate);
                    record.amountSecond = depositView.findViewById(R.id.amountEdit2);
                    record.deleteButton = depositView.findViewById(R.id.deleteItem);
                    return record;
                case 1:
                    // Stock rows use ids whose names differ from the holder fields: dateEdit fills
                    // valueA, amountEdit2 fills valueB, amountEdit fills valueC and deleteItem
                    // fills toggleButton.
                    View view = this.inflater.inflate(R.layout.add_stock_item, parent, false);
                    PurchaseViewHolder view_ = new PurchaseViewHolder(view);
                    view_.valueA = view.findViewById(R.id.dateEdit);
                    TextView type = view.findViewById(R.id.typeSignal);
                    view_.valueB = view.findViewById(R.id.amountEdit2);
                    view_.valueC = view.findViewById(R.id.amountEdit);
                    view_.toggleButton = view.findViewById(R.id.deleteItem);
                    view_.typeText = view.findViewById(R.id.typeText);
                    // The currency label is set only here at creation, not in onBindViewHolder, so
                    // a recycled row keeps the symbol that was current when it was inflated.
                    type.setText(AppConstants.currencySymbol);
                    return view_;
                case 2:
                    View view1 = this.inflater.inflate(R.layout.ntt_item, parent, false);
                    ActionViewHolder view2 = new ActionViewHolder(view1);
                    view2.iconView = view1.findViewById(R.id.iconView);
                    view2.titleText = view1.findViewById(R.id.titleText);
                    view2.subtitleText = view1.findViewById(R.id.subtitleText);
                    view2.rowLayout = view1.findViewById(R.id.getRow);
                    return view2;
                case 3:
                    // Modes 3 and 4 both inflate tag_item. Mode 3 also wires typeSignal for the
                    // currency symbol, while mode 4 uses only the tag field and the delete button.
                    View view3 = this.inflater.inflate(R.layout.tag_item, parent, false);
                    TagKey view4 = new TagKey(view3);
                    view4.currencyText = view3.findViewById(R.id.typeSignal);
                    view4.amountField = view3.findViewById(R.id.tag);
                    view4.deleteButton = view3.findViewById(R.id.deleteItem);
                    return view4;
                default:
                    View noteView = this.inflater.inflate(R.layout.tag_item, parent, false);
                    NoteKey note = new NoteKey(noteView);
                    note.inputField = noteView.findViewById(R.id.tag);
                    note.deleteButton = noteView.findViewById(R.id.deleteItem);
                    return note;
        }
    }

    /**
     * Rows are read by the holder's adapter position rather than the position argument, so the watchers and click
     * handlers read the same index the binding used.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                    EntryViewHolder depositHolder = (EntryViewHolder) holder;
                    int depositId = depositHolder.getBindingAdapterPosition();
                    Deposit deposit = (Deposit) this.items.get(depositId);
                    depositHolder.amountFirst.setText(String.valueOf(deposit.date));
                    depositHolder.amountSecond.setText(String.valueOf(deposit.amount));
                    // The field text is set before this bind's watchers are added, so filling the
                    // row does not itself pass through them. Only later keystrokes reach
                    // EntryTextWatcher and are written into AppConstants.deposits.
                    depositHolder.amountFirst.addTextChangedListener(new EntryTextWatcher(this, depositHolder, 0));
                    depositHolder.amountSecond.addTextChangedListener(new EntryTextWatcher(this, depositHolder, 1));
                    // Deposit rows pass 1 to ClickHandler; the action, tag and note branches pass
                    // 2, 3 and 4.
                    depositHolder.deleteButton.setOnClickListener(new ClickHandler(this, 1, depositHolder));
                    return;
                case 1:
                    PurchaseViewHolder data = (PurchaseViewHolder) holder;
                    int recordIndex = data.getBindingAdapterPosition();
                    CalcEntry record = (CalcEntry) this.items.get(recordIndex);
                    data.valueA.setText(String.valueOf(record.date));
                    data.valueC.setText(String.valueOf(record.amount));
                    // The stored purchase flag picks the label. RecordClickListener mode 0 later
                    // flips both the label and the stored flag together.
                    if (record.purchase) {
                        data.typeText.setText("Purchase");
                    } else {
                        data.typeText.setText("Sold");
                    }
                    data.valueB.setText(String.valueOf(record.secondAmount));
                    // Watcher modes map fields to CalcEntry members: 0 maps valueC to amount, 1
                    // maps valueA to date, and 2 maps valueB to secondAmount. The typeText click
                    // toggles purchase, and toggleButton deletes the row.
                    data.valueC.addTextChangedListener(new RecordTextWatcher(this, data, 0));
                    data.valueA.addTextChangedListener(new RecordTextWatcher(this, data, 1));
                    data.typeText.setOnClickListener(new RecordClickListener(this, data, 0));
                    data.valueB.addTextChangedListener(new RecordTextWatcher(this, data, 2));
                    data.toggleButton.setOnClickListener(new RecordClickListener(this, data, 1));
                    return;
                case 2:
                    ActionViewHolder action = (ActionViewHolder) holder;
                    int index = action.getBindingAdapterPosition();
                    ItemEntry item = (ItemEntry) this.items.get(index);
                    action.titleText.setText(item.title);
                    action.subtitleText.setText(item.subtitle);
                    // The icon is applied as the view's background, not as an image source.
                    action.iconView.setBackgroundResource(item.iconRes);
                    action.rowLayout.setOnClickListener(new ClickHandler(this, 2, action));
                    return;
                case 3:
                    TagKey key = (TagKey) holder;
                    // The element is shown through String.valueOf, so a Double 12.5 shows as
                    // "12.5". FieldWatcher mode 0 is attached only after this text is set.
                    key.amountField.setText(String.valueOf(this.items.get(key.getBindingAdapterPosition())));
                    key.currencyText.setText(AppConstants.currencySymbol);
                    key.amountField.addTextChangedListener(new FieldWatcher(key, 0));
                    key.deleteButton.setOnClickListener(new ClickHandler(this, 3, key));
                    return;
                default:
                    NoteKey tag = (NoteKey) holder;
                    // Note rows follow the same order but have no currency label and use
                    // FieldWatcher mode 1.
                    tag.inputField.setText(String.valueOf(this.items.get(tag.getBindingAdapterPosition())));
                    tag.inputField.addTextChangedListener(new FieldWatcher(tag, 1));
                    tag.deleteButton.setOnClickListener(new ClickHandler(this, 4, tag));
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so the count is the caller's list length in all five
        // modes, and an empty list shows no rows.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
        }
        return this.items.size();
    }
}
