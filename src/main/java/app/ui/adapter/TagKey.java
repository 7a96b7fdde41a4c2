/*
 * Row holder whose amountField FieldWatcher kind 0 reads into AppConstants.amounts; its three
 * views are public and assigned after construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TagKey extends RecyclerView.ViewHolder {
    public EditText amountField;
    public ImageButton deleteButton;
    public TextView currencyText;

    public TagKey(View view) {
        super(view);
    }
}
