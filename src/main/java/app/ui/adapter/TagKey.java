package app.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder for an amount row. Its views stay null until whoever creates the holder assigns them.
 */
public final class TagKey extends ItemHolder {
    public EditText amountField;
    public ImageButton removeButton;
    public TextView totalText;

    public TagKey(View view) {
        super(view);
    }
}
