/*
 * Row holder for RecordAdapter's deposit list (mode 0). amountFirst edits the deposit date,
 * amountSecond the amount, and deleteButton gets a ClickHandler.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public EditText amountFirst;
    public EditText amountSecond;
    public ImageButton deleteButton;

    public EntryViewHolder(View itemView) {
        super(itemView);
    }
}
