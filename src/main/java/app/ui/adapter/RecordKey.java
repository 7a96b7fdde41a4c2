/*
 * Holds the views of a mode 0 record row; RecordAdapter2.onCreateViewHolder assigns them after
 * construction.
 */
package app.ui.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordKey extends RecyclerView.ViewHolder {
    public ImageButton deleteButton;
    /**
     * Each EditText pairs with the watcher in watchers of the same kind: name 0, rate 1, years 2,
     * value 3.
     */
    public EditText nameField;
    public EditText rateField;
    public EditText valueField;
    public EditText yearsField;
    /** Each field's watcher from the last bind, by EntryTextWatcher2 kind. */
    public final TextWatcher[] watchers = new TextWatcher[4];

    public RecordKey(View view) {
        super(view);
    }
}
